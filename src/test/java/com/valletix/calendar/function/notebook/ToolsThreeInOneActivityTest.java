package com.valletix.calendar.function.notebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.valletix.calendar.function.notebook.fragment.BirthdayFragment;
import com.valletix.calendar.function.notebook.fragment.NotebookFragment;
import com.valletix.calendar.function.notebook.fragment.TodoFragment;
import com.valletix.calendar.module.data.ScheduleBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import ad.promo.ClickThrottle;
import app.calendar.TaskExecutor;
import app.dialog.TwoButtonDialog2;
import app.schedule.repository.BirthdayRepository;

@RunWith(RobolectricTestRunner.class)
public class ToolsThreeInOneActivityTest {

    /** Opens the "add" screen on a tab, as the calendar tab's add button does. */
    static ActivityController<ToolsThreeInOneActivity> open(Context context, int tab) {
        Intent intent = new Intent(context, ToolsThreeInOneActivity.class).putExtra("time", Calendar.getInstance());
        ActivityController<ToolsThreeInOneActivity> controller = Robolectric.buildActivity(ToolsThreeInOneActivity.class, intent).setup();
        controller.get().tabLayout.getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Taps "save" in the title bar; the screen closes into the kind's list. */
    static void saveAndCheckOpened(ActivityController<ToolsThreeInOneActivity> controller, Class<?> list) throws Exception {
        ClickThrottle.lastClickTime = 0;
        controller.get().saveTextView.performClick();
        checkOpened(controller, list);
    }

    static void checkOpened(ActivityController<ToolsThreeInOneActivity> controller, Class<?> list) throws Exception {
        NoteBookTest.drain();
        assertTrue(controller.get().isFinishing());
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(list.getName(), next.getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    @Test
    public void eachTabSavesItsOwnKind() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        ActivityController<ToolsThreeInOneActivity> screen = open(context, 0);
        // Leaving with unsaved text asks first; its "save" saves.
        ((NotebookFragment) screen.get().fragments.get(0)).contentEdit.setText("team lunch");
        shadowOf(Looper.getMainLooper()).idle();
        screen.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((TwoButtonDialog2) ShadowDialog.getLatestDialog()).rightText.performClick();
        checkOpened(screen, NotebookActivity.class);
        assertEquals(1, NoteBookTest.notes(context).size());
        assertEquals("team lunch", NoteBookTest.notes(context).get(0).getTitle());

        screen = open(context, 1);
        ((BirthdayFragment) screen.get().fragments.get(1)).titleEditText.setText("grandma");
        saveAndCheckOpened(screen, NotebookActivity.class);
        assertEquals("grandma", new BirthdayRepository(context).queryRange(0, 0).get(0).getTitle());

        screen = open(context, 2);
        TodoFragment todo = (TodoFragment) screen.get().fragments.get(2);
        todo.addLayout.performClick();
        todo.titleEdit.setText("pay rent");
        saveAndCheckOpened(screen, TodoActivity.class);
        assertEquals("pay rent", TodoActivityTest.todos(context).get(0).getTitle());

        // Only the shown tab saved each time.
        assertEquals(1, NoteBookTest.notes(context).size());
        assertEquals(1, new BirthdayRepository(context).queryRange(0, 0).size());
        assertEquals(1, TodoActivityTest.todos(context).size());
    }

    /** The saved item with this title. */
    static ScheduleBean titled(List<ScheduleBean> saved, String title) {
        for (ScheduleBean bean : saved) {
            if (title.equals(bean.getTitle())) {
                return bean;
            }
        }
        throw new AssertionError(title + " not saved");
    }

    @Test
    public void aBirthdayDraftWithTheReminderOffIsSavedWithoutAlarm() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // No calendar permission: a new birthday has no reminder.
        ActivityController<ToolsThreeInOneActivity> screen = open(context, 1);
        ((BirthdayFragment) screen.get().fragments.get(1)).titleEditText.setText("grandpa");
        screen.pause().stop().destroy();
        screen = open(context, 1);
        assertEquals("grandpa", ((BirthdayFragment) screen.get().fragments.get(1)).titleEditText.getText().toString());
        saveAndCheckOpened(screen, NotebookActivity.class);
        assertFalse(titled(new BirthdayRepository(context).queryRange(0, 0), "grandpa").isHasAlarm());
    }

    @Test
    public void aNoteSavedJustBeforeLeavingIsKeptWithoutACrash() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityController<ToolsThreeInOneActivity> screen = open(context, 0);
        ((NotebookFragment) screen.get().fragments.get(0)).contentEdit.setText("board meeting");
        // the save is still running when the screen closes
        CountDownLatch busy = new CountDownLatch(1);
        TaskExecutor.getInstance().execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException ignored) {
            }
        });
        ClickThrottle.lastClickTime = 0;
        screen.get().saveTextView.performClick();
        screen.pause().stop().destroy();
        busy.countDown();
        NoteBookTest.drain();
        titled(NoteBookTest.notes(context), "board meeting");
    }

    @Test
    public void aTodoDraftWithoutATimeIsSavedWithoutAlarm() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityController<ToolsThreeInOneActivity> screen = open(context, 2);
        TodoFragment todo = (TodoFragment) screen.get().fragments.get(2);
        todo.addLayout.performClick();
        todo.titleEdit.setText("water plants");
        screen.pause().stop().destroy();
        screen = open(context, 2);
        todo = (TodoFragment) screen.get().fragments.get(2);
        ClickThrottle.lastClickTime = 0;
        todo.addLayout.performClick();
        assertEquals("water plants", todo.titleEdit.getText().toString());
        saveAndCheckOpened(screen, TodoActivity.class);
        assertFalse(titled(TodoActivityTest.todos(context), "water plants").isHasAlarm());
    }
}
