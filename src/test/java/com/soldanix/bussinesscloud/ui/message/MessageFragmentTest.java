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
import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.ui.message.message_choose_contact.MessageChooseContactActivity;
import com.soldanix.bussinesscloud.ui.message.uikit.used.NimUserCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J27: the message hub, its three tabs and their unread dots. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    private MainActivity host;
    private MessageFragment hub;

    /** Member 1 (张明) of the stand-in has an unread reminder and an unread system message. */
    @Before
    public void setUp() {
        TestBackend.app();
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
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageFragment) {
                hub = (MessageFragment) fragment;
            }
        }
    }

    private ViewGroup tab(int position) {
        return (ViewGroup) ((SlidingTabLayout) hub.getView().findViewById(R.id.indicator)).getChildAt(position);
    }

    private boolean dot(int position) {
        return tab(position).getChildAt(1).isShown();
    }

    @Test
    public void hubShowsItsTabsWithTheUnreadDotsAndTheMemberForTheChat() {
        IMMessage hello = MessageBuilder.createTextMessage(NimUserCache.loginInfo.getAccount(), SessionTypeEnum.P2P, "您好");
        hello.setFromAccount("businesscloud_2");
        NIMClient.getService(MsgService.class).sendMessage(hello, false);
        NimUserCache.memberName = null;
        openHub();
        for (long end = System.currentTimeMillis() + 10000; (!dot(2) || NimUserCache.memberName == null) && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
        }
        String[] titles = new String[3];
        for (int i = 0; i < 3; i++) {
            titles[i] = ((TextView) tab(i).getChildAt(0)).getText().toString();
            assertTrue("no dot on " + titles[i], dot(i));
        }
        assertArrayEquals(new String[]{"会话", "提醒", "系统"}, titles);
        assertEquals("张明", NimUserCache.memberName);
        assertEquals("广东省广州市天河路1号", NimUserCache.address);
    }

    @Test
    public void theHubSignsBackIntoTheImWhenLoggedOut() {
        NIMClient.getService(AuthService.class).logout();
        openHub();
        assertEquals(NimUserCache.loginInfo.getAccount(), NIMClient.getCurrentAccount());
    }

    @Test
    public void newChatWithNoMemberSignedInShowsTheJoinPromptAndCloses() {
        openHub();
        UserManager.clearLoginMember();
        hub.getView().findViewById(R.id.chooseContact).performClick();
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
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(host).getLastRequestedPermission().requestedPermissions);
        hub.onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("权限已拒绝 消息中查看视频图片详情以及语音功能不可用 建议开启", ShadowToast.getTextOfLatestToast());
        assertTrue(host.isFinishing());
    }
}
