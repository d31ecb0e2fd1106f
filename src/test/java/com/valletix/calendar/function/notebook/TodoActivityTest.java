package com.valletix.calendar.function.notebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valletix.calendar.R;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.calendar.module.data.ScheduleBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.schedule.repository.TodoRepository;

@RunWith(RobolectricTestRunner.class)
public class TodoActivityTest {

    static List<ScheduleBean> todos(Context context) {
        return new TodoRepository(context).queryRange(0, Long.MAX_VALUE);
    }

    /** The shown row with this title. */
    static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.title_view);
            if (text != null && text.isShown() && title.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(title + " not shown");
    }

    @Test
    public void todosAreAddedToggledDoneAndMultiDeleted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TodoActivity screen = Robolectric.buildActivity(TodoActivity.class).setup().get();
        EditText editor = screen.findViewById(R.id.todoEditor);
        for (String title : new String[]{"call mom", "pay rent"}) {
            DayNoteActivityTest.tap(screen.findViewById(R.id.addButton));
            editor.setText(title);
            editor.onEditorAction(EditorInfo.IME_ACTION_DONE);
            NoteBookTest.drain(); // insert
            NoteBookTest.drain(); // the list reloads
        }
        assertEquals(2, todos(context).size());

        // Both rows show; tapping a row's check area marks it done.
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        DayNoteActivityTest.tap(row(list, "call mom").findViewById(R.id.content_layout));
        NoteBookTest.drain(); // update
        NoteBookTest.drain(); // the list reloads
        for (ScheduleBean todo : todos(context)) {
            assertEquals(todo.getTitle(), "call mom".equals(todo.getTitle()) ? 1 : 0, todo.getStatus());
        }
        // The to-do done today stays listed, in the finished group, so no toggle is needed.
        row(list, "call mom");
        assertEquals(View.GONE, screen.findViewById(R.id.showCompleted).getVisibility());

        // Multi-delete: a long press checks the row, the bar's delete asks, the dialog deletes.
        row(list, "pay rent").findViewById(R.id.layout_content).performLongClick();
        DayNoteActivityTest.tap(screen.findViewById(R.id.btn_delete));
        DayNoteActivityTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvRightBtn));
        NoteBookTest.drain();
        assertEquals(1, todos(context).size());
        assertEquals("call mom", todos(context).get(0).getTitle());
    }

    @Test
    public void typedTextIsKeptWhenTheEditorClosesWithoutSaving() throws Exception {
        TodoActivity screen = Robolectric.buildActivity(TodoActivity.class).setup().get();
        EditText editor = screen.findViewById(R.id.todoEditor);
        DayNoteActivityTest.tap(screen.findViewById(R.id.addButton));
        editor.setText("buy milk");
        // search closes the editor; opening it again shows the typed text
        DayNoteActivityTest.tap(((BaseTitleBar) screen.findViewById(R.id.my_title_bar)).getRightImg());
        DayNoteActivityTest.tap(screen.findViewById(R.id.addButton));
        assertEquals("buy milk", editor.getText().toString());
    }

    @Test
    public void aDraftWithoutATimeIsSavedWithoutAnAlarm() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TodoActivity first = Robolectric.buildActivity(TodoActivity.class).setup().get();
        DayNoteActivityTest.tap(first.findViewById(R.id.addButton));
        ((EditText) first.findViewById(R.id.todoEditor)).setText("plan trip");

        // the screen opened again restores the draft; done saves it
        TodoActivity screen = Robolectric.buildActivity(TodoActivity.class).setup().get();
        EditText editor = screen.findViewById(R.id.todoEditor);
        DayNoteActivityTest.tap(screen.findViewById(R.id.addButton));
        assertEquals("plan trip", editor.getText().toString());
        editor.onEditorAction(EditorInfo.IME_ACTION_DONE);
        NoteBookTest.drain();
        ScheduleBean saved = null;
        for (ScheduleBean todo : todos(context)) {
            if ("plan trip".equals(todo.getTitle())) saved = todo;
        }
        assertFalse(saved.isHasAlarm());
    }
}
