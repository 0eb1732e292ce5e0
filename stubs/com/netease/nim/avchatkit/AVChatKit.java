// Stand-in for the NetEase NIM audio/video call kit (avchatkit): no call service can be had and
// the app starts no call, so what the app gives the kit is taken and not used.
package com.netease.nim.avchatkit;

import android.content.Context;

import com.netease.nim.avchatkit.config.AVChatOptions;
import com.netease.nim.avchatkit.model.ITeamDataProvider;
import com.netease.nim.avchatkit.model.IUserInfoProvider;

public class AVChatKit {

    public static void init(AVChatOptions avChatOptions) {
    }

    public static void setUserInfoProvider(IUserInfoProvider provider) {
    }

    public static void setTeamDataProvider(ITeamDataProvider provider) {
    }

    public static void setAccount(String account) {
    }

    public static void setContext(Context context) {
    }
}
