package app.calendar.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.valletix.calendar.module.data.ScheduleBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import app.db.ScheduleDao;
import app.schedule.ScheduleManager;
import app.schedule.data.DataMigrator;
import app.schedule.repository.EventRepository;

@RunWith(RobolectricTestRunner.class)
public class CalendarContentResolverTest {

    static void drain() throws Exception {
        com.valletix.calendar.function.notebook.NoteBookTest.drain();
    }

    static ScheduleBean note(String title, int remindMinutes) {
        ScheduleBean note = new ScheduleBean();
        note.setTitle(title);
        long start = System.currentTimeMillis() + 3600_000L;
        note.setStartMillis(start);
        note.setEndMillis(start);
        note.setHasAlarm(true);
        note.addMinutes(remindMinutes);
        return note;
    }

    @Test
    public void notesStayLocalWithoutPermissionAndMoveToTheSystemCalendarOnceGranted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SystemCalendarProvider calendar = SystemCalendarProvider.register();
        EventRepository notes = new EventRepository(app);
        drain();

        // No calendar permission: eventCalendar.db only.
        notes.insertAsync(note("buy milk", 30));
        drain();
        assertEquals(0, DatabaseUtils.queryNumEntries(calendar.db, "events"));
        assertEquals(30, ScheduleDao.getInstance(app).queryAll().get(0).getMinutesFirst());

        // Permission comes: at start-up the local rows are copied once, reminder included.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        new DataMigrator(app, null).migrate();
        drain();
        new DataMigrator(app, null).migrate();
        drain();
        Cursor row = calendar.db.rawQuery("SELECT e.title, e.account_name, r.minutes FROM events e JOIN reminders r ON r.event_id = e._id", null);
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals("buy milk", row.getString(0));
        assertEquals("valletix", row.getString(1));
        assertEquals(30, row.getInt(2));
        row.close();
        assertTrue(ScheduleDao.getInstance(app).queryAll().get(0).getSysId() > 0);

        // From now on the lists read, and new notes go to, the system calendar.
        ScheduleManager.getInstance().reload();
        notes.insertAsync(note("dentist", 15));
        drain();
        assertEquals(2, DatabaseUtils.queryNumEntries(calendar.db, "events"));
        List<ScheduleBean> listed = notes.queryRange(0, Long.MAX_VALUE);
        assertEquals(2, listed.size());
        ScheduleBean dentist = "dentist".equals(listed.get(0).getTitle()) ? listed.get(0) : listed.get(1);
        assertEquals(Collections.singletonList(15), dentist.getMinutesList());

        notes.deleteAsync(Collections.singletonList(dentist.getId()));
        drain();
        assertEquals(1, DatabaseUtils.queryNumEntries(calendar.db, "events"));
        assertEquals(1, notes.queryRange(0, Long.MAX_VALUE).size());
    }
}
