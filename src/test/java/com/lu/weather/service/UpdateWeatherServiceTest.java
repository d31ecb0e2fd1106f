package com.lu.weather.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.widget.TextView;

import com.lu.weather.bean.heweather.WeatherInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.weather.AppConfig;
import app.weather.city.CityDatabase;
import app.weather.fetch.WeatherLoader;
import app.weather.update.UpdateScheduler;
import app.weather.util.WeatherStore;
import stub.server.StubServer;
import weather.notification.WeatherNotificationBuilder;

/** The timed refresh: one update interval after the service starts, the located default city is fetched anew. */
@RunWith(RobolectricTestRunner.class)
public class UpdateWeatherServiceTest {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        System.clearProperty("location.lat");
        System.clearProperty("location.lon");
        System.clearProperty("location.country");
        System.clearProperty("location.province");
        System.clearProperty("location.city");
        System.clearProperty("location.district");
    }

    @Test
    public void timedUpdateRefreshesLocatedCity() throws Exception {
        // Updates run from 06:00 to midnight: make it noon here.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.weatherInfoMap = null;
        Shadows.shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        System.setProperty("location.lat", "31.23");
        System.setProperty("location.lon", "121.47");
        System.setProperty("location.country", "中国");
        System.setProperty("location.province", "上海市");
        System.setProperty("location.city", "上海市");
        System.setProperty("location.district", "黄浦区");
        app.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putString("cityListLocal", "Location").commit();

        StubServer server = StubServer.startForApp();
        try {
            WeatherInfo shown = WeatherLoader.loadWeather(app, CityDatabase.getInstance(app).findCityById("CN101010100"), false);
            assertNotNull(WeatherNotificationBuilder.build(app, shown, Color.BLACK, null));
            Robolectric.buildService(UpdateWeatherService.class, new Intent()).create().startCommand(0, 1);

            ShadowLooper.idleMainLooper(app.getResources().getInteger(com.lu.weatherlib.R.integer.auto_update_interval), TimeUnit.MILLISECONDS);
            for (int i = 0; i < 100 && WeatherStore.getWeatherInfoMap().get("Location") == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
        } finally {
            server.stop();
        }
        assertEquals("CN101020100", WeatherStore.getWeatherInfoMap().get("Location").getBasicInfo().getId());
        // The next update is due one interval later.
        assertTrue(UpdateScheduler.handler.hasCallbacks(UpdateScheduler.task));
    }

    @Test
    public void weatherFetchedThreeDaysAgoIsNotLabelledYesterday() {
        Application app = RuntimeEnvironment.getApplication();
        LocalDate today = LocalDate.now();
        String stored = "{\"HeWeather5\":[{\"status\":\"ok\",\"basic\":{\"city\":\"北京\",\"cnty\":\"中国\",\"id\":\"CN101010100\"},"
                + "\"now\":{\"tmp\":\"12\",\"cond\":{\"code\":\"101\"}},"
                + "\"daily_forecast\":[{\"date\":\"" + today + "\"},{\"date\":\"" + today.plusDays(1) + "\"},"
                + "{\"date\":\"" + today.plusDays(2) + "\"},{\"date\":\"" + today.plusDays(3) + "\"}]}]}";
        app.getSharedPreferences("weather_json", Context.MODE_PRIVATE).edit().putString("CN101010100", stored).commit();
        WeatherInfo shown = WeatherStore.loadCityWeather("CN101010100", false);
        shown.setRefreshTime(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3));

        WeatherNotificationBuilder.build(app, shown, Color.BLACK, null);
        TextView time = WeatherNotificationBuilder.detailViews.apply(app, null).findViewById(com.lu.weatherlib.R.id.currentPublishTime);
        assertFalse(time.getText().toString().contains(app.getString(com.lu.weatherlib.R.string.yesterday)));
    }
}
