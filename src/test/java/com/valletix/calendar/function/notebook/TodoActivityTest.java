package com.valletix.calendar.function.notebook;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valletix.calendar.R;
import com.valletix.calendar.function.notebook.adapter.bean.ToDoBean;
import com.valletix.calendar.module.data.ScheduleBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import app.notebook.todo.NotebookAdapter;
import app.notebook.todo.ToDoItemHolder;
import app.schedule.repository.TodoRepository;

@RunWith(RobolectricTestRunner.class)
public class TodoActivityTest {

    static List<ScheduleBean> todos(Context context) {
        return new TodoRepository(context).queryRange(0, Long.MAX_VALUE);
    }

    @Test
    public void todoIsAddedToggledDoneAndDeleted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TodoActivity screen = Robolectric.buildActivity(TodoActivity.class).setup().get();
        EditText editor = screen.findViewById(R.id.todoEditor);
        editor.setText("call mom");
        screen.onEditorAction(editor, EditorInfo.IME_ACTION_DONE, null);
        NoteBookTest.drain(); // insert
        NoteBookTest.drain(); // the list reloads
        assertEquals(1, todos(context).size());
        assertEquals(0, todos(context).get(0).getStatus());

        // The list shows it; tapping its check area marks it done.
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        NotebookAdapter adapter = (NotebookAdapter) list.getAdapter();
        ToDoBean item = null;
        for (Object row : adapter.items) {
            if (row instanceof ToDoBean && "call mom".equals(((ToDoBean) row).title)) {
                item = (ToDoBean) row;
            }
        }
        ToDoItemHolder holder = (ToDoItemHolder) adapter.createItemViewHolder(list, 0);
        holder.toggleFinished(item);
        NoteBookTest.drain();
        assertEquals(1, todos(context).get(0).getStatus());

        new TodoRepository(context).deleteAsync(Collections.singletonList(item.externalId));
        NoteBookTest.drain();
        assertEquals(0, todos(context).size());
    }
}
