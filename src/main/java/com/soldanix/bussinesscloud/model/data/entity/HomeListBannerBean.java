package com.soldanix.bussinesscloud.model.data.entity;

/**
 * A home banner: picture, name and where a tap leads (targetType, target).
 */
public class HomeListBannerBean {

    private String bannerName;
    private String bannerPath;
    private int targetType;
    private String target;

    public String getBannerName() {
        return bannerName;
    }

    public String getBannerPath() {
        return bannerPath;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getTarget() {
        return target;
    }
}
