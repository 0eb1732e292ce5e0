/*
 * Holds one list response for business items: a MetaBean with an error code, a message and an
 * integer success flag, plus a List of DataBean records. Each record is a flat set of public
 * fields with plain getters and setters. Most display text is kept twice, once in a base field and
 * once in an en-prefixed field, and several fields are typed Object, so any assigned value is kept
 * without conversion. No method computes, checks or copies anything. Every accessor returns or
 * stores its field as is, and the public fields can also be written directly.
 */
package com.soldanix.bussinesscloud.model.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Does not implement Serializable, unlike DataBean. A single DataBean can go through Java
 * serialization on its own, but writing this whole envelope with ObjectOutputStream throws
 * NotSerializableException.
 */
public class BusinessChanceListBean {

    /**
     * Public and also exposed through getMeta and setMeta. Both paths reach the same field, and it
     * stays null until one of them assigns it.
     */
    public MetaBean meta;
    /**
     * Null, not an empty list, until assigned, so any loop over it must check for null first.
     */
    public List<DataBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    /**
     * Stores the given reference without checking it; passing null clears the status.
     */
    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Status part of the response. Nothing in this class reads it to decide whether data holds
     * valid records.
     */
    public static class MetaBean {

        /**
         * A String rather than a number, and null until set.
         */
        public String errorCode;
        public String message;
        /**
         * Kept as an int, so an unset value reads as 0 and cannot be told apart from an explicit
         * 0.
         */
        public int success;

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getSuccess() {
            return success;
        }

        public void setSuccess(int success) {
            this.success = success;
        }
    }

    /**
     * Implements Serializable, so Java serialization writes every non-transient field, including
     * the Object-typed ones. Those must hold Serializable values, such as String or boxed numbers,
     * or writing throws NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * Independent of typeName, enTypeName and businessType; no setter updates one of them from
         * another.
         */
        public int type;
        public String cityName;
        /**
         * cityId and cityName are set separately, and nothing ties the id to the name.
         */
        public int cityId;
        public String createTime;
        public String createUser;
        public int id;
        /**
         * isDelete, isShow and isTop are ints, not booleans. Any integer may be stored, and an
         * absent value reads as 0.
         */
        public int isDelete;
        public int isShow;
        public int isTop;
        public String orgName;
        public String phone;
        public String sponsor;
        /**
         * Stored as a ready-made string; no code here computes it from createTime or any other
         * time field.
         */
        public String timeDifference;
        public String typeName;

        /**
         * Every time field in this record is a String or an Object and is never parsed here, so
         * its format is whatever was assigned.
         */
        public String businessBeginTime;
        public String businessAddress;//商机地址
        public String businessAuthor;//商机作者
        /**
         * Counters such as this one, businessSignCount and businessViewCount are plain ints set
         * wholesale. No method here increments them, and each is 0 when unset.
         */
        public int businessConcernCount;//商机关注个数
        public String businessContent;//商机内容，富文本
        public String businessEndTime;//商机结束时间
        public int businessHuDongCount;//商机互动个数
        public String businessImage;//商机图片
        public int businessLeavingCount;//留言评论数
        /**
         * Amount kept as a String, so no numeric parsing or rounding happens here.
         */
        public String businessMoney;//商机金额
        public int businessSignCount;//报名个数
        /**
         * Object rather than String, unlike enBusinessSmallTitle. Any value may be stored, so a
         * reader must check its runtime type before casting.
         */
        public Object businessSmallTitle;//商机小标题
        public String businessTitle;//商机标题
        public Object businessType;//商机类型
        public String businessValidityTime;//商机有效时间
        public Object businessVideoUrl;//商机上传视频地址
        public int businessViewCount;//商机浏览量
        public int businessYiXiangCount;//商机意向个数
        public String chinaCityName;//商机城市名
        /**
         * Each en-prefixed field from here down is stored apart from its base field, such as
         * businessAddress or businessAuthor. No accessor falls back from one to the other, so
         * either may be null while the other is set.
         */
        public String enBusinessAddress;//商机地址
        public String enBusinessAuthor;//商机作者
        public String enBusinessContent;//商机内容，富文本
        public String enBusinessImage;//商机图片
        public String enBusinessMoney;//商机金额
        public String enBusinessSmallTitle;//商机小标题
        public String enBusinessTitle;//商机标题
        public String enBusinessVideoUrl;//商机上传视频地址
        public String enCityName;//商机城市名
        public String enOrgName;//商机机构主办方名
        public String enPostName;//商机发布人岗位名称
        public String enSponsor;//商机机构主办方名
        /**
         * enTimeDifference and enTypeName have no getter or setter in this class; they are read
         * and written only through the public field.
         */
        public String enTimeDifference;
        public String enUserCompany;//发布人公司
        public String enTypeName;//商机英文类型名
        public String enUserName;

