package com.soldanix.bussinesscloud.model.data.entity;

import java.io.Serializable;

/**
 * A chamber membership: the chamber and the member's position in it.
 */
public class CocMemberBean implements Serializable {

    private String cocName;
    private String memberName;
    private String photo;
    private String positionName;

    public String getCocName() {
        return cocName;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPositionName() {
        return positionName;
    }
}
