// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSize): when the manifest's <application> carries the
// meta-data design_width_in_dp, every activity created afterwards gets a density that maps that many dp onto
// the screen's width (text scaled alike); without it nothing changes. Only the member the app calls.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

public final class AutoSize {

    private AutoSize() {
    }

    /** Starts the adaptation in the calling process (the app has more than one). */
    public static void initCompatMultiProcess(Context context) {
        final Application application = (Application) context.getApplicationContext();
        final int designWidth;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            designWidth = info.metaData == null ? 0 : info.metaData.getInt("design_width_in_dp");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (designWidth <= 0) {
            return;
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                float fontScale = metrics.scaledDensity / metrics.density;
                metrics.density = (float) metrics.widthPixels / designWidth;
                metrics.scaledDensity = metrics.density * fontScale;
                metrics.densityDpi = (int) (metrics.density * DisplayMetrics.DENSITY_DEFAULT);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
