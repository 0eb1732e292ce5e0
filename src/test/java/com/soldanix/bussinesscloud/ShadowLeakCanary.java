package com.soldanix.bussinesscloud;

import android.app.Application;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The host: Robolectric creates the application for every test in one process, while LeakCanary
 * installs once per process. The first install is the real one; later ones get the same watcher.
 */
@Implements(LeakCanary.class)
public class ShadowLeakCanary {

    private static RefWatcher installed;

    @Implementation
    protected static RefWatcher install(Application application) {
        if (installed == null) {
            installed = Shadow.directlyOn(LeakCanary.class, "install", ClassParameter.from(Application.class, application));
        }
        return installed;
    }
}
