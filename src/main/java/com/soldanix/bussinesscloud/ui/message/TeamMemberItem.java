package com.soldanix.bussinesscloud.ui.message;

import com.netease.nimlib.sdk.team.model.TeamMember;

/**
 * 群成员条目
 *
 */

public class TeamMemberItem {
    public TeamMember member;

    /**
     * Starts false; the constructor only stores the member.
     */
    public boolean selected;

    public TeamMemberItem(TeamMember member) {
        this.member = member;
    }
}
