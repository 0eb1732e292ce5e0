// Stand-in for the NetEase NIM IM SDK (in-memory IM, see NIMClient): what is shown of an IM user;
// the app supplies it from its own member data.
package com.netease.nimlib.sdk.uinfo.model;

public interface UserInfo {

    String getAccount();

    String getName();

    String getAvatar();
}
