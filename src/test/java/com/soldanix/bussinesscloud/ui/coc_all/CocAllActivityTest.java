/*
 * Runs CocAllActivity, the list of all chambers, under Robolectric against TestBackend. It checks
 * following and unfollowing, the industry filter, a follow without a login being refused, the join
 * mode that hands a chamber to JoinCocActivity, and paging with and without a backend. Each test
 * builds the activity, then uses waitFor to step the main looper until the backend's answer has
 * reached the list. It uses row to force a layout so that a given row's views exist. backendCoc
 * reads the stored follow state through CocModel directly, not through the screen; row and waitFor
 * are public static so other test classes can call them.
 */
package com.soldanix.bussinesscloud.ui.coc_all;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.TestBackend;
import com.soldanix.bussinesscloud.TestBackend.Result;
import com.soldanix.bussinesscloud.model.CocModel;
import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;
import com.soldanix.bussinesscloud.model.data.entity.QueryCocAllBody;
import com.soldanix.bussinesscloud.ui.home.HomeFeedTest;
import com.soldanix.bussinesscloud.ui.join_coc.JoinCocActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import static com.soldanix.bussinesscloud.ui.search.SearchTest.pullUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** All chambers with the industry filter, follow and unfollow, and the join mode. */
@RunWith(RobolectricTestRunner.class)
public class CocAllActivityTest {

    @Before
    public void setUp() {
        // Only prepares the app; the tests that need a member log in themselves.
        TestBackend.app();
    }

    @Test
    public void followThenUnfollowChangesTheBackendAndTheRow() {
        TestBackend.login("13900000016");
        CocAllActivity activity = Robolectric.buildActivity(CocAllActivity.class).setup().get();
        // The first page holds three chambers, and the row at position 1 is chamber id 2, as the
        // backendCoc(2) checks below confirm.
        waitFor(() -> activity.rvList.getAdapter().getItemCount() == 3);
        assertEquals("关注商会", followText(activity, 1));

        // Clicking the follow area sends the request; the label changes only once the answer is
        // handled, hence the wait before the backend check.
        row(activity.rvList, 1).findViewById(R.id.rl_follow).performClick();
        waitFor(() -> "已关注".equals(followText(activity, 1)));
        // Checks the state the backend stored, not just the label: 1 goes with the followed label
        // and 0 with the follow label.
        assertEquals(1, backendCoc(2).getFollowState());

        row(activity.rvList, 1).findViewById(R.id.rl_follow).performClick();
        waitFor(() -> "关注商会".equals(followText(activity, 1)));
        assertEquals(0, backendCoc(2).getFollowState());
    }

    @Test
    public void industryFilterListsOnlyThatIndustry() {
        CocAllActivity activity = Robolectric.buildActivity(CocAllActivity.class).setup().get();
        waitFor(() -> activity.rvList.getAdapter().getItemCount() == 3);
        // Opening the industry filter loads its labels; four come back, and the one at position 2
        // narrows the list to the single chamber named in the assertion.
        activity.cbIndustry.performClick();
        RecyclerView labels = activity.findViewById(R.id.recyclerView_trade);
        waitFor(() -> labels.getAdapter().getItemCount() == 4);
        row(labels, 2).findViewById(R.id.item_area_tv).performClick();
        waitFor(() -> activity.rvList.getAdapter().getItemCount() == 1);
        assertEquals("北京物流商会", ((CocAllAdapter) activity.rvList.getAdapter()).getItem(0).getCocName());
    }

