package com.valletix.calendar.function.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.valletix.calendar.function.notebook.DayNoteActivity;
import com.valletix.module.calendar_en.model.DayNote;
import com.valletix.module.calendar_en.view.MonthView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/** Outside Chinese locales the calendar tab shows the month grid; tapping a day opens its notes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class FragmentCalendarEnTest {

    @Test
    public void tappingADayOpensItsNotes() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentCalendarEn fragment = new FragmentCalendarEn();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Calendar now = Calendar.getInstance();
        assertEquals(String.format("%d.%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1),
                fragment.titleText.getText().toString());
        MonthView month = fragment.calendarView.getSelectedMonth();
        int index = 0;
        while (month.cells.get(index).getDay() != 15) {
            index++;
        }
        month.onCellClick(index % 7, index / 7);

        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(DayNoteActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getSerializableExtra("day_note") instanceof DayNote);
    }
}
