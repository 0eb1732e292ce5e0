/*
 * Pixel sizes taken from the system display metrics rather than from a context.
 */
package com.soldanix.bussinesscloud.ui.message.uikit.common.util.sys;

import android.content.res.Resources;

/**
 * Screen size for the chat's rows.
 */
public class ScreenUtils {

    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    public static int dip2px(float dip) {
        // Rounds to nearest: 10 dip at density 2.75 is 27.5, plus 0.5, truncated to 28.
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
