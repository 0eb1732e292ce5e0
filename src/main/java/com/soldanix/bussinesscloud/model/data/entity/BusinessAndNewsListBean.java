/*
 * Holds one list response: the posts of the page, an optional pinned top post, and the label
 * pages. All of these are exposed through getters only. TopBean repeats the fields a post row
 * needs, so the pinned item can be shown.
 */
package com.soldanix.bussinesscloud.model.data.entity;

import java.util.List;

/**
 * One page of business or news posts (tr/mine, tr/search, tr/stickTop), the pinned top post and the news label pages.
 */
public class BusinessAndNewsListBean {

    private List<BusinessCommonBean> list;
    private TopBean top;
    private List<PageLabelListBean> pageLabelList;

    public List<BusinessCommonBean> getList() {
        return list;
    }

    public TopBean getTop() {
        return top;
    }

    public List<PageLabelListBean> getPageLabelList() {
        return pageLabelList;
    }

    /**
     * Unlike BusinessCommonBean, it does not implement MultiItemEntity and has no type field, so
     * it is not a row the multi-item adapter can take directly.
     */
    public static class TopBean {

        private int trId;
        private int trType;
        private String title;
        private UserBean user;
        private String coverImg;
        private String infoSource;
        private String timeAgo;

        public int getTrId() {
            return trId;
        }

        public int getTrType() {
            return trType;
        }

        public String getTitle() {
            return title;
        }

        public UserBean getUser() {
            return user;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getInfoSource() {
            return infoSource;
        }

        public String getTimeAgo() {
            return timeAgo;
        }
    }
}
