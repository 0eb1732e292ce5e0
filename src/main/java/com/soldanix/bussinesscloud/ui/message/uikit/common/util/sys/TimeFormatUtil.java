package com.soldanix.bussinesscloud.ui.message.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time of a message as lists show it: "HH:mm" today, else the date (abbreviate) or the date and
 * time.
 */
public class TimeFormatUtil {

    public static String formatTime(long time, boolean abbreviate) {
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
        String clock = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
        if (day.equals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()))) {
            return clock;
        }
        return abbreviate ? day : day + " " + clock;
    }
}
