/*
 * Deletes everything under the internal cache folder, and the external one when there is one, but
 * keeps the folders themselves.
 */
package com.soldanix.bussinesscloud.global.utils;

import java.io.File;

/**
 * Empties the app's cache folders (internal and external).
 */
public class CacheCleaner {

    private CacheCleaner() {
    }

    /**
     * True when everything in them was deleted.
     */
    public static Boolean clearAll() {
        boolean cleared = deleteContents(Utils.getApp().getCacheDir());
        File external = Utils.getApp().getExternalCacheDir();
        // getExternalCacheDir is null when external storage is unavailable; then only the internal
        // result counts.
        if (external != null) {
            cleared &= deleteContents(external);
        }
        return cleared;
    }

    private static boolean deleteContents(File dir) {
        boolean deleted = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Each child is emptied before it is deleted, because File.delete fails on a
                // non-empty folder. && skips the delete when a child's contents were not all
                // removed, and &= turns the result false while the loop still tries the rest.
                deleted &= deleteContents(child) && child.delete();
            }
        }
        return deleted;
    }
}
