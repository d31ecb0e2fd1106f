package com.lu.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.lu.news.city.CityInfo;
import com.lu.news.uc.bean.ArticleItemTypeEntity;
import com.lu.weather.activity.lifeIndex.LifeIndexDetailActivity;
import com.lu.weather.bean.heweather.WeatherInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.weather.AppConfig;
import app.weather.fetch.WeatherLoader;
import app.weather.util.WeatherStartup;
import app.weather.util.WeatherStore;
import start.MainLooper;
import stub.server.StubServer;

/** The alert list, dressing and life-index screens open with the city's weather from the stub server. */
@RunWith(RobolectricTestRunner.class)
public class WeatherDetailScreensTest {

    @Test
    public void detailScreensShowCityWeather() throws Exception {
        StubServer s = StubServer.startForApp();
        try {
            CityInfo city = new CityInfo();
            city.setId("CN101010100");
            city.setCountry("0");
            WeatherInfo info = WeatherLoader.loadWeather(RuntimeEnvironment.getApplication(), city, false);
            assertNotNull(info);
            AppConfig.cityList = null;
            AppConfig.currentCityIndex = 0;
            WeatherStore.getCityList().add("CN101010100");
            WeatherStore.getWeatherInfoMap().put("CN101010100", info);

            AlarmsActivity alarms = Robolectric.buildActivity(AlarmsActivity.class,
                    new Intent().putExtra("weatherInfo", info)).setup().get();
            assertEquals(info, alarms.weatherInfo);

            WeatherStartup.loadWeatherIcons(); // icon table the app fills at weather start-up
            SuggestionDressActivity dress = Robolectric.buildActivity(SuggestionDressActivity.class).setup().get();
            assertTrue(dress.garbAdapter.getCount() > 0);

            // 旅游 (as the suggestion panel opens it): the city's travel index above the UC articles of its channel.
            Bundle life = new Bundle();
            life.putString("type", "1");
            life.putString("typeName", "旅游");
            LifeIndexDetailActivity index = Robolectric.buildActivity(LifeIndexDetailActivity.class,
                    new Intent().putExtra("bundle", life)).setup().get();
            MainLooper.waitFor(() -> index.dataLoaded);
            assertEquals("旅游", index.titleView.getText().toString());
            assertEquals(android.view.View.VISIBLE, index.layerView.getVisibility());
            assertTrue(index.adapter.getItems().get(0) instanceof ArticleItemTypeEntity);
        } finally {
            s.stop();
        }
    }
}
