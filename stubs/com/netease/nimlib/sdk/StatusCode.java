// Stand-in for the NetEase NIM IM SDK (in-memory IM, see NIMClient): the login status.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINED
}
