package com.lu.weather.dynamicbackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lu.weatherlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.weather.background.BackgroundCache;
import app.weather.background.WeatherBackground;
import app.weather.background.WeatherBackgroundManager;

/**
 * The weather page's background: each weather type gets its built-in animation once the assets are
 * unzipped (a request made while unzipping waits for it); a type without one keeps the still image.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherBgPageFragmentTest {

    @Test
    public void picksTheBackgroundOfTheWeatherType() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WeatherBgPageFragment bg = new WeatherBgPageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, bg).commitNow();
        View stillImage = bg.getView().findViewById(R.id.clear_bg);

        // first start: ActStart unzips the built-in backgrounds while the page asks for rain
        new WeatherBackgroundManager(null).unzipBuiltinBackgrounds();
        bg.setWeatherType(WeatherType.RAIN_D_L, 0);
        WeatherBackground rain = BackgroundCache.getInstance().get(BackgroundCache.getInstance().identifyKey(WeatherType.RAIN_D_L));
        assertFalse(rain.isReady());
        for (int i = 0; i < 100 && !rain.isReady(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(rain.getResourcePath().endsWith("/rain_d_banner_windFlowerSnowMoon1/rain"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(0f, stillImage.getAlpha(), 0f);

        bg.setWeatherType(WeatherType.SNOW_N_M, 0);
        WeatherBackground snow = BackgroundCache.getInstance().get(BackgroundCache.getInstance().identifyKey(WeatherType.SNOW_N_M));
        assertTrue(snow.isReady());
        assertTrue(snow.getResourcePath().endsWith("/snow_n_banner_windFlowerSnowMoon1/snow_night"));

        bg.setWeatherType(WeatherType.DEFAULT, 0);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(1f, stillImage.getAlpha(), 0f);
        assertEquals(View.VISIBLE, stillImage.getVisibility());
    }
}
