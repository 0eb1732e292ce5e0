/*
 * Pairs a numeric label id with its display name; both fields have setters, so a label can be
 * built locally as well as received.
 */
package com.soldanix.bussinesscloud.model.data.entity;

/**
 * A label (industry, position, cooperation): id and name.
 */
public class LabelBean {

    private int labelId;
    private String labelName;

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}
