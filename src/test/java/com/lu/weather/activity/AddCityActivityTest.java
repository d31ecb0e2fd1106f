package com.lu.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import com.lu.news.city.CityInfo;
import com.lu.weather.sdk.activity.WeatherMainAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.weather.AppConfig;
import app.weather.util.WeatherStore;
import stub.server.StubServer;

/** Hot cities, type-ahead search and adding a city; then the °C/°F switch is stored. */
@RunWith(RobolectricTestRunner.class)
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

        StubServer s = StubServer.startForApp();
        try {
            activity.getListView().performItemClick(null, 0, 0);
            for (int i = 0; i < 100 && WeatherStore.getCityList().size() == 0; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
        } finally {
            s.stop();
        }
        assertEquals("CN101010100", WeatherStore.getCityList().get(0));
        assertEquals("CN101010100", activity.getSharedPreferences("pref", Context.MODE_PRIVATE)
                .getString("cityListLocal", ""));
        assertEquals(WeatherMainAct.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        WeatherSetActivity set = Robolectric.buildActivity(WeatherSetActivity.class).setup().get();
        boolean celsius = WeatherStore.isShowCelsius(set);
        set.unitSwitchClickLayout.performClick();
        assertNotEquals(celsius, WeatherStore.isShowCelsius(set));
        assertEquals(!celsius, app.weather.util.PrefsHelper.getBoolean(set, AppConfig.showTempKey, celsius));
    }
}
