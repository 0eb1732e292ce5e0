package com.soldanix.bussinesscloud.model.data.entity;

/**
 * A contact in a chamber's address book.
 */
public class ContactBean {

    private int memberId;
    private String memberName;
    private String photo;
    private String photoDefault;
    private String postName;
    private String companyName;

    public int getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhotoDefault() {
        return photoDefault;
    }

    public String getPostName() {
        return postName;
    }

    public String getCompanyName() {
        return companyName;
    }
}