        /**
         * Declared here, ahead of the remaining fields; member order inside a Java class has no
         * effect on behaviour.
         */
        public String getEnUserName() {
            return enUserName;
        }

        public void setEnUserName(String enUserName) {
            this.enUserName = enUserName;
        }

        /**
         * An int, so 0 when unset. isAuditingOrg and isAuditingTianjiu further down are separate
         * Object fields and are not derived from this one.
         */
        public int auditingStatus;
        public String authorHead;//作者头像
        public String loginUrl; // 二维码
        public String orgHead;//机构头像
        public String userHead;//用户头像

        /**
         * industry and industryId are both Strings and set independently, so an id without a name,
         * or a name without an id, can occur.
         */
        public String industry; // 关注领域
        public String industryId; // 关注领域ID

        /**
         * Held as a String, unlike the int flags isShare and isOverdue below, so a missing value
         * is null rather than 0.
         */
        public String isCollection;
        public int isShare;
        /**
         * Stored as given, not computed from businessEndTime or businessValidityTime.
         */
        public int isOverdue;
        public int gongQiuType;

        public int getGongQiuType() {
            return gongQiuType;
        }

        public void setGongQiuType(int gongQiuType) {
            this.gongQiuType = gongQiuType;
        }

        public int getIsOverdue() {
            return isOverdue;
        }

        public void setIsOverdue(int isOverdue) {
            this.isOverdue = isOverdue;
        }

        public int getIsShare() {
            return isShare;
        }

