package com.valletix.calendar.function.tools;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.valletix.calendar.function.tools.bean.ToolsBean;
import com.valletix.calendar.module.data.ScheduleBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.calendar.TaskExecutor;
import app.schedule.repository.TodoRepository;

/** The tools tab lists the open to-dos (with the events and birthdays sections). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class FragmentToolsTest {

    @Test
    public void listsOpenTodos() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ScheduleBean todo = new ScheduleBean();
        todo.setTitle("buy milk");
        new TodoRepository(context).insertSchedule(todo);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentTools fragment = new FragmentTools();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        for (int i = 0; i < 3; i++) {
            TaskExecutor.getInstance().executor.submit(() -> { }).get();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }

        boolean listed = false;
        int titles = 0;
        for (ToolsBean bean : fragment.toolsPresenter.items) {
            if (bean.getType() == 200) titles++;
            if (bean.getType() == 600) listed |= "buy milk".equals(bean.getScheduleBean().getTitle());
        }
        assertTrue(listed);
        assertTrue(titles == 3);
        assertTrue(fragment.recyclerView.getAdapter().getItemCount() > 3);
    }
}
