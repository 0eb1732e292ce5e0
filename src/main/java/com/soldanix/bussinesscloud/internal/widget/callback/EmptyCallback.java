package com.soldanix.bussinesscloud.internal.widget.callback;

/**
 * Callback without arguments; the hint dialogs call it when the user confirms.
 */
public interface EmptyCallback {
    void onEmpty();
}
