package com.soldanix.bussinesscloud.ui.message.uikit.used;

import android.content.Context;

/**
 * The IM account of the member using the app ("businesscloud_" + member id), which the chat
 * shows as "me".
 */
public class SessionState {

    private static String account;

    /**
     * The chat needs no context of its own; kept for the app's start-up call.
     */
    public static void setContext(Context context) {
    }

    public static void setAccount(String account) {
        SessionState.account = account;
    }

    /**
     * The account of the last sign-in in this run, else the one the app started with.
     */
    public static String getAccount() {
        return NimUserCache.loginInfo != null ? NimUserCache.loginInfo.getAccount() : account;
    }
}
