/*
 * Holds a news count and its type code as two ints, both 0 until set.
 */
package com.soldanix.bussinesscloud.model.data.entity;

public class NewsCountBean {

    private int newsNumber;
    private int newsType;

    public int getNewsNumber() {
        return newsNumber;
    }

    public void setNewsNumber(int newsNumber) {
        this.newsNumber = newsNumber;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }
}
