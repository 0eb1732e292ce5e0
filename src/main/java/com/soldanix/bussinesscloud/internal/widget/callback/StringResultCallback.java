/*
 * Callback that hands one string value to its implementer.
 */
package com.soldanix.bussinesscloud.internal.widget.callback;

public interface StringResultCallback {

    void onResult(String value);
}
