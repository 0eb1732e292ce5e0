/*
 * Registers a user info provider with ChatHelper that builds a fresh UserInfo for each lookup. It
 * names the member's own account from NimUserCache and any other account by its account string.
 */
package com.soldanix.bussinesscloud.ui.message.uikit.used;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.soldanix.bussinesscloud.ui.message.uikit.api.ChatHelper;
import com.soldanix.bussinesscloud.ui.message.uikit.api.UserInfoProvider;

/**
 * Gives the chat kit the app's user data: the member's own name and photo (NimUserCache); other
 * accounts show as their IM account.
 */
public class UikitInitializer {

    public static void init() {
        ChatHelper.setUserInfoProvider(new UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(final String account) {
                // Decided once, when the UserInfo is created; a null account is never the member's
                // own.
                final boolean me = account != null && account.equals(SessionState.getAccount());
                return new UserInfo() {
                    @Override
                    public String getAccount() {
                        return account;
                    }

                    @Override
                    public String getName() {
                        // Falls back to the account when memberName has not been filled yet.
                        return me && NimUserCache.memberName != null ? NimUserCache.memberName : account;
                    }

                    @Override
                    public String getAvatar() {
                        // Other accounts get a null avatar, which HeadImageView shows as the
                        // default head.
                        return me ? NimUserCache.photo : null;
                    }
                };
            }
        });
    }
}
