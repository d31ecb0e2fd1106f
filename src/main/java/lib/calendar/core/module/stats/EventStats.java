package lib.calendar.core.module.stats;

import com.lu.base.BaseApplication;

import app.core.stats.event.EventTracker;

/**
 * Records a usage event of the settings screens.
 */
public class EventStats {

    public static void trackEvent(String eventId) {
        EventTracker.onEvent(BaseApplication.getAppContext(), eventId);
    }
}
