package com.soldanix.bussinesscloud.global.utils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application for helpers that have no Context of their own. COCApplication calls init.
 */
public class Utils {

    private static Application app;

    public static void init(Context context) {
        app = (Application) context.getApplicationContext();
    }

    public static Application getApp() {
        return app;
    }
}
