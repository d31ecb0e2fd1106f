package app.calendar.core;

import com.lu.base.BaseApplication;

import java.util.Calendar;

import app.calendar.LunarCalendar;
import calendar.settings.FirstDaySetting;

/**
 * Time helpers of the calendar screens: the current time, the span of dates the calendar covers
 * (the lunar table's years), month pager positions, month grid layout and lunar names.
 * Months are 0-based unless named otherwise.
 */
public class AppTimeUtil {

    /** First year of the calendar; page 0 of the month pager is its January. */
    public static final int START_YEAR = LunarCalendar.MIN_YEAR;
    /** The year after the last one shown. */
    public static final int END_YEAR = LunarCalendar.MAX_YEAR;

    /** Lunar month names by month number (1-12); index 0 is unused. */
    public static final String[] lunarMonthNames = {"", "正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};

    // ---- now ----

    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    /** Today 00:00:00.000 local time. */
    public static long getTodayStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** Yesterday at this time. */
    public static long getYesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar.getTimeInMillis();
    }

    // ---- the calendar's span ----

    /** 1 January of {@link #START_YEAR}, 00:00. */
    public static long getStartTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR, Calendar.JANUARY, 1);
        return calendar.getTimeInMillis();
    }

    /** The last millisecond before 1 January of {@link #END_YEAR}. */
    public static long getEndTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(END_YEAR, Calendar.JANUARY, 1);
        return calendar.getTimeInMillis() - 1;
    }

    public static long endMillis() {
        return getEndTime();
    }

    public static long getRangeStart() {
        return getStartTime();
    }

    public static long getRangeEnd() {
        return getEndTime();
    }

    // ---- first day of the week ----

    /** {@link Calendar#SUNDAY} (1) or {@link Calendar#MONDAY} (2), as set by the user. */
    public static int getFirstDayOfWeek() {
        return FirstDaySetting.getInstance().getFirstDayOfWeek(BaseApplication.getAppContext());
    }

    public static int getWeekType() {
        return getFirstDayOfWeek();
    }

    public static int getCalendarType() {
        return getFirstDayOfWeek();
    }

    // ---- month pager ----

    /** Number of months from January of START_YEAR to December of END_YEAR - 1. */
    public static int getMonthCount() {
        return (END_YEAR - START_YEAR) * 12;
    }

    /** Pager position of a month. */
    public static int getMonthPosition(int year, int month) {
        return (year - START_YEAR) * 12 + month;
    }

    public static int getMonthOffset(int year, int month) {
        return getMonthPosition(year, month);
    }

    // ---- month grid ----

    /** Day of the week of the month's 1st: {@link Calendar#SUNDAY} (1) .. SATURDAY (7). */
    public static int getFirstWeekday(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /** Rows a month takes in a grid whose weeks start on Sunday. */
    public static int getWeekRowCount(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int leading = getFirstWeekday(year, month) - 1;
        return (leading + days + 6) / 7;
    }

    /**
     * 0-based row of a day in the month grid, with weeks starting on the user's first day.
     */
    public static int getWeekRowIndex(int year, int month, int day) {
        int leading = (getFirstWeekday(year, month) - getFirstDayOfWeek() + 7) % 7;
        return (leading + day - 1) / 7;
    }

    // ---- lunar names ----

    /** Name of lunar month 1-12, e.g. "正月"; "" outside that. */
    public static String getLunarMonthName(int month) {
        return month >= 1 && month <= 12 ? lunarMonthNames[month] : "";
    }

    /** Name of lunar day 1-30, e.g. "初一"; "" outside that. */
    public static String getLunarDayText(int day) {
        return day >= 1 && day <= LunarCalendar.DAY_NAMES.length ? LunarCalendar.DAY_NAMES[day - 1] : "";
    }

    public static boolean isFirstLunarDay(String lunarDayText) {
        return LunarCalendar.DAY_NAMES[0].equals(lunarDayText);
    }
}
