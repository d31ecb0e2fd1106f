package com.lu.weather.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lu.weather.bean.heweather.DailyForecastInfo;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weather.sdk.activity.WeatherMainAct;
import com.lu.weather.view.twentyfourweather.AirView;
import com.lu.weather.view.twentyfourweather.HourWeatherView;
import com.lu.weather.view.twentyfourweather.TimerView;
import com.lu.weather.view.twentyfourweather.TrendView;
import com.lu.weather.view.twentyfourweather.WindView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.weather.util.WeatherStore;
import stub.server.StubServer;

/**
 * The weather page (LocationWeatherFragment, here in the shortcut's WeatherMainAct as in the
 * calendar's weather tab) with the stub server's weather for its city.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class LocationWeatherFragmentTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startForApp();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    @After
    public void tearDown() {
        for (String key : new String[]{"lat", "lon", "country", "province", "city"}) {
            System.clearProperty("location." + key);
        }
        server.stop();
    }

    @Test
    public void showsTheCityWeather() throws Exception {
        app.getSharedPreferences("pref", Context.MODE_PRIVATE).edit()
                .putString("cityListLocal", "CN101010100").commit();
        LocationWeatherFragment f = Robolectric.buildActivity(WeatherMainAct.class).setup().get().weatherFragment;
        waitFor(() -> f.weatherInfo != null && f.currentTmpView != null && f.currentTmpView.length() > 0);

        WeatherInfo info = f.weatherInfo;
        assertEquals("CN101010100", info.getBasicInfo().getId());
        assertEquals(info.getNowInfo().getTmp(), f.currentTmpView.getText().toString());
        assertTrue(f.windHumView.getText().toString().endsWith(info.getNowInfo().getHum() + "%"));
        assertTrue(f.aqiTextView.getText().toString().matches("\\d+\\s\\S+"));

        DailyForecastInfo today = info.getDailyForecastInfoList().get(WeatherStore.findCurrentDayIndex(info));
        assertEquals(today.getMax() + "/" + today.getMin() + "℃", f.todayChangeRangeView.getText().toString());
        assertTrue(f.tomorrowConditionView.getText().length() > 0);

        // the 24 hours: temperature curve, AQI bars, wind and hour labels over 24 hours
        HourWeatherView hours = f.hourlyForecastView.hourWeatherView;
        assertEquals(24, hours.hourlyForecasts.size());
        assertTrue(hours.contentLayout.getChildAt(0) instanceof TrendView);
        assertTrue(hours.contentLayout.getChildAt(1) instanceof AirView);
        assertTrue(hours.contentLayout.getChildAt(2) instanceof WindView);
        assertTrue(hours.contentLayout.getChildAt(3) instanceof TimerView);

        assertEquals(info.getDailyForecastInfoList().size(), f.pillatLayout.itemView.dailyBeans.size());
        assertEquals(View.VISIBLE, f.fortyForecastView.getVisibility());
        assertFalse(f.fortyWeatherFlipper.texts.isEmpty());
        assertEquals(info.getFortyWeatherMessage().getRainOrSnowDay() + "未来40天降水", f.waterTrendText.getText().toString());
    }

    /** No saved city: a pull ends with the failure toast. On Wi-Fi a pull locates, after a move the new city. */
    @Test
    public void pullRefreshWithoutCityAndAfterMoving() throws Exception {
        LocationWeatherFragment f = Robolectric.buildActivity(WeatherMainAct.class).setup().get().weatherFragment;
        waitFor(() -> f.pageView != null && !f.pullRefreshScrollView.isRefreshing());
        ShadowToast.reset();
        pull(f);
        waitFor(() -> !f.pullRefreshScrollView.isRefreshing());
        assertEquals("网络异常，稍后重试", ShadowToast.getTextOfLatestToast());
        assertNull(f.weatherInfo);

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        locateAt("39.904", "116.407", "北京市");
        pull(f);
        waitFor(() -> f.weatherInfo != null && !f.pullRefreshScrollView.isRefreshing());
        assertEquals("CN101010100", f.weatherInfo.getBasicInfo().getId());

        locateAt("31.230", "121.473", "上海市");
        pull(f);
        waitFor(() -> "CN101020100".equals(f.weatherInfo.getBasicInfo().getId()) && !f.pullRefreshScrollView.isRefreshing());
        assertEquals(f.weatherInfo.getNowInfo().getTmp(), f.currentTmpView.getText().toString());
    }

    private static void locateAt(String lat, String lon, String city) {
        System.setProperty("location.lat", lat);
        System.setProperty("location.lon", lon);
        System.setProperty("location.country", "中国");
        System.setProperty("location.province", city);
        System.setProperty("location.city", city);
    }

    /** A finger drags the page down from its top and lets go. */
    private static void pull(LocationWeatherFragment f) {
        View v = f.pullRefreshScrollView;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }
}
