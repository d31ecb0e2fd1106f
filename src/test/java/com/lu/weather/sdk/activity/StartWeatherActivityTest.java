package com.lu.weather.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.lu.weather.activity.AddCityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


/** The weather shortcut: no saved city leads to AddCityActivity, a saved city to WeatherMainAct. */
@RunWith(RobolectricTestRunner.class)
public class StartWeatherActivityTest {

    private static String nextAfterSplash() {
        StartWeatherActivity start = Robolectric.buildActivity(StartWeatherActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3000, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertTrue(start.isFinishing());
        assertTrue(next.getBooleanExtra("isFromShortCut", false));
        return next.getComponent().getClassName();
    }

    @Test
    public void opensAddCityThenWeather() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(AddCityActivity.class.getName(), nextAfterSplash());

        context.getSharedPreferences("pref", Context.MODE_PRIVATE).edit()
                .putString("cityListLocal", "CN101010100").commit();
        assertEquals(WeatherMainAct.class.getName(), nextAfterSplash());
    }

    @Test
    public void skippedAdOpensTheNextScreenOnce() {
        StartWeatherActivity start = Robolectric.buildActivity(StartWeatherActivity.class).setup().get();
        start.createSplashListener().onAdSkip();
        ShadowLooper.idleMainLooper(3000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNotNull(shadowOf(start).getNextStartedActivity());
        // The 3000 ms timeout must not open it a second time.
        assertNull(shadowOf(start).getNextStartedActivity());
    }
}
