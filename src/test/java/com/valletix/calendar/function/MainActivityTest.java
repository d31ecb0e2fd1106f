package com.valletix.calendar.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lu.weather.fragment.LocationWeatherFragment;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.almanac.FragmentAlmanac;
import com.valletix.calendar.function.calendar.FragmentCalendarCn;
import com.valletix.calendar.function.more.FragmentMore;
import com.valletix.calendar.function.tools.FragmentTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.common.SpUtils;
import app.device.StartCounter;
import app.dialog.RateDialog;
import stub.server.StubServer;

/**
 * The main screen: each tab shows its fragment in the tab content, the news and video tabs reach
 * the calendar tab through their events, the badge shows today's day, and back twice exits
 * (the app's exit kills its process); on the fifth day of use with notifications off it asks for
 * a rating before opening the store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class MainActivityTest {

    @Test
    public void tabsSwitchFragmentsAndBackTwiceExits() throws Exception {
        StubServer server = StubServer.startForApp();
        System.setProperty("location.lat", "39.904");
        System.setProperty("location.lon", "116.407");
        try {
            Locale.setDefault(Locale.CHINA);
            Application app = RuntimeEnvironment.getApplication();
            Shadows.shadowOf(app).grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowLooper.idleMainLooper();

            assertEquals(new SimpleDateFormat("dd").format(new Date()), activity.dateText.getText().toString());
            assertTrue(shown(activity) instanceof FragmentCalendarCn);
            FragmentCalendarCn calendar = (FragmentCalendarCn) shown(activity);

            click(activity.weatherRadio);
            assertTrue(shown(activity) instanceof LocationWeatherFragment);
            click(activity.toolRadio);
            assertTrue(shown(activity) instanceof FragmentTools);
            click(activity.moreRadio);
            assertTrue(shown(activity) instanceof FragmentMore);
            click(activity.almanacRadio);
            assertTrue(shown(activity) instanceof FragmentAlmanac);
            click(activity.homeRadio);
            assertTrue(shown(activity) == calendar);

            // news and video only post their events; the calendar tab shows the video page or not
            click(activity.videoRadio);
            assertEquals(View.VISIBLE, calendar.videoLayout.getVisibility());
            click(activity.newsRadio);
            assertEquals(View.GONE, calendar.videoLayout.getVisibility());
            // back from news returns to home
            back(activity);
            assertEquals(0, activity.currentIndex);

            // before AD_EXIT_TIME there is no exit dialog: the first back warns, the second exits
            assertTrue(activity.exitDialog == null);
            ShadowProcess.clearKilledProcesses();
            back(activity);
            assertFalse(ShadowProcess.wasKilled(Process.myPid()));
            back(activity);
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        } finally {
            System.clearProperty("location.lat");
            System.clearProperty("location.lon");
            server.stop();
        }
    }

    @Test
    public void aTapOnATabShowsItsFragment() throws Exception {
        StubServer server = StubServer.startForApp();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            FastClickUtil.lastClickTime = 0;
            long now = SystemClock.uptimeMillis();
            activity.toolRadio.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            activity.toolRadio.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
            ShadowLooper.idleMainLooper();
            assertTrue(shown(activity) instanceof FragmentTools);
        } finally {
            server.stop();
        }
    }

    @Test
    public void fifthDayWithNotificationsOffAsksBeforeOpeningTheStore() throws Exception {
        StubServer server = StubServer.startForApp();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // a start on the fifth day of use, with the app's notifications off
            StartCounter.instance = null;
            SpUtils.putString(app, "NUMBER_OF_START_STARTACTIVITY",
                    "{\"number\":1,\"dayNumber\":5,\"day\":\"" + StartCounter.formatDate(new Date()) + "\"}");
            Shadows.shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowLooper.idleMainLooper();

            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof RateDialog && dialog.isShowing());
            for (Intent i; (i = Shadows.shadowOf(activity).getNextStartedActivity()) != null; ) {
                assertFalse(String.valueOf(i.getData()).startsWith("samsungapps:"));
            }
            dialog.findViewById(com.lu.autoupdate.R.id.tv_bottom_right).performClick();
            assertEquals("samsungapps://ProductDetail/com.lu.calendar",
                    Shadows.shadowOf(activity).getNextStartedActivity().getDataString());
        } finally {
            server.stop();
        }
    }

    private static void back(MainActivity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    private static void click(View tab) {
        FastClickUtil.lastClickTime = 0;
        tab.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The one fragment in the tab content that is not hidden. */
    private static Fragment shown(MainActivity activity) {
        Fragment visible = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == android.R.id.tabcontent && !f.isHidden()) {
                assertTrue(visible == null);
                visible = f;
            }
        }
        return visible;
    }
}
