// Stand-in for the NetEase NIM IM SDK: an in-memory IM. One store for the whole JVM holds every
// account's sessions, messages, recent contacts and teams; the current account is the one logged
// in (init with a LoginInfo logs it in at once, like the SDK's auto-login), and a message sent to
// another account lands in that account's sessions. Each call does its work at once; the
// InvocationFuture it returns hands the result to the callback as soon as setCallback is called,
// on the caller's thread, and observers are told on the thread of the change. init starts an
// empty store, like a fresh install.
package com.netease.nimlib.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {

    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static Context context;
    private static SDKOptions options;
    private static String account;
    private static boolean notification = true;

    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        NIMClient.context = context.getApplicationContext();
        NIMClient.options = options;
        account = null;
        notification = true;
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
     * Whether a received message shows a status-bar notification.
     */
    public static void toggleNotification(boolean on) {
        notification = on;
    }

    /**
     * Stand-in internal: AuthService sets the logged-in account, null after logout; no session is
     * open then.
     */
    public static void setCurrentAccount(String currentAccount) {
        account = currentAccount;
        getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    /**
     * Stand-in internal: MsgService shows a message the current account received, as the
     * options' StatusBarNotificationConfig says, unless notifications are off; a tap opens its
     * notificationEntrance.
     */
    public static void showNotification(IMMessage msg) {
        StatusBarNotificationConfig config = options == null ? null : options.statusBarNotificationConfig;
        if (!notification || config == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("nim", "IM", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "nim");
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setContentTitle(msg.getFromAccount())
                .setContentText(msg.getContent())
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setLights(config.ledARGB, config.ledOnMs, config.ledOffMs)
                .setAutoCancel(true);
        if (config.notificationSound != null) {
            builder.setSound(Uri.parse(config.notificationSound));
        }
        if (config.notificationEntrance != null) {
            Intent intent = new Intent(context, config.notificationEntrance).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(msg.getSessionId().hashCode(), builder.build());
    }
}
