/*
 * Request body for publishing a business post, filled through setters before it is sent. Content,
 * industry, province, labels and share type also have getters, so code can read them back while
 * checking the form; cocId, cityId and imgIdList can only be written.
 */
package com.soldanix.bussinesscloud.model.data.entity;

import java.util.List;

/**
 * chance/publish: a new business post.
 */
public class SendBusinessBody {

    /**
     * The primitive ids default to 0 when never set, and 0 is sent rather than omitted.
     */
    private int cocId;
    private String content;
    private int labelIndustryId;
    private int provinceId;
    private int cityId;
    /**
     * Both lists stay null until set and are stored as the given objects, so later changes to the
     * caller's list also show up here.
     */
    private List<Integer> labelCombineIdList;
    private int shareType;
    private List<Integer> imgIdList;

    public void setCocId(int cocId) {
        this.cocId = cocId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLabelIndustryId() {
        return labelIndustryId;
    }

    public void setLabelIndustryId(int labelIndustryId) {
        this.labelIndustryId = labelIndustryId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public List<Integer> getLabelCombineIdList() {
        return labelCombineIdList;
    }

    public void setLabelCombineIdList(List<Integer> labelCombineIdList) {
        this.labelCombineIdList = labelCombineIdList;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setImgIdList(List<Integer> imgIdList) {
        this.imgIdList = imgIdList;
    }
}
