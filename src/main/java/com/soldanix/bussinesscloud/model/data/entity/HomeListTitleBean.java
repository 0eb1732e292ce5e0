package com.soldanix.bussinesscloud.model.data.entity;

/**
 * A top-news line of the home page, opening the news list of its label page.
 */
public class HomeListTitleBean {

    private int labelPageId;
    private String title;

    public int getLabelPageId() {
        return labelPageId;
    }

    public String getTitle() {
        return title;
    }
}
