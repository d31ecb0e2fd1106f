package app.calendar.async;

import android.content.Context;

import com.valletix.calendar.module.data.ScheduleBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.calendar.CalendarInfo;
import app.calendar.DateUtils;
import app.schedule.ScheduleManager;
import app.schedule.repository.TodoRepository;
import app.ui.callback.ResultCallback;
import app.ui.task.CallbackTask;

public class HolidayDateLoader extends CallbackTask<List<String>> {
    public int startYear;
    public int startMonth;
    public int startDay;
    public int endYear;
    public int endMonth;
    public int endDay;


    public HolidayDateLoader(Context context, ResultCallback<List<String>> resultCallback,int year,int month) {
        super(context, resultCallback);
        setStartYear(year);
        setEndYear(year);
        setStartMonth(month);
        setEndMonth(month);
        setStartDay(1);
        // The month value goes unchanged to Calendar.set in doInBackground, where months count
        // from 0.
        setEndDay(CalendarInfo.getDaysInMonth(year,month));
    }

    @Override
    public List<String> doInBackground(Void... params) {

        Calendar calendar=Calendar.getInstance();
        // The start is midnight of the first day, with milliseconds cleared on the next line so
        // the bound is exact.
        calendar.set(startYear,startMonth,startDay,0,0,0);
        calendar.set(Calendar.MILLISECOND,0);
        long startTime=calendar.getTimeInMillis();

        // The same Calendar is reused, so the milliseconds stay at 0 and the end is 23:59:59.000
        // of the last day; both bounds go to every query.
        calendar.set(endYear,endMonth,endDay,23,59,59);
        long end=calendar.getTimeInMillis();

        List<String> holidays=new ArrayList<>();

        List<ScheduleBean> list;
        ScheduleManager scheduleManager=ScheduleManager.getInstance();
        list=scheduleManager.query(String.valueOf(3),startTime,end);//待办
        for (ScheduleBean bean : list) {
            // For type 3 (the to-do entries) only those that isActive rejects are added, unlike
            // types 1 and 2, which are added unconditionally.
            if (!TodoRepository.isActive(bean)) {
                holidays.add(DateUtils.formatMonthDay(new Date(bean.getStartMillis())));
            }
        }

        list=scheduleManager.query(String.valueOf(1),startTime,end);//日程
        for (ScheduleBean bean : list) {
            holidays.add(DateUtils.formatMonthDay(new Date(bean.getStartMillis())));
        }

        list=scheduleManager.query(String.valueOf(2),startTime,end);//生日
        for (ScheduleBean bean : list) {
            holidays.add(DateUtils.formatMonthDay(new Date(bean.getStartMillis())));
        }
        return holidays;
    }

    /**
     * The setters only assign. Calling them after construction changes the range the next
     * doInBackground uses.
     */
    public void setEndDay(int endDay) {
        this.endDay = endDay;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public void setEndMonth(int endMonth) {
        this.endMonth = endMonth;
    }

    public void setStartMonth(int startMonth) {
        this.startMonth = startMonth;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }
}
