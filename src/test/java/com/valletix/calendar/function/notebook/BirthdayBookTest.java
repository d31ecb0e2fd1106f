package com.valletix.calendar.function.notebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.calendar.module.data.ScheduleBean;
import com.valletix.widget.datepicker.DateType2Picker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import app.picker.dialog.DateType2PickerDialog;
import app.calendar.LunarUtils;
import app.schedule.repository.BirthdayRepository;

@RunWith(RobolectricTestRunner.class)
public class BirthdayBookTest {

    /** Adds a birthday born 1990-05-20 through the date picker, solar or lunar. */
    static void addBirthday(Context context, String name, boolean lunar) throws Exception {
        Intent intent = new Intent(context, ActBirthdayBook.class).putExtra("EDIT_MODE", 1);
        ActBirthdayBook screen = Robolectric.buildActivity(ActBirthdayBook.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_event_name)).setText(name);
        DayNoteActivityTest.tap(screen.findViewById(R.id.tv_datetime));
        DateType2PickerDialog picker = (DateType2PickerDialog) ShadowDialog.getLatestDialog();
        if (lunar) {
            DayNoteActivityTest.tap(picker.lunarBox);
        }
        Calendar birth = Calendar.getInstance();
        birth.set(1990, Calendar.MAY, 20, 8, 0, 0);
        picker.changeListener.onDateChanged(birth.getTime()); // what the wheels report
        DayNoteActivityTest.tap(picker.sureView);
        DayNoteActivityTest.tap(((BaseTitleBar) screen.findViewById(R.id.base_title)).getTitleRightTextView());
        NoteBookTest.drain();
    }

    static LunarUtils.LunarDate lunar(Calendar c) {
        return LunarUtils.toLunarDate(new LunarUtils.DateInput(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
    }

    /** A birthday deleted meanwhile opens an empty editor instead of crashing. */
    @Test
    public void editingABirthdayThatIsGoneOpensAnEmptyEditor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActBirthdayBook.class)
                .putExtra("EDIT_MODE", 2).putExtra("EVENT_ID", 9999L);
        ActBirthdayBook screen = Robolectric.buildActivity(ActBirthdayBook.class, intent).setup().get();
        assertEquals("", ((EditText) screen.findViewById(R.id.et_event_name)).getText().toString());
    }

    @Test
    public void hourTurnedBackFromOnePmToTwelveGivesNoon() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Calendar start = Calendar.getInstance();
        start.set(1990, Calendar.MAY, 20, 13, 0, 0);
        DateType2PickerDialog dialog = new DateType2PickerDialog(activity, 0);
        dialog.setDate(start.getTime());
        dialog.show();
        // the hour wheel reads 1 PM; the person turns it back one step, to 12
        ((DateType2Picker) dialog.wheelLayout.getChildAt(0)).hour.setCurrentItem(11);
        Calendar picked = Calendar.getInstance();
        picked.setTime(dialog.date);
        assertEquals(12, picked.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void solarAndLunarBirthdaysAreListedOnTheirNextOccurrence() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        addBirthday(context, "lunar", true);
        addBirthday(context, "solar", false);
        List<ScheduleBean> listed = new BirthdayRepository(context).queryRange(0, 0);
        assertEquals(2, listed.size());
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        Calendar birth = Calendar.getInstance();
        birth.set(1990, Calendar.MAY, 20);
        for (ScheduleBean bean : listed) {
            Calendar next = Calendar.getInstance();
            next.setTimeInMillis(bean.getStartMillis());
            // Not passed, and within a year from today.
            assertTrue(bean.getTitle(), !next.before(today) && next.get(Calendar.YEAR) <= today.get(Calendar.YEAR) + 1);
            if ("solar".equals(bean.getTitle())) {
                assertEquals(Calendar.MAY, next.get(Calendar.MONTH));
                assertEquals(20, next.get(Calendar.DAY_OF_MONTH));
            } else {
                assertEquals(lunar(birth).month, lunar(next).month);
                assertEquals(lunar(birth).day, lunar(next).day);
            }
        }

        // The birthday list shows both, under their years' headers.
        Intent open = new Intent(context, NotebookActivity.class).putExtra("SCHEDULE_TYPE", 2);
        NotebookActivity list = Robolectric.buildActivity(NotebookActivity.class, open).setup().get();
        NoteBookTest.drain();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.fragment.recyclerView.getChildCount(); i++) {
            TextView title = list.fragment.recyclerView.getChildAt(i).findViewById(R.id.title);
            shown.append(title == null ? "" : title.getText());
        }
        assertTrue(shown.toString(), shown.toString().contains("lunar") && shown.toString().contains("solar"));
    }
}
