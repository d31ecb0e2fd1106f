package com.valletix.calendar.function.notebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.valletix.calendar.module.data.ScheduleBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import ad.promo.ClickThrottle;
import app.calendar.TaskExecutor;
import app.schedule.repository.EventRepository;

@RunWith(RobolectricTestRunner.class)
public class NoteBookTest {

    public static void drain() throws Exception {
        // The schedule cache first loads on the shared pool; a save made meanwhile may be lost.
        app.schedule.ScheduleManager.getInstance();
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) TaskExecutor.POOL;
        while (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) {
            Thread.sleep(10);
        }
        TaskExecutor.getInstance().executor.submit(new Runnable() {
            public void run() {
            }
        }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<ScheduleBean> notes(Context context) {
        return new EventRepository(context).queryRange(0, Long.MAX_VALUE);
    }

    @Test
    public void noteIsAddedListedEditedAndDeletedInLocalDb() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // No calendar permission: notes go to eventCalendar.db.
        Intent add = new Intent(context, ActNoteBook.class).putExtra("SCHEDULE_TYPE", 1);
        ActNoteBook writer = Robolectric.buildActivity(ActNoteBook.class, add).setup().get();
        writer.contentEditor.setText("buy milk");
        ClickThrottle.lastClickTime = 0;
        writer.saveNote(true);
        drain();
        List<ScheduleBean> listed = notes(context);
        assertEquals(1, listed.size());
        assertEquals("buy milk", listed.get(0).getTitle());

        // Edit, as the list opens it: the note's fields in "entity".
        ScheduleBean saved = listed.get(0);
        com.valletix.module.calendar.model.bean.ScheduleBean entity = new com.valletix.module.calendar.model.bean.ScheduleBean();
        entity.set_id(saved.getId());
        entity.setDtstart(saved.getStartMillis());
        entity.setDtend(saved.getEndMillis());
        entity.setTitle(saved.getTitle());
        Intent edit = new Intent(context, ActNoteBook.class).putExtra("SCHEDULE_TYPE", 1).putExtra("entity", entity);
        ActNoteBook editor = Robolectric.buildActivity(ActNoteBook.class, edit).setup().get();
        editor.onRightTxtClick(); // enter edit mode
        editor.contentEditor.setText("buy bread");
        ClickThrottle.lastClickTime = 0;
        editor.onRightTxtClick(); // save
        drain();
        listed = notes(context);
        assertEquals(1, listed.size());
        assertEquals("buy bread", listed.get(0).getTitle());
        assertTrue(editor.isFinishing());

        // Multi-delete from the list.
        EventRepository repository = new EventRepository(context);
        repository.deleteAsync(Collections.singletonList(listed.get(0).getId()));
        drain();
        assertEquals(0, notes(context).size());
    }
}
