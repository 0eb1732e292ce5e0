// Stand-in for the Huawei push channel of Umeng push (HuaWeiRegister): there is no Huawei push
// service here, so registering adds no channel; Umeng push (PushAgent) carries every message.
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {

    public static void register(Context context) {
    }
}
