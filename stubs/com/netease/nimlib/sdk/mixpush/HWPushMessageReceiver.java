// Stand-in for the NetEase NIM IM SDK's Huawei push receiver: there is no Huawei push service
// here, so no broadcast of its comes and nothing is done with one.
package com.netease.nimlib.sdk.mixpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HWPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
