/*
 * Single-method callback that receives one submitted text string.
 */
package com.soldanix.bussinesscloud.ui.send_business;

public interface TextSubmitListener {
    void onTextSubmitted(String text);
}
