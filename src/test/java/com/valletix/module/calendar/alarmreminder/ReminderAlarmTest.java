package com.valletix.module.calendar.alarmreminder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.valletix.calendar.function.notebook.NoteBookTest;
import com.valletix.module.calendar.model.bean.ScheduleBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import app.calendar.provider.SystemCalendarProvider;
import app.schedule.repository.EventRepository;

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

    @Test
    public void savedNoteHasAlarmServiceSetItsReminderFromTheSystemCalendar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SystemCalendarProvider.register();
        // Reminders need calendar permission, so with it the note goes to the system calendar.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        long start = System.currentTimeMillis() + 2 * 3600_000L;
        for (long at : new long[]{start, System.currentTimeMillis() - 3600_000L, start + 3600_000L}) {
            com.valletix.calendar.module.data.ScheduleBean note = new com.valletix.calendar.module.data.ScheduleBean();
            note.setTitle("at " + at);
            note.setStartMillis(at);
            note.setEndMillis(at);
            note.setHasAlarm(true);
            note.addMinutes(15);
            new EventRepository(app).insertAsync(note);
            NoteBookTest.drain();
        }

        // The save started AlarmService, which sets the earliest reminder still ahead.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AlarmService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(AlarmService.class, started).create().startCommand(0, 1);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(start - 15 * 60_000L, alarms.getNextScheduledAlarm().triggerAtTime);
    }
}
