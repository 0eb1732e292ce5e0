/*
 * Callback interface that reports an index as an int.
 */
package com.soldanix.bussinesscloud.ui.home.listener;

public interface OnIndexClickListener {
    void onIndexClick(int index);
}
