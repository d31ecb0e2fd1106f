/*
 * Loads all schedules for one day and converts each data-layer ScheduleBean returned by
 * ScheduleManager.queryAll into the model-layer ScheduleBean passed to the result callback. The
 * constructor stores year, month and day and calls an empty hook after each one. loadSchedules
 * reads those fields, so they must be set before the task runs. Conversion depends on the source
 * type. Type 3 entries with status 1 are dropped, type 2 gets a tag appended to its title, and any
 * other type copies start, end, alarm and reminder settings.
 */
package app.calendar.async;

import android.content.Context;

import com.valletix.module.calendar.model.bean.ScheduleBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.calendar.DateUtils;
import app.schedule.ScheduleManager;
import app.ui.callback.ResultCallback;
import app.ui.task.CallbackTask;

public class ScheduleLoader extends CallbackTask<List<ScheduleBean>> {
    public int year;
    public int month;
    public int day;

    public ScheduleLoader(Context context, ResultCallback<List<ScheduleBean>> resultCallback, int year, int month, int day) {
        super(context, resultCallback);
        setYear(year);
        // These hooks run inside the constructor, so an override in a subclass runs before that
        // subclass's own field initializers.
        onYearChanged(year);
        setMonth(month);
        onMonthChanged(month);
        setDay(day);
        onDayChanged(day);
    }

    @Override
    public List<ScheduleBean> doInBackground(Void... params) {
        return loadSchedules();
    }

    public final List<ScheduleBean> loadSchedules() {

        Calendar calendar=Calendar.getInstance();
        // Only the hour and minute are reset. Seconds and milliseconds keep the current time's
        // values, which does not change the calendar date that formatDate produces.
        calendar.set(year,month,day,0,0);
        long timeInMillis=calendar.getTimeInMillis();
        String time= DateUtils.formatDate(timeInMillis);

        List<com.valletix.calendar.module.data.ScheduleBean> list= ScheduleManager.getInstance().queryAll(time);

        List<ScheduleBean> scheduleBeans=new ArrayList<>();

        // A null or empty result gives an empty list, never null.
        if (null!=list&&list.size()>0) {
            ScheduleBean bean;
            for (com.valletix.calendar.module.data.ScheduleBean s : list) {

                // Type 3 entries with status 1 are skipped entirely.
                if (s.getType()==3) {
                    if (s.getStatus()!=1) {
                        bean=new ScheduleBean();

                        //标识待办数据
                        bean.setCalendar_id(s.getType());

                        bean.set_id(s.getId());
                        bean.setTitle(s.getTitle());

                        // Without an alarm the start is stored as 0 rather than the real start
                        // time, and dtend is never set for this type.
                        if (s.isHasAlarm()) {
                            bean.setAlarm(1);
                            bean.setDtstart(s.getStartMillis());
                        }else{
                            bean.setDtstart(0);
                        }

                        scheduleBeans.add(bean);
                    }
                } else if (s.getType()==2) {
                    // Type 2 entries get no alarm or reminder fields, only id, start and the
                    // tagged title.
                    bean=new ScheduleBean();
                    bean.setCalendar_id(s.getType());
                    bean.set_id(s.getId());
                    bean.setDtstart(s.getStartMillis());
                    String title=s.getTitle();
                    title+="[生日]";
                    bean.setTitle(title);
                    scheduleBeans.add(bean);
                }else{
                    bean=new ScheduleBean();
                    bean.setCalendar_id(s.getType());
                    bean.set_id(s.getId());
                    bean.setDtstart(s.getStartMillis());// date start
                    bean.setDtend(s.getEndMillis());//date end
                    bean.setTitle(s.getTitle());//title
                    bean.setAlarm(s.isHasAlarm()?1:0);//alarm

                    if (s.isHasAlarm()) {
                        // An on-time alarm sets remindTag to 1. The minute offset is copied only
                        // when it is positive, so 0 leaves the bean's default.
                        if (s.isOnTime()) {
                            bean.setRemindTag(1);
                        }
                        int minute=s.getMinuteWithoutOnTime();
                        if (minute>0) {
                            bean.setRemindMinute(minute);
                        }
                    }

                    scheduleBeans.add(bean);
                }

            }

        }
        return scheduleBeans;
    }

    /**
     * These hooks are empty here; they exist to be overridden.
     */
    public void onYearChanged(int year) {
    }

    public void onMonthChanged(int month) {
    }

    public void onDayChanged(int day) {
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
