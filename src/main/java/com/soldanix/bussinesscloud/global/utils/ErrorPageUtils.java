/*
 * Shorthands for ErrorPage.show with its error and empty types. The short forms pass null for
 * title, button text and listener. The long forms take these from the caller, and the error form
 * uses a fixed retry label.
 */
package com.soldanix.bussinesscloud.global.utils;

import com.soldanix.bussinesscloud.internal.widget.ErrorPage;

public class ErrorPageUtils {

    private ErrorPageUtils() {
    }

    /**
     * A failed load, with a "重新加载" button that calls the listener.
     */
    public static void showError(ErrorPage errorPage, String title, String message, ErrorPage.OnRetryListener listener) {
        errorPage.show(ErrorPage.TYPE_ERROR, title, message, "重新加载", listener);
    }

    public static void showError(ErrorPage errorPage, String message) {
        errorPage.show(ErrorPage.TYPE_ERROR, null, message, null, null);
    }

    public static void showEmpty(ErrorPage errorPage, String message) {
        errorPage.show(ErrorPage.TYPE_EMPTY, null, message, null, null);
    }

    public static void showEmpty(ErrorPage errorPage, String title, String message, String buttonText, ErrorPage.OnRetryListener listener) {
        errorPage.show(ErrorPage.TYPE_EMPTY, title, message, buttonText, listener);
    }
}
