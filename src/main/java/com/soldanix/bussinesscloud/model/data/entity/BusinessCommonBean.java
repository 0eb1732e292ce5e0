/*
 * Carries one post of a mixed list, with its author, region, labels, images and source text.
 * getItemType returns the type field, which the multi-item adapter from com.chad.library uses to
 * choose a row layout. The setters let code build or adjust rows before they reach that adapter.
 */
package com.soldanix.bussinesscloud.model.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * A business or news post in a list; type picks its row layout (1 business, 2 news, 3 top news).
 */
public class BusinessCommonBean implements MultiItemEntity {

    private int trId;
    private int trType;
    /**
     * getItemType returns this value unchanged, so setType changes which layout the row gets.
     */
    private int type;
    private String title;
    private UserBean user;
    private String province;
    private String city;
    private String labelIndustry;
    private List<String> labelCombineList;
    private List<String> imgList;
    private String coverImg;
    private String infoSource;
    private String timeAgo;

    public int getTrId() {
        return trId;
    }

    public void setTrId(int trId) {
        this.trId = trId;
    }

    public void setTrType(int trType) {
        this.trType = trType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getLabelIndustry() {
        return labelIndustry;
    }

    public List<String> getLabelCombineList() {
        return labelCombineList;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getInfoSource() {
        return infoSource;
    }

    public void setInfoSource(String infoSource) {
        this.infoSource = infoSource;
    }

    public String getTimeAgo() {
        return timeAgo;
    }

    public void setTimeAgo(String timeAgo) {
        this.timeAgo = timeAgo;
    }

    /**
     * Returns type rather than trType, so the row layout follows type alone, whatever the post's
     * trType is.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