        public void setIsShare(int isShare) {
            this.isShare = isShare;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(String isCollection) {
            this.isCollection = isCollection;
        }

        public int getAuditingStatus() {
            return auditingStatus;
        }

        public void setAuditingStatus(int auditingStatus) {
            this.auditingStatus = auditingStatus;
        }

        public String getAuthorHead() {
            return authorHead;
        }

        public void setAuthorHead(String authorHead) {
            this.authorHead = authorHead;
        }

        public String getBusinessAddress() {
            return businessAddress;
        }

        public void setBusinessAddress(String businessAddress) {
            this.businessAddress = businessAddress;
        }

        public String getBusinessAuthor() {
            return businessAuthor;
        }

        public void setBusinessAuthor(String businessAuthor) {
            this.businessAuthor = businessAuthor;
        }

        public String getBusinessBeginTime() {
            return businessBeginTime;
        }

        public void setBusinessBeginTime(String businessBeginTime) {
            this.businessBeginTime = businessBeginTime;
        }

        public int getBusinessConcernCount() {
            return businessConcernCount;
        }

        public void setBusinessConcernCount(int businessConcernCount) {
            this.businessConcernCount = businessConcernCount;
        }

        public String getBusinessContent() {
            return businessContent;
        }

        public void setBusinessContent(String businessContent) {
            this.businessContent = businessContent;
        }

        public String getBusinessEndTime() {
            return businessEndTime;
        }

        public void setBusinessEndTime(String businessEndTime) {
            this.businessEndTime = businessEndTime;
        }

        public int getBusinessHuDongCount() {
            return businessHuDongCount;
        }

        public void setBusinessHuDongCount(int businessHuDongCount) {
            this.businessHuDongCount = businessHuDongCount;
        }

        public String getBusinessImage() {
            return businessImage;
        }

        public void setBusinessImage(String businessImage) {
            this.businessImage = businessImage;
        }

        public int getBusinessLeavingCount() {
            return businessLeavingCount;
        }

        public void setBusinessLeavingCount(int businessLeavingCount) {
            this.businessLeavingCount = businessLeavingCount;
        }

        public String getBusinessMoney() {
            return businessMoney;
        }

        public void setBusinessMoney(String businessMoney) {
            this.businessMoney = businessMoney;
        }

        public int getBusinessSignCount() {
            return businessSignCount;
        }

        public void setBusinessSignCount(int businessSignCount) {
            this.businessSignCount = businessSignCount;
        }

        /**
         * Returns the stored Object with no cast; callers decide how to treat it.
         */
        public Object getBusinessSmallTitle() {
            return businessSmallTitle;
        }

        public void setBusinessSmallTitle(Object businessSmallTitle) {
            this.businessSmallTitle = businessSmallTitle;
        }

        public String getBusinessTitle() {
            return businessTitle;
        }

        public void setBusinessTitle(String businessTitle) {
            this.businessTitle = businessTitle;
        }

        /**
         * Typed Object, so unlike the int type field it may hold any value or null.
         */
        public Object getBusinessType() {
            return businessType;
        }

        public void setBusinessType(Object businessType) {
            this.businessType = businessType;
        }

        public String getBusinessValidityTime() {
            return businessValidityTime;
        }

        public void setBusinessValidityTime(String businessValidityTime) {
            this.businessValidityTime = businessValidityTime;
        }

        public Object getBusinessVideoUrl() {
            return businessVideoUrl;
        }

        public void setBusinessVideoUrl(Object businessVideoUrl) {
            this.businessVideoUrl = businessVideoUrl;
        }

        public int getBusinessViewCount() {
            return businessViewCount;
        }

        public void setBusinessViewCount(int businessViewCount) {
            this.businessViewCount = businessViewCount;
        }

        public int getBusinessYiXiangCount() {
            return businessYiXiangCount;
        }

        public void setBusinessYiXiangCount(int businessYiXiangCount) {
            this.businessYiXiangCount = businessYiXiangCount;
        }

        public int getCityId() {
            return cityId;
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getEnBusinessAddress() {
            return enBusinessAddress;
        }

        public void setEnBusinessAddress(String enBusinessAddress) {
            this.enBusinessAddress = enBusinessAddress;
        }

        public String getEnBusinessAuthor() {
            return enBusinessAuthor;
        }

        public void setEnBusinessAuthor(String enBusinessAuthor) {
            this.enBusinessAuthor = enBusinessAuthor;
        }

        public String getEnBusinessContent() {
            return enBusinessContent;
        }

        public void setEnBusinessContent(String enBusinessContent) {
            this.enBusinessContent = enBusinessContent;
        }

        public Object getEnBusinessImage() {
            return enBusinessImage;
        }

        public void setEnBusinessImage(String enBusinessImage) {
            this.enBusinessImage = enBusinessImage;
        }

        public String getEnBusinessMoney() {
            return enBusinessMoney;
        }

        public void setEnBusinessMoney(String enBusinessMoney) {
            this.enBusinessMoney = enBusinessMoney;
        }

        public String getEnBusinessSmallTitle() {
            return enBusinessSmallTitle;
        }

        public void setEnBusinessSmallTitle(String enBusinessSmallTitle) {
            this.enBusinessSmallTitle = enBusinessSmallTitle;
        }

        public String getEnBusinessTitle() {
            return enBusinessTitle;
        }

        public void setEnBusinessTitle(String enBusinessTitle) {
            this.enBusinessTitle = enBusinessTitle;
        }

        public String getEnBusinessVideoUrl() {
            return enBusinessVideoUrl;
        }

        public void setEnBusinessVideoUrl(String enBusinessVideoUrl) {
            this.enBusinessVideoUrl = enBusinessVideoUrl;
        }

        public String getEnCityName() {
            return enCityName;
        }

        public void setEnCityName(String enCityName) {
            this.enCityName = enCityName;
        }

        public String getEnOrgName() {
            return enOrgName;
        }

        public void setEnOrgName(String enOrgName) {
            this.enOrgName = enOrgName;
        }

        public String getEnPostName() {
            return enPostName;
        }

        public void setEnPostName(String enPostName) {
            this.enPostName = enPostName;
        }

        public String getEnSponsor() {
            return enSponsor;
        }

        public void setEnSponsor(String enSponsor) {
            this.enSponsor = enSponsor;
        }

        public String getEnUserCompany() {
            return enUserCompany;
        }

        public void setEnUserCompany(String enUserCompany) {
            this.enUserCompany = enUserCompany;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Java resolves field names across the whole class body, so this accessor and the ones
         * below compile against fields declared at the end of DataBean.
         */
        public Object getIsAuditingOrg() {
            return isAuditingOrg;
        }

        public void setIsAuditingOrg(Object isAuditingOrg) {
            this.isAuditingOrg = isAuditingOrg;
        }

        public Object getIsAuditingTianjiu() {
            return isAuditingTianjiu;
        }

        public void setIsAuditingTianjiu(Object isAuditingTianjiu) {
            this.isAuditingTianjiu = isAuditingTianjiu;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        /**
         * isSign and isYiXiang are Objects, not ints like the other is-prefixed flags. An unset
         * value is null rather than 0, and a caller must check the held type before using it.
         */
        public Object getIsSign() {
            return isSign;
        }

        public void setIsSign(Object isSign) {
            this.isSign = isSign;
        }

        public int getIsTop() {
            return isTop;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }

        public Object getIsYiXiang() {
            return isYiXiang;
        }

        public void setIsYiXiang(Object isYiXiang) {
            this.isYiXiang = isYiXiang;
        }

        public Object getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(Object liveStatus) {
            this.liveStatus = liveStatus;
        }

        public String getLoginUrl() {
            return loginUrl;
        }

        public void setLoginUrl(String loginUrl) {
            this.loginUrl = loginUrl;
        }

        public Object getMeetingType() {
            return meetingType;
        }

        public void setMeetingType(Object meetingType) {
            this.meetingType = meetingType;
        }

        public Object getOrgChargeUser() {
            return orgChargeUser;
        }

        public void setOrgChargeUser(Object orgChargeUser) {
            this.orgChargeUser = orgChargeUser;
        }

        public String getOrgHead() {
            return orgHead;
        }

        public void setOrgHead(String orgHead) {
            this.orgHead = orgHead;
        }

        public Object getOrgId() {
            return orgId;
        }

        public void setOrgId(Object orgId) {
            this.orgId = orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        /**
         * pageSize and rowNum are carried on each record as Objects; nothing in this class reads
         * them.
         */
        public Object getPageSize() {
            return pageSize;
        }

        public void setPageSize(Object pageSize) {
            this.pageSize = pageSize;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public Object getPhoneName() {
            return phoneName;
        }

        public void setPhoneName(Object phoneName) {
            this.phoneName = phoneName;
        }

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public Object getRejectContent() {
            return rejectContent;
        }

        public void setRejectContent(Object rejectContent) {
            this.rejectContent = rejectContent;
        }

        public Object getRowNum() {
            return rowNum;
        }

        public void setRowNum(Object rowNum) {
            this.rowNum = rowNum;
        }

        public Object getSignupEndTime() {
            return signupEndTime;
        }

        public void setSignupEndTime(Object signupEndTime) {
            this.signupEndTime = signupEndTime;
        }

        public Object getSignupStartTime() {
            return signupStartTime;
        }

        public void setSignupStartTime(Object signupStartTime) {
            this.signupStartTime = signupStartTime;
        }

        public String getSponsor() {
            return sponsor;
        }

        public void setSponsor(String sponsor) {
            this.sponsor = sponsor;
        }

        /**
         * Kept separately from businessContent; neither is filled from the other here.
         */
        public String getTextContent() {
            return textContent;
        }

        public void setTextContent(String textContent) {
            this.textContent = textContent;
        }

        public Object getTicketMoney() {
            return ticketMoney;
        }

        public void setTicketMoney(Object ticketMoney) {
            this.ticketMoney = ticketMoney;
        }

        public String getTimeDifference() {
            return timeDifference;
        }

        public void setTimeDifference(String timeDifference) {
            this.timeDifference = timeDifference;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(Object updateUser) {
            this.updateUser = updateUser;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public String getUserCompany() {
            return userCompany;
        }

        public void setUserCompany(String userCompany) {
            this.userCompany = userCompany;
        }

        public String getUserHead() {
            return userHead;
        }

        public void setUserHead(String userHead) {
            this.userHead = userHead;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public Object getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(Object userLevel) {
            this.userLevel = userLevel;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getIndustryId() {
            return industryId;
        }

        public void setIndustryId(String industryId) {
            this.industryId = industryId;
        }

        /**
         * Fields declared after their accessors, which Java allows. Each Object field stays null
         * until assigned and accepts a value of any type.
         */
        public Object isAuditingOrg;//审核状态
        public Object isAuditingTianjiu;
        public Object isSign;//是否报名
        public Object isYiXiang;//是否已经表达过意向
        public Object liveStatus;
        public Object meetingType;
        public Object orgChargeUser;
        public Object orgId;
        public Object pageSize;
        public Object phoneName;
        /**
         * Has a String getter and setter above. enPostName is a separately stored value, not a
         * translation derived from this one.
         */
        public String postName;//发布人职称
        public Object rejectContent;
        public Object rowNum;
        public Object signupEndTime;
        public Object signupStartTime;
        public String textContent;
        public Object ticketMoney;

        /**
         * userAccount, userId and userName are independent Strings. userId is text here, while the
         * record's own id is an int.
         */
        public String userAccount;//发布人环信
        public String userCompany;//发布人公司
        public String userId;//发布人id
        public Object userLevel;
        public String userName;//发布人名称
        public Object updateTime;
        public Object updateUser;
        /**
         * Has no accessor and starts with a capital letter, so it is reached only as the public
         * field; it is 0 until set.
         */
        public int ViewType;

    }

}
