/*
 * Read-only author record nested in post data. With getters only, its fields are set by reflection
 * from the reply and stay null or 0 for any key the reply lacks.
 */
package com.soldanix.bussinesscloud.model.data.entity;

/**
 * The author of a business or news post.
 */
public class UserBean {

    /**
     * Screens pass this id on to open the author's card or a chat; it is 0 when the reply had no
     * id.
     */
    private int memberId;
    private String memberName;
    private String photo;
    private String postName;
    private String positionName;
    private String companyName;
    private String cocName;
    private String logoPath;

    public int getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPostName() {
        return postName;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCocName() {
        return cocName;
    }

    public String getLogoPath() {
        return logoPath;
    }
}
