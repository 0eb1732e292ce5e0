package com.soldanix.bussinesscloud.ui.login;

/**
 * Told the digits typed so far each time one of the code boxes changes.
 */
public interface OnCodeChangedListener {

    void onCodeChanged(String result);
}
