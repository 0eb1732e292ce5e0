package com.soldanix.bussinesscloud.ui.home.listener;

/**
 * 主页顶部标题点击事件
 */

public interface OnTopNewsClickListener {


    /**
     * 点击到标题
     */
    void onTopNewsClick(int position, int index);
}
