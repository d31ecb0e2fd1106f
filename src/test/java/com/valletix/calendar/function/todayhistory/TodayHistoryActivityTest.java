package com.valletix.calendar.function.todayhistory;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lu.calendar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

import app.today.adapter.TodayHistoryAdapter;
import start.MainLooper;
import stub.server.StubServer;

/** Today in history lists the chosen day's events from the server; the day buttons step a day back or on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class TodayHistoryActivityTest {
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
    public void listsTheEventsOfTheDayAndStepsDayByDay() throws Exception {
        TodayHistoryActivity activity = openOn16December();

        // the day buttons show their words and step one day at a time
        assertTrue(activity.findViewById(R.id.prev_text).getWidth() > 0);
        assertTrue(activity.findViewById(R.id.next_text).getWidth() > 0);
        activity.findViewById(R.id.next_button).performClick();
        assertTrue(shows(activity, "12月17日", "莱特兄弟"));
        activity.findViewById(R.id.next_button).performClick();
        assertTrue(shows(activity, "12月18日", "三中全会"));
        activity.findViewById(R.id.prev_button).performClick();
        assertTrue(shows(activity, "12月17日", "莱特兄弟"));
    }

    @Test
    public void aShownDayPickedAgainWhileAnotherLoadsStaysShown() throws Exception {
        TodayHistoryActivity activity = openOn16December();

        // the next day is still loading when the user steps back to the day already loaded
        activity.findViewById(R.id.next_button).performClick();
        activity.findViewById(R.id.prev_button).performClick();
        long end = System.currentTimeMillis() + 2000;
        MainLooper.waitFor(() -> System.currentTimeMillis() > end);
        assertTrue(shows(activity, "12月16日", "贝多芬"));
    }

    /** Opens the page on 16 December and waits for its events. */
    private static TodayHistoryActivity openOn16December() throws Exception {
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.DECEMBER, 16);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TodayHistoryActivity.class);
        intent.putExtra("TIME", day.getTimeInMillis());
        TodayHistoryActivity activity = Robolectric.buildActivity(TodayHistoryActivity.class, intent).setup().get();
        assertTrue(shows(activity, "12月16日", "贝多芬"));
        return activity;
    }

    /** Whether the page comes to show the day and an event whose title holds the words. */
    private static boolean shows(TodayHistoryActivity activity, String date, String words) throws Exception {
        TextView dateText = activity.findViewById(R.id.date_text);
        TodayHistoryAdapter adapter = (TodayHistoryAdapter) ((RecyclerView) activity.findViewById(R.id.history_list)).getAdapter();
        BooleanSupplier shown = () -> date.equals(dateText.getText().toString())
                && adapter.items.stream().anyMatch(event -> event.getTitle().contains(words));
        MainLooper.waitFor(shown);
        return shown.getAsBoolean();
    }
}
