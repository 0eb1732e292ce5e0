package com.soldanix.bussinesscloud.global.utils;

import android.util.Patterns;

/**
 * Text helpers for the member and post cards.
 */
public class StringUtils {

    private static final String[] MUNICIPALITIES = {"北京", "上海", "天津", "重庆"};

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * A municipality's province name stands for the whole place ("北京市"); for any other
     * province this gives "", and callers show province and city instead.
     */
    public static String formatProvince(String provinceName) {
        if (!isEmpty(provinceName)) {
            for (String municipality : MUNICIPALITIES) {
                if (provinceName.startsWith(municipality)) {
                    return provinceName;
                }
            }
        }
        return "";
    }

    /**
     * The non-empty parts among first and second, separated by " | " (post and company).
     */
    public static String joinNonEmpty(String first, String second) {
        if (isEmpty(first)) {
            return isEmpty(second) ? "" : second;
        }
        return isEmpty(second) ? first : first + " | " + second;
    }

    /**
     * An edited profile field is kept only when it is not empty; an e-mail address must also
     * look like one.
     */
    public static boolean isValid(String value, String key) {
        if (isEmpty(value)) {
            return false;
        }
        return !"email".equals(key) || Patterns.EMAIL_ADDRESS.matcher(value).matches();
    }
}
