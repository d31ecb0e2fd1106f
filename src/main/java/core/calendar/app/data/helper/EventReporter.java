package core.calendar.app.data.helper;

import com.lu.base.BaseApplication;

import app.core.stats.event.EventTracker;

/**
 * Records a usage event of the more tab.
 */
public class EventReporter {

    public static void report(String eventId) {
        EventTracker.onEvent(BaseApplication.getAppContext(), eventId);
    }
}
