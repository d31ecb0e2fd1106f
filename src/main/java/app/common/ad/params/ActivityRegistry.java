package app.common.ad.params;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities the background timer counts: registered when started, marked when hidden,
 * removed when destroyed.
 */
public class ActivityRegistry {

    private static ActivityRegistry instance;
    private final List<Activity> activities = new ArrayList<>();
    private final List<Activity> hidden = new ArrayList<>();

    public static synchronized ActivityRegistry getInstance() {
        if (instance == null) {
            instance = new ActivityRegistry();
        }
        return instance;
    }

    public synchronized void register(Activity activity) {
        hidden.remove(activity);
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void markHidden(Activity activity) {
        if (!hidden.contains(activity)) {
            hidden.add(activity);
        }
    }

    public synchronized void unregister(Activity activity) {
        activities.remove(activity);
        hidden.remove(activity);
    }
}
