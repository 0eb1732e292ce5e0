package com.soldanix.bussinesscloud.ui.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.soldanix.bussinesscloud.TestBackend;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opens the app's screens for a test, waits for the backend stand-in's answers, closes them. */
public final class Screens {

    private static final List<ActivityController<?>> open = new ArrayList<>();

    private Screens() {
    }

    /** The test's application, logged out. */
    public static Application app() {
        return TestBackend.app();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        open.add(controller);
        return controller.get();
    }

    /** Destroys every screen a test opened, so none of them still hears EventBus posts. */
    public static void closeAll() {
        for (ActivityController<?> controller : open) {
            controller.pause().stop().destroy();
        }
        open.clear();
    }

    /** Drains the main looper until the condition holds (or fails after 10 s). */
    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** The screen the activity started last (its class name and extras). */
    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
