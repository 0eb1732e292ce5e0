/*
 * Write-only request body for a post search: there are setters and no getters, so it only exists
 * to be serialized. The Integer and String filters stay null when unset, and a serializer that
 * skips nulls, as Gson does by default, leaves them out of the JSON.
 */
package com.soldanix.bussinesscloud.model.data.entity;

/**
 * tr/search: one page of business (trType 1) or news (trType 2) posts, filtered.
 */
public class SearchBusinessOrNewsBody {

    /**
     * The int fields are always sent, as 0 if never set, so callers must set page, rows and trType
     * explicitly.
     */
    private int page;
    private int rows;
    private int trType;
    private Integer curCocId;
    private Integer labelPage;
    private Integer labelIndustryId;
    private String cityId;
    private String keyword;

    public void setPage(int page) {
        this.page = page;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setTrType(int trType) {
        this.trType = trType;
    }

    public void setCurCocId(Integer curCocId) {
        this.curCocId = curCocId;
    }

    public void setLabelPage(Integer labelPage) {
        this.labelPage = labelPage;
    }

    public void setLabelIndustryId(Integer labelIndustryId) {
        this.labelIndustryId = labelIndustryId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
