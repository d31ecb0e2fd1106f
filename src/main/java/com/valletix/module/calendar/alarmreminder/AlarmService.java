/*
 * Service that, on each start, finds the next reminder that is still ahead and arms it with
 * AlarmManager, and asks not to be restarted if killed. findNextAlarm loads every schedule through
 * CalendarEventManager, sorts them with ScheduleComparator and returns the first with an alarm
 * whose reminder time is in the future; ScheduleBean.schedule then sets the system alarm.
 */
package com.valletix.module.calendar.alarmreminder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.valletix.calendar.enums.TimeType;
import com.valletix.module.calendar.model.bean.ScheduleBean;

import java.util.Collections;
import java.util.List;

import app.calendar.TimeUnits;
import app.calendar.provider2.CalendarEventManager;
import app.calendar.feature.schedule.data.sort.comparator.ScheduleComparator;

public class AlarmService extends Service {

    /**
     * Assigned anew on each findNextAlarm call and null before the first one.
     */
    public CalendarEventManager scheduleDao;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ScheduleBean nextAlarm = findNextAlarm();
        if (nextAlarm != null) {
            nextAlarm.schedule(getApplicationContext());
        }
        return START_NOT_STICKY;
    }

    public final ScheduleBean findNextAlarm() {
        scheduleDao = new CalendarEventManager(getApplicationContext());
        List<ScheduleBean> alarms = scheduleDao.getAllSchedules();
        if (alarms.size() == 0) {
            return null;
        }
        // The loop returns the first match in this order, so ScheduleComparator decides which
        // alarm wins.
        Collections.sort(alarms, new ScheduleComparator());

        for (int i = 0; i < alarms.size(); i++) {
            ScheduleBean alarm = alarms.get(i);
            if (alarm.isHasAlarm()) {
                if (1==alarm.getRemindTag()) {
                    // Remind tag 1 uses a fixed one-minute lead and other tags use remindMinute.
                    // With dtstart at 10:30, now 10:20 and a 15-minute lead, the difference is
                    // minus 5 minutes and the item is skipped.
                    long difference = alarm.getDtstart() - (alarm.getCurrentTime().getTimeInMillis() + TimeUnits.toMillis(1, TimeType.MINUTE));
                    if (difference > 0) {
                        return alarms.get(i);
                    }
                } else {
                    long difference = alarm.getDtstart() - (alarm.getCurrentTime().getTimeInMillis() + TimeUnits.toMillis(alarm.getRemindMinute(), TimeType.MINUTE));
                    if (difference > 0) {
                        return alarms.get(i);
                    }
                }

            }
        }
        // Null when no schedule has a reminder still ahead, and onStartCommand then arms nothing.
        return null;
    }

}
