// Stand-in for the NetEase NIM IM SDK (in-memory IM, see NIMClient): how the status-bar
// notification of a received message looks and which activity a tap opens.
package com.netease.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {

    public Class<? extends Activity> notificationEntrance;

    public int ledARGB;

    public int ledOnMs;

    public int ledOffMs;

    public String notificationSound;
}
