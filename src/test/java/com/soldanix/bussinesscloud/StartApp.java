/*
 * Runs as a single test that walks the screens in order, and each step passes the current activity
 * on to the next. show idles the looper, prints the screen's texts and renders it to a PNG, and
 * next builds whichever activity was started last. Without a phone property the walk stops at the
 * login screen; the tab step runs only when start.tab is set.
 */
package com.soldanix.bussinesscloud;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start (start.sh): the backend stand-in, then the app in Robolectric from the manifest's
 * application and launcher activity. Prints the texts each screen shows and writes a PNG of it
 * under target/start/. With -Dstart.phone=NUMBER it logs in as a user would: types the number,
 * asks for the code, types the code the stand-in sent, and shows the main screen; -Dstart.tab=0..4
 * then taps that tab of the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + TestBackend.server().url());
        // The launch intent comes from the manifest's launcher entry, so the walk starts at
        // whatever activity the manifest declares.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        activity = show(activity, "splash");
        // 1200 ms of looper time lets the splash start the following screen before next looks for
        // it.
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        activity = show(next(activity), "login");
        String phone = System.getProperty("start.phone");
        if (phone == null || phone.isEmpty()) {
            return;
        }
        type(activity, R.id.phoneNumber, phone);
        activity.findViewById(R.id.getCode).performClick();
        // A Result that never answers gives a plain 3 s drain, so the code request can finish and
        // open the code screen.
        new TestBackend.Result<>().idleFor(3000);
        activity = show(next(activity), "code");
        // The code is read from the backend after the request, so it belongs to this phone number.
        String code = TestBackend.server().smsCode(phone);
        int[] boxes = {R.id.code1, R.id.code2, R.id.code3, R.id.code4, R.id.code5, R.id.code6};
        for (int i = 0; i < boxes.length; i++) {
            type(activity, boxes[i], code.substring(i, i + 1));
        }
        new TestBackend.Result<>().idleFor(3000);
        activity = show(next(activity), "main");
        String tab = System.getProperty("start.tab");
        if (tab != null && !tab.isEmpty()) {
            int[] tabs = {R.id.tab_home, R.id.tab_contact, R.id.tab_publish, R.id.tab_message, R.id.tab_mine};
            // start.tab indexes this array, for example 3 taps the message tab; a value outside
            // 0..4 or a non-number throws.
            activity.findViewById(tabs[Integer.parseInt(tab)]).performClick();
            new TestBackend.Result<>().idleFor(2000);
            show(activity, "tab" + tab);
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        ShadowLooper.idleMainLooper();
    }

    /**
     * The application's started intents are checked first, then the activity's; with neither, the
     * walk stays on the same screen.
     */
    private static Activity next(Activity from) {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            intent = Shadows.shadowOf(from).getNextStartedActivity();
        }
        if (intent == null) {
            System.out.println("(no new screen was opened)");
            return from;
        }
        try {
            // Window focus is given as a user would have it, since the code screen's focus
            // handling depends on it.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().windowFocusChanged(true).get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Activity show(Activity activity, String name) throws Exception {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + ": " + activity.getClass().getSimpleName());
        printTexts(root);
        // A fixed 1080 by 1920 pixel layout gives every PNG the same size, whatever the device
        // configuration is.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start/" + name + ".png");
        // The directory is created when missing, so the first run can write under target/start.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screen: " + file.getPath());
        return activity;
    }

    private static void printTexts(View view) {
        // GONE and INVISIBLE views are skipped together with all of their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // A view's text is printed when present, otherwise its hint in brackets, and a view
            // with neither prints nothing.
            if (text.length() > 0) {
                System.out.println("   " + text);
            } else if (hint != null && hint.length() > 0) {
                System.out.println("   [" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
