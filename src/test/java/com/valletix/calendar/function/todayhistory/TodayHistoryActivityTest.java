package com.valletix.calendar.function.todayhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import app.today.adapter.TodayHistoryAdapter;
import app.today.viewmodel.HistoryEvent;
import stub.server.StubServer;

/** Today in history lists the chosen day's events that the server returns for its month and day. */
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
    public void listsTheEventsOfTheDay() throws Exception {
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.DECEMBER, 16);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TodayHistoryActivity.class);
        intent.putExtra("TIME", day.getTimeInMillis());
        TodayHistoryActivity activity = Robolectric.buildActivity(TodayHistoryActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.history_list);
        TodayHistoryAdapter adapter = (TodayHistoryAdapter) list.getAdapter();
        for (int i = 0; i < 100 && adapter.items.isEmpty(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("12月16日", ((TextView) activity.findViewById(R.id.date_text)).getText().toString());
        boolean found = false;
        for (HistoryEvent event : adapter.items) {
            found |= event.title.contains("贝多芬");
        }
        assertTrue(found);
    }
}
