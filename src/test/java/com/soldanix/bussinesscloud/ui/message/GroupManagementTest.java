/*
 * Tests the group screens against the IM's teams. setUp signs member 1 in and creates an advanced
 * team, 冷链群, with members 2 and 3. Screens are opened with the team and a "fromFlag" extra. The
 * flag makes the shared member picker silence, hand over ownership or remove the chosen members.
 * After each action the team's state is read back through TeamService's blocking queries. The
 * tests cover the owner's actions, a non-owner being refused, and a member query that fails.
 */
package com.soldanix.bussinesscloud.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.ui.message.message_choose_contact.MessageChooseContactActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Group settings and management over the IM's teams (member 1 owns a team with members 2 and 3). */
@RunWith(RobolectricTestRunner.class)
public class GroupManagementTest {

    private TeamService teams;
    /**
     * The team every open() passes to a screen. aFailedMemberQueryLeavesTheGridAsItIs swaps in an
     * unknown team.
     */
    private Team team;

    @Before
    public void setUp() {
        MessageTestSupport.signIn();
        teams = NIMClient.getService(TeamService.class);
        List<Team> created = new ArrayList<>();
        // created.get(0) below only works if the createTeam callback has run by the time
        // setCallback returns.
        teams.createTeam(Collections.<TeamFieldEnum, Serializable>singletonMap(TeamFieldEnum.Name, "冷链群"), TeamTypeEnum.Advanced, "",
                Arrays.asList("businesscloud_2", "businesscloud_3")).setCallback(new RequestCallbackWrapper<Team>() {
            @Override
            public void onResult(int code, Team result, Throwable exception) {
                created.add(result);
            }
        });
        team = created.get(0);
    }

    /**
     * fromFlag may be null for screens that do not use it.
     */
    private <T extends Activity> T open(Class<T> screen, String fromFlag) {
        Intent intent = new Intent().putExtra("fromFlag", fromFlag).putExtra("team", team);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Drains the looper so the screen's asynchronous member queries finish before the test
        // reads or taps anything.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Taps the rows (the team's other members, in joining order) and confirms. */
    private static void pick(Activity chooser, int... rows) {
        RecyclerView list = chooser.findViewById(R.id.list);
        for (int row : rows) {
            // The looper is drained before each tap, so the list has settled after the previous
            // tap when the next row is looked up.
            ShadowLooper.idleMainLooper();
            list.findViewHolderForAdapterPosition(row).itemView.performClick();
        }
        chooser.findViewById(R.id.submit).performClick();
    }

    private TeamMember member(String account) {
        // Returns null for an account no longer in the team, as the removal test checks.
        return teams.queryTeamMemberBlock(team.getId(), account);
    }

    /** Renames the team in the group settings' name dialog. */
    private MessageGroupSettingActivity rename(String name) {
        MessageGroupSettingActivity settings = open(MessageGroupSettingActivity.class, null);
        settings.findViewById(R.id.layout_name).performClick();
        // Running pending transactions shows the name dialog right away, so it can be found by its
        // "groupSetName" tag.
        settings.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        MessageGroupSetNameDialog dialog = (MessageGroupSetNameDialog) settings.getSupportFragmentManager().findFragmentByTag("groupSetName");
        dialog.edit.setText(name);
        dialog.submit.performClick();
        return settings;
    }

    @Test
    public void renamingRemovingAMemberAndDismissingChangeTheTeam() {
        MessageGroupSettingActivity settings = rename("冷链合作群");
        assertEquals("冷链合作群", teams.queryTeamBlock(team.getId()).getName());
        assertEquals("冷链合作群", ((TextView) settings.findViewById(R.id.name_show)).getText().toString());

        MessageRemoveTeamMemberActivity remove = open(MessageRemoveTeamMemberActivity.class, "RemoveMember");
        // Row 0 is member 2, the first of the other members in joining order, so only member 2 is
        // removed.
        pick(remove, 0);
        assertNull(member("businesscloud_2"));
        assertNotNull(member("businesscloud_3"));
        assertTrue(remove.isFinishing());

        MessageGroupManagerActivity manager = open(MessageGroupManagerActivity.class, null);
        manager.findViewById(R.id.dismissGroup).performClick();
        // The dismissed team still answers the query but is no longer the signed-in member's team.
        assertFalse(teams.queryTeamBlock(team.getId()).isMyTeam());
        assertTrue(manager.isFinishing());
        // The settings screen underneath still reads the dismissed team's members when it resumes.
        GridView grid = open(MessageGroupSettingActivity.class, null).findViewById(R.id.gridview);
        // Two members are left after the removal, plus the same two extra cells as the 3 + 2 count
        // below.
        assertEquals(2 + 2, grid.getAdapter().getCount());
    }

    @Test
    public void silenceAndHandingOverPickFromTheOtherMembers() {
        // Row 0 is member 2, so only member 2 is muted.
        pick(open(MessageChooseContactActivity.class, "SetSilence"), 0);
        assertTrue(member("businesscloud_2").isMute());
        assertFalse(member("businesscloud_3").isMute());

        // Rows 0 and 1 are both tapped, yet only member 3, the later row, becomes owner.
        pick(open(MessageChooseContactActivity.class, "TransferGroupOwner"), 0, 1);
        assertEquals(TeamMemberType.Normal, member("businesscloud_2").getType());
        assertEquals(TeamMemberType.Owner, member("businesscloud_3").getType());
        // Handing over ownership turns the former owner, member 1, into a normal member.
        assertEquals(TeamMemberType.Normal, member(MessageTestSupport.ME).getType());
    }

    @Test
    public void aMemberWhoIsNotTheOwnerCannotRenameOrDismiss() {
        // The IM now acts as member 2, who is not the owner, so both actions below must be
        // refused.
        NIMClient.getService(AuthService.class).login(new LoginInfo("businesscloud_2", "token"));
        rename("改名");
        assertEquals("没有权限", ShadowToast.getTextOfLatestToast());
        // The refused rename leaves the team's name as setUp created it.
        assertEquals("冷链群", teams.queryTeamBlock(team.getId()).getName());

        MessageGroupManagerActivity manager = open(MessageGroupManagerActivity.class, null);
        manager.findViewById(R.id.dismissGroup).performClick();
        assertEquals("解散群失败", ShadowToast.getTextOfLatestToast());
        assertNotNull(teams.queryTeamBlock(team.getId()));
        assertFalse(manager.isFinishing());
    }

    @Test
    public void aFailedMemberQueryLeavesTheGridAsItIs() {
        // The real team is kept for the second half, after team is swapped for an id the IM does
        // not know.
        Team known = team;
        team = new Team("404");
        GridView grid = open(MessageGroupSettingActivity.class, null).findViewById(R.id.gridview);
        // The member query for the unknown team fails, and the grid never gets an adapter.
        assertNull(grid.getAdapter());

        ActivityController<MessageGroupSettingActivity> settings =
                Robolectric.buildActivity(MessageGroupSettingActivity.class, new Intent().putExtra("team", known)).setup();
        // Pausing first means the resume below runs the screen's member query again, this time
        // against the new IM.
        settings.pause();
        // a fresh IM that no longer knows the team, so the query on resume fails
        NIMClient.init(RuntimeEnvironment.getApplication(), new LoginInfo(MessageTestSupport.ME, "token"), new SDKOptions());
        settings.resume();
        // The grid keeps the cells from the first, successful load: three members plus the two
        // extra cells.
        assertEquals(3 + 2, settings.get().<GridView>findViewById(R.id.gridview).getAdapter().getCount());
    }
}
