package com.lu.weather.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.lu.news.city.CityInfo;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weatherlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.weather.AppConfig;
import app.weather.fetch.WeatherLoader;
import app.weather.locate.LocationCache;
import app.weather.util.VoiceBroadcaster;
import app.weather.util.WeatherStore;
import stub.server.StubServer;

/** The voice button of the bound VoicePlayService reads the located city's weather aloud. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class VoicePlayServiceTest {

    @Test
    public void speaksTheWeatherOfTheCity() throws Exception {
        StubServer server = StubServer.startForApp();
        WeatherInfo info;
        try {
            // The located city: its name is kept apart from its weather, which is cached under "Location" too.
            CityInfo city = new CityInfo();
            city.setId("CN101010100");
            city.setCountry("0");
            city.setLocation(true);
            LocationCache.getInstance().setLocationName("北京市东城区");
            info = WeatherLoader.loadWeather(RuntimeEnvironment.getApplication(), city, false);
        } finally {
            server.stop();
        }
        WeatherStore.getCityList().add("Location");
        WeatherStore.getWeatherInfoMap().put("Location", info);
        AppConfig.currentCityIndex = 0;

        VoicePlayService service = Robolectric.buildService(VoicePlayService.class).create().get();
        VoicePlayService.VoiceBinder binder = (VoicePlayService.VoiceBinder) service.onBind(new Intent());
        ImageView button = new ImageView(RuntimeEnvironment.getApplication());
        binder.bindVoiceButton(button);
        button.performClick();

        String spoken = VoiceBroadcaster.getInstance().synthesizer.getSpokenText();
        assertTrue(spoken, spoken.contains("晴空预报为您播报，北京市东城区，"));
        assertTrue(spoken, spoken.contains("最高温度"));
        assertEquals(R.drawable.voice_playing, shadowOf(button.getBackground()).getCreatedFromResId());
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.weather_voice, shadowOf(button.getBackground()).getCreatedFromResId());
    }
}
