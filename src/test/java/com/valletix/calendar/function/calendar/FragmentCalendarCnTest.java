package com.valletix.calendar.function.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valletix.calendar.dialog.CalendarDialogFragment;
import com.valletix.calendar.dialog.CalendarDialogMainFragment;

import com.valletix.module.view.BaseView;
import com.valletix.module.view.CalendarBean;
import com.valletix.module.view.MonthViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/**
 * The calendar tab opens on this month's grid with lunar days; picking a day shows its lunar date
 * and festival; tapping the selected day again opens the day popup.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class FragmentCalendarCnTest {

    @Test
    public void showsThisMonthWithLunarDaysAndSelectsADay() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentCalendarCn fragment = new FragmentCalendarCn();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Calendar now = Calendar.getInstance();
        MonthViewPager pager = fragment.calendarView.monthPager;
        assertEquals(now.get(Calendar.YEAR), pager.getYearOfPosition(pager.getCurrentItem()));
        assertEquals(now.get(Calendar.MONTH) + 1, pager.getMonthOfPosition(pager.getCurrentItem()));
        CalendarBean today = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child instanceof BaseView) {
                for (CalendarBean bean : ((BaseView) child).items) {
                    if (bean.isCurrentDay()) {
                        today = bean;
                    }
                }
            }
        }
        assertEquals(now.get(Calendar.DAY_OF_MONTH), today.getDay());
        assertFalse(today.getLunar().isEmpty());

        fragment.calendarView.scrollToDate(2024, 2, 10);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("正月初一", fragment.lunarDateText.getText().toString());
        assertTrue(fragment.festivalText.getText().toString().contains("春节"));
    }

    @Test
    public void tappingTheSelectedDayAgainOpensTheDayPopup() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentCalendarCn fragment = new FragmentCalendarCn();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.calendarView.scrollToDate(2024, 2, 10);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        CalendarBean day = new CalendarBean();
        day.setYear(2024);
        day.setMonth(2);
        day.setDay(10);
        fragment.onCalendarSelect(day, true);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        CalendarDialogMainFragment popup = (CalendarDialogMainFragment) fragment.getChildFragmentManager()
                .findFragmentByTag("calendarDialogMainFragment");
        assertTrue(popup.isAdded());
        boolean shown = false;
        for (Fragment page : popup.getChildFragmentManager().getFragments()) {
            CalendarDialogFragment dayPage = (CalendarDialogFragment) page;
            if (dayPage.tvDay != null && "10".equals(dayPage.tvDay.getText().toString())) {
                shown = dayPage.tvLunarMonthAndDay.getText().toString().contains("初一");
            }
        }
        assertTrue(shown);
    }
}
