/*
 * Holds one reminder or system message as received. Only status has a setter, so code can change
 * the read state in place without fetching the message again.
 */
package com.soldanix.bussinesscloud.model.data.entity;

/**
 * A reminder or system message (news/newsLogList, news/newsLogDetail); status 1 once read.
 */
public class NewsLogBean {

    private int newsLogId;
    private int newsType;
    private String title;
    private String content;
    private String sendTime;
    private int status;

    public int getNewsLogId() {
        return newsLogId;
    }

    public int getNewsType() {
        return newsType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSendTime() {
        return sendTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Changes only this local copy; nothing here sends the new state to the backend.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
