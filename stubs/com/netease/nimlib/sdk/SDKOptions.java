// Stand-in for the NetEase NIM IM SDK (in-memory IM, see NIMClient): the options given to init.
package com.netease.nimlib.sdk;

public class SDKOptions {

    public StatusBarNotificationConfig statusBarNotificationConfig;
}
