// Stand-in for Umeng push: what a tap on a pushed notification does (PushAgent.click calls it).
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public abstract class UmengNotificationClickHandler {

    public abstract void dealWithCustomAction(Context context, UMessage msg);
}
