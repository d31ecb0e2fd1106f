package com.valletix.module.calendar.alarmreminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.notebook.NoteBookTest;
import com.valletix.calendar.function.notebook.ToolsThreeInOneActivity;
import com.valletix.calendar.function.notebook.fragment.NotebookFragment;
import com.valletix.widget.wheelpicker.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import ad.promo.ClickThrottle;
import app.calendar.provider.SystemCalendarProvider;
import app.dialog.remind.RemindPickerDialog;
import app.schedule.repository.EventRepository;
import calendar.notification.widget.NotificationWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class ReminderAlarmTest {

    @Test
    public void reminderPickedInTheAddScreensDialogIsSavedAndItsAlarmPostsTheNote() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SystemCalendarProvider.register();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // The calendar tab's add opens the add screen on the chosen day, tomorrow.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        Intent open = new Intent(app, ToolsThreeInOneActivity.class).putExtra("time", day);
        ToolsThreeInOneActivity screen = Robolectric.buildActivity(ToolsThreeInOneActivity.class, open).setup().get();
        NotebookFragment note = (NotebookFragment) screen.fragments.get(0);
        note.contentEdit.setText("dentist");
        tap(note.remindText);

        // The dialog shows its apply button whole; the hour wheel is set to 2 hours before.
        RemindPickerDialog dialog = (RemindPickerDialog) ShadowDialog.getLatestDialog();
        Rect shown = new Rect();
        assertTrue(dialog.cancelButton.getGlobalVisibleRect(shown) && shown.height() == dialog.cancelButton.getHeight());
        dialog.picker.hourWheel.setCurrentItem(2);
        tap(dialog.cancelButton);
        tap(screen.saveTextView);
        NoteBookTest.drain();

        // The save started AlarmService, which sets the alarm 2 hours before the note.
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(AlarmService.class, started).create().startCommand(0, 1);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(note.schedule.getDtstart() - 120 * 60_000L, alarm.triggerAtTime);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);

        // The alarm goes off: its broadcast reaches the receiver, which posts the note beside the
        // calendar notification of the bar, which stays.
        NotificationWidgetManager.getInstance().showNotification(app, "CalendarWidget");
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new AlarmAlertBroadcastReceiver().onReceive(app, fired);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(nm).getNotification(AlarmAlertBroadcastReceiver.CHANNEL_ID, 
                (int) ((com.valletix.module.calendar.model.bean.ScheduleBean) fired.getSerializableExtra("alarm")).get_id());
        assertEquals("dentist", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(AlarmAlertBroadcastReceiver.CHANNEL_ID, posted.getChannelId());
        assertEquals("com.valletix.calendar", shadowOf(nm).getNotification(1).getChannelId());
    }

    @Test
    public void draggingTheHourWheelPastItsTopStopsAtTheFirstItem() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        Intent open = new Intent(app, ToolsThreeInOneActivity.class).putExtra("time", Calendar.getInstance());
        ToolsThreeInOneActivity screen = Robolectric.buildActivity(ToolsThreeInOneActivity.class, open).setup().get();
        tap(((NotebookFragment) screen.fragments.get(0)).remindText);
        WheelView hours = ((RemindPickerDialog) ShadowDialog.getLatestDialog()).picker.hourWheel;
        hours.setCurrentItem(3);

        // the finger pulls the wheel down by five items, holds, and lets go
        int drag = 5 * hours.getItemHeight();
        hours.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        hours.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, 10, 10 + drag, 0));
        hours.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, 10, 10 + drag, 0));
        hours.dispatchTouchEvent(MotionEvent.obtain(0, 1100, MotionEvent.ACTION_UP, 10, 10 + drag, 0));
        assertEquals(0, hours.getCurrentItem());
    }

    static void tap(View view) {
        FastClickUtil.lastClickTime = 0;
        ClickThrottle.lastClickTime = 0;
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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

    @Test
    public void onTimeReminderIsSetOneMinuteBeforeTheStart() {
        Application app = RuntimeEnvironment.getApplication();
        com.valletix.module.calendar.model.bean.ScheduleBean event = new com.valletix.module.calendar.model.bean.ScheduleBean();
        long start = System.currentTimeMillis() + 3600_000L;
        event.setDtstart(start);
        event.setRemindTag(1);
        event.setRemindMinute(15);
        event.schedule(app);
        assertEquals(start - 60_000L, shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().triggerAtTime);
    }
}
