/*
 * Judges whether the keyboard is up from the gap between the window's root view and its visible
 * display frame. Changes are reported through one global layout listener per activity, kept in
 * LISTENERS, so adding replaces the old listener and removing can detach it. The weak keys let a
 * destroyed activity's entry drop out even if removal was never called. Show and hide go through
 * InputMethodManager, using the decor view when nothing has focus.
 */
package com.soldanix.bussinesscloud.global.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.util.WeakHashMap;

/**
 * Soft keyboard: show, hide, and follow whether it is up (judged from how much of the window
 * the keyboard covers).
 */
public class KeyboardUtils {

    public interface OnKeyboardVisibilityListener {
        /**
         * @param keyboardHeight height of the keyboard in pixels, 0 when it is down
         */
        void onVisibilityChanged(int keyboardHeight);
    }

    private static final WeakHashMap<Activity, ViewTreeObserver.OnGlobalLayoutListener> LISTENERS = new WeakHashMap<>();

    private KeyboardUtils() {
    }

    public static void showKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view the decor view stands in, so the request still names a view of
            // this window.
            view = activity.getWindow().getDecorView();
        }
        view.requestFocus();
        getManager(activity).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(activity, view);
    }

    public static void hideKeyboard(Activity activity, View view) {
        getManager(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isKeyboardVisible(Activity activity) {
        return getKeyboardHeight(activity) > 0;
    }

    public static void addOnKeyboardVisibilityListener(final Activity activity, final OnKeyboardVisibilityListener listener) {
        // Drops any listener from an earlier call, so each activity has at most one and gets no
        // duplicate callbacks.
        removeOnKeyboardVisibilityListener(activity);
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // A computed height is never -1, so the first layout always reports and gives the
            // listener the starting state.
            private int lastHeight = -1;

            @Override
            public void onGlobalLayout() {
                int height = getKeyboardHeight(activity);
                // Layout passes are frequent, so only a change in height is reported.
                if (height != lastHeight) {
                    lastHeight = height;
                    listener.onVisibilityChanged(height);
                }
            }
        };
        LISTENERS.put(activity, layoutListener);
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public static void removeOnKeyboardVisibilityListener(Activity activity) {
        // Takes the entry out of the map and off the observer together, so the two stay in step.
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = LISTENERS.remove(activity);
        if (layoutListener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    /**
     * The part of the window hidden below the visible frame; more than a fifth of the window
     * counts as the keyboard, less is a navigation bar.
     */
    private static int getKeyboardHeight(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        int hidden = decorView.getRootView().getHeight() - visible.bottom;
        // Integer division: a 1920px root gives 384, so a 126px navigation bar reads 0 and an
        // 800px keyboard reads 800.
        return hidden > decorView.getRootView().getHeight() / 5 ? hidden : 0;
    }

    private static InputMethodManager getManager(Activity activity) {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
