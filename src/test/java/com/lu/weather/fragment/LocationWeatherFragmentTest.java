package com.lu.weather.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lu.weather.activity.AlarmsActivity;
import com.lu.weather.activity.AqiNewActivity;
import com.lu.weather.activity.MeteoroDetailActivity;
import com.lu.weather.bean.heweather.DailyForecastInfo;
import com.lu.weather.bean.heweather.NowInfo;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weather.fragment.aqi.AirForecastFragment;
import com.lu.weather.sdk.activity.WeatherMainAct;
import com.lu.weather.view.twentyfourweather.AirView;
import com.lu.weather.view.twentyfourweather.HourWeatherView;
import com.lu.weather.view.twentyfourweather.TimerView;
import com.lu.weather.view.twentyfourweather.TrendView;
import com.lu.weather.view.twentyfourweather.WindView;
import com.lu.weatherlib.R;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

import app.weather.util.DateUtils;
import app.weather.util.WeatherStore;
import stub.server.StubServer;

/**
 * The weather page (LocationWeatherFragment, in the shortcut's WeatherMainAct and in the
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
        for (String key : new String[]{"lat", "lon", "country", "province", "city", "district"}) {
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

    /** The AQI page's 5-day tab lists the days of the city's forecast from today on (fewer than 7). */
    @Test
    public void aqiDailyTabShowsTheDays() throws Exception {
        app.getSharedPreferences("pref", Context.MODE_PRIVATE).edit()
                .putString("cityListLocal", "CN101010100").commit();
        LocationWeatherFragment f = Robolectric.buildActivity(WeatherMainAct.class).setup().get().weatherFragment;
        waitFor(() -> f.weatherInfo != null);
        AqiNewActivity aqi = Robolectric.buildActivity(AqiNewActivity.class).setup().visible().get();
        aqi.btn5Daily.performClick();
        ShadowLooper.idleMainLooper();
        AirForecastFragment days = aqi.airForecastFragment;
        assertTrue(days.filteredList.size() > 0);
        assertEquals(days.filteredList, days.forecastLayout.itemView.items);
    }

    /** Weather without its "now" part (the parser allows it) still updates the sections below it and shows the page. */
    @Test
    public void weatherWithoutNowStillShowsTheForecast() throws Exception {
        app.getSharedPreferences("pref", Context.MODE_PRIVATE).edit()
                .putString("cityListLocal", "CN101010100").commit();
        LocationWeatherFragment f = Robolectric.buildActivity(WeatherMainAct.class).setup().get().weatherFragment;
        waitFor(() -> f.weatherInfo != null && f.todayChangeRangeView != null && f.todayChangeRangeView.length() > 0);
        String range = f.todayChangeRangeView.getText().toString();
        NowInfo now = f.weatherInfo.getNowInfo();
        f.weatherInfo.setNowInfo(null);
        f.todayChangeRangeView.setText("");
        f.pageView.setVisibility(View.GONE);
        f.updateWeather(true);
        f.weatherInfo.setNowInfo(now); // the stored weather is shared with the other tests
        assertEquals(range, f.todayChangeRangeView.getText().toString());
        assertEquals(View.VISIBLE, f.pageView.getVisibility());
    }

    /**
     * MainActivity → 天气 with no place yet: a pull ends with the failure toast. On Wi-Fi a pull
     * locates, after a move the new place, titled with its name; the page is laid out and drawn,
     * the bar's weather notification (switch on) shows it, and the AQI and detail pages open for it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void weatherTabFollowsTheLocatedPlace() throws Exception {
        app.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putBoolean("showWeather", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        FastClickUtil.lastClickTime = 0;
        main.weatherRadio.performClick();
        LocationWeatherFragment f = main.weatherFragment;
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
        assertEquals("北京市", f.titleLocationText.getText().toString());

        locateAt("31.230", "121.473", "上海市");
        pull(f);
        waitFor(() -> "CN101020100".equals(f.weatherInfo.getBasicInfo().getId()) && !f.pullRefreshScrollView.isRefreshing());
        assertEquals(f.weatherInfo.getNowInfo().getTmp(), f.currentTmpView.getText().toString());
        assertEquals("上海市", f.titleLocationText.getText().toString());
        assertTrue(f.pillatLayout.getHeight() > 0 && f.todayAqiView.getHeight() > 0);
        draw(f.hourlyForecastView);

        NotificationManager bar = app.getSystemService(NotificationManager.class);
        assertEquals(f.weatherInfo.getNowInfo().getTmp(), ((TextView) shadowOf(bar).getNotification(3).bigContentView
                .apply(app, new FrameLayout(app)).findViewById(com.lu.calendar.R.id.currentTemp)).getText().toString());

        f.aqiIndicatorLayout.performClick();
        AqiNewActivity aqi = (AqiNewActivity) opened(main);
        assertEquals(f.weatherInfo, aqi.weatherInfo);
        assertEquals("上海市", ((TextView) aqi.findViewById(R.id.title_name)).getText().toString());
        View chart = aqi.findViewById(R.id.daysForecast);
        assertTrue(chart.getHeight() > 0);
        draw(chart);
        f.meteoroLayoutView.performClick();
        MeteoroDetailActivity details = (MeteoroDetailActivity) opened(main);
        assertEquals(f.weatherInfo.getNowInfo().getTmp() + "°", details.tempText.getText().toString());
        assertEquals("上海市", ((TextView) details.findViewById(R.id.title_name)).getText().toString());
    }

    /**
     * en-US: 天气 → 设置 shows 返回 and the ℃/℉ row; a tap on it turns the bar's weather from
     * Fahrenheit to Celsius.
     */
    @Test
    @Config(qualifiers = "en-rUS")
    public void settingsUnitSwitchTurnsTheBarToCelsius() throws Exception {
        app.getSharedPreferences("pref", Context.MODE_PRIVATE).edit()
                .putString("cityListLocal", "CN101010100").putBoolean("showWeather", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        FastClickUtil.lastClickTime = 0;
        main.weatherRadio.performClick();
        LocationWeatherFragment f = main.weatherFragment;
        NotificationManager bar = app.getSystemService(NotificationManager.class);
        waitFor(() -> f.pageView != null && f.weatherInfo != null && shadowOf(bar).getNotification(3) != null);
        assertEquals("℉", barText(bar, R.id.tv_symbol));

        f.setButtonView.performClick();
        Activity settings = opened(main);
        View back = settings.findViewById(R.id.weather_set_back_layout);
        View unit = settings.findViewById(R.id.fl_setf_temorc_tem);
        assertTrue(back.getWidth() > 0 && unit.getWidth() > 0 && settings.findViewById(R.id.f_temViewOn).getHeight() > 0);
        unit.performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.c_temViewOn).getVisibility());
        assertEquals(f.weatherInfo.getNowInfo().getTmp(), barText(bar, R.id.currentTemp));
        assertEquals("℃", barText(bar, R.id.tv_symbol));
        back.performClick();
        assertTrue(settings.isFinishing());
    }

    private String barText(NotificationManager bar, int id) {
        View shown = shadowOf(bar).getNotification(3).bigContentView.apply(app, new FrameLayout(app));
        return ((TextView) shown.findViewById(id)).getText().toString();
    }

    /**
     * In en-US the alerts of every place are the ones the app makes from the forecast's yesterday,
     * today and tomorrow: MainActivity → 天气 at 悉尼, then at 广州 (on any day one of the two has
     * rain). The alert builder runs through without a trace; rain on the day it looks at (today;
     * tomorrow from 20:00) shows the rain alert, and a tap on it opens the alert list with it.
     */
    @Test
    @Config(qualifiers = "en-rUS")
    public void alertsAreMadeFromTheForecast() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        String[][] places = {{"-33.869", "151.209", "澳大利亚", "", "悉尼", "悉尼", "AU2147714"},
                {"23.129", "113.264", "中国", "广东省", "广州市", "越秀区", "CN101280101"}};
        String[] keys = {"lat", "lon", "country", "province", "city", "district"};
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        FastClickUtil.lastClickTime = 0;
        main.weatherRadio.performClick();
        LocationWeatherFragment f = main.weatherFragment;
        waitFor(() -> f.pageView != null && !f.pullRefreshScrollView.isRefreshing());
        PrintStream err = System.err;
        ByteArrayOutputStream traces = new ByteArrayOutputStream();
        System.setErr(new PrintStream(traces, true));
        int rainy = 0;
        try {
            for (String[] place : places) {
                for (int i = 0; i < keys.length; i++) System.setProperty("location." + keys[i], place[i]);
                pull(f);
                waitFor(() -> f.weatherInfo != null && place[6].equals(f.weatherInfo.getBasicInfo().getId())
                        && !f.pullRefreshScrollView.isRefreshing());
                boolean night = DateUtils.isNightTime();
                DailyForecastInfo day = f.weatherInfo.getDailyForecastInfoList()
                        .get(WeatherStore.findCurrentDayIndex(f.weatherInfo) + (night ? 1 : 0));
                if (day.getCode_d().startsWith("3") || day.getCode_n().startsWith("3")) {
                    rainy++;
                    assertEquals(View.VISIBLE, f.autoScrollLayout.getVisibility());
                    f.autoScrollLayout.performClick();
                    AlarmsActivity alarms = (AlarmsActivity) opened(main);
                    assertEquals(app.getString(night ? R.string.tomorrow : R.string.today) + " "
                            + app.getString(R.string.label_alarm_hava_rain), alarms.alarmsList.get(0).getTxt());
                } else {
                    assertEquals(View.GONE, f.autoScrollLayout.getVisibility());
                }
            }
        } finally {
            System.setErr(err);
        }
        assertFalse(traces.toString("UTF-8"), traces.toString("UTF-8").contains("AlarmUtils.buildAlarmList"));
        assertTrue(rainy > 0);
    }

    /** The page the tap started, as the system opens it. */
    private static Activity opened(MainActivity main) throws Exception {
        Intent next = shadowOf(main).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(c, next).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /** Draws the view as the screen does (the bubbles of its charts are nine-patches). */
    private static void draw(View v) {
        v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static void locateAt(String lat, String lon, String city) {
        System.setProperty("location.lat", lat);
        System.setProperty("location.lon", lon);
        System.setProperty("location.country", "中国");
        System.setProperty("location.province", city);
        System.setProperty("location.city", city);
    }

    /** A finger drags the page down from its top and lets go. */
    public static void pull(LocationWeatherFragment f) {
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
