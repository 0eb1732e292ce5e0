package com.soldanix.bussinesscloud.model.data.entity;

/**
 * A contact in a chamber's address book: a chamber contact (id, name, initial) with its card details.
 */
public class ContactBean extends MyCOCContactBean {

    private String photo;
    private String photoDefault;
    private String postName;
    private String companyName;
    private int industryId;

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

    public int getIndustryId() {
        return industryId;
    }
}
