/*
 * Holds what is known about the logged-in member: login tokens, mobile number, chamber, profile,
 * region, company, industry and counters. It is Serializable and has only int and String fields,
 * so a whole object can be written and read with Java serialization. It has no serialVersionUID,
 * so Java derives one from the class's shape. Adding, removing or retyping a field then makes
 * copies serialized before the change fail to read back, with InvalidClassException.
 */
package com.soldanix.bussinesscloud.model.data.entity;

import java.io.Serializable;

/**
 * The logged-in member (member/login/app, member/info/detail): stored by UserManager.
 */
public class MemberInfoBean implements Serializable {

    private int memberId;
    /**
     * token and imToken are separate values with their own setters, so one can be replaced without
     * touching the other.
     */
    private String token;
    private String imToken;
    /**
     * mobile has a setter but mobileMask does not, so changing mobile here leaves mobileMask as it
     * was.
     */
    private String mobile;
    private String mobileMask;
    /**
     * An int rather than a boolean, so whatever value the response sends is kept as it is.
     */
    private int isRegister;
    private int userLevel;
    private int cocId;
    private String cocName;
    private String logoPath;
    private String memberName;
    private String photo;
    private String email;
    private String birthday;
    /**
     * provinceId, cityId and industryId have setters but no getters here. They are set separately
     * from provinceName, cityName and industryName, and setting an id does not update its name.
     */
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    private String address;
    private String companyName;
    private String postName;
    private String positionName;
    private int industryId;
    private String industryName;
    private String webUrl;
    /**
     * The three counts have getters only, so they change only when a new object replaces this one.
     */
    private int cocCount;
    private int chanceCount;
    private int friendCount;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobileMask() {
        return mobileMask;
    }

    public int getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(int isRegister) {
        this.isRegister = isRegister;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public int getCocId() {
        return cocId;
    }

    public void setCocId(int cocId) {
        this.cocId = cocId;
    }

    public String getCocName() {
        return cocName;
    }

    public void setCocName(String cocName) {
        this.cocName = cocName;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setIndustryId(int industryId) {
        this.industryId = industryId;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public int getCocCount() {
        return cocCount;
    }

    public int getChanceCount() {
        return chanceCount;
    }

    public int getFriendCount() {
        return friendCount;
    }
}