    @Test
    public void aGuestsFollowIsRefusedAndTheRowStays() {
        CocAllActivity activity = Robolectric.buildActivity(CocAllActivity.class).setup().get();
        waitFor(() -> activity.rvList.getAdapter().getItemCount() == 3);
        row(activity.rvList, 0).findViewById(R.id.rl_follow).performClick();
        // After the refusal toast the test also waits for the row's progress bar to hide, so the
        // label is read only after the row has finished its request.
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> row(activity.rvList, 0).findViewById(R.id.pb).getVisibility() == View.GONE);
        assertEquals("关注商会", followText(activity, 0));
    }

    @Test
    public void joinModeHandsThePickedChamberToTheJoinScreen() {
        TestBackend.login("13900000017");
        // is_join switches the rows to the join label; clicking one must start JoinCocActivity
        // with the chamber as the serializable coc_info extra and finish this screen.
        Intent intent = new Intent().putExtra("is_join", true);
        CocAllActivity activity = Robolectric.buildActivity(CocAllActivity.class, intent).setup().get();
        waitFor(() -> activity.rvList.getAdapter().getItemCount() == 3);
        assertEquals("申请加入", followText(activity, 2));

        row(activity.rvList, 2).findViewById(R.id.rl_follow).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(JoinCocActivity.class.getName(), started.getComponent().getClassName());
        // The row at position 2 is chamber id 3.
        assertEquals(3, ((CocInfoBean) started.getSerializableExtra("coc_info")).getCocId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadingMoreAsksForTheNextPageOfAllChambers() {
        CocAllActivity activity = Robolectric.buildActivity(CocAllActivity.class).setup().get();
        waitFor(() -> activity.rvList.getAdapter().getItemCount() == 3);
        // pullUp triggers load more; the footer text is child 1 of the layout's child 1, and the
        // end text shows because the backend has no second page, so the count stays at 3.
        ViewGroup layout = pullUp(activity.rvList);
        TextView footerText = (TextView) ((ViewGroup) layout.getChildAt(1)).getChildAt(1);
        waitFor(() -> "没有更多数据了".equals(footerText.getText().toString()));
        assertEquals(3, activity.rvList.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadMoreEndsAndTheFiltersStillWork() {
        CocAllActivity activity = Robolectric.buildActivity(CocAllActivity.class).setup().get();
        waitFor(() -> activity.rvList.getAdapter().getItemCount() == 3);
        // Restarting in finally keeps a backend running for later tests even when the wait fails.
        Runnable restart = HomeFeedTest.stopBackend();
        try {
            ShadowToast.reset();
            pullUp(activity.rvList);
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            restart.run();
        }
        // A failed load more must only show a toast, not the error page, and the filter must still
        // reach the restarted backend.
        assertEquals(View.GONE, activity.errorPage.getVisibility());
        activity.cbIndustry.performClick();
        RecyclerView labels = activity.findViewById(R.id.recyclerView_trade);
        waitFor(() -> labels.getAdapter().getItemCount() == 4);
        row(labels, 2).findViewById(R.id.item_area_tv).performClick();
        waitFor(() -> activity.rvList.getAdapter().getItemCount() == 1);
    }

    private static String followText(CocAllActivity activity, int position) {
        return ((TextView) row(activity.rvList, position).findViewById(R.id.tv_follow)).getText().toString();
    }

    private static CocInfoBean backendCoc(int cocId) {
        // Asks the backend for page 1 of up to 10 chambers and blocks on Result.await; a chamber
        // id not in that page ends in an AssertionError.
        QueryCocAllBody body = new QueryCocAllBody();
        body.setPage(1);
        body.setRows(10);
        Result<List<CocInfoBean>> all = new Result<>();
        new CocModel().queryCocAll(body, all);
        for (CocInfoBean coc : all.await()) {
            if (coc.getCocId() == cocId) {
                return coc;
            }
        }
        throw new AssertionError("no chamber " + cocId);
    }

    /** The laid-out row at position. */
    public static View row(RecyclerView list, int position) {
        // Scrolling, then an explicit measure and layout at 1080 by 5000 pixels, makes the list
        // bind the row so its view holder can be found; a position still not laid out yields null
        // and a NullPointerException on the next line.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper until the condition holds (answers from the backend arrive on it). */
    public static void waitFor(BooleanSupplier condition) {
        // Gives up after 10 seconds, and the final assertTrue then fails the test. Each round
        // advances the main looper's clock by 20 ms, running the tasks that fall due, then sleeps
        // 5 ms so answers from other threads can be posted.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the loop keeps going until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
