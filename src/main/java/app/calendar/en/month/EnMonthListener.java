/*
 * Receives previous and next month navigation as a year and month, and the schedule list loaded
 * for a given day.
 */
package app.calendar.en.month;

import com.valletix.module.calendar.model.bean.ScheduleBean;

import java.util.List;

/**
 *  日历回调接口，适配 calendar_en 模式
 */
public interface EnMonthListener {

    void onNextMonthClick(int year, int month);

    void onPreviousMonthClick(int year, int month);

    void onSchemesLoaded(int year, int month, int day, List<ScheduleBean> scheme);

}
