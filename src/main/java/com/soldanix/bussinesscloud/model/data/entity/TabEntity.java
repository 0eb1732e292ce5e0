/*
 * Gives the tab library's CustomTabEntity a title that is fixed once in the constructor and read
 * back through getTabTitle.
 */
package com.soldanix.bussinesscloud.model.data.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A titled tab of a CommonTabLayout.
 */
public class TabEntity implements CustomTabEntity {

    private String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
