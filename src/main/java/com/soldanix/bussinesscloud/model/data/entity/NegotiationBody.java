/*
 * Holds the trId and curMemeberId strings, both given at construction. Setters can replace either
 * later, and neither is checked for null or empty.
 */
package com.soldanix.bussinesscloud.model.data.entity;

public class NegotiationBody {

    private String trId;
    private String curMemeberId;

    public NegotiationBody(String trId, String curMemeberId) {
        this.trId = trId;
        this.curMemeberId = curMemeberId;
    }

    public String getCurMemeberId() {
        return curMemeberId;
    }

    public void setCurMemeberId(String curMemeberId) {
        this.curMemeberId = curMemeberId;
    }

    public String getTrId() {
        return trId;
    }

    public void setTrId(String trId) {
        this.trId = trId;
    }
}
