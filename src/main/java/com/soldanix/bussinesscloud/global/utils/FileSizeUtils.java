package com.soldanix.bussinesscloud.global.utils;

import java.io.File;
import java.util.Locale;

public class FileSizeUtils {

    private FileSizeUtils() {
    }

    /**
     * Size of everything under the folder in megabytes with one decimal, e.g. "1.5M".
     */
    public static String getFolderSize(File folder) {
        return String.format(Locale.US, "%.1fM", sizeOf(folder) / 1024f / 1024f);
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
