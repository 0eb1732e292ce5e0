/*
 * Callback for a tap on a list item, given its adapter position.
 */
package com.soldanix.bussinesscloud.ui.message;

public interface OnItemActionListener {
    void onItemClick(int position);
}
