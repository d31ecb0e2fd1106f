package com.valletix.calendar.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.weather.util.WeatherStore;
import calendar.notification.widget.NotificationWidgetManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class NotificationUpdateServiceTest {

    @Test
    public void refreshJobRepostsTheBarAndComesBackAfterBeijingMidnightOrHourlyWithWeather() {
        Application app = RuntimeEnvironment.getApplication();
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        NotificationManager bar = app.getSystemService(NotificationManager.class);
        long now = System.currentTimeMillis();
        NotificationWidgetManager.getInstance().start(app);

        // Without weather the refresh comes 5 to 20 minutes after the next midnight in Beijing (UTC+8).
        JobInfo refresh = jobs.getPendingJob(2);
        assertEquals(NotificationUpdateService.class.getName(), refresh.getService().getClassName());
        long day = 24 * 3600000L;
        long toMidnight = day - (now + 8 * 3600000L) % day;
        long latency = refresh.getMinLatencyMillis();
        assertTrue(latency >= toMidnight + 5 * 60000L - 60000L && latency <= toMidnight + 20 * 60000L);

        bar.cancelAll();
        Robolectric.setupService(NotificationUpdateService.class).onStartJob(null);
        assertNotNull(shadowOf(bar).getNotification(1));

        // With the weather notification on it comes back every hour.
        WeatherStore.putBooleanPref(app, "showWeather", true);
        Robolectric.setupService(NotificationUpdateService.class).onStartJob(null);
        assertEquals(3600000L, jobs.getPendingJob(2).getMinLatencyMillis());
    }

    @Test
    public void refreshStopsComingBackOnceEveryNotificationIsOff() {
        Application app = RuntimeEnvironment.getApplication();
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        NotificationWidgetManager.getInstance().start(app);
        assertNotNull(jobs.getPendingJob(2));

        WeatherStore.putBooleanPref(app, "showCalendar", false);
        Robolectric.setupService(NotificationUpdateService.class).onStartJob(null);
        assertNull(jobs.getPendingJob(2));
    }
}
