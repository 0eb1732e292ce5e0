package com.soldanix.bussinesscloud.ui.home.listener;

/**
 * tab切换事件
 */

public interface OnTabSelectListener {
    /**
     * position counts the shown tabs, so 0 means 商机 when the 资讯 tab is absent.
     */
    void onTabSelect(int position);
}
