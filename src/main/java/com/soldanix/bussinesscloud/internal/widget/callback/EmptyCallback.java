package com.soldanix.bussinesscloud.internal.widget.callback;

/**
 * Signals that there is nothing to show.
 */
public interface EmptyCallback {
    void onEmpty();
}
