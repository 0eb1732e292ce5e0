/*
 * Mutable holder for one share-menu entry: an icon drawable resource, a display title, the target
 * SHARE_MEDIA platform and an optional ShareConfig. The adapter reads the icon and title to draw a
 * row, and the click handler passes the platform and config to ShareHelper.
 */
package com.soldanix.bussinesscloud.internal.widget.dialog;

import com.soldanix.bussinesscloud.global.config.ShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareMenuItem {

    private int iconRes;
    private String title;
    private SHARE_MEDIA platform;
    /**
     * Null unless the four-argument constructor or setConfig supplies it.
     */
    private ShareConfig config;

    /**
     * Leaves config null. The share dialog builds all of its entries with this constructor.
     */
    public ShareMenuItem(int iconRes, String title, SHARE_MEDIA platform) {
        this.iconRes = iconRes;
        this.title = title;
        this.platform = platform;
    }

    public ShareMenuItem(int iconRes, String title, SHARE_MEDIA platform, ShareConfig config) {
        this.iconRes = iconRes;
        this.title = title;
        this.platform = platform;
        this.config = config;
    }


    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public void setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
    }

    public ShareConfig getConfig() {
        return config;
    }

    public void setConfig(ShareConfig config) {
        this.config = config;
    }
}
