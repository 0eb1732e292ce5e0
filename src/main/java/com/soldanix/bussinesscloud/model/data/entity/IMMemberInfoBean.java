/*
 * Holds the display fields of a member for the IM screens. It has setters only, so it is filled
 * field by field, and it carries the phone both in full and as phoneMask.
 */
package com.soldanix.bussinesscloud.model.data.entity;

/**
 * The member's card as the IM screens show it (UserManager.toImMemberInfo).
 */
public class IMMemberInfoBean {

    private String name;
    private String phone;
    private String portrait;
    private String phoneMask;
    private String address;
    private String intro;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setPhoneMask(String phoneMask) {
        this.phoneMask = phoneMask;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
