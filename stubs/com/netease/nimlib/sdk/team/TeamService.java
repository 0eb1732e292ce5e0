// Stand-in for the NetEase NIM IM SDK (in-memory IM, see NIMClient): teams (group chats) and
// their members, for the current account. Only a member may act in a team, and only the owner
// may change its fields, remove or mute members, hand it on or dismiss it; the owner cannot quit.
// A dismissed team keeps its record (isMyTeam() false) and member list, and takes no changes.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds teams and members in one in-memory store shared by every account of the process, with team
 * ids counted up from 1 and each change done before the call returns, unlike the real SDK, whose
 * team calls go to the NetEase IM server and whose team ids that server assigns.
 */
public class TeamService {

    private final Map<String, Team> teams = new LinkedHashMap<>();
    private final Map<String, List<TeamMember>> members = new HashMap<>();
    private int lastId;

    /**
     * The current account creates the team as its owner, with the given accounts as members.
     */
    public InvocationFuture<Team> createTeam(Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum type,
                                             String postscript, List<String> accounts) {
        String me = NIMClient.getCurrentAccount();
        if (me == null) {
            return InvocationFuture.failure(ResponseCode.RES_ENOT_LOGIN);
        }
        Team team = new Team(String.valueOf(++lastId));
        teams.put(team.getId(), team);
        members.put(team.getId(), new ArrayList<>());
        members.get(team.getId()).add(new TeamMember(team.getId(), me, TeamMemberType.Owner));
        for (Map.Entry<TeamFieldEnum, Serializable> field : fields.entrySet()) {
            set(team, field.getKey(), field.getValue());
        }
        add(team.getId(), accounts);
        return InvocationFuture.success(team);
    }

    private static void set(Team team, TeamFieldEnum field, Serializable value) {
        switch (field) {
            case Name:
                team.setName((String) value);
                break;
            case Announcement:
                team.setAnnouncement((String) value);
                break;
            case ICON:
                team.setIcon((String) value);
                break;
        }
    }

    private void add(String teamId, List<String> accounts) {
        for (String account : accounts) {
            if (queryTeamMemberBlock(teamId, account) == null) {
                members.get(teamId).add(new TeamMember(teamId, account, TeamMemberType.Normal));
            }
        }
    }

    /**
     * 200 when the current account may act in the team (as its owner when ownerOnly), else the
     * reason it may not.
     */
    private int check(String teamId, boolean ownerOnly) {
        TeamMember me = queryTeamMemberBlock(teamId, NIMClient.getCurrentAccount());
        if (!teams.containsKey(teamId) || !teams.get(teamId).isMyTeam()) {
            return ResponseCode.RES_ETEAM_NOTEXIST;
        }
        if (me == null) {
            return ResponseCode.RES_ETEAM_NOT_MEMBER;
        }
        if (ownerOnly && me.getType() != TeamMemberType.Owner) {
            return ResponseCode.RES_ETEAM_ENACCESS;
        }
        return ResponseCode.RES_SUCCESS;
    }

    private static InvocationFuture<Void> result(int code) {
        return code == ResponseCode.RES_SUCCESS ? InvocationFuture.success(null) : InvocationFuture.failure(code);
    }

