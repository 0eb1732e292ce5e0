// Stand-in for the NetEase NIM IM SDK (in-memory IM, see NIMClient): login makes the account the
// current one (any account with a non-empty token; there is no IM server to check the token
// against); logout leaves no account logged in.
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResponseCode;

public class AuthService {

    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return InvocationFuture.failure(ResponseCode.RES_EPASSWORD);
        }
        NIMClient.setCurrentAccount(info.getAccount());
        return InvocationFuture.success(info);
    }

    public void logout() {
        NIMClient.setCurrentAccount(null);
    }
}
