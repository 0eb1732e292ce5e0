/*
 * Thin wrappers over Android's Base64 with DEFAULT flags, which split encoded output into lines;
 * decode reads that form back.
 */
package com.soldanix.bussinesscloud.global.utils;

import android.util.Base64;

/**
 * Base64 text for SharedPrefs' stored objects.
 */
public class Base64Utils {

    public static byte[] encode(byte[] bytes) {
        return Base64.encode(bytes, Base64.DEFAULT);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
