/*
 * Describes one chamber-style group, keyed by cocId, together with the current member's relation
 * to it and its member list. State lives in private fields behind plain getters and setters, plus
 * two UI flags, isCheck and isShowPB, that no server field feeds. Nothing is computed or checked;
 * each setter stores exactly what it is given.
 */
package com.soldanix.bussinesscloud.model.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so Java serialization also writes the cocMember list; that list's implementation
 * and every CocMemberBean in it must be Serializable too, or writing throws
 * NotSerializableException.
 */
public class CocInfoBean implements Serializable {

    /**
     * addState and followState are ints that default to 0. No code here limits them to particular
     * values.
     */
    private int addState;
    private int cityId;
    private String cityName;
    private String cocDesc;
    private int cocId;
    private String cocName;
    private String coverPath;
    private int creatorId;
    private int followState;
    /**
     * lableIndustryId and labelIndustryName are set independently, so the id and the name can
     * disagree.
     */
    private int lableIndustryId;
    private String labelIndustryName;//行业
    /**
     * A String, while memberId and creatorId are ints, so comparing it with them needs a
     * conversion.
     */
    private String leadingMemberId;
    private String logoPath;
    private int memberId;
    private int memberSum;
    private int positionId;
    private String positionName;//岗位名称
    private String provinceName;
    private int sort;
    private String startDate;
    private int updateUserId;
    /**
     * Null until set; setCocMember keeps the caller's list reference, so later changes to that
     * list show through the getter.
     */
    private List<CocMemberBean> cocMember;
    /**
     * Public with no accessor. It is not part of any setter, so it keeps whatever value was last
     * written directly, false by default.
     */
    public boolean isCheck;

    private int type;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * The field and its getter share the name isShowPB, which Java allows. The setter drops the
     * prefix and is named setShowPB.
     */
    private boolean isShowPB;

    public boolean isShowPB() {
        return isShowPB;
    }

    public void setShowPB(boolean showPB) {
        isShowPB = showPB;
    }

    public String getLabelIndustryName() {
        return labelIndustryName;
    }

    public void setLabelIndustryName(String labelIndustryName) {
        this.labelIndustryName = labelIndustryName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAddState() {
        return addState;
    }

    public void setAddState(int addState) {
        this.addState = addState;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCocDesc() {
        return cocDesc;
    }

    public void setCocDesc(String cocDesc) {
        this.cocDesc = cocDesc;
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

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public int getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
    }

    public int getFollowState() {
        return followState;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
    }

    public int getLableIndustryId() {
        return lableIndustryId;
    }

    public void setLableIndustryId(int lableIndustryId) {
        this.lableIndustryId = lableIndustryId;
    }

    public String getLeadingMemberId() {
        return leadingMemberId;
    }

    public void setLeadingMemberId(String leadingMemberId) {
        this.leadingMemberId = leadingMemberId;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getMemberSum() {
        return memberSum;
    }

    public void setMemberSum(int memberSum) {
        this.memberSum = memberSum;
    }

    public int getPositionId() {
        return positionId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(int updateUserId) {
        this.updateUserId = updateUserId;
    }

    public List<CocMemberBean> getCocMember() {
        return cocMember;
    }

    public void setCocMember(List<CocMemberBean> cocMember) {
        this.cocMember = cocMember;
    }

}
