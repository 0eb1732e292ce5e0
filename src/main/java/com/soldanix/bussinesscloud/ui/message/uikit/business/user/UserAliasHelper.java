package com.soldanix.bussinesscloud.ui.message.uikit.business.user;

import com.soldanix.bussinesscloud.ui.message.uikit.api.ChatHelper;

/**
 * The name the chat shows for an IM account.
 */
public class UserAliasHelper {

    public static String getUserDisplayName(String account) {
        return ChatHelper.getUserInfoProvider().getUserInfo(account).getName();
    }
}
