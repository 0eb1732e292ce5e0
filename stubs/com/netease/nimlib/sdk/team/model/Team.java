// Stand-in for the NetEase NIM IM SDK (in-memory IM, see NIMClient): a team (group chat).
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

public class Team implements Serializable {

    private final String id;
    private String name;
    private String icon;
    private String announcement;
    private boolean myTeam = true;

    public Team(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    /** False once the team is dismissed. */
    public boolean isMyTeam() {
        return myTeam;
    }

    public void setMyTeam(boolean myTeam) {
        this.myTeam = myTeam;
    }
}
