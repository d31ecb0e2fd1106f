package com.lu.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lu.news.city.CityInfo;
import com.lu.weather.activity.lifeIndex.LifeIndexDetailActivity;
import com.lu.weather.bean.heweather.WeatherInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.weather.AppConfig;
import app.weather.fetch.WeatherLoader;
import app.weather.util.WeatherStartup;
import app.weather.util.WeatherStore;
import stub.server.StubServer;

/** The detail screens open with the chosen city's weather from the stub server and show it. */
@RunWith(RobolectricTestRunner.class)
public class WeatherDetailScreensTest {

    @Test
    public void detailScreensShowCityWeather() throws Exception {
        StubServer s = StubServer.startForApp();
        WeatherInfo info;
        try {
            CityInfo city = new CityInfo();
            city.setId("CN101010100");
            city.setCountry("0");
            info = WeatherLoader.loadWeather(RuntimeEnvironment.getApplication(), city, false);
        } finally {
            s.stop();
        }
        assertNotNull(info);
        AppConfig.cityList = null;
        AppConfig.adWidth = 0;
        WeatherStore.getCityList().add("CN101010100");
        WeatherStore.getWeatherInfoMap().put("CN101010100", info);
        AppConfig.cityList.add(0, "Location");

        // AQI: the page's city position goes along as DATA_KEY (as LocationWeatherFragment sends it).
        AqiNewActivity aqi = Robolectric.buildActivity(AqiNewActivity.class,
                new Intent().putExtra("DATA_KEY", 1)).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(info, aqi.weatherInfo);
        assertTrue(aqi.airQualityNumView.getText().length() > 0);
        AppConfig.adWidth = 1;

        AlarmsActivity alarms = Robolectric.buildActivity(AlarmsActivity.class,
                new Intent().putExtra("weatherInfo", info)).setup().get();
        assertEquals(info, alarms.weatherInfo);

        Bundle b = new Bundle();
        b.putSerializable("weather", info);
        MeteoroDetailActivity meteoro = Robolectric.buildActivity(MeteoroDetailActivity.class,
                new Intent().putExtras(b)).setup().get();
        assertEquals(info.getNowInfo().getTmp() + "°", meteoro.tempText.getText().toString());

        WeatherStartup.loadWeatherIcons(); // icon table the app fills at weather start-up
        SuggestionDressActivity dress = Robolectric.buildActivity(SuggestionDressActivity.class).setup().get();
        assertTrue(dress.garbAdapter.getCount() > 0);

        Bundle life = new Bundle();
        life.putString("type", "1");
        life.putString("typeName", "旅游");
        LifeIndexDetailActivity index = Robolectric.buildActivity(LifeIndexDetailActivity.class,
                new Intent().putExtra("bundle", life)).setup().get();
        assertTrue(index.titleView.getText().length() > 0);
        assertEquals(android.view.View.VISIBLE, index.layerView.getVisibility());
    }
}
