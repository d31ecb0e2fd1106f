package com.valletix.calendar.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.lu.recommendapp.activity.WebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * Push trampolines: a push hands its extras to the start screen, which opens the pushed page at
 * once when the main screen is already open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class PushActivityTest {

    @After
    public void tearDown() {
        MainActivity.isAlive = false;
    }

    @Test
    public void weatherPushOpensTheStartScreenWithTheWeatherSource() {
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent(app, PushActivity.class)
                .putExtra("notifiType", PushActivity.TODAY_WEATHER_TYPE)
                .putExtra("url", "https://news.example/a");
        PushActivity activity = Robolectric.buildActivity(PushActivity.class, push).setup().get();

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ActStart.class.getName(), next.getComponent().getClassName());
        assertEquals(PushActivity.WEATHER_FROM, next.getStringExtra("from"));
        assertEquals("https://news.example/a", next.getStringExtra("url"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pushedPageWhileMainIsOpenSkipsTheSplash() {
        MainActivity.isAlive = true;
        Application app = RuntimeEnvironment.getApplication();
        Intent start = new Intent(app, ActStart.class)
                .putExtra("url", "https://news.example/b")
                .putExtra("title", "news");
        // finish() in onCreate: Android then skips the rest of the start, so only create runs.
        ActStart activity = Robolectric.buildActivity(ActStart.class, start).create().get();

        assertTrue(activity.isFinishing());
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://news.example/b", next.getStringExtra("URL"));
    }
}
