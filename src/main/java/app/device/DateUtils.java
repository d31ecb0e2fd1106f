/*
 * Formats and parses dates with patterns from DateStyle values, and answers calendar questions
 * such as day counts, today, tomorrow and this week in the default time zone. Most formatting and
 * parsing goes through getThreadFormat, which gives each thread one reusable, non-lenient
 * SimpleDateFormat whose pattern is reset on every call. getYearMonth, formatNow and
 * formatFullDateTime instead build a fresh SimpleDateFormat each time. Most failures become null,
 * an empty string or the input text rather than an exception.
 */
package app.device;

import android.annotation.SuppressLint;
import android.content.Context;

import com.lu.autoupdate.R;
import com.valletix.calendar.utils.DateStyle;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateUtils {
    /**
     * Per-thread cache, so a SimpleDateFormat, which keeps mutable state, is never shared between
     * threads.
     */
    public static final ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal<>();
    public static final Object formatLock = new Object();

    /**
     * Returns null for a null style or date, or when formatting fails.
     */
    public static String formatDate(Date date, DateStyle dateStyle) {
        if (dateStyle != null) {
            return formatWithPattern(date, dateStyle.getValue());
        }
        return null;
    }

    public static String formatWithPattern(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        try {
            return getThreadFormat(pattern).format(date);
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
    }

    public static Date parseDate(String text, DateStyle dateStyle) {
        if (dateStyle != null) {
            return parseWithPattern(text, dateStyle.getValue());
        }
        return null;
    }

    /**
     * The cached format is non-lenient, so text with an out-of-range field, such as a month of 13,
     * gives null instead of rolling over.
     */
    public static Date parseWithPattern(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return getThreadFormat(pattern).parse(text);
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * The pattern comes from the year_month string resource; any failure, such as an invalid
     * pattern, gives an empty string.
     */
    public static String getYearMonth(Context context) {
        try {
            return new SimpleDateFormat(context.getString(R.string.year_month)).format(new Date());
        } catch (Exception unused) {
            return "";
        }
    }

    @SuppressLint({"SimpleDateFormat"})
    public static String getToday() {
        return formatNow(DateStyle.YYYY_MM_DD.getValue());
    }

    public static String formatDay(Date date) {
        return formatDate(date, DateStyle.YYYY_MM_DD);
    }

    /**
     * The instance is created on the first call from each thread, and its pattern is replaced on
     * every call. A result must therefore be used before the same thread asks for another pattern.
     */
    @SuppressLint({"SimpleDateFormat"})
    public static SimpleDateFormat getThreadFormat(String pattern) throws RuntimeException {
        SimpleDateFormat simpleDateFormat = formatCache.get();
        if (simpleDateFormat == null) {
            synchronized (formatLock) {
                if (simpleDateFormat == null) {
                    simpleDateFormat = new SimpleDateFormat(pattern);
                    simpleDateFormat.setLenient(false);
                    formatCache.set(simpleDateFormat);
                }
            }
        }
        simpleDateFormat.applyPattern(pattern);
        return simpleDateFormat;
    }

    /**
     * Builds a fresh, lenient format on each call instead of using the per-thread cache.
     */
    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(System.currentTimeMillis()));
    }

    public static String formatDateTime(Date date) {
        return formatDate(date, DateStyle.YYYY_MM_DD_HH_MM_SS);
    }

    public static int getDayOfMonth(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The order of the arguments does not matter, and the result is rounded to whole days. Both
     * strings must parse in the YYYY_MM_DD style, or the null from parseDate throws.
     */
    public static int daysBetween(String date1, String date2) {
        DateStyle dateStyle = DateStyle.YYYY_MM_DD;
        long time = parseDate(date1, dateStyle).getTime() - parseDate(date2, dateStyle).getTime();
        if (time < 0) {
            time = Math.abs(time);
        }
        // Dividing by a day in milliseconds and rounding absorbs a daylight-saving hour: 23 hours
        // gives 0.96, which rounds to 1.
        return (int) Math.round(time / 86400000.0);
    }

    /**
     * The result is signed, date2 minus date, after both are moved to midnight. For example, 23:00
     * on one day and 01:00 on the next count as 1, and swapping them gives -1.
     */
    public static int daysBetweenDates(Date date, Date date2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        calendar2.set(Calendar.HOUR_OF_DAY, 0);
        calendar2.set(Calendar.MINUTE, 0);
        calendar2.set(Calendar.SECOND, 0);
        calendar2.set(Calendar.MILLISECOND, 0);
        return (int) Math.round((calendar2.getTimeInMillis() - calendar.getTimeInMillis()) / 86400000.0);
    }

    /**
     * Returns the zero-based Calendar month, so January is 0.
     */
    public static int getMonth(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.MONTH);
    }

    public static String formatMillisDateTime(long millis) {
        return formatFullDateTime(new Date(millis));
    }

    public static String formatFullDateTime(Date date) {
        return new SimpleDateFormat(DateStyle.YYYY_MM_DD_HH_MM_SS.getValue()).format(date);
    }

    public static int getYear(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.YEAR);
    }

    // Checks whether the time lies between this week's Monday and the following Monday
    public static boolean isInThisWeek(long millis) {
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so adding 8 - day moves to the coming
        // Sunday; Wednesday (4), for example, moves 4 days. Sunday skips this step and so counts
        // as the last day of the week.
        if (dayOfWeek != Calendar.SUNDAY) {
            calendar.add(Calendar.DAY_OF_MONTH, 8 - dayOfWeek);
        }
        // One more day gives the end bound, the next Monday; stepping back 7 days below gives the
        // start, this Monday. Both bounds are inclusive.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long timeInMillis = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return millis >= calendar.getTimeInMillis() && millis <= timeInMillis;
    }

    public static boolean isSameYear(long millis) {
        Calendar calendar = Calendar.getInstance();
        int thisYear = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.YEAR) == thisYear;
    }

    /**
     * Compares the year, month and day fields rather than a 24-hour window, so 23:59 yesterday is
     * not today.
     */
    public static boolean isToday(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Calendar today = Calendar.getInstance();
        return year == today.get(Calendar.YEAR) && month == today.get(Calendar.MONTH) && day == today.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Adding a day through Calendar handles the end of a month or year, so the last day of a month
     * is followed by day 1 of the next.
     */
    public static boolean isTomorrow(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        return year == tomorrow.get(Calendar.YEAR) && month == tomorrow.get(Calendar.MONTH) && day == tomorrow.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Returns null for a null style but an empty string when formatting fails. SimpleDateFormat
     * takes the Long as epoch milliseconds.
     */
    public static String formatMillisWithStyle(long millis, DateStyle dateStyle) {
        String str = "";
        if (dateStyle == null) {
            return null;
        }
        try {
            str = getThreadFormat(dateStyle.getValue()).format(Long.valueOf(millis));
            return str;
        } catch (Exception e2) {
            e2.printStackTrace();
            return str;
        }
    }

    /**
     * Parses the text as epoch milliseconds first. On any failure, including a non-numeric string
     * or a null style, the input text itself is returned.
     */
    public static String formatMillisString(String millis, DateStyle dateStyle) {
        if (millis == null) {
            return "";
        }
        try {
            return getThreadFormat(dateStyle.getValue()).format(Long.valueOf(Long.parseLong(millis)));
        } catch (Exception e2) {
            e2.printStackTrace();
            return millis;
        }
    }
}
