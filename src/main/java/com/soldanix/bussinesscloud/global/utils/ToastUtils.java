/*
 * Short and long toasts use the application from Utils.getApp, so Utils.init must run before
 * either is called.
 */
package com.soldanix.bussinesscloud.global.utils;

import android.widget.Toast;

/**
 * Toasts from anywhere, shown with the application context.
 */
public class ToastUtils {

    private ToastUtils() {
    }

    public static void show(String message) {
        Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String message) {
        Toast.makeText(Utils.getApp(), message, Toast.LENGTH_LONG).show();
    }
}
