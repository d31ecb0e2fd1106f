package lib.calendar.app.module.stat;

import com.lu.base.BaseApplication;

import app.core.stats.event.EventTracker;

/**
 * 日历模块事件统计
 */
public class EventStatistics {

    public static void onEvent(String eventId) {
        EventTracker.onEvent(BaseApplication.getAppContext(), eventId);
    }
}
