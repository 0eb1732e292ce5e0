/*
 * Argument-free callback with a single onDone method for implementers.
 */
package com.soldanix.bussinesscloud.internal.widget.callback;

public interface SimpleCallback {

    void onDone();
}
