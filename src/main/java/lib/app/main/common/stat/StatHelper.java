package lib.app.main.common.stat;

import com.lu.base.BaseApplication;

import app.core.stats.event.EventTracker;

/**
 * Records a usage event of the notebook screens.
 */
public class StatHelper {

    public static void onEvent(String eventId) {
        EventTracker.onEvent(BaseApplication.getAppContext(), eventId);
    }
}
