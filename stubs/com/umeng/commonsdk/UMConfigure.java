// Stand-in for the Umeng common SDK (UMConfigure): there is no Umeng server here, so init only
// accepts the app key; nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
