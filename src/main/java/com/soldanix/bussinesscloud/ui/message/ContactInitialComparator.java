package com.soldanix.bussinesscloud.ui.message;

import com.netease.nimlib.sdk.team.model.TeamMember;
import com.soldanix.bussinesscloud.model.data.entity.MyCOCContactBean;

import java.util.Comparator;

/**
 * 类描述 ：联系人比较器
 */

public class ContactInitialComparator implements Comparator {
    /**
     * Both arguments are cast to TeamMember, so sorting any other element type throws
     * ClassCastException.
     */
    @Override
    public int compare(Object lhs, Object rhs) {
        TeamMember lhsContact = (TeamMember) lhs;
        TeamMember rhsContact = (TeamMember) rhs;
        return compareMembers(lhsContact, rhsContact);
    }

    /**
     * "@" sorts before and "#" after every other initial; the rest compare as strings. A null
     * initial on either side returns 1.
     */
    public int compareInitials(MyCOCContactBean lhs, MyCOCContactBean rhs) {
        if (lhs.getInitial() == null || rhs.getInitial() == null) {
            return 1;
        } else {
            if (lhs.getInitial().equals("@") || rhs.getInitial().equals("#")) {
                return -1;
            } else if (lhs.getInitial().equals("#") || rhs.getInitial().equals("@")) {
                return 1;
            } else {
                return lhs.getInitial().compareTo(rhs.getInitial());
            }
        }
    }

    public int compareMembers(TeamMember lhsContact, TeamMember rhsContact) {
        return 0;
    }
}
