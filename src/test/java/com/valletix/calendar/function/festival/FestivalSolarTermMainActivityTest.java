package com.valletix.calendar.function.festival;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lu.calendar.R;
import com.valletix.calendar.function.calendar.date.detail.FestivalDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.calendar.festival.callback.FestivalListReceiver;
import com.valletix.calendar.bean.FestivalDataBean;
import com.valletix.calendar.function.festival.presenter.HolidayListPresenter;
import common.app.calendar.AlmanacManager;

import stub.server.StubServer;

/** The festival screen lists festivals, solar terms and the server's holidays; a festival opens its detail. */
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

    /** The holiday tab's presenter (its callback runs off the main thread on the JVM, so it is driven directly). */
    @Test
    public void holidaysComeFromTheServer() throws Exception {
        FestivalSolarTermMainActivity activity = Robolectric.buildActivity(FestivalSolarTermMainActivity.class).setup().get();
        final List<FestivalDataBean> got = new CopyOnWriteArrayList<>();
        new HolidayListPresenter(new FestivalListReceiver() {
            @Override
            public void onFestivalsUpdated(ArrayList<FestivalDataBean> holidays) {
                got.addAll(holidays);
            }
        }, activity).fetchHolidays();
        for (int i = 0; i < 100 && got.isEmpty(); i++) Thread.sleep(50);
        boolean springFestival = false;
        for (FestivalDataBean bean : got) springFestival |= "春节".equals(bean.getFestivalName());
        assertTrue(springFestival);
    }

    @Test
    public void festivalDetailShowsTheFestival() {
        AlmanacManager.getInstance(); // the app's start copies calendar.db out of the assets
        FestivalDetailActivity.start(Robolectric.buildActivity(FestivalSolarTermMainActivity.class).get(),
                Collections.singletonList("春节"));
        FestivalDetailActivity detail = Robolectric.buildActivity(FestivalDetailActivity.class,
                new Intent()).setup().get();
        assertTrue(detail.recyclerView.getAdapter().getItemCount() > 0);
    }
}