    public InvocationFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value) {
        int code = check(teamId, true);
        if (code == ResponseCode.RES_SUCCESS) {
            set(teams.get(teamId), field, value);
        }
        return result(code);
    }

    public InvocationFuture<Void> addMembers(String teamId, List<String> accounts) {
        int code = check(teamId, false);
        if (code == ResponseCode.RES_SUCCESS) {
            add(teamId, accounts);
        }
        return result(code);
    }

    public InvocationFuture<Void> removeMembers(String teamId, List<String> accounts) {
        int code = check(teamId, true);
        if (code == ResponseCode.RES_SUCCESS) {
            members.get(teamId).removeIf(m -> accounts.contains(m.getAccount()) && m.getType() != TeamMemberType.Owner);
        }
        return result(code);
    }

    public InvocationFuture<Void> quitTeam(String teamId) {
        int code = check(teamId, false);
        TeamMember me = queryTeamMemberBlock(teamId, NIMClient.getCurrentAccount());
        if (code == ResponseCode.RES_SUCCESS && me.getType() == TeamMemberType.Owner) {
            code = ResponseCode.RES_ETEAM_ENACCESS;
        }
        if (code == ResponseCode.RES_SUCCESS) {
            members.get(teamId).remove(me);
        }
        return result(code);
    }

    public InvocationFuture<Void> dismissTeam(String teamId) {
        int code = check(teamId, true);
        if (code == ResponseCode.RES_SUCCESS) {
            teams.get(teamId).setMyTeam(false);
        }
        return result(code);
    }

    /**
     * Whether the current account is told of the team's messages.
     */
    public InvocationFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum notifyType) {
        int code = check(teamId, false);
        if (code == ResponseCode.RES_SUCCESS) {
            queryTeamMemberBlock(teamId, NIMClient.getCurrentAccount()).setMessageNotifyType(notifyType);
        }
        return result(code);
    }

    /**
     * A muted member cannot send to the team.
     */
    public InvocationFuture<Void> muteTeamMember(String teamId, String account, boolean mute) {
        int code = check(teamId, true);
        TeamMember member = queryTeamMemberBlock(teamId, account);
        if (code == ResponseCode.RES_SUCCESS && member == null) {
            code = ResponseCode.RES_ETEAM_NOT_MEMBER;
        }
        if (code == ResponseCode.RES_SUCCESS) {
            member.setMute(mute);
        }
        return result(code);
    }

    /**
     * The member given becomes the owner; the current account stays as a plain member, or
     * leaves when quit.
     */
    public InvocationFuture<Void> transferTeam(String teamId, String account, boolean quit) {
        int code = check(teamId, true);
        TeamMember member = queryTeamMemberBlock(teamId, account);
        if (code == ResponseCode.RES_SUCCESS && member == null) {
            code = ResponseCode.RES_ETEAM_NOT_MEMBER;
        }
        if (code == ResponseCode.RES_SUCCESS) {
            TeamMember me = queryTeamMemberBlock(teamId, NIMClient.getCurrentAccount());
            me.setType(TeamMemberType.Normal);
            member.setType(TeamMemberType.Owner);
            if (quit) {
                members.get(teamId).remove(me);
            }
        }
        return result(code);
    }

    public Team queryTeamBlock(String teamId) {
        return teams.get(teamId);
    }

    /**
     * The teams the current account is a member of.
     */
    public InvocationFuture<List<Team>> queryTeamList() {
        List<Team> list = new ArrayList<>();
        for (Team team : teams.values()) {
            if (team.isMyTeam() && queryTeamMemberBlock(team.getId(), NIMClient.getCurrentAccount()) != null) {
                list.add(team);
            }
        }
        return InvocationFuture.success(list);
    }

    public InvocationFuture<Team> searchTeam(String teamId) {
        Team team = teams.get(teamId);
        return team != null ? InvocationFuture.success(team) : InvocationFuture.failure(ResponseCode.RES_ETEAM_NOTEXIST);
    }

    public InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
        return teams.containsKey(teamId) ? InvocationFuture.success(queryMemberListBlock(teamId))
                : InvocationFuture.failure(ResponseCode.RES_ETEAM_NOTEXIST);
    }

    public List<TeamMember> queryMemberListBlock(String teamId) {
        return new ArrayList<>(members.getOrDefault(teamId, new ArrayList<>()));
    }

    public TeamMember queryTeamMemberBlock(String teamId, String account) {
        for (TeamMember member : members.getOrDefault(teamId, new ArrayList<>())) {
            if (member.getAccount().equals(account)) {
                return member;
            }
        }
        return null;
    }
}
