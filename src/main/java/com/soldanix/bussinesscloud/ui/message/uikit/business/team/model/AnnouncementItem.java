/*
 * Immutable holder for one team announcement: every field is final and set together by the
 * constructor, and the content can be read back.
 */
package com.soldanix.bussinesscloud.ui.message.uikit.business.team.model;

/**
 * One announcement of a team.
 */
public class AnnouncementItem {

    private final String id;
    private final String teamId;
    private final String creatorId;
    private final String title;
    private final long time;
    private final String content;

    /**
     * Four String arguments come in a row (id, teamId, creatorId, title), so swapped arguments
     * still compile; keep the order.
     */
    public AnnouncementItem(String id, String teamId, String creatorId, String title, long time, String content) {
        this.id = id;
        this.teamId = teamId;
        this.creatorId = creatorId;
        this.title = title;
        this.time = time;
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
