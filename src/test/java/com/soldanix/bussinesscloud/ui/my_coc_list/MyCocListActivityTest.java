/*
 * Tests MyCocListActivity, the list of an account's chambers, against TestBackend. Rows show each
 * chamber's state and open its home page. An account with no chambers gets an error page whose
 * button leads to the join screen. The error page's retry button reloads the list. A failed
 * load-more leaves the page index unchanged. Rows are read through CocAllActivityTest.row, and the
 * next page is requested with SearchTest.pullUp.
 */
package com.soldanix.bussinesscloud.ui.my_coc_list;

import android.view.View;
import android.widget.TextView;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.TestBackend;
import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.ui.join_coc.JoinCocActivity;
import com.soldanix.bussinesscloud.ui.my_coc.NewMyCocActivity;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.soldanix.bussinesscloud.ui.coc_all.CocAllActivityTest.row;
import static com.soldanix.bussinesscloud.ui.coc_all.CocAllActivityTest.waitFor;
import static com.soldanix.bussinesscloud.ui.search.SearchTest.pullUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My chambers (mypage/cocListHistory): joined, followed and under review. */
@RunWith(RobolectricTestRunner.class)
public class MyCocListActivityTest {

    @Before
    public void setUp() {
        // Only the app is prepared here; each test logs in itself, or stays logged out.
        TestBackend.app();
    }

    @Test
    public void myChambersWithTheirStateOpenTheirHomePage() {
        TestBackend.login("13800000001");
        MyCocListActivity activity = Robolectric.buildActivity(MyCocListActivity.class).setup().get();
        // This account has three chambers, one per state: the first joined, the second offering to
        // join, the third under review.
        waitFor(() -> activity.rvCocList.getAdapter().getItemCount() == 3);
        assertEquals("广州青年企业家商会", text(activity, 0, R.id.item_busarea_name));
        assertEquals("已加入", text(activity, 0, R.id.tv_follow));
        assertEquals("申请加入", text(activity, 1, R.id.tv_follow));
        assertEquals("审核中", text(activity, 2, R.id.tv_follow));

        row(activity.rvCocList, 0).performClick();
        // Tapping a row starts NewMyCocActivity; only the target class is checked, not the extras.
        assertEquals(NewMyCocActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutChambersTheButtonOpensTheJoinScreen() {
        TestBackend.login("13900000020");
        MyCocListActivity activity = Robolectric.buildActivity(MyCocListActivity.class).setup().get();
        waitFor(() -> activity.errorPage.getVisibility() == View.VISIBLE);
        assertEquals("您尚未加入任何商会", ((TextView) activity.findViewById(R.id.tv_error_title)).getText().toString());
        activity.findViewById(R.id.btn_error_retry).performClick();
        assertEquals(JoinCocActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The retry button on the empty page both starts the join screen and finishes this list
        // activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anErrorPageRetriesTheList() {
        // Opened with no login, the first load fails and shows the error page. Logging in only
        // afterwards shows that retry issues a fresh request, which must then fill the three rows.
        MyCocListActivity activity = Robolectric.buildActivity(MyCocListActivity.class).setup().get();
        waitFor(() -> activity.errorPage.getVisibility() == View.VISIBLE);
        TestBackend.login("13800000001");
        activity.findViewById(R.id.btn_error_retry).performClick();
        waitFor(() -> activity.rvCocList.getAdapter().getItemCount() == 3);
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageNextTime() throws Exception {
        TestBackend.login("13800000001");
        MyCocListActivity activity = Robolectric.buildActivity(MyCocListActivity.class).setup().get();
        waitFor(() -> activity.rvCocList.getAdapter().getItemCount() == 3);
        // Clearing the logged-in member makes the next page request fail, so the pull-up below
        // takes the error path.
        UserManager.clearLoginMember();
        pullUp(activity.rvCocList);
        waitFor(() -> activity.errorPage.getVisibility() == View.VISIBLE);
        // pageIndex is private, so reflection reads it. It must still be 1 after the failed
        // load-more, so the next attempt asks for the same page again.
        Field page = MyCocListActivity.class.getDeclaredField("pageIndex");
        page.setAccessible(true);
        assertEquals(1, page.getInt(activity));
    }

    /**
     * Returns the text of the view with the given id inside the row at position. This needs row to
     * return a bound row view for that position.
     */
    private static String text(MyCocListActivity activity, int position, int id) {
        return ((TextView) row(activity.rvCocList, position).findViewById(id)).getText().toString();
    }
}
