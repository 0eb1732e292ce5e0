// Stand-in for Umeng push (PushAgent): there is no push server here. register makes this
// device's token and reports it at once; a run or test hands a message to deliver(UMessage),
// which shows the message handler's notification, and to click(UMessage), which runs the
// click handler. While push is disabled nothing is delivered. Callbacks run on the calling thread.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;

    private final Context context;
    private String deviceToken;
    private boolean enabled = true;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler clickHandler;
    private int displayNumber;
    private int nextId;
    private final Deque<Integer> shown = new ArrayDeque<>();

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        if (deviceToken == null) {
            deviceToken = UUID.randomUUID().toString().replace("-", "");
        }
        callback.onSuccess(deviceToken);
    }

    public void enable(IUmengCallback callback) {
        enabled = true;
        callback.onSuccess();
    }

    public void disable(IUmengCallback callback) {
        enabled = false;
        callback.onSuccess();
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    /**
     * At most this many of the pushed notifications stay shown; 0 means no limit.
     */
    public void setDisplayNotificationNumber(int number) {
        displayNumber = number;
    }

    /**
     * Hands a pushed message to the message handler and shows its notification. Returns that
     * notification, or null while push is disabled.
     */
    public Notification deliver(UMessage msg) {
        if (!enabled) {
            return null;
        }
        Notification notification = messageHandler.getNotification(context, msg);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int id = ++nextId;
        manager.notify(id, notification);
        shown.addLast(id);
        while (displayNumber > 0 && shown.size() > displayNumber) {
            manager.cancel(shown.removeFirst());
        }
        return notification;
    }

    /**
     * The user taps the notification of a pushed message.
     */
    public void click(UMessage msg) {
        if (clickHandler != null) {
            clickHandler.dealWithCustomAction(context, msg);
        }
    }
}
