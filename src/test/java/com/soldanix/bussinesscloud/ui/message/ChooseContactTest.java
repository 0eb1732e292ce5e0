/*
 * Tests MessageChooseContactActivity, the picker for starting a chat, with the member signed in
 * through MessageTestSupport. A test waits for the list to fill, taps rows and presses submit. It
 * then checks the IM's teams through the blocking TeamService queries and the session screen that
 * the application was asked to start. teams() reads the team list synchronously, so it depends on
 * the query's callback running before setCallback returns. The last test replaces the static
 * chamber list in NimUserCache and passes the chamber picker's result back to the contact picker
 * by hand.
 */
package com.soldanix.bussinesscloud.ui.message;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;
import com.soldanix.bussinesscloud.ui.message.message_choose_contact.MessageChooseContactActivity;
import com.soldanix.bussinesscloud.ui.message.uikit.business.session.activity.SessionActivity;
import com.soldanix.bussinesscloud.ui.message.uikit.used.NimUserCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.soldanix.bussinesscloud.ui.message.MessageTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Choosing contacts (from the member's chambers) for a new chat or a group chat. */
@RunWith(RobolectricTestRunner.class)
public class ChooseContactTest {

    /**
     * Kept so the test can read activities started through the application instead of through the
     * picker itself.
     */
    private Application app;

    @Before
    public void setUp() {
        app = MessageTestSupport.signIn();
    }

    private static RecyclerView loadedList(Activity chooser) {
        RecyclerView list = chooser.findViewById(R.id.list);
        // Contacts load asynchronously. Waiting for at least one item keeps the row lookups from
        // finding nothing.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // One more drain of the looper runs work posted after the adapter filled, so the rows are
        // bound before they are tapped.
        ShadowLooper.idleMainLooper();
        return list;
    }

    private static void tapRow(RecyclerView list, int position) {
        // Throws a NullPointerException if the row at that position is not bound yet.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void choosingTwoContactsCreatesAGroupChat() {
        MessageChooseContactActivity chooser = Robolectric.setupActivity(MessageChooseContactActivity.class);
        RecyclerView list = loadedList(chooser);
        // sorted by initial: Alice, 李华, 王芳
        assertEquals("Alice", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name)).getText().toString());
        // Rows 1 and 2 are 李华 and 王芳 in the sorted order, and Alice in row 0 stays unchosen.
        tapRow(list, 1);
        tapRow(list, 2);
        chooser.findViewById(R.id.submit).performClick();

        // The test expects the submit to have made the first team in the IM's list, named after
        // the chosen contacts joined with 、.
        Team team = teams().get(0);
        assertEquals("李华、王芳", team.getName());
        List<String> accounts = new ArrayList<>();
        for (TeamMember member : NIMClient.getService(TeamService.class).queryMemberListBlock(team.getId())) {
            accounts.add(member.getAccount());
        }
        // The team holds the signed-in account (businesscloud_1) and the two chosen accounts, in
        // that order.
        assertEquals(Arrays.asList("businesscloud_1", "businesscloud_2", "businesscloud_3"), accounts);
        // The session screen is started through the application, so its intent is read from the
        // application's shadow and not the picker's.
        Intent session = shadowOf(app).getNextStartedActivity();
        assertEquals(SessionActivity.class.getName(), session.getComponent().getClassName());
        assertEquals(SessionTypeEnum.Team, session.getSerializableExtra(SessionActivity.EXTRA_SESSION_TYPE));
        assertEquals(team.getId(), session.getStringExtra(SessionActivity.EXTRA_SESSION_ID));
    }

    private static List<Team> teams() {
        List<List<Team>> result = new ArrayList<>();
        // result.get(0) below throws IndexOutOfBoundsException unless onResult has already run by
        // the time setCallback returns.
        NIMClient.getService(TeamService.class).queryTeamList().setCallback(new RequestCallbackWrapper<List<Team>>() {
            @Override
            public void onResult(int code, List<Team> teams, Throwable exception) {
                result.add(teams);
            }
        });
        return result.get(0);
    }

    @Test
    public void nothingChosenMakesNoChat() {
        MessageChooseContactActivity chooser = Robolectric.setupActivity(MessageChooseContactActivity.class);
        loadedList(chooser);
        chooser.findViewById(R.id.submit).performClick();
        assertEquals("请选择联系人", ShadowToast.getTextOfLatestToast());
        // No team in the IM shows that submitting with nothing chosen created none.
        assertEquals(0, teams().size());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aChamberNotYetJoinedShowsTheBackendsError() {
        CocInfoBean pending = new CocInfoBean();
        pending.setCocId(3);
        pending.setCocName("深圳科技商会");
        // The picker is given one chamber, id 3, that the signed-in member has not joined, so
        // loading its contacts is refused.
        NimUserCache.cocList = Arrays.asList(pending);
        MessageChooseContactActivity chooser = Robolectric.setupActivity(MessageChooseContactActivity.class);
        loadedList(chooser);
        chooser.findViewById(R.id.choose_coc).performClick();
        // Tapping choose_coc starts MessageChooseCOCActivity for a result. The same request intent
        // is used to build that activity and later to deliver its result.
        Intent request = shadowOf(chooser).getNextStartedActivity();
        Activity cocs = Robolectric.buildActivity(MessageChooseCOCActivity.class, request).setup().get();
        ShadowLooper.idleMainLooper();
        tapRow(cocs.findViewById(R.id.list), 0);
        // Robolectric does not carry results between activities on its own, so the chamber
        // picker's result code and intent are handed to the contact picker as an activity result.
        shadowOf(chooser).receiveResult(request, shadowOf(cocs).getResultCode(), shadowOf(cocs).getResultIntent());

        assertEquals("深圳科技商会", ((TextView) chooser.findViewById(R.id.choose_coc)).getText().toString());
        // The backend's refusal arrives asynchronously, so the test waits for any toast before
        // checking its text.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("您还不是该商会成员", ShadowToast.getTextOfLatestToast());
    }
}
