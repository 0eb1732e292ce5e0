/*
 * Read-only holder for another member's card (name, photo, mobile, post, company, province, city)
 * plus the chambers in coclist. There are no setters or constructor, so the private fields can
 * only be filled by reflection, such as a JSON converter.
 */
package com.soldanix.bussinesscloud.model.data.entity;

import java.util.List;

/**
 * ab/memberInfo: another member's card and chambers.
 */
public class MemberInfoByIdBean {

    private String memberName;
    private String photo;
    private String mobile;
    private String postName;
    private String companyName;
    private String provinceName;
    private String cityName;
    /**
     * Stays null unless the reply supplies it, so check it before iterating.
     */
    private List<CocMemberBean> coclist;

    public String getMemberName() {
        return memberName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPostName() {
        return postName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public List<CocMemberBean> getCoclist() {
        return coclist;
    }
}
