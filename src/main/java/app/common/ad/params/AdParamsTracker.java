package app.common.ad.params;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Which activity is in front and whether the app is in the foreground, for the ad requests.
 */
public class AdParamsTracker {

    private static WeakReference<Activity> resumedActivity;
    private static int startedCount;

    public static void onStarted(Activity activity) {
        startedCount++;
    }

    public static void onResumed(Activity activity) {
        resumedActivity = new WeakReference<>(activity);
    }

    public static void onPaused(Activity activity) {
        if (resumedActivity != null && resumedActivity.get() == activity) {
            resumedActivity = null;
        }
    }

    public static void onStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
    }

    public static Activity getResumedActivity() {
        return resumedActivity == null ? null : resumedActivity.get();
    }

    public static boolean isForeground() {
        return startedCount > 0;
    }
}
