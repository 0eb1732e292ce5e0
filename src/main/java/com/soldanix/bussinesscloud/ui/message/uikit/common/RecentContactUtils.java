package com.soldanix.bussinesscloud.ui.message.uikit.common;

import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * Tags (bits) on a conversation list entry; tag 1 pins it to the top of the list.
 */
public class RecentContactUtils {

    public static final long TAG_STICKY = 1;

    public static void addTag(RecentContact recent, long tag) {
        recent.setTag(recent.getTag() | tag);
    }

    public static void removeTag(RecentContact recent, long tag) {
        recent.setTag(recent.getTag() & ~tag);
    }
}
