package calendar.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.valletix.calendar.function.calendar.FragmentCalendarCn;
import com.valletix.calendar.function.traffic.TrafficBean;
import com.valletix.calendar.function.traffic.presenter.TrafficPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import stub.server.StubServer;

/** The calendar tab's city button loads the server's cities; the picked city's numbers show on the tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class CityPickerDialogTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startForApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pickedCityShowsItsRestrictedNumbers() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentCalendarCn fragment = new FragmentCalendarCn();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        fragment.cityText.performClick();
        CityPickerDialog dialog = fragment.cityPickerDialog;
        for (int i = 0; i < 100 && dialog.cities == null; i++) Thread.sleep(50);
        assertTrue(Arrays.asList(dialog.cityNames).contains("天津"));

        // Today's numbers of 天津 as the tab fetches them (the answer is cached for the day; on the
        // JVM the network callback runs off the main thread, so it is fetched here first).
        AtomicReference<TrafficBean> fetched = new AtomicReference<>();
        new TrafficPresenter(fetched::set, activity).requestTraffic(TrafficCityStore.getInstance().findCityBean("天津"));
        for (int i = 0; i < 100 && fetched.get() == null; i++) Thread.sleep(50);
        assertNotNull(fetched.get());

        dialog.show();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        dialog.onText("天津");
        dialog.confirmButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        String numbers = fetched.get().getNumToday();
        assertEquals("天津", fragment.cityText.getText().toString());
        assertEquals(TextUtils.isEmpty(numbers) ? "不限行" : numbers, fragment.todayTrafficText.getText().toString());
        assertEquals("天津", TrafficCityStore.getInstance().getCityName2());
    }
}
