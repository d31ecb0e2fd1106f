package app.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valletix.calendar.function.ActStart;
import com.valletix.calendar.function.preview.NormalFunctionSetActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The start screen arms the background timer: after more than ten minutes in the background the
 * next screen shown sends the app back through the start screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ActivityLifecycleHandlerTest {

    @After
    public void tearDown() {
        // the redirect left a pending reset for the next start screen; later tests get a new timer
        ActivityTimer.instance = null;
    }

    @Test
    public void longBackgroundRestartsThroughTheStartScreen() {
        ActivityTimer.instance = null;
        Robolectric.buildActivity(ActStart.class).create();
        ActivityController<NormalFunctionSetActivity> screen =
                Robolectric.buildActivity(NormalFunctionSetActivity.class).setup();
        screen.pause().stop();
        ActivityTimer timer = ActivityTimer.getInstance();
        assertTrue(timer.getLastBackgroundTime() > 0);

        // as if the app had gone to the background eleven minutes ago
        timer.lastBackgroundTime -= 11 * 60 * 1000L;
        screen.restart().start().resume();

        Intent next = Shadows.shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(ActStart.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.get().isFinishing());
    }
}
