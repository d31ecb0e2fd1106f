package com.lorradex.tracker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Stand-in for the lorradex IPC framework's activity tracker: the lifecycle callbacks the app
 * registers; they keep nothing.
 */
public class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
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
    };

    public static ActivityTracker instance() {
        return INSTANCE;
    }

    public Application.ActivityLifecycleCallbacks getActivityLifecycleCallback() {
        return callbacks;
    }
}
