package com.valletix.calendar.function.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.common.view.BaseTitleBar;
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

/**
 * Outside Chinese locales the calendar tab shows the month grid, each week in a row of its own;
 * tapping a day opens its notes, under a title bar whose back button closes them.
 */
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
        assertTrue(month.rowHeights[0] > 0 && month.rowHeights[1] > 0);
        int index = 0;
        while (month.cells.get(index).getDay() != 15) {
            index++;
        }
        month.onCellClick(index % 7, index / 7);

        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(DayNoteActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getSerializableExtra("day_note") instanceof DayNote);

        DayNoteActivity notes = Robolectric.buildActivity(DayNoteActivity.class, started).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        BaseTitleBar bar = notes.titleBar;
        assertTrue(bar.leftLayout.getRight() <= bar.rightLayout.getLeft());
        FastClickUtil.lastClickTime = 0;
        bar.leftLayout.performClick();
        assertTrue(notes.isFinishing());
    }

    @Test
    public void tappingTheRightEdgeOfTheFirstRowOpensItsLastDay() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentCalendarEn fragment = new FragmentCalendarEn();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The width is not a multiple of 7: the last pixels on the right still belong to column 6,
        // which in the first row is always a day of the shown month.
        MonthView month = fragment.calendarView.getSelectedMonth();
        int x = month.getWidth() - 1;
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));

        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(month.cells.get(6).getDay(), ((DayNote) started.getSerializableExtra("day_note")).getDay());
    }
}
