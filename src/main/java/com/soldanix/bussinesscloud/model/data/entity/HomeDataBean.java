/*
 * Groups the home screen's data: an unread message count plus separate lists for banners, titles,
 * business entries and consulting entries. Each list is null until set, and each setter stores the
 * caller's reference.
 */
package com.soldanix.bussinesscloud.model.data.entity;

import java.util.List;

public class HomeDataBean {

    /**
     * An int, so an unset count reads as 0.
     */
    private int msgCount;//消息未读条数

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    private List<HomeListBannerBean> listBanner;
    private List<HomeListTitleBean> listTitle;
    /**
     * listBusiness and listConsulting share the element type BusinessCommonBean but are separate
     * lists. Setting one does not affect the other.
     */
    private List<BusinessCommonBean> listBusiness;
    private List<BusinessCommonBean> listConsulting;

    public List<HomeListBannerBean> getListBanner() {
        return listBanner;
    }

    public void setListBanner(List<HomeListBannerBean> listBanner) {
        this.listBanner = listBanner;
    }

    public List<HomeListTitleBean> getListTitle() {
        return listTitle;
    }

    public void setListTitle(List<HomeListTitleBean> listTitle) {
        this.listTitle = listTitle;
    }

    public List<BusinessCommonBean> getListBusiness() {
        return listBusiness;
    }

    public void setListBusiness(List<BusinessCommonBean> listBusiness) {
        this.listBusiness = listBusiness;
    }

    public List<BusinessCommonBean> getListConsulting() {
        return listConsulting;
    }

    public void setListConsulting(List<BusinessCommonBean> listConsulting) {
        this.listConsulting = listConsulting;
    }

}
