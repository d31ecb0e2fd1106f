package com.lu.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lu.weather.bean.heweather.AlarmsInfo;
import com.lu.weather.fragment.LocationWeatherFragment;
import com.lu.weather.fragment.LocationWeatherFragmentTest;
import com.lu.weatherlib.R;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import start.MainLooper;
import stub.server.StubServer;

/**
 * The alert list with the stub server's alerts (its own class: the places it locates stay in the
 * app's static fields, which the weather page's other tests would start from).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class AlarmsActivityTest {

    /**
     * MainActivity → 天气 at a northern place whose stub weather has an alert today (the stub's
     * northern weather has haze or snow on two days of seven, two days apart for these four places,
     * so one has it on any day) → the alert strip → the alert list: the alert's circle takes its
     * level's colour and its prevention guide shows under it, one icon and text a step.
     */
    @Test
    public void alertListShowsThePreventionGuide() throws Exception {
        StubServer server = StubServer.startForApp();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        String[][] places = {{"39.904", "116.407", "北京市", "北京市", "东城区", "CN101010100"},
                {"31.221", "121.544", "上海市", "上海市", "浦东新区", "CN101020600"},
                {"34.747", "113.625", "河南省", "郑州市", "金水区", "CN101180101"},
                {"30.274", "120.155", "浙江省", "杭州市", "西湖区", "CN101210101"}};
        String[] keys = {"lat", "lon", "province", "city", "district"};
        System.setProperty("location.country", "中国");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            FastClickUtil.lastClickTime = 0;
            main.weatherRadio.performClick();
            LocationWeatherFragment f = main.weatherFragment;
            MainLooper.waitFor(() -> f.pageView != null && !f.pullRefreshScrollView.isRefreshing());
            for (String[] place : places) {
                for (int i = 0; i < keys.length; i++) System.setProperty("location." + keys[i], place[i]);
                LocationWeatherFragmentTest.pull(f);
                MainLooper.waitFor(() -> f.weatherInfo != null && place[5].equals(f.weatherInfo.getBasicInfo().getId())
                        && !f.pullRefreshScrollView.isRefreshing());
                assertEquals(place[5], f.weatherInfo.getBasicInfo().getId());
                if (f.weatherInfo.getAlarmsInfoList() != null && f.weatherInfo.getAlarmsInfoList().size() > 0) break;
            }
            AlarmsInfo alarm = f.weatherInfo.getAlarmsInfoList().get(0);
            f.autoScrollLayout.performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(AlarmsActivity.class.getName(), next.getComponent().getClassName());
            AlarmsActivity alarms = Robolectric.buildActivity(AlarmsActivity.class, next).setup().visible().get();
            ShadowLooper.idleMainLooper();

            View row = alarms.alarmsRecycler.getChildAt(0);
            assertNotNull(((ImageView) row.findViewById(R.id.iv_alarms_item_icon)).getBackgroundTintList());
            assertTrue(row.findViewById(R.id.tv_guide_title).getWidth() > 0);
            LinearLayout guide = row.findViewById(R.id.ll_prevention_guide);
            assertEquals(alarm.getGuide().size(), guide.getChildCount());
            for (int i = 0; i < guide.getChildCount(); i++) {
                assertEquals(alarm.getGuide().get(i).getTxt(), ((TextView) guide.getChildAt(i).findViewById(R.id.tv_preguid)).getText().toString());
                assertNotNull(((ImageView) guide.getChildAt(i).findViewById(R.id.iv_preguid)).getDrawable());
            }
        } finally {
            System.clearProperty("location.country");
            for (String key : keys) System.clearProperty("location." + key);
            server.stop();
        }
    }
}
