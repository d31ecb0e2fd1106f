package com.valletix.calendar.function.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lu.calendar.R;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.notebook.NoteBookTest;
import com.valletix.calendar.module.data.ScheduleBean;
import com.valletix.calendar.dialog.CalendarDialogFragment;
import com.valletix.calendar.dialog.CalendarDialogMainFragment;

import com.valletix.module.view.BaseView;
import com.valletix.module.view.CalendarBean;
import com.valletix.module.view.MonthViewPager;
import com.valletix.module.view.custom.AshionMonthView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;
import java.util.TreeMap;

import app.calendar.holiday.MonthDataSource;
import app.schedule.repository.TodoRepository;
import app.picker.dialog.DoubleDatePickerDialog;

/**
 * The calendar tab opens on this month's grid with lunar days; picking a day shows its lunar date
 * and festival and the rest/work marks the start fetched; tapping the selected day again opens the
 * day popup; the date picker moves the grid and 今天 brings it back.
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

    private static FragmentCalendarCn open() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentCalendarCn fragment = new FragmentCalendarCn();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static void tap(View view) {
        FastClickUtil.lastClickTime = 0;
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void restAndWorkMarksOfTheStartShowInTheGrid() {
        // What MonthDataSource.load() saves at the start: the 42 cells of February 2027 from
        // Sunday 1/31, 1 rest and 2 work.
        String[] cells = new String[42];
        for (int i = 0; i < 42; i++) {
            cells[i] = i == 0 || i == 20 ? "2" : i >= 5 && i <= 13 ? "1" : "0";
        }
        MonthDataSource.saveHolidayJson("{\"202702\":\"" + String.join(",", cells) + "\"}");
        FragmentCalendarCn fragment = open();
        fragment.calendarView.scrollToDate(2027, 2, 10);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Map<Integer, String> marks = new TreeMap<>();
        MonthViewPager pager = fragment.calendarView.monthPager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof BaseView) {
                for (CalendarBean bean : ((BaseView) pager.getChildAt(i)).items) {
                    if (bean.getYear() == 2027 && bean.getMonth() == 2 && !TextUtils.isEmpty(bean.getScheme())) {
                        marks.put(bean.getDay(), bean.getScheme());
                    }
                }
            }
        }
        assertEquals("{5=休, 6=休, 7=休, 8=休, 9=休, 10=休, 11=休, 12=休, 13=休, 20=班}", marks.toString());
    }

    @Test
    public void datePickerMovesTheGridAndTodayBringsItBack() {
        FragmentCalendarCn fragment = open();
        tap(fragment.rootView.findViewById(R.id.llySelectDate));
        DoubleDatePickerDialog picker = (DoubleDatePickerDialog) ShadowDialog.getLatestDialog();
        assertNotEquals(Color.WHITE, picker.dateRadio.getCurrentTextColor());

        // Jan 31, then the month wheel to February: the day falls back to the 1st of February.
        picker.picker.year.setCurrentItem(Arrays.asList(picker.picker.yearIts).indexOf(2027));
        picker.picker.month.setCurrentItem(0);
        picker.picker.day.setCurrentItem(30);
        picker.picker.month.setCurrentItem(1);
        tap(picker.sureView);
        assertEquals("2027-2-1", fragment.dateBean.getYear() + "-" + fragment.dateBean.getMonth() + "-" + fragment.dateBean.getDay());

        tap(fragment.backTodayButton);
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), fragment.dateBean.getCalendar().get(Calendar.DAY_OF_YEAR));
    }

    @Test
    public void aTodoMovedToAnotherDayStillLetsTheMonthDraw() throws Exception {
        Calendar day = Calendar.getInstance();
        day.set(2027, Calendar.FEBRUARY, 10, 9, 0);
        ScheduleBean todo = new ScheduleBean();
        todo.setTitle("pay rent");
        todo.setHasAlarm(true);
        todo.setStartMillis(day.getTimeInMillis());
        todo.setEndMillis(day.getTimeInMillis());
        new TodoRepository(RuntimeEnvironment.getApplication()).insertSchedule(todo);
        NoteBookTest.drain();
        FragmentCalendarCn fragment = open();
        fragment.calendarView.scrollToDate(2027, 2, 10);
        NoteBookTest.drain();

        // The tools tab moves the to-do's reminder in place; the month still has its dot on 2/10.
        day.set(Calendar.DAY_OF_MONTH, 12);
        new TodoRepository(RuntimeEnvironment.getApplication()).queryRange(0, Long.MAX_VALUE).get(0)
                .setStartMillis(day.getTimeInMillis());
        MonthViewPager pager = fragment.calendarView.monthPager;
        AshionMonthView month = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            AshionMonthView page = (AshionMonthView) pager.getChildAt(i);
            if (page.year == 2027 && page.month == 2) {
                month = page;
            }
        }
        assertTrue(month.hintList.contains("2-10"));
        month.draw(new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888)));
    }
}
