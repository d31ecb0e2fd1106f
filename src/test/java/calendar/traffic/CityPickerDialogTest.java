package calendar.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.MainActivity;
import com.valletix.calendar.function.calendar.FragmentCalendarCn;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.Arrays;

import app.lifecycle.ActivityLifecycleHandler;
import start.MainLooper;
import stub.server.StubServer;

/**
 * On the calendar tab the traffic block loads when scrolled into view; its city button opens the
 * picker with the server's cities, and the picked city's numbers show on the tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class CityPickerDialogTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startForApp();
        // the news page below the tab locates the city once the page scrolls
        System.setProperty("location.lat", "39.904");
        System.setProperty("location.lon", "116.407");
        System.setProperty("location.city", "北京市");
    }

    @After
    public void tearDown() {
        System.clearProperty("location.lat");
        System.clearProperty("location.lon");
        System.clearProperty("location.city");
        server.stop();
    }

    @Test
    public void pickedCityShowsItsRestrictedNumbers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        ActivityLifecycleHandler.register(app); // as the app's start does: it records the page in front
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        FragmentCalendarCn fragment = (FragmentCalendarCn) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentCalendarCn).findFirst().get();

        // the person swipes the tab up until the traffic block comes into view
        View scroll = fragment.scrollView;
        for (int n = 0; n < 5 && !fragment.trafficRequested; n++) {
            long t = SystemClock.uptimeMillis();
            int x = scroll.getWidth() / 2, y = scroll.getHeight() - 10, step = (y - 10) / 10;
            scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 10; i++) {
                scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 200, MotionEvent.ACTION_MOVE, x, y - i * step, 0));
            }
            scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 2200, MotionEvent.ACTION_UP, x, y - 10 * step, 0));
            ShadowLooper.idleMainLooper();
        }
        MainLooper.waitFor(() -> fragment.trafficLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, fragment.trafficLayout.getVisibility());

        FastClickUtil.lastClickTime = 0;
        fragment.cityText.performClick();
        CityPickerDialog dialog = fragment.cityPickerDialog;
        MainLooper.waitFor(dialog::isShowing);
        assertTrue(dialog.isShowing());
        dialog.picker.wheelView.setCurrentItem(Arrays.asList(dialog.cityNames).indexOf("天津"));
        dialog.confirmButton.performClick();
        MainLooper.waitFor(() -> "天津".equals(fragment.cityText.getText().toString()));

        assertEquals("天津", fragment.cityText.getText().toString());
        assertEquals("天津", TrafficCityStore.getInstance().getCityName());
        // today's numbers of the week the server sent for 天津
        JSONArray week = new org.json.JSONObject(TrafficCityStore.getInstance()
                .getTrafficInfo(TrafficCityStore.getInstance().findCityBean("天津").getCityId())).getJSONArray("week");
        String numbers = "不限行";
        for (int i = 0; i < week.length(); i++) {
            if (week.getJSONObject(i).getString("day").equals(LocalDate.now().toString())) {
                numbers = week.getJSONObject(i).getString("trafficCodes");
            }
        }
        assertEquals(numbers, fragment.todayTrafficText.getText().toString());
    }

    @Test
    public void citiesLoadOnceTheNetworkIsBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = connectivity.getActiveNetworkInfo();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CityPickerDialog dialog = new CityPickerDialog(activity);
        dialog.selectCity("北京");

        // the city button is tapped offline, then again online
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        dialog.loadCities(activity);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(connected);
        dialog.loadCities(activity);
        MainLooper.waitFor(() -> dialog.cityNames != null);
        assertTrue(dialog.cityNames != null && Arrays.asList(dialog.cityNames).contains("天津"));
    }
}
