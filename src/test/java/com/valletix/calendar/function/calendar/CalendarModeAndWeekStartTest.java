package com.valletix.calendar.function.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lu.calendar.R;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.dialog.CalendarModeSwitchDialogFragment;
import com.valletix.module.view.BaseView;
import com.valletix.module.view.MonthViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import calendar.settings.FirstDaySetting;

/** The mode switch dialog turns the calendar tab into day mode; the first-day setting reorders the grid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class CalendarModeAndWeekStartTest {

    private static FragmentCalendarCn open(FragmentActivity activity) {
        FragmentCalendarCn fragment = new FragmentCalendarCn();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void modeSwitchDialogShowsTheDayView() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentCalendarCn fragment = open(activity);
        fragment.calendarView.scrollToDate(2024, 2, 10);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        CalendarModeSwitchDialogFragment dialog = new CalendarModeSwitchDialogFragment();
        dialog.showNow(activity.getSupportFragmentManager(), "calendarModeSwitchDialogFragment");
        dialog.rootView.findViewById(R.id.iv_mode_switch_day).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, fragment.traditionCalendarLayout.getVisibility());
        assertEquals(View.GONE, fragment.calendarView.getVisibility());
        boolean shown = false;
        for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
            if (page instanceof FragmentCalendarDay && page.getView() != null) {
                FragmentCalendarDay day = (FragmentCalendarDay) page;
                shown |= "2024.02.10".equals(day.dateText.getText().toString())
                        && "初一".equals(day.lunarDayText.getText().toString());
            }
        }
        assertTrue(shown);

        // The next arrow turns to the following day.
        FastClickUtil.lastClickTime = 0;
        fragment.traditionCalendarLayout.nextButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11, fragment.dateBean.getDay());
    }

    @Test
    public void firstDaySettingReordersTheGrid() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentCalendarCn fragment = open(activity);
        assertEquals(1, firstWeekdayOfGrid(fragment));

        FirstDaySetting.getInstance().setFirstDayOfWeek(Calendar.SUNDAY);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, firstWeekdayOfGrid(fragment));
    }

    private static int firstWeekdayOfGrid(FragmentCalendarCn fragment) {
        MonthViewPager pager = fragment.calendarView.monthPager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child instanceof BaseView && !((BaseView) child).items.isEmpty()) {
                return ((BaseView) child).items.get(0).getWeek();
            }
        }
        return -1;
    }
}
