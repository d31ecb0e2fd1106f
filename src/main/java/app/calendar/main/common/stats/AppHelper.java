package app.calendar.main.common.stats;

import com.lu.base.BaseApplication;

import app.core.stats.event.EventTracker;

/**
 * Records a usage event of the note editor.
 */
public class AppHelper {

    public static void trackEvent(String eventId) {
        EventTracker.onEvent(BaseApplication.getAppContext(), eventId);
    }
}
