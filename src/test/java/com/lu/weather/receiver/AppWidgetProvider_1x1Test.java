package com.lu.weather.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.lu.calendar.R;
import com.valletix.calendar.function.ActStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ads.config.WidgetHostShadow;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN", shadows = WidgetHostShadow.class)
public class AppWidgetProvider_1x1Test {

    @Test
    public void placedIconOpensTheAppFromWeather() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        WidgetHostShadow host = WidgetHostShadow.of(context);
        int widgetId = host.placeWidget(AppWidgetProvider_1x1.class);
        assertTrue(AppWidgetProvider_1x1.isLauncherIconEnabled());

        host.getViewFor(widgetId).findViewById(R.id.iv_current_pic).performClick();
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(ActStart.class.getName(), started.getComponent().getClassName());
        assertEquals("weather", started.getStringExtra("from"));
    }
}
