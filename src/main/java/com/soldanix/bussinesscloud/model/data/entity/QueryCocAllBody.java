/*
 * Holds query filters (a name, a city id and a label industry id) plus page and rows paging
 * counts, all filled through setters.
 */
package com.soldanix.bussinesscloud.model.data.entity;

public class QueryCocAllBody {

    private String cocName;
    private String cityId;
    private String labelIndustryId;
    /**
     * Both default to 0 and nothing clamps them, so a caller that never sets them passes 0 on.
     */
    private int page;
    private int rows;

    public String getCocName() {
        return cocName;
    }

    public void setCocName(String cocName) {
        this.cocName = cocName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getLabelIndustryId() {
        return labelIndustryId;
    }

    public void setLabelIndustryId(String labelIndustryId) {
        this.labelIndustryId = labelIndustryId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
