package com.soldanix.bussinesscloud.global.utils;

import android.os.Build;

/**
 * Device identification.
 */
public class ImeiUtils {

    /** The device model, e.g. "Pixel 3". */
    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
