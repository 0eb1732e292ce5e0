/*
 * Acts as the process-wide uncaught exception handler. It records whichever handler was the
 * default when it was constructed. For each crash it either passes the exception to that earlier
 * handler, or relaunches the app's launch activity with a "startCrashed" extra and ends its own
 * process.
 */
package com.soldanix.bussinesscloud.application;

import android.app.Application;
import android.content.Intent;

public class AppCrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "AppCrashHandler";

    private Application application;

    private Thread.UncaughtExceptionHandler defaultHandler;

    public AppCrashHandler(Application application) {
        // Read here, before the caller installs this object as the new default, so the previous
        // handler is the one kept for delegation.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        this.application = application;
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable ex) {
        // shouldHandle returns false for every input as written, so the relaunch branch runs only
        // when there was no earlier default handler.
        if (!shouldHandle(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            Intent intent = application.getPackageManager().getLaunchIntentForPackage("com.soldanix.bussinesscloud");
            // NEW_TASK is needed because the activity is started from an Application context
            // rather than an Activity; together with CLEAR_TASK, any existing task is replaced by
            // a fresh one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("startCrashed", true);
            application.startActivity(intent);
            // The process is killed only after startActivity has handed the relaunch request to
            // the system.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    private boolean shouldHandle(Throwable ex) {
        if (ex == null) {
            return false;
        }
        String errorTitle = "Process: com.soldanix.bussinesscloud, PID: " + android.os.Process.myPid();
        return false;
    }
}
