package com.valletix.calendar.function.notebook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valletix.calendar.R;
import com.valletix.calendar.module.data.ScheduleBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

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

    /** Taps view, which opens the editor, and returns the editor the list started. */
    static ActNoteBook openEditor(NotebookActivity list, View view) {
        DayNoteActivityTest.tap(view);
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ActNoteBook.class, intent).setup().get();
    }

    /** Taps the editor's save; the list gets its result back. */
    static void save(NotebookActivity list, ActNoteBook editor) throws Exception {
        DayNoteActivityTest.tap(editor.titleBar.getTitleRightTextView());
        drain();
        list.onActivityResult(1, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        drain();
    }

    static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.item_note_title);
            if (text != null && title.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(title + " not shown");
    }

    @Test
    public void notesAreAddedOpenedEditedSearchedAndMultiDeletedFromTheList() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // No calendar permission: notes go to eventCalendar.db. The tools tab opens the list so.
        Intent open = new Intent(context, NotebookActivity.class).putExtra("SCHEDULE_TYPE", 1);
        NotebookActivity list = Robolectric.buildActivity(NotebookActivity.class, open).setup().get();
        FragmentNoteBook fragment = list.fragment;
        for (String text : new String[]{"buy milk", "call mom"}) {
            ActNoteBook writer = openEditor(list, fragment.titleBar.getRightImg());
            assertEquals(context.getString(R.string.note_save), writer.titleBar.getTitleRightText());
            writer.contentEditor.setText(text);
            save(list, writer);
        }

        // Both rows show; a tap opens that very note, and saving the edit changes it alone.
        ActNoteBook editor = openEditor(list, row(fragment.recyclerView, "call mom"));
        assertEquals("call mom", editor.contentEditor.getText().toString());
        assertEquals(context.getString(R.string.note_edit), editor.titleBar.getTitleRightText());
        DayNoteActivityTest.tap(editor.titleBar.getTitleRightTextView()); // enter edit mode
        editor.contentEditor.setText("call dad");
        save(list, editor);
        List<String> titles = new ArrayList<>();
        for (ScheduleBean note : notes(context)) {
            titles.add(note.getTitle());
        }
        Collections.sort(titles);
        assertEquals(Arrays.asList("buy milk", "call dad"), titles);

        // Search lists the match on the screen.
        DayNoteActivityTest.tap(fragment.titleBar.getRightImgTwo());
        fragment.searchInput.setText("milk");
        drain();
        row(fragment.recyclerView, "buy milk");
        DayNoteActivityTest.tap(fragment.addButton);
        drain();

        // Multi-delete: a long press checks the row, the bar's delete asks, the dialog deletes.
        row(fragment.recyclerView, "call dad").performLongClick();
        DayNoteActivityTest.tap(fragment.deleteButton);
        DayNoteActivityTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvRightBtn));
        drain();
        assertEquals(1, notes(context).size());
        assertEquals("buy milk", notes(context).get(0).getTitle());
    }

    @Test
    public void aTitleWithMarkupCharactersShowsAsTyped() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent open = new Intent(context, NotebookActivity.class).putExtra("SCHEDULE_TYPE", 1);
        NotebookActivity list = Robolectric.buildActivity(NotebookActivity.class, open).setup().get();
        FragmentNoteBook fragment = list.fragment;
        ActNoteBook writer = openEditor(list, fragment.titleBar.getRightImg());
        writer.contentEditor.setText("<b>milk</b> & eggs");
        save(list, writer);
        row(fragment.recyclerView, "<b>milk</b> & eggs");

        // a search keyword is highlighted without changing the shown text
        DayNoteActivityTest.tap(fragment.titleBar.getRightImgTwo());
        fragment.searchInput.setText("milk");
        drain();
        row(fragment.recyclerView, "<b>milk</b> & eggs");
    }

    @Test
    public void everyPullReloadsTheList() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent open = new Intent(context, NotebookActivity.class).putExtra("SCHEDULE_TYPE", 1);
        NotebookActivity list = Robolectric.buildActivity(NotebookActivity.class, open).setup().get();
        FragmentNoteBook fragment = list.fragment;
        drain();
        fragment.recyclerView.refresh();
        drain();

        // a note saved elsewhere shows on the next pull
        ScheduleBean note = new ScheduleBean();
        note.setTitle("renew passport");
        note.setStartMillis(System.currentTimeMillis());
        note.setEndMillis(note.getStartMillis());
        new EventRepository(context).insertSchedule(note);
        fragment.recyclerView.refresh();
        drain();
        row(fragment.recyclerView, "renew passport");
    }
}
