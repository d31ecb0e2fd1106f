/*
 * Static date helpers for list rows. They map a timestamp to a localized weekday name, test
 * whether it falls in today's 24-hour window, compute start-of-day instants, and turn a timestamp
 * into a non-negative day count or a "today"/N-day label. getDayOffset and getRelativeDayLabel
 * share the same arithmetic: they compare day starts through getDaysBetween, which floors the gap
 * after a one-second nudge. Every Calendar comes from Calendar.getInstance, so results follow the
 * device's default time zone.
 */
package app.calendar.list;

import android.content.Context;

import com.valletix.calendar.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Date and day offset helpers.
 */
public class DateUtil {
    /**
     * Get the weekday name for the time
     */
    public static String getWeekdayNameOf(Context context, long time) {
        // DAY_OF_WEEK yields 1 for Sunday through 7 for Saturday, which is the numbering
        // getWeekdayName expects.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        int week = cal.get(Calendar.DAY_OF_WEEK);
        return getWeekdayName(context, week);
    }

    /**
     * Get the name of the day of the week
     *
     * @param week 1（Sunday）～ 7(Saturday)
     */
    public static String getWeekdayName(Context context, int week) {
        // Any value outside 1..7 falls to the default branch and yields an empty string rather
        // than throwing.
        switch (week) {
            case 1:
                return context.getString(R.string.calendar_sunday);
            case 2:
                return context.getString(R.string.calendar_monday);
            case 3:
                return context.getString(R.string.calendar_tuesday);
            case 4:
                return context.getString(R.string.calendar_wednesday);
            case 5:
                return context.getString(R.string.calendar_thursday);
            case 6:
                return context.getString(R.string.calendar_friday);
            case 7:
                return context.getString(R.string.calendar_saturday);
            default:
                return "";
        }
    }

    /**
     * Get offset
     *
     * @param time Time
     * @return offset days
     */
    public static int getDayOffset(long time) {
        Calendar today = Calendar.getInstance();
        // True when the time lies after the current moment, and that selects the future-day
        // formula below.
        boolean isNextYear = time > today.getTimeInMillis();
        int offset = 0;
        if (isToday(time)) {
            offset = 0;
        } else if (isNextYear) {
            // Future example: for a time tomorrow, its next-day start is two days past today's
            // start, so the gap is two days minus one second and the quotient is 1.
            offset = (int) getDaysBetween(getTodayStart(), getNextDayStart(time));
        } else {
            // Past example: for a time yesterday, tomorrow's start is two days after that day's
            // start, so the quotient is 2 and subtracting 1 gives 1. Past days therefore also
            // yield positive counts.
            offset = (int) (getDaysBetween(getTomorrowStart(), getDayStart(time)) - 1);
        }
        return offset;
    }

    /**
     * Uses the same offset rules as getDayOffset. It returns the "today" string for today, and
     * otherwise the count followed by the day string, e.g. 3 followed by the day text.
     */
    public static String getRelativeDayLabel(Context context, long time) {
        Calendar today = Calendar.getInstance();
        boolean isNextYear = time > today.getTimeInMillis();
        long offset = 0;
        if (isToday(time)) {
            return context.getString(R.string.today);
        } else {
            if (isNextYear) {
                offset = getDaysBetween(getTodayStart(), getNextDayStart(time));
            } else {
                offset = getDaysBetween(getTomorrowStart(), getDayStart(time)) - 1;
            }
            String d = context.getString(R.string.day);
            return offset + d;

        }
    }

    /**
     * Determine if isToday
     */
    public static boolean isToday(long time) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long start = today.getTimeInMillis();
        // The window is a fixed 24 hours from local midnight; the start is inclusive and the end
        // exclusive.
        return time >= start && time < start + 24 * 60 * 60 * 1000;
    }

    public static long getTomorrowStart() {
        return getTodayStart() + 24 * 60 * 60 * 1000;
    }

    public static long getNextDayStart(long time) {
        return getDayStart(time) + 24 * 60 * 60 * 1000;
    }

    /**
     * Hour, minute and second are zeroed, while the millisecond field keeps its current value.
     */
    public static long getTodayStart() {
        Calendar todayStart;
        todayStart = Calendar.getInstance();
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        return todayStart.getTimeInMillis();
    }

    /**
     * Applies the same zeroing as getTodayStart to the given instant's date, keeping the input's
     * milliseconds.
     */
    public static long getDayStart(long time) {
        Calendar today = Calendar.getInstance();
        today.setTime(new Date(time));
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        long start = today.getTimeInMillis();
        return start;
    }

    public static long getDaysBetween(long time1, long time2) {
        // Example: a gap of exactly two days with time1 earlier gives two days minus one second,
        // which floors to 1. With time1 later, it gives two days plus one second, which floors to
        // 2.
        long duration = Math.abs(time1 - time2 + 1000);
        return duration / (24 * 60 * 60 * 1000);
    }

    /**
     * Whether the sign bit of num is set.
     */
    public static boolean isSignBitSet(int num) {
        // The mask isolates bit 31, so this is true exactly for negative values.
        return (num & 0x80000000) != 0;
    }
}
