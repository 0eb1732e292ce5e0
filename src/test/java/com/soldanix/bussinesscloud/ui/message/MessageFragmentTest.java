/*
 * Tests the message hub inside MainActivity: its three tabs, their unread dots, the new-chat
 * button and the permission request. setUp logs member 1 into TestBackend and signs the IM in with
 * that member's account through the static NimUserCache.loginInfo, which tearDown clears. openHub
 * opens the main screen, taps the message tab and picks MessageFragment out of the fragment
 * manager. The test class subscribes itself to EventBus for a while, so it can tell when the hub
 * has posted its unread recount.
 */
package com.soldanix.bussinesscloud.ui.message;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.soldanix.bussinesscloud.MainActivity;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.TestBackend;
import com.soldanix.bussinesscloud.global.common.EventMsg;
import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.model.NewsModel;
import com.soldanix.bussinesscloud.model.data.entity.NewsCountBean;
import com.soldanix.bussinesscloud.ui.message.message_choose_contact.MessageChooseContactActivity;
import com.soldanix.bussinesscloud.ui.message.uikit.used.NimUserCache;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message hub, its three tabs and their unread dots. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    private MainActivity host;
    private MessageFragment hub;
    /**
     * Set by onEvent once the hub posts HAVE_NEW_UNREND_MESSAGE, and read by the wait loop in the
     * first test.
     */
    private boolean recounted;

    /** Member 1 (张明) of the test backend, with his news logs. */
    @Before
    public void setUp() {
        TestBackend.app();
        // The IM account is "businesscloud_" followed by the member id that the backend login
        // returns.
        NimUserCache.loginInfo = new LoginInfo("businesscloud_" + TestBackend.login("13800000001").getMemberId(), "token");
        NIMClient.getService(AuthService.class).login(NimUserCache.loginInfo);
    }

    /** The sign-in is static: later test classes start signed out. */
    @After
    public void tearDown() {
        NimUserCache.loginInfo = null;
    }

    /** The main screen's message tab. */
    private void openHub() {
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.findViewById(R.id.tab_message).performClick();
        // hub stays null if no MessageFragment is attached, and later calls on it then throw.
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageFragment) {
                hub = (MessageFragment) fragment;
            }
        }
    }

    private ViewGroup tab(int position) {
        // Each child of the SlidingTabLayout at the given position is read as one tab's view.
        return (ViewGroup) ((SlidingTabLayout) hub.getView().findViewById(R.id.indicator)).getChildAt(position);
    }

    private boolean dot(int position) {
        // Child 1 is taken as the unread dot. isShown is only true if the dot and all its
        // ancestors are visible.
        return tab(position).getChildAt(1).isShown();
    }

    @Subscribe
    public void onEvent(EventMsg event) {
        // |= keeps the flag set once the event has arrived, and other event types never clear it.
        recounted |= event.type == EventMsg.EventType.HAVE_NEW_UNREND_MESSAGE;
    }

    @Test
    public void hubShowsItsTabsWithTheUnreadDotsAndTheMemberForTheChat() {
        // A P2P text from member 2 to the signed-in account gives the session tab an unread
        // message.
        IMMessage hello = MessageBuilder.createTextMessage(NimUserCache.loginInfo.getAccount(), SessionTypeEnum.P2P, "您好");
        hello.setFromAccount("businesscloud_2");
        NIMClient.getService(MsgService.class).sendMessage(hello, false);
        // Other tests may have read member 1's news logs: the dots follow what the backend counts now.
        TestBackend.Result<List<NewsCountBean>> counts = new TestBackend.Result<>();
        // Fresh counts from the backend: entry 0 decides the second tab's dot and entry 1 the
        // third's.
        new NewsModel().getNewsCounts(counts);
        counts.await();
        // Cleared so the wait below only ends once the hub has loaded the member's name again.
        NimUserCache.memberName = null;
        // Registered before the hub opens, so the recount event cannot be posted before the test
        // listens for it.
        EventBus.getDefault().register(this);
        openHub();
        // Drains the main looper without sleeping for up to 10 seconds. The checks below still run
        // if time runs out.
        for (long end = System.currentTimeMillis() + 10000; !(recounted && NimUserCache.memberName != null) && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
        }
        // Unregistered so this test instance gets no posts once the test is over.
        EventBus.getDefault().unregister(this);
        String[] titles = new String[3];
        for (int i = 0; i < 3; i++) {
            titles[i] = ((TextView) tab(i).getChildAt(0)).getText().toString();
        }
        assertArrayEquals(new String[]{"会话", "提醒", "系统"}, titles);
        assertTrue(dot(0));
        assertEquals(counts.data.get(0).getNewsNumber() > 0, dot(1));
        assertEquals(counts.data.get(1).getNewsNumber() > 0, dot(2));
        assertEquals("张明", NimUserCache.memberName);
        assertEquals("广东省广州市天河路1号", NimUserCache.address);
    }

    @Test
    public void theHubSignsBackIntoTheImWhenLoggedOut() {
        // With the IM signed out, opening the hub must sign the IM back in with the account in
        // NimUserCache.loginInfo.
        NIMClient.getService(AuthService.class).logout();
        openHub();
        assertEquals(NimUserCache.loginInfo.getAccount(), NIMClient.getCurrentAccount());
    }

    @Test
    public void newChatWithNoMemberSignedInShowsTheJoinPromptAndCloses() {
        openHub();
        // The member is cleared only after the hub is open, so only the new-chat tap sees no
        // member signed in.
        UserManager.clearLoginMember();
        hub.getView().findViewById(R.id.chooseContact).performClick();
        // The join prompt is read as the application's latest popup window.
        PopupWindow prompt = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(prompt.getContentView().findViewById(R.id.tv_join_coc));
        assertTrue(host.isFinishing());
    }

    @Test
    public void newChatOpensTheContactPickerForAMember() {
        openHub();
        hub.getView().findViewById(R.id.chooseContact).performClick();
        assertEquals(MessageChooseContactActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void askingForAudioAndStorageAndRefusalClosesTheScreen() {
        openHub();
        // Opening the hub alone asks for both permissions, in this order.
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(host).getLastRequestedPermission().requestedPermissions);
        // Both permissions are answered as denied, which must show the warning toast and close the
        // main screen.
        hub.onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("权限已拒绝 消息中查看视频图片详情以及语音功能不可用 建议开启", ShadowToast.getTextOfLatestToast());
        assertTrue(host.isFinishing());
    }
}
