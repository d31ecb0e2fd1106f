package com.valletix.calendar.function.festival;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lu.calendar.R;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.MainActivity;
import com.valletix.calendar.function.calendar.FragmentCalendarCn;
import com.valletix.calendar.function.calendar.date.detail.FestivalDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.calendar.festival.CalendarDateAdapter;
import app.calendar.festival.HolidayCalendarAdapter;
import common.app.calendar.AlmanacManager;
import start.MainLooper;
import stub.server.StubServer;

/** The festival screen lists festivals, solar terms and the server's holidays; each festival opens its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class FestivalSolarTermMainActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startForApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static int count(Fragment f) {
        RecyclerView list = f.getView().findViewById(R.id.recyclerView);
        if (list == null) list = f.getView().findViewById(R.id.recycler_view);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void listsFestivalsAndSolarTerms() {
        FestivalSolarTermMainActivity activity = Robolectric.buildActivity(FestivalSolarTermMainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        int festivals = 0, terms = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FestivalListFragment) festivals = count(f);
            if (f instanceof SolarTermListFragment) terms = count(f);
        }
        assertTrue(festivals > 0);
        assertEquals(24, terms);
    }

    /** From the calendar tab's entry: the holiday tab fills with the server's holidays. */
    @Test
    public void holidaysComeFromTheServer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        FragmentCalendarCn calendar = (FragmentCalendarCn) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentCalendarCn).findFirst().get();
        FastClickUtil.lastClickTime = 0;
        calendar.festivalEntry.performClick();
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        FestivalSolarTermMainActivity activity = Robolectric.buildActivity(FestivalSolarTermMainActivity.class, started).setup().get();
        ((TabLayout) activity.findViewById(R.id.festival_tab)).getTabAt(2).view.performClick();
        RecyclerView list = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HolidayListFragment).findFirst().get().getView().findViewById(R.id.recyclerView);
        MainLooper.waitFor(() -> list.getChildCount() > 1);
        boolean springFestival = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            springFestival |= "春节".equals(((HolidayCalendarAdapter.ViewHolder) list.getChildViewHolder(list.getChildAt(i))).dateRangeText.getText().toString());
        }
        assertTrue(springFestival);
    }

    /** A holiday row bound again (scrolled back to, or the list refreshed) still shows the holiday's own date. */
    @Test
    public void holidayRowKeepsItsDateWhenBoundAgain() throws Exception {
        FestivalSolarTermMainActivity activity = Robolectric.buildActivity(FestivalSolarTermMainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.festival_tab)).getTabAt(2).view.performClick();
        RecyclerView list = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HolidayListFragment).findFirst().get().getView().findViewById(R.id.recyclerView);
        MainLooper.waitFor(() -> list.getChildCount() > 1);
        HolidayCalendarAdapter adapter = (HolidayCalendarAdapter) list.getAdapter();
        adapter.notifyDataSetChanged();
        list.measure(0, 0);
        list.layout(0, 0, 800, 20000);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            String date = adapter.festivals.get(i).getHolidayDataBean().getDate();
            assertEquals(date.substring(5, 7) + "月" + date.substring(8, 10) + "日",
                    ((HolidayCalendarAdapter.ViewHolder) list.findViewHolderForAdapterPosition(i)).dayText.getText().toString());
        }
    }

    /** Every festival of the list opens a detail that shows it (calendar.db holds one for each). */
    @Test
    public void everyFestivalOpensItsDetail() {
        AlmanacManager.getInstance(); // the app's start copies calendar.db out of the assets
        FestivalSolarTermMainActivity activity = Robolectric.buildActivity(FestivalSolarTermMainActivity.class).setup().get();
        RecyclerView list = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FestivalListFragment).findFirst().get().getView().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 800, 20000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            FastClickUtil.lastClickTime = 0;
            ((CalendarDateAdapter.ViewHolder) list.findViewHolderForAdapterPosition(i)).container.performClick();
            Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
            FestivalDetailActivity detail = Robolectric.buildActivity(FestivalDetailActivity.class, started).setup().get();
            assertTrue(FestivalDetailActivity.festivalNames.toString(), detail.recyclerView.getAdapter().getItemCount() > 0);
        }
    }
}
