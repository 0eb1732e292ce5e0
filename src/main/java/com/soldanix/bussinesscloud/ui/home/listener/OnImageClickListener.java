/*
 * Reports a tapped nested image by list row and image index.
 */
package com.soldanix.bussinesscloud.ui.home.listener;

/**
 * recyclerview中的图片点击事件
 */

public interface OnImageClickListener {
    void onImageClick(int parentPosition, int childPosition);
}
