package com.lu.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lu.news.city.CityInfo;
import com.lu.weather.fragment.LocationWeatherFragment;
import com.lu.weather.sdk.activity.WeatherMainAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.weather.AppConfig;
import app.weather.util.WeatherStore;
import start.MainLooper;
import stub.server.StubServer;

/** Hot cities, type-ahead search and adding a hot city; then the °C/°F switch is stored. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class AddCityActivityTest {

    @Test
    public void searchAddsCityAndUnitIsSaved() throws Exception {
        AppConfig.cityList = null;
        AddCityActivity activity = Robolectric.buildActivity(AddCityActivity.class).setup().get();
        // Cell 0 locates; the hot cities from the city database follow it.
        assertTrue(activity.gridAdapter.getCount() > 1);

        activity.searchEditText.setText("beij");
        assertEquals(View.VISIBLE, activity.listLayout.getVisibility());
        CityInfo first = activity.cityList.get(0);
        assertEquals("CN101010100", first.getId());

        // 西安, a hot city of the city database: its weather comes from the weather server, and the
        // weather page opened next is titled with it.
        int xian = 0;
        while (!"CN101110101".equals(WeatherStore.getCityInfoList(activity).get(xian).getId())) xian++;
        StubServer s = StubServer.startForApp();
        try {
            activity.gridView.performItemClick(null, xian + 1, 0);
            MainLooper.waitFor(() -> WeatherStore.getCityList().size() > 0);
            assertEquals("CN101110101", WeatherStore.getCityList().get(0));
            assertEquals("stub", WeatherStore.getWeatherInfoMap().get("CN101110101").getDataFrom());
            assertEquals("CN101110101", activity.getSharedPreferences("pref", Context.MODE_PRIVATE)
                    .getString("cityListLocal", ""));
            Intent next = shadowOf(activity).getNextStartedActivity();
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
            LocationWeatherFragment page = Robolectric.buildActivity(WeatherMainAct.class, next).setup().get().weatherFragment;
            MainLooper.waitFor(() -> page.weatherInfo != null && page.titleLocationText.length() > 0);
            assertEquals("西安", page.titleLocationText.getText().toString());
        } finally {
            s.stop();
        }

        WeatherSetActivity set = Robolectric.buildActivity(WeatherSetActivity.class).setup().get();
        boolean celsius = WeatherStore.isShowCelsius(set);
        set.unitSwitchClickLayout.performClick();
        assertNotEquals(celsius, WeatherStore.isShowCelsius(set));
        assertEquals(!celsius, app.weather.util.PrefsHelper.getBoolean(set, AppConfig.showTempKey, celsius));
    }
}
