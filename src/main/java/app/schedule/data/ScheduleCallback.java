/*
 * Each event has an empty default, so users override only the ones they need; ScheduleLoader and
 * DataMigrator post to it.
 */
package app.schedule.data;

import com.valletix.calendar.module.data.ScheduleBean;

import java.util.List;

/**
 * 日程数据加载及迁移的回调<br/>
 * 该回调的所有方法均在主线程里被触发
 */
public class ScheduleCallback {
    public void onSchedulesLoaded(List<ScheduleBean> schedules) {
    }

    public void onDateStringsLoaded(List<String> dates) {
    }

    public void onMigrationFinished(boolean migrated) {
    }
}
