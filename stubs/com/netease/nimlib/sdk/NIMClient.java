// Stand-in for the NetEase NIM IM SDK: an in-memory IM. One store for the whole JVM holds every
// account's sessions, messages, recent contacts and teams; the current account is the one logged
// in (init with a LoginInfo logs it in at once, like the SDK's auto-login), and a message sent to
// another account lands in that account's sessions. Each call does its work at once; the
// InvocationFuture it returns hands the result to the callback as soon as setCallback is called,
// on the caller's thread, and observers are told on the thread of the change. init starts an
// empty store, like a fresh install.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {

    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static Context context;
    private static SDKOptions options;
    private static String account;

    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        NIMClient.context = context.getApplicationContext();
        NIMClient.options = options;
        account = null;
        services.clear();
        if (loginInfo != null) {
            getService(AuthService.class).login(loginInfo);
        }
    }

    /**
     * The service of this class, one per store; services are the stand-in's own classes.
     */
    public static synchronized <T> T getService(Class<T> serviceClass) {
        Object service = services.get(serviceClass);
        if (service == null) {
            try {
                service = serviceClass.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no such service: " + serviceClass, e);
            }
            services.put(serviceClass, service);
        }
        return serviceClass.cast(service);
    }

    public static StatusCode getStatus() {
        return account == null ? StatusCode.UNLOGIN : StatusCode.LOGINED;
    }

    public static String getCurrentAccount() {
        return account;
    }

    /**
     * Stand-in internal: AuthService sets the logged-in account, null after logout.
     */
    public static void setCurrentAccount(String currentAccount) {
        account = currentAccount;
    }
}
