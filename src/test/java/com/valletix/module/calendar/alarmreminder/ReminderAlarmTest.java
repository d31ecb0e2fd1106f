package com.valletix.module.calendar.alarmreminder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.valletix.module.calendar.model.bean.ScheduleBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class ReminderAlarmTest {

    @Test
    public void dueReminderSetsAlarmAndReceiverPostsNotification() {
        Context context = RuntimeEnvironment.getApplication();
        // A note in two hours, reminded 15 minutes before, as AlarmService hands it on.
        ScheduleBean note = new ScheduleBean();
        note.set_id(7);
        note.setTitle("dentist");
        long start = System.currentTimeMillis() + 2 * 3600_000L;
        note.setDtstart(start);
        note.setAlarm(1);
        note.setRemindMinute(15);
        note.schedule(context);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(start - 15 * 60_000L, alarm.triggerAtTime);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);

        // The alarm goes off: its broadcast reaches the receiver.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new AlarmAlertBroadcastReceiver().onReceive(context, fired);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(nm).getNotification(7);
        assertEquals("dentist", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(AlarmAlertBroadcastReceiver.CHANNEL_ID, posted.getChannelId());
    }
}
