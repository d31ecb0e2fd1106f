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
     * SimpleDateFormat is not thread-safe, so each thread keeps its own instance.
     */
    public static final ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal<>();
    public static final Object formatLock = new Object();

    public static String formatDate(Date date, DateStyle dateStyle) {
        if (dateStyle != null) {
            return formatWithPattern(date, dateStyle.getValue());
        }
        return null;
    }

    /**
     * Returns null for a null date or any formatting error.
     */
    public static String formatWithPattern(Date date, String str) {
        if (date == null) {
            return null;
        }
        try {
            return getThreadFormat(str).format(date);
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
    }

    public static Date parseDate(String str, DateStyle dateStyle) {
        if (dateStyle != null) {
            return parseWithPattern(str, dateStyle.getValue());
        }
        return null;
    }

    /**
     * Returns null for null input or unparsable text.
     */
    public static Date parseWithPattern(String str, String str2) {
        if (str == null) {
            return null;
        }
        try {
            return getThreadFormat(str2).parse(str);
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * The pattern comes from resources. Returns "" on failure.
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

    @SuppressLint({"SimpleDateFormat"})
    public static SimpleDateFormat getThreadFormat(String str) throws RuntimeException {
        ThreadLocal<SimpleDateFormat> threadLocal = formatCache;
        SimpleDateFormat simpleDateFormat = threadLocal.get();
        if (simpleDateFormat == null) {
            synchronized (formatLock) {
                if (simpleDateFormat == null) {
                    simpleDateFormat = new SimpleDateFormat(str);
                    // Non-lenient, so an impossible date such as month 13 fails to parse instead
                    // of rolling over.
                    simpleDateFormat.setLenient(false);
                    threadLocal.set(simpleDateFormat);
                }
            }
        }
        // The cached instance may have been created with another pattern, so the pattern is
        // applied on every call.
        simpleDateFormat.applyPattern(str);
        return simpleDateFormat;
    }

    /**
     * Uses a new formatter each call instead of the per-thread one.
     */
    public static String formatNow(String str) {
        return new SimpleDateFormat(str).format(new Date(System.currentTimeMillis()));
    }

    public static String formatDateTime(Date date) {
        return formatDate(date, DateStyle.YYYY_MM_DD_HH_MM_SS);
    }

    public static int getDayOfMonth(long j2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(j2);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The order of the arguments does not matter, and the result is rounded to whole days. Both
     * strings must parse in the YYYY_MM_DD style, or the null from parseDate throws.
     */
    public static int daysBetween(String str, String str2) {
        DateStyle dateStyle = DateStyle.YYYY_MM_DD;
        long time = parseDate(str, dateStyle).getTime() - parseDate(str2, dateStyle).getTime();
        if (time < 0) {
            time = Math.abs(time);
        }
        return (int) Math.round(time / 86400000.0);
    }

    /**
     * Signed: date2 minus date1, after both are truncated to midnight. For example, Monday 23:00
     * to Tuesday 01:00 gives 1.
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
     * Calendar.MONTH is zero-based, so January returns 0.
     */
    public static int getMonth(long j2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(j2);
        return calendar.get(Calendar.MONTH);
    }

    public static String formatMillisDateTime(long j2) {
        return formatFullDateTime(new Date(j2));
    }

    public static String formatFullDateTime(Date date) {
        return new SimpleDateFormat(DateStyle.YYYY_MM_DD_HH_MM_SS.getValue()).format(date);
    }

    public static int getYear(long j2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(j2);
        return calendar.get(Calendar.YEAR);
    }

    // Checks whether the time lies between this week's Monday and the following Monday
    public static boolean isInLastWeek(long j2) {
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. For example, on Wednesday (4) it adds
        // 4 days to reach Sunday, then 1 more for Monday. On Sunday only the 1 is added. Seconds
        // are not reset. Both bounds are inclusive.
        Calendar calendar = Calendar.getInstance();
        int i2 = calendar.get(Calendar.DAY_OF_WEEK);
        if (i2 != Calendar.SUNDAY) {
            calendar.add(Calendar.DAY_OF_MONTH, 8 - i2);
        }
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long timeInMillis = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return j2 >= calendar.getTimeInMillis() && j2 <= timeInMillis;
    }

    public static boolean isSameYear(long j2) {
        Calendar calendar = Calendar.getInstance();
        int i2 = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(j2);
        return calendar.get(Calendar.YEAR) == i2;
    }

    public static boolean isToday(long j2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(j2);
        int i2 = calendar.get(Calendar.YEAR);
        int i3 = calendar.get(Calendar.MONTH);
        int i4 = calendar.get(Calendar.DAY_OF_MONTH);
        Calendar calendar2 = Calendar.getInstance();
        return i2 == calendar2.get(Calendar.YEAR) && i3 == calendar2.get(Calendar.MONTH) && i4 == calendar2.get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isTomorrow(long j2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(j2);
        int i2 = calendar.get(Calendar.YEAR);
        int i3 = calendar.get(Calendar.MONTH);
        int i4 = calendar.get(Calendar.DAY_OF_MONTH);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.DAY_OF_MONTH, 1);
        return i2 == calendar2.get(Calendar.YEAR) && i3 == calendar2.get(Calendar.MONTH) && i4 == calendar2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * DateFormat accepts a Number as epoch millis. A null style gives null, and a formatting error
     * gives "".
     */
    public static String formatMillisWithStyle(long j2, DateStyle dateStyle) {
        String str = "";
        if (dateStyle == null) {
            return null;
        }
        try {
            str = getThreadFormat(dateStyle.getValue()).format(Long.valueOf(j2));
            return str;
        } catch (Exception e2) {
            e2.printStackTrace();
            return str;
        }
    }

    /**
     * A null string gives "". Non-numeric input or a null style returns the input unchanged.
     */
    public static String formatMillisString(String str, DateStyle dateStyle) {
        if (str == null) {
            return "";
        }
        try {
            return getThreadFormat(dateStyle.getValue()).format(Long.valueOf(Long.parseLong(str)));
        } catch (Exception e2) {
            e2.printStackTrace();
            return str;
        }
    }
}
