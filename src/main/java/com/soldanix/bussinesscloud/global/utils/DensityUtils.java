package com.soldanix.bussinesscloud.global.utils;

import android.content.res.Resources;

public class DensityUtils {

    private DensityUtils() {
    }

    /**
     * dp to pixels on this screen, rounded: 50dp at density 3 gives 150.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
