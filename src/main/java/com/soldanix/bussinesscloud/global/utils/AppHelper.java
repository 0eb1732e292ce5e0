package com.soldanix.bussinesscloud.global.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Keeps the id of this installation: made once, on the first start, and stored with the app.
 * It is sent as the device number on login and as the install id in statistics.
 */
public class AppHelper {

    private static final String PREFS = "app_helper";
    private static final String KEY_INSTALL_ID = "install_id";

    private final SharedPreferences prefs;

    public AppHelper(Application application) {
        prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getStoredValue() {
        String value = prefs.getString(KEY_INSTALL_ID, null);
        if (value == null) {
            value = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_INSTALL_ID, value).apply();
        }
        return value;
    }
}
