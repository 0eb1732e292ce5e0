package com.soldanix.bussinesscloud.ui.message.uikit.business.team.helper;

import com.soldanix.bussinesscloud.ui.message.uikit.business.user.UserAliasHelper;
import com.soldanix.bussinesscloud.ui.message.uikit.used.SessionState;

/**
 * Names of team members as a team's chat shows them.
 */
public class TeamNameHelper {

    /**
     * "我" for the member using the app, else the account's name.
     */
    public static String getTeamMemberDisplayName(String teamId, String account) {
        return account.equals(SessionState.getAccount()) ? "我" : getDisplayNameWithoutMe(teamId, account);
    }

    /**
     * The account's name, also for the member using the app.
     */
    public static String getDisplayNameWithoutMe(String teamId, String account) {
        return UserAliasHelper.getUserDisplayName(account);
    }
}
