package com.valletix.calendar.function.more;

import static org.junit.Assert.assertEquals;

import com.valletix.calendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import app.calendar.core.AppTimeUtil;
import com.valletix.calendar.common.utils.FastClickUtil;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class CalendarSetActivityTest {

    @Test
    public void firstDayOfWeekIsSavedAndReadBackByTheCalendar() {
        CalendarSetActivity screen = Robolectric.buildActivity(CalendarSetActivity.class).setup().get();
        // Monday by default.
        assertEquals(Calendar.MONDAY, AppTimeUtil.getFirstDayOfWeek());
        FastClickUtil.lastClickTime = 0;
        screen.findViewById(R.id.sunday_o_calendar).performClick();
        assertEquals(Calendar.SUNDAY, AppTimeUtil.getFirstDayOfWeek());

        // A new screen shows the stored choice; switching back stores Monday.
        CalendarSetActivity again = Robolectric.buildActivity(CalendarSetActivity.class).setup().get();
        FastClickUtil.lastClickTime = 0;
        again.findViewById(R.id.one_day_o_calendar).performClick();
        assertEquals(Calendar.MONDAY, AppTimeUtil.getFirstDayOfWeek());
    }
}
