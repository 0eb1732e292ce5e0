/*
 * Checks three popups of MainActivity under Robolectric on a 360 by 800 dp screen. The chamber
 * switcher in the home header must change the header name and the chamber id stored in
 * UserManager. Without a login, the my-chamber row gives a join prompt that opens JoinCocActivity,
 * and the publish tab's chooser opens NewSendBusinessActivity. Screens opens the activities, waits
 * on conditions and closes the activities after each test. popupWith waits until the latest popup
 * is showing the wanted view.
 */
package com.soldanix.bussinesscloud.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soldanix.bussinesscloud.MainActivity;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.TestBackend;
import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.ui.join_coc.JoinCocActivity;
import com.soldanix.bussinesscloud.ui.send_business.NewSendBusinessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Switching chamber, the join prompt and the publish chooser. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ChangeCocTest {

    @Before
    public void setUp() {
        Screens.app();
    }

    @After
    public void tearDown() {
        // Closes the activities opened through Screens so the next test starts without them.
        Screens.closeAll();
    }

    /** The content of the popup shown last, once it holds the view. */
    private static View popupWith(int id) {
        // The latest popup may be null, hidden, or an earlier popup without the wanted view, so
        // all three are checked before its content is returned.
        Screens.until(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && popup.getContentView().findViewById(id) != null;
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void switchingChamberChangesTheHeaderAndTheStoredChamber() {
        TestBackend.login("13800000002");
        RecyclerView list = HomeFeedTest.homeOf(Screens.open(MainActivity.class, null)).findViewById(R.id.rv_list);
        // Adapter position 0 is the header that holds the chamber name and the switch button.
        Screens.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        View header = list.findViewHolderForAdapterPosition(0).itemView;
        TextView cocName = header.findViewById(R.id.tv_coc_name);
        Screens.until(() -> "广州青年企业家商会".equals(cocName.getText().toString()));

        header.findViewById(R.id.tv_change_coc).performClick();
        View popup = popupWith(R.id.rv_coc_list);
        RecyclerView cocs = popup.findViewById(R.id.rv_coc_list);
        Screens.until(() -> cocs.findViewHolderForAdapterPosition(1) != null);
        // The second chamber is picked and then confirmed; the header name changes only after the
        // backend answers, hence the wait.
        cocs.findViewHolderForAdapterPosition(1).itemView.performClick();
        popup.findViewById(R.id.tv_sure_btn).performClick();

        Screens.until(() -> "北京物流商会".equals(cocName.getText().toString()));
        // The picked chamber's id, 2, is what UserManager stores.
        assertEquals(2, UserManager.getCocId());
    }

    @Test
    public void aGuestTappingMyChamberGetsTheJoinPromptThatOpensJoining() {
        MainActivity main = Screens.open(MainActivity.class, null);
        RecyclerView list = HomeFeedTest.homeOf(main).findViewById(R.id.rv_list);
        // loadedFeed waits for the data first, so that position 2 is a feed row holding the
        // my-chamber entry.
        HomeFeedTest.loadedFeed(HomeFeedTest.homeOf(main));
        Screens.until(() -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rl_my_coc).performClick();

        popupWith(R.id.tv_join_coc).findViewById(R.id.tv_join_coc).performClick();
        // Screens.started gives the Intent that MainActivity started.
        assertEquals(JoinCocActivity.class.getName(), Screens.started(main).getComponent().getClassName());
    }

    @Test
    public void thePublishTabsChooserOpensPublishing() {
        MainActivity main = Screens.open(MainActivity.class, null);
        main.findViewById(R.id.tab_publish).performClick();

        popupWith(R.id.issue_chance).findViewById(R.id.issue_chance).performClick();
        assertEquals(NewSendBusinessActivity.class.getName(), Screens.started(main).getComponent().getClassName());
    }
}
