package app.common.device;

import android.app.Activity;
import android.content.Intent;

import app.device.ActivityStack;

public class ActivityHelper {

    /**
     * Drops a destroyed activity from the activity stack.
     */
    public static void clearActivity(Activity activity) {
        ActivityStack.remove(activity);
    }

    /**
     * Opens target in place of activity.
     */
    public static void redirectTo(Activity activity, Class<?> target) {
        Intent intent = new Intent(activity, target);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
