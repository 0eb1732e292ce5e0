package com.soldanix.bussinesscloud.application;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities alive in this process, so that all of them can be closed at once on logout or
 * exit. BaseActivity adds itself on create and removes itself on destroy.
 */
public enum ActivityContainer {
    INSTANCE;

    private final List<Activity> activities = new ArrayList<>();

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Finished from a copy, because an activity may remove itself while this runs.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
