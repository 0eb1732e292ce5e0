/*
 * Pairs a NIM SDK team member with a selection flag for a pick-members list; the flag is false
 * until setSelect is called.
 */
package com.soldanix.bussinesscloud.model.data.entity;

import com.netease.nimlib.sdk.team.model.TeamMember;

public class IMChooseMemberBean {
    boolean isSelect;
    TeamMember teamMember;

    public TeamMember getTeamMember() {
        return teamMember;
    }

    public void setTeamMember(TeamMember teamMember) {
        this.teamMember = teamMember;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
