/*
 * Tests the mine tab of MainActivity, opened through MainActivity.start with TAB_MINE and built
 * from the captured intent, for different logged-in test members. Answers from the backend arrive
 * on the main looper, so every check that depends on them goes through MineTestSupport.waitUntil.
 * The test instance also acts as an EventBus subscriber, recording event types in posted while
 * registered. That way the chamber test can see that a member without a chamber gets the join
 * prompt instead of a new screen.
 */
package com.soldanix.bussinesscloud.ui.mine;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soldanix.bussinesscloud.MainActivity;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.TestBackend;
import com.soldanix.bussinesscloud.global.common.EventMsg;
import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.ui.mine.mine_business.MyBusinessActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.soldanix.bussinesscloud.ui.mine.MineTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Filled by onEvent only while the chamber test has this instance registered.
     */
    private final List<EventMsg.EventType> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMsg msg) {
        posted.add(msg.type);
    }

    private MainActivity openMineTab(Application app) {
        // start launches on the application, so the intent is read from its shadow and built into
        // a real MainActivity.
        MainActivity.start(app, MainActivity.TAB_MINE, true);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabShowsTheMembersDataAndCounters() {
        Application app = TestBackend.app();
        TestBackend.login("13800000001");
        MainActivity main = openMineTab(app);

        // tv_name stays empty until the member data arrives.
        waitUntil(() -> text(main, R.id.tv_name).length() > 0);
        assertEquals("张明", text(main, R.id.tv_name));
        assertEquals("总经理 | 明远贸易有限公司", text(main, R.id.tv_company));
        assertEquals("会长", text(main, R.id.tv_position));
        // The chamber count shows both as text and in UserManager; both must be 1 for this member.
        assertEquals("1", text(main, R.id.tv_my_coc_num));
        assertEquals(1, UserManager.getCocCount());

        main.findViewById(R.id.rl_function_business).performClick();
        // The screen may start only on a later looper turn; peek leaves the intent in place for
        // the next line to take.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(MyBusinessActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAChamberMyBusinessAsksToJoinOne() {
        Application app = TestBackend.app();
        TestBackend.login("13910100001");
        MainActivity main = openMineTab(app);
        waitUntil(() -> text(main, R.id.tv_name).length() > 0);
        // Registered only after the tab has loaded, so events from loading are not recorded.
        EventBus.getDefault().register(this);

        main.findViewById(R.id.rl_function_business).performClick();
        waitUntil(() -> posted.contains(EventMsg.EventType.SHOW_JOIN_COC_POP));
        EventBus.getDefault().unregister(this);
        // The join prompt replaces navigation: no activity may have been started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aNameChangedInTheProfileShowsWhenTheTabIsShownAgain() {
        Application app = TestBackend.app();
        TestBackend.login("13910100006");
        MainActivity main = openMineTab(app);
        // For this member the name field shows the mobile number until a name is set.
        waitUntil(() -> "13910100006".equals(text(main, R.id.tv_name)));
        // A profile screen in the same session changes the name through its popup, and the success
        // toast marks the save.
        PersonalActivity profile = Robolectric.setupActivity(PersonalActivity.class);
        waitUntil(() -> "13910100006".equals(((PersonalItemView) profile.findViewById(R.id.phoneNumber)).getData()));
        profile.findViewById(R.id.name).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.edit)).setText("韩梅梅");
        popup.getContentView().findViewById(R.id.submit).performClick();
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // Switching to home and back shows the mine tab again; the new name appearing proves the
        // tab reloads its data.
        main.findViewById(R.id.tab_home).performClick();
        main.findViewById(R.id.tab_mine).performClick();
        waitUntil(() -> "韩梅梅".equals(text(main, R.id.tv_name)));
    }

    @Test
    public void anErrorAnswerIsShown() {
        // Without a login the tab's request is answered with the sign-in-required error, shown as
        // a toast.
        Application app = TestBackend.app();
        openMineTab(app);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
