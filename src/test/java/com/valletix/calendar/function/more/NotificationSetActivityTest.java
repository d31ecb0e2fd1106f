package com.valletix.calendar.function.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lu.calendar.R;
import com.valletix.calendar.common.service.NotificationJobService;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.ActStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.weather.util.WeatherStore;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class NotificationSetActivityTest {

    @Test
    public void calendarColourAndSwitchReachTheBarAndTapOpensTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager bar = app.getSystemService(NotificationManager.class);
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        tap(settings.findViewById(R.id.notificationText));
        NotificationSetActivity activity = Robolectric.buildActivity(NotificationSetActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();

        // Opening the screen with notifications allowed queues the job that posts the bar.
        assertEquals(NotificationJobService.class.getName(),
                app.getSystemService(JobScheduler.class).getPendingJob(10).getService().getClassName());
        Robolectric.setupService(NotificationJobService.class).onStartJob(null);

        tap(activity.findViewById(R.id.calendarColor));
        Dialog colours = ShadowDialog.getLatestDialog();
        View greenRow = colours.findViewById(R.id.layoutColor4);
        assertTrue(greenRow.getHeight() > 0);
        tap(greenRow);
        tap(colours.findViewById(R.id.labelConfirm));
        assertEquals("绿色", ((TextView) activity.findViewById(R.id.calendarColor)).getText().toString());
        int green = app.getResources().getColor(R.color.content_prompt_color4);
        Notification calendar = shadowOf(bar).getNotification(1);
        View week = calendar.bigContentView.apply(app, new FrameLayout(app));
        assertEquals(green, ((TextView) week.findViewById(R.id.item_week_10_tv_day_name1)).getCurrentTextColor());

        calendar.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ActStart.class.getName(), opened.getComponent().getClassName());
        assertEquals("日历", opened.getStringExtra("NOTIFICATION_STYLE_KEY"));

        tap(activity.findViewById(R.id.calendarSwitch));
        assertNull(shadowOf(bar).getNotification(1));
    }

    @Test
    public void weatherSwitchShowsTheLocatedCityWeatherInTheBar() throws Exception {
        NotificationSetActivity activity = weatherInTheBar();
        View shown = weatherShown();
        assertEquals("上海", ((TextView) shown.findViewById(R.id.currentCity)).getText().toString());
        assertEquals(WeatherStore.getWeatherInfoMap().get("Location").getNowInfo().getTmp(),
                ((TextView) shown.findViewById(R.id.currentTemp)).getText().toString());

        // the colour picked for weather reaches its texts; 未来天气 shows the next three days, off hides them
        tap(activity.findViewById(R.id.weatherColor));
        Dialog colours = ShadowDialog.getLatestDialog();
        tap(colours.findViewById(R.id.layoutColor4));
        tap(colours.findViewById(R.id.labelConfirm));
        tap(activity.findViewById(R.id.swF));
        int green = RuntimeEnvironment.getApplication().getResources().getColor(R.color.content_prompt_color4);
        shown = weatherShown();
        assertEquals(green, ((TextView) shown.findViewById(R.id.currentTemp)).getCurrentTextColor());
        View forecast = shown.findViewById(R.id.forecastLayout);
        assertEquals(View.VISIBLE, forecast.getVisibility());
        assertEquals(green, ((TextView) forecast.findViewById(R.id.forecastWeekday3)).getCurrentTextColor());
        tap(activity.findViewById(R.id.swF));
        assertEquals(View.GONE, weatherShown().findViewById(R.id.forecastLayout).getVisibility());
    }

    @Test
    public void barSwitchOffTakesTheWeatherAway() throws Exception {
        NotificationSetActivity activity = weatherInTheBar();
        tap(activity.findViewById(R.id.notifSwitch));
        NotificationManager bar = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertNull(shadowOf(bar).getNotification(3));
    }

    /** The screen after 天气 was switched on, once the located city's weather is in the bar. */
    private static NotificationSetActivity weatherInTheBar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty("location.lat", "31.23");
        System.setProperty("location.lon", "121.47");
        System.setProperty("location.country", "中国");
        System.setProperty("location.province", "上海市");
        System.setProperty("location.city", "上海市");
        System.setProperty("location.district", "黄浦区");
        app.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putString("cityListLocal", "Location").commit();
        NotificationManager bar = app.getSystemService(NotificationManager.class);
        NotificationSetActivity activity = Robolectric.buildActivity(NotificationSetActivity.class).setup().get();
        Robolectric.setupService(NotificationJobService.class).onStartJob(null);

        StubServer server = StubServer.startForApp();
        try {
            tap(activity.findViewById(R.id.weatherSwitch));
            for (int i = 0; i < 100 && shadowOf(bar).getNotification(3) == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop();
            for (String key : new String[]{"lat", "lon", "country", "province", "city", "district"}) {
                System.clearProperty("location." + key);
            }
        }
        assertNotNull(shadowOf(bar).getNotification(3));
        return activity;
    }

    private static View weatherShown() {
        Application app = RuntimeEnvironment.getApplication();
        Notification weather = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(3);
        return weather.bigContentView.apply(app, new FrameLayout(app));
    }

    private static void tap(View view) {
        // A user's taps are more than the half second apart that FastClickUtil drops.
        FastClickUtil.lastClickTime = 0;
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
