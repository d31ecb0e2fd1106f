/*
 * Queries, off the main thread, the schedules between two day cells of the English-mode month
 * view; the task is built with a ResultCallback passed to CallbackTask.
 */
package app.calendar.task;

import android.content.Context;

import com.valletix.module.calendar.model.bean.ScheduleBean;
import com.valletix.module.calendar_en.view.MonthView;

import app.calendar.provider2.CalendarEventManager;
import app.ui.callback.ResultCallback;
import app.ui.task.CallbackTask;

import java.util.List;

/**
 * 根据日历展示的日期范围，查询范围内的日程列表
 */
public class ScheduleLoadTask extends CallbackTask<List<ScheduleBean>> {

    public Context context2;
    public MonthView.DayCell startCell, endCell;

    public ScheduleLoadTask(Context context, ResultCallback<List<ScheduleBean>> resultCallback, MonthView.DayCell startCell, MonthView.DayCell endCell) {
        super(context, resultCallback);
        this.context2 = context;
        this.startCell = startCell;
        this.endCell = endCell;
    }

    @Override
    public List<ScheduleBean> doInBackground(Void... aVoid) {

        // A new CalendarEventManager is made for each run. Both cells must be non-null, and their
        // year, month and day are passed start first, then end.
        return new CalendarEventManager(context2)
                .getSchedulesInRange(startCell.getYear(), startCell.getMonth(), startCell.getDay(),
                        endCell.getYear(), endCell.getMonth(), endCell.getDay());

    }
}
