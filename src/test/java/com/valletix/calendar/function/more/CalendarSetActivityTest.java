package com.valletix.calendar.function.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valletix.calendar.R;
import com.valletix.calendar.function.calendar.FragmentCalendarCn;
import com.valletix.module.view.custom.AshionMonthView;
import com.valletix.module.view.CalendarBean;
import com.valletix.module.view.MonthViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import app.calendar.core.AppTimeUtil;
import calendar.settings.FestivalColors;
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

    @Test
    public void coloursAndFestivalSwitchesAreStoredAndReadByTheMonthView() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentCalendarCn calendar = new FragmentCalendarCn();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, calendar).commitNow();
        calendar.calendarView.scrollToDate(2024, 2, 10);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        CalendarSetActivity settings = (CalendarSetActivity) open(CalendarSetActivity.class,
                tap(Robolectric.buildActivity(SetActivity.class).setup().get(), R.id.calendarSetText)).get();

        // Notes in purple, important festivals in blue: each pick is stored and, when the screen
        // is left, reloaded by the calendar.
        pickColour(open(CalendarTipColorSetActivity.class, tap(settings, R.id.reminder_color_setting_o_calendar)),
                R.id.notepad_color_setting, R.id.color_option_9);
        pickColour(open(FestivalFontColorSetActivity.class, tap(settings, R.id.festival_color_setting_o_calendar)),
                R.id.tv_festival_label_important, R.id.color_option_7);
        assertEquals(0xff833aee, FestivalColors.readNotePadColor());
        assertEquals(0xff833aee, FestivalColors.notePadColor);
        AshionMonthView month = monthOf(calendar);
        assertEquals("春节", month.resolveDayText(springFestival(month)));
        assertEquals(0xff35aeff, month.curMonthLunarTextPaint.getColor());

        // Important festivals switched off: the day shows its lunar date again.
        ActivityController<? extends Activity> display = open(FestivalDisplaySetActivity.class,
                tap(settings, R.id.festival_o_calendar));
        display.get().findViewById(R.id.sb_important_festival).performClick();
        display.pause();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals("春节", month.resolveDayText(springFestival(month)));
    }

    @Test
    public void aSwitchTurnedBackAfterLeavingIsSavedToo() {
        ActivityController<FestivalDisplaySetActivity> display = Robolectric.buildActivity(FestivalDisplaySetActivity.class).setup();
        boolean before = FestivalColors.readImportantSwitch();
        display.get().findViewById(R.id.sb_important_festival).performClick();
        display.pause().resume();
        display.get().findViewById(R.id.sb_important_festival).performClick();
        display.pause();
        assertEquals(before, FestivalColors.readImportantSwitch());
    }

    private static void click(View view) {
        FastClickUtil.lastClickTime = 0;
        view.performClick();
    }

    private static Intent tap(Activity screen, int viewId) {
        click(screen.findViewById(viewId));
        return Shadows.shadowOf(screen).getNextStartedActivity();
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static void pickColour(ActivityController<? extends Activity> screen, int rowId, int optionId) {
        click(screen.get().findViewById(rowId));
        Dialog picker = ShadowDialog.getLatestDialog();
        click(picker.findViewById(optionId));
        click(picker.findViewById(R.id.color_confirm));
        screen.pause();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The month page the calendar shows (February 2024). */
    private static AshionMonthView monthOf(FragmentCalendarCn calendar) {
        MonthViewPager pager = calendar.calendarView.monthPager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child instanceof AshionMonthView && springFestival((AshionMonthView) child) != null) {
                return (AshionMonthView) child;
            }
        }
        return null;
    }

    private static CalendarBean springFestival(AshionMonthView month) {
        for (CalendarBean day : month.items) {
            if (day.getMonth() == 2 && day.getDay() == 10 && day.isCurrentMonth()) {
                return day;
            }
        }
        return null;
    }
}
