package com.soldanix.bussinesscloud.ui.message.uikit.used;

import android.content.Context;

/**
 * Where the chat kit keeps its files.
 */
public class NimDirHelper {

    public static String getCacheDir(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }
}
