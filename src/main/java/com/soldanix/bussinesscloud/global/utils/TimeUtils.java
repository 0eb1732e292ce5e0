package com.soldanix.bussinesscloud.global.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting and time spans.
 */
public class TimeUtils {

    /** Formats a time in milliseconds as yyyy-MM-dd HH:mm:ss. */
    public static String millisToString(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }

    /** The span between two times in milliseconds, in whole units. */
    public static long getTimeSpan(long millis0, long millis1, ConstUtils.TimeUnit unit) {
        return Math.abs(millis0 - millis1) / unit.millis;
    }
}
