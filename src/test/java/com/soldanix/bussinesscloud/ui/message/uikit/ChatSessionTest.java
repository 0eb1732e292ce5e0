/*
 * Exercises the IM chat flow. ChatHelper starts SessionActivity, whose intent is captured from the
 * application and built by Robolectric, and text is sent by typing into the input and clicking
 * send. setUp signs in ME by setting the static NimUserCache.loginInfo and calling
 * AuthService.login. The first test signs in OTHER the same way to see the message from the
 * receiving side in MessageListFragment. Unread counts and recent contacts are read straight from
 * MsgService, and tearDown clears the static login so it does not carry over.
 */
package com.soldanix.bussinesscloud.ui.message.uikit;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.TestBackend;
import com.soldanix.bussinesscloud.ui.message.MessageGroupSettingActivity;
import com.soldanix.bussinesscloud.ui.message.MessageListFragment;
import com.soldanix.bussinesscloud.ui.message.uikit.api.ChatHelper;
import com.soldanix.bussinesscloud.ui.message.uikit.business.session.activity.SessionActivity;
import com.soldanix.bussinesscloud.ui.message.uikit.used.NimUserCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A chat session sends and receives text; the conversation tab lists it with its unread count. */
@RunWith(RobolectricTestRunner.class)
public class ChatSessionTest {

    private static final String ME = "businesscloud_1";
    private static final String OTHER = "businesscloud_2";

    private Application app;

    @Before
    public void setUp() {
        // The application is set up before any IM call, then every test starts signed in as ME.
        app = TestBackend.app();
        signIn(ME);
    }

    /** The sign-in is static: later test classes start signed out. */
    @After
    public void tearDown() {
        NimUserCache.loginInfo = null;
    }

    /** The IM sign-in as the code screen does it. */
    private static void signIn(String account) {
        // The cached login is replaced before login(), so calling this again switches the account
        // within one test.
        NimUserCache.loginInfo = new LoginInfo(account, "token");
        NIMClient.getService(AuthService.class).login(NimUserCache.loginInfo);
    }

    private SessionActivity openSession(String account) {
        // startChat starts the session on the application, so startedSession reads the intent from
        // there.
        ChatHelper.startChat(app, account);
        return startedSession();
    }

    private SessionActivity startedSession() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Building with the captured intent carries its extras, such as the session id, into the
        // activity.
        return Robolectric.buildActivity(SessionActivity.class, intent).setup().get();
    }

    private static String row(RecyclerView list, int position, int textId) {
        // Idling first binds rows posted by the last change; assertNotNull gives a readable
        // message instead of a NullPointerException when the row is not laid out.
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return ((TextView) holder.itemView.findViewById(textId)).getText().toString();
    }

    /** The content of a message row (the view after the sender's name). */
    private static String message(SessionActivity session, int position) {
        RecyclerView list = session.findViewById(R.id.message_list);
        ShadowLooper.idleMainLooper();
        // position + 1 rows means the checked message is the last one, so message(session, 0) also
        // asserts that exactly one message is shown.
        assertEquals(position + 1, list.getAdapter().getItemCount());
        ViewGroup row = (ViewGroup) list.findViewHolderForAdapterPosition(position).itemView;
        // Child 1 of the row's ViewGroup holds the text; a layout that reorders the row's children
        // breaks this.
        return ((TextView) row.getChildAt(1)).getText().toString();
    }

    private static void send(SessionActivity session, String text) {
        ((EditText) session.findViewById(R.id.message_edit)).setText(text);
        session.findViewById(R.id.send_button).performClick();
    }

    @Test
    public void sentTextShowsInTheSessionAndUnreadInTheOtherAccountsConversations() {
        // ME sends to OTHER, and the row must appear in ME's open session.
        SessionActivity session = openSession(OTHER);
        send(session, "你好，想谈谈合作");
        assertEquals("你好，想谈谈合作", message(session, 0));

        // Switching to OTHER in the same IM client lets the same message be seen as received and
        // counted once as unread.
        signIn(OTHER);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MessageListFragment()).commitNow();
        // The recent contacts list is a child fragment found by its container id, and its root
        // view is the RecyclerView itself.
        RecyclerView list = (RecyclerView) host.getSupportFragmentManager().findFragmentById(R.id.recent_contacts_fragment).getView();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(ME, row(list, 0, R.id.tv_nick_name));
        assertEquals("你好，想谈谈合作", row(list, 0, R.id.tv_message));
        assertEquals("1", row(list, 0, R.id.unread_number_tip));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking the conversation must start a session with the sender; the intent is started
        // from the host activity.
        assertEquals(ME, shadowOf(host).getNextStartedActivity().getStringExtra(SessionActivity.EXTRA_SESSION_ID));
    }

    @Test
    public void textArrivingWhileTheSessionIsOpenShowsThereAndIsRead() {
        SessionActivity session = openSession(OTHER);
        // Session id ME with sender OTHER, so the message arrives in the session ME has open with
        // OTHER.
        IMMessage incoming = MessageBuilder.createTextMessage(ME, SessionTypeEnum.P2P, "收到，明天聊");
        incoming.setFromAccount(OTHER);
        NIMClient.getService(MsgService.class).sendMessage(incoming, false);
        assertEquals("收到，明天聊", message(session, 0));
        // No unread count is left, since the session was open when the message arrived.
        assertEquals(0, NIMClient.getService(MsgService.class).queryRecentContact(OTHER, SessionTypeEnum.P2P).getUnreadCount());
    }

    @Test
    public void blankTextIsNotSent() {
        // Whitespace-only text must not be sent: no recent contact with OTHER is created, so the
        // query returns null.
        send(openSession(OTHER), "  ");
        assertNull(NIMClient.getService(MsgService.class).queryRecentContact(OTHER, SessionTypeEnum.P2P));
    }

    @Test
    public void aTeamSessionSendsToTheTeamAndOpensItsGroupSettings() {
        Map<TeamFieldEnum, Serializable> fields = new HashMap<>();
        fields.put(TeamFieldEnum.Name, "冷链合作群");
        // A one-element array lets the anonymous callback store the result; team[0] is read right
        // after createTeam, so the callback must have run by then.
        final Team[] team = new Team[1];
        NIMClient.getService(TeamService.class).createTeam(fields, TeamTypeEnum.Normal, "", Collections.singletonList(OTHER))
                .setCallback(new RequestCallbackWrapper<Team>() {
                    @Override
                    public void onResult(int code, Team result, Throwable exception) {
                        team[0] = result;
                    }
                });
        // Opens the team session by the new team's id with the Team session type.
        ChatHelper.startChat(app, team[0].getId(), SessionTypeEnum.Team);
        SessionActivity session = startedSession();
        send(session, "大家好");
        assertEquals("大家好", message(session, 0));

        // In a team session the team_setting button opens group settings with the Team as a
        // Serializable extra named team.
        session.findViewById(R.id.team_setting).performClick();
        Intent settings = shadowOf(session).getNextStartedActivity();
        assertEquals(MessageGroupSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("冷链合作群", ((Team) settings.getSerializableExtra("team")).getName());
    }
}
