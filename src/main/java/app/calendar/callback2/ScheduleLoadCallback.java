/*
 * Callback interface that delivers the schedule list loaded for one day and reports a change of
 * month.
 */
package app.calendar.callback2;

import com.valletix.module.calendar.model.bean.ScheduleBean;

import java.util.List;

public interface ScheduleLoadCallback {

    void onSchemesLoaded(int year, int month, int day, List<ScheduleBean> scheme);

    void onMonthChanged(int year, int month);

}
