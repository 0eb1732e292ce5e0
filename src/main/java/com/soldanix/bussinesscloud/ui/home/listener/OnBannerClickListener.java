/*
 * Reports which top banner page was tapped, by position.
 */
package com.soldanix.bussinesscloud.ui.home.listener;

/**
 * 顶部banner的点击事件
 */

public interface OnBannerClickListener {
    void onBannerClick(int position);
}
