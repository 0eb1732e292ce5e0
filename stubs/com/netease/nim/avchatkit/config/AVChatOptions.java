// Stand-in for the NetEase NIM audio/video call kit (see AVChatKit): what the app does when the
// kit asks it to log out.
package com.netease.nim.avchatkit.config;

import android.content.Context;

public abstract class AVChatOptions {

    public abstract void logout(Context context);
}
