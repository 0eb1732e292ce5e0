package com.soldanix.bussinesscloud.global.utils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic on numbers given as strings, used for title-bar alpha and view ratios.
 * The scale is the number of decimals kept, rounded half up; a negative scale is refused.
 */
public class ColorAlphaUtils {

    private ColorAlphaUtils() {
    }

    public static String multiply(String v1, String v2, int scale) throws IllegalAccessException {
        checkScale(scale);
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String divide(String v1, String v2, int scale) throws IllegalAccessException {
        checkScale(scale);
        return new BigDecimal(v1).divide(new BigDecimal(v2), scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static int toInt(String value) {
        return new BigDecimal(value).intValue();
    }

    public static float toFloat(String value) {
        return new BigDecimal(value).floatValue();
    }

    private static void checkScale(int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
    }
}
