/*
 * Setter-only record of the last publish choices, each kept as an id and a display name: industry,
 * province, city and range. With no getters, its values can only be read back through reflection,
 * such as when it is serialized.
 */
package com.soldanix.bussinesscloud.model.data.entity;

/**
 * The publish choices kept for the next post (industry, region, range).
 */
public class SendBusinessRecentlyDataBean {

    private int industryId;
    private String industryName;
    /**
     * The field names prvoiceId and proviceName become the JSON keys under default naming, so
     * renaming them changes the keys that are written and read.
     */
    private int prvoiceId;
    private String proviceName;
    private int cityId;
    private String cityName;
    private int rangeId;
    private String rangeName;

    public void setIndustryId(int industryId) {
        this.industryId = industryId;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public void setPrvoiceId(int prvoiceId) {
        this.prvoiceId = prvoiceId;
    }

    public void setProviceName(String proviceName) {
        this.proviceName = proviceName;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setRangeId(int rangeId) {
        this.rangeId = rangeId;
    }

    public void setRangeName(String rangeName) {
        this.rangeName = rangeName;
    }
}
