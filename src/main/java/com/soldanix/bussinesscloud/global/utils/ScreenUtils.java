/*
 * Static screen helpers: size, orientation and lock queries read from the application obtained via
 * Utils.getApp(), while rotation, orientation changes and screenshots act on a given Activity.
 * Screenshots copy the decor view's drawing cache, crop it to the display metrics and then destroy
 * the cache. Nav bar height is reported only after checking that a bar exists, that a
 * brand-dependent system setting does not mark it hidden and that there is no permanent menu key;
 * only then is the platform "navigation_bar_height" dimension read. resolveNavBarKey writes the
 * shared static key that isNavBarShown reads right after it.
 */
package com.soldanix.bussinesscloud.global.utils;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

/**
 * <pre>
 *     desc  : 屏幕相关辅助类
 * </pre>
 */
public class ScreenUtils {

    private ScreenUtils() {
        // Throwing also blocks reflective instantiation, not just ordinary construction.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 获取屏幕的宽度（单位：px）
     *
     * @return 屏幕宽px
     */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics gives the size available to apps, which can be smaller than the getRealSize
        // used in hasNavBar; that gap is what hasNavBar measures.
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取屏幕的高度（单位：px）
     *
     * @return 屏幕高px
     */
    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 设置屏幕为横屏
     *
     * @param activity activity
     */
    public static void setLandscape(Activity activity) {
        activity.setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * 设置屏幕为竖屏
     *
     * @param activity activity
     */
    public static void setPortrait(Activity activity) {
        activity.setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 判断是否横屏
     *
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public static boolean isLandscape() {
        // Reads the application's configuration, not an activity's; isLandscape and isPortrait can
        // both be false when the orientation is undefined.
        return Utils.getApp().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 判断是否竖屏
     *
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public static boolean isPortrait() {
        return Utils.getApp().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 获取屏幕旋转角度
     *
     * @param activity activity
     * @return 屏幕旋转角度
     */
    public static int getRotationDegrees(Activity activity) {
        int deg = 0;
        // ROTATION_0 and any unlisted value fall through and leave 0.
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                deg = 90;
                break;
            case Surface.ROTATION_180:
                deg = 180;
                break;
            case Surface.ROTATION_270:
                deg = 270;
                break;
        }
        return deg;
    }

    /**
     * 截屏但是包含了状态栏的高度
     *
     * @param activity activity
     * @return Bitmap
     */
    public static Bitmap captureScreen(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // Building the cache captures the whole window, status bar included; it is destroyed after
        // the copy so the cache is not held on to.
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        Bitmap bmp = decorView.getDrawingCache();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        // Copies a region of display size from the top-left corner, e.g. 1080 by 1920 for such
        // metrics, before the cache is destroyed.
        bmp = Bitmap.createBitmap(bmp, 0, 0, w, h);
        decorView.destroyDrawingCache();
        return bmp;
    }

    /**
     * 截屏，已经排除了状态栏的高度
     *
     * @param activity activity
     * @return bitmap
     */
    public static Bitmap captureScreenWithoutNavBar(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        Bitmap bmp = decorView.getDrawingCache();
        int statusBarHeight = BarUtils.getStatusBarHeight(activity);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        // Skips statusBarHeight rows at the top: with a height of 1920 and a 72 px status bar the
        // copy starts at y 72 and is 1848 tall, so it still ends at row 1920.
        bmp = Bitmap.createBitmap(
                bmp, 0, statusBarHeight, w, h - statusBarHeight);
        decorView.destroyDrawingCache();
        return bmp;
    }

    /**
     * 判断是否锁屏
     *
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public static boolean isScreenLocked() {
        KeyguardManager km = (KeyguardManager) Utils.getApp().getSystemService(Context.KEYGUARD_SERVICE);
        // inKeyguardRestrictedInputMode is true while the keyguard is showing.
        return km.inKeyguardRestrictedInputMode();
    }


    /**
     * 获取虚拟按键的高度
     *
     * @param context context
     * @return the height of navBar
     */
    public static int getNavBarHeight(Context context) {
        // Each check returns 0 early; the dimension is read only when a bar exists, is shown, the
        // device has no permanent menu key and the platform resource is found.
        if (!hasNavBar(context)) {
            return 0;
        }
        if (!isNavBarShown(context)) {
            return 0;
        }
        boolean isMenuKeyAvailable = ViewConfiguration.get(context).hasPermanentMenuKey();
        int result = 0;
        int resourceId = context.getResources()
                .getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension, which leaves the height
        // at 0.
        if (resourceId > 0) {
            if (!isMenuKeyAvailable) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    /**
     * 是否存在虚拟按键
     *
     * @param context context
     * @return true 存在，false不存在
     */
    public static boolean hasNavBar(Context context) {
        // On API 17 and later, any height or width gap between the real size and the usable size
        // counts as a nav bar (a landscape bar sits at the side). Below 17, a nav bar is assumed only when neither a
        // menu key nor a back key exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display d = ((WindowManager) context.getSystemService(context.WINDOW_SERVICE))
                    .getDefaultDisplay();
            Point realDisplaySize = new Point();
            Point displaySize = new Point();
            d.getSize(displaySize);
            d.getRealSize(realDisplaySize);
            return realDisplaySize.y != displaySize.y || realDisplaySize.x != displaySize.x;
        } else {
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey(); //是否有实体菜单键
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);  //是否有返回键
            return !hasMenuKey && !hasBackKey;
        }
    }

    /**
     * Holds a setting name, not a result; resolveNavBarKey overwrites it on every isNavBarShown
     * call.
     */
    private static String navBarKey;

    private static void resolveNavBarKey() {
        String brand = Build.BRAND;
        // Brand matching ignores case; unlisted brands get the same key as the first branch, and
        // two brands share the gesture key.
        if (brand.equalsIgnoreCase("HUAWEI")) {
            navBarKey = "navigationbar_is_min";
        } else if (brand.equalsIgnoreCase("XIAOMI")) {
            navBarKey = "force_fsg_nav_bar";
        } else if (brand.equalsIgnoreCase("VIVO")) {
            navBarKey = "navigation_gesture_on";
        } else if (brand.equalsIgnoreCase("OPPO")) {
            navBarKey = "navigation_gesture_on";
        } else {
            navBarKey = "navigationbar_is_min";
        }
    }

    /**
     * 判断虚拟导航是否已经显示
     *
     * @param context context
     * @return true 显示，false 未显示
     */
    private static boolean isNavBarShown(Context context) {
        // Re-resolved on each call, so navBarKey matches the current Build.BRAND before it is
        // read.
        resolveNavBarKey();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // A setting value of 1 means hidden; a missing setting reads as 0, so the bar counts
            // as shown unless the setting says otherwise.
            return Settings.System.getInt(context.getContentResolver(), navBarKey, 0) != 1;
        } else {
            // From Lollipop on, the two brands using the gesture key read it from Secure settings,
            // and all others read theirs from Global.
            if (Build.BRAND.equalsIgnoreCase("VIVO") || Build.BRAND.equalsIgnoreCase("OPPO")) {
                return Settings.Secure.getInt(context.getContentResolver(), navBarKey, 0) != 1;
            } else {
                return Settings.Global.getInt(context.getContentResolver(), navBarKey, 0) != 1;
            }
        }
    }
}
