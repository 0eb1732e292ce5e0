/*
 * Reads the installed app's version name and code through the package manager of Utils'
 * application, and the device maker from Build. If the package lookup fails, the version methods
 * fall back to "" and 0.
 */
package com.soldanix.bussinesscloud.global.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The app's version (from its package info) and the device maker.
 */
public class AppUtils {

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    public static int getAppVersion() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * Flags 0 ask for only the basic package info, which already holds both version fields.
     */
    private static PackageInfo getPackageInfo() {
        try {
            return Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
