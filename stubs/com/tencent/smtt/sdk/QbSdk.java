// Stand-in for the Tencent X5 browser SDK (QbSdk): there is no X5 core here, so the X5 WebView is
// Android's own WebView. initX5Environment reports at once that the core init finished and that
// the views run without the X5 core (onViewInitFinished(false)).
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {

        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }
}
