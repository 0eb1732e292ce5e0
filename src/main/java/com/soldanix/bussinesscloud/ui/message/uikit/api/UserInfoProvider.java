package com.soldanix.bussinesscloud.ui.message.uikit.api;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * Gives the name and avatar the kit shows for an IM account; the app supplies it from its member
 * data.
 */
public interface UserInfoProvider {

    UserInfo getUserInfo(String account);
}
