package com.soldanix.bussinesscloud.model.data.entity;

/**
 * A member of my chambers (ab/listMember), with the initial of the name.
 */
public class MyCOCContactBean {

    private int memberId;
    private String memberName;
    private String initial;

    public int getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getInitial() {
        return initial;
    }
}
