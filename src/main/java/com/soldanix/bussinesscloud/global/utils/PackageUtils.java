/*
 * View and navigation shortcuts: starting an activity by class with a bare intent, and switching a
 * view between visible and gone, where gone also frees its layout space.
 */
package com.soldanix.bussinesscloud.global.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public class PackageUtils {

    private PackageUtils() {
    }

    public static void startActivity(Context context, Class<?> activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }

    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }
}
