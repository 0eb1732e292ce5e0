/*
 * Holds one post in full: the list-row fields plus its body text in content. It has getters only,
 * so a detail object is read as received and is never edited here.
 */
package com.soldanix.bussinesscloud.model.data.entity;

import java.util.List;

/**
 * tr/detail: a business or news post in full.
 */
public class BusinessDetailBean {

    private int trId;
    private String title;
    private String content;
    private UserBean user;
    private String province;
    private String city;
    private String labelIndustry;
    /**
     * Labels arrive as plain strings here, unlike the id-and-name pairs of LabelBean.
     */
    private List<String> labelCombineList;
    private List<String> imgList;
    private String timeAgo;

    public int getTrId() {
        return trId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public UserBean getUser() {
        return user;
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

    public String getTimeAgo() {
        return timeAgo;
    }
}
