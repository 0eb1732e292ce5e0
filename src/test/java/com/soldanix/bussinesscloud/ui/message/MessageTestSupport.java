package com.soldanix.bussinesscloud.ui.message;

import android.app.Application;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.soldanix.bussinesscloud.TestBackend;
import com.soldanix.bussinesscloud.ui.message.uikit.used.UikitInitializer;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Member 1 (张明) signed in at the test backend and, as businesscloud_1, at a fresh IM. */
final class MessageTestSupport {

    static final String ME = "businesscloud_1";

    static Application signIn() {
        Application app = TestBackend.app();
        TestBackend.login("13800000001");
        NIMClient.init(app, new LoginInfo(ME, "token"), new SDKOptions());
        UikitInitializer.init();
        return app;
    }

    /** Drains the main looper until the condition holds (answers from the backend come there). */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
