package com.valletix.calendar.function.notebook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;

import com.valletix.calendar.R;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.module.calendar.model.bean.ScheduleBean;
import com.valletix.module.calendar_en.model.DayNote;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Calendar;
import java.util.List;

import ad.promo.ClickThrottle;
import app.calendar.provider.SystemCalendarProvider;
import app.calendar.provider2.CalendarEventManager;
import app.schedule.repository.EventRepository;

@RunWith(RobolectricTestRunner.class)
public class DayNoteActivityTest {

    static void tap(View view) {
        FastClickUtil.lastClickTime = 0;
        ClickThrottle.lastClickTime = 0;
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String lastBroadcast(Application app) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1).getAction();
    }

    @Test
    public void dayNotesAreAddedSwipeDeletedAndMultiDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SystemCalendarProvider calendar = SystemCalendarProvider.register();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        com.valletix.calendar.module.data.ScheduleBean standup = new com.valletix.calendar.module.data.ScheduleBean();
        standup.setTitle("standup");
        standup.setStartMillis(System.currentTimeMillis());
        standup.setEndMillis(standup.getStartMillis());
        new EventRepository(app).insertAsync(standup);
        NoteBookTest.drain();

        // The English month view hands over the day's notes from the system calendar.
        Calendar today = Calendar.getInstance();
        int y = today.get(Calendar.YEAR), m = today.get(Calendar.MONTH), d = today.get(Calendar.DAY_OF_MONTH);
        DayNote day = new DayNote(y, m, d, new CalendarEventManager(app).getSchedulesInRange(y, m, d, y, m, d));
        Intent open = new Intent(app, DayNoteActivity.class).putExtra("day_note", day);
        DayNoteActivity screen = Robolectric.buildActivity(DayNoteActivity.class, open).setup().get();
        assertEquals(1, screen.noteAdapter.getCount());

        // "+" writes a note for that day; it joins the list and MainActivity is told.
        tap(screen.titleBar.getRightImg());
        ShadowActivity.IntentForResult editor = shadowOf(screen).getNextStartedActivityForResult();
        ActNoteBook writer = Robolectric.buildActivity(ActNoteBook.class, editor.intent).setup().get();
        writer.contentEditor.setText("lunch");
        tap(writer.titleBar.getTitleRightTextView());
        NoteBookTest.drain();
        shadowOf(screen).receiveResult(editor.intent, shadowOf(writer).getResultCode(), shadowOf(writer).getResultIntent());
        assertEquals(2, screen.noteAdapter.getCount());
        assertEquals("ADD_DATA", lastBroadcast(app));
        assertEquals(2, DatabaseUtils.queryNumEntries(calendar.db, "events"));

        // Swipe delete: the row's delete, confirmed in the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        tap(screen.listView.getChildAtPosition(1).findViewById(R.id.item_schedule));
        tap(screen.noteAdapter.dialog.rightButton);
        assertEquals(1, screen.noteAdapter.getCount());
        assertEquals("DELETE_DATA", lastBroadcast(app));
        // It names the note, whose day the English calendar tab reloads.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        ScheduleBean deleted = (ScheduleBean) sent.get(sent.size() - 1).getSerializableExtra("entity");
        assertEquals(d, deleted.getDay());
        assertEquals(1, DatabaseUtils.queryNumEntries(calendar.db, "events"));

        // Multi-delete: long press selects, the bin deletes the selection.
        screen.listView.getOnItemLongClickListener().onItemLongClick(screen.listView, null, 1, 0);
        tap(screen.titleBar.getRightImg());
        tap(screen.noteAdapter.dialog.rightButton);
        assertEquals(0, screen.noteAdapter.getCount());
        assertEquals(0, DatabaseUtils.queryNumEntries(calendar.db, "events"));
        assertEquals(app.getString(R.string.note), screen.emptyText.getText().toString());
    }

    /** A day's range holds a note at the day's very start and leaves out rows marked deleted. */
    @Test
    public void dayRangeHoldsMidnightNotesButNoDeletedOnes() {
        SystemCalendarProvider calendar = SystemCalendarProvider.register();
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long midnight = day.getTimeInMillis();
        calendar.db.execSQL("INSERT INTO events(title, dtstart, dtend) VALUES('breakfast', ?, ?)", new Object[]{midnight, midnight});
        calendar.db.execSQL("INSERT INTO events(title, dtstart, dtend, deleted) VALUES('gone', ?, ?, 1)", new Object[]{midnight + 3600_000L, midnight + 3600_000L});
        int y = day.get(Calendar.YEAR), m = day.get(Calendar.MONTH), d = day.get(Calendar.DAY_OF_MONTH);
        List<ScheduleBean> notes = new CalendarEventManager(RuntimeEnvironment.getApplication()).getSchedulesInRange(y, m, d, y, m, d);
        assertEquals(1, notes.size());
        assertEquals("breakfast", notes.get(0).getTitle());
    }
}
