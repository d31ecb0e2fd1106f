/*
 * Callback base with empty bodies, so a listener overrides only what it needs; the repositories
 * pass 0 as status.
 */
package app.schedule.repository;

import com.valletix.calendar.module.data.ScheduleBean;

import java.util.List;

public abstract class ScheduleListener {
    public void onQueried(int type, List<ScheduleBean> schedules) {

    }

    public void onDeleted(int type, int status) {

    }

    public void onInserted(int type, int status) {

    }

    public void onUpdated(int type, int status) {

    }
}
