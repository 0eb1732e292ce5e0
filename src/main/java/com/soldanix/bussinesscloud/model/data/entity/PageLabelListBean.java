/*
 * Holds one label page's int id and name. With no constructor of its own, the id starts at 0 and
 * the name at null until set.
 */
package com.soldanix.bussinesscloud.model.data.entity;

public class PageLabelListBean {

    private int labelPageId;
    private String labelPageName;

    public int getLabelPageId() {
        return labelPageId;
    }

    public void setLabelPageId(int labelPageId) {
        this.labelPageId = labelPageId;
    }

    public String getLabelPageName() {
        return labelPageName;
    }

    public void setLabelPageName(String labelPageName) {
        this.labelPageName = labelPageName;
    }
}
