/*
 * Formats, parses and shifts dates with the Calendar and SimpleDateFormat APIs. Nearly every
 * pattern-based call goes through getFormat, which keeps one non-lenient formatter per thread and
 * switches its pattern on each use. parseDate and addField find the input's format with
 * detectStyle, which tries each parse-capable DateStyle and uses closestDate to choose among the
 * matches. Bad or null input usually gives 0, null, "" or the input string instead of an
 * exception.
 */
package app.calendar;

import android.annotation.SuppressLint;

import com.valletix.calendar.utils.DateStyle;

import app.calendar.core.AppTimeUtil;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("SimpleDateFormat")
public class DateUtils {
    /**
     * Each thread has one formatter that is reused for every pattern. getFormat reapplies the
     * requested pattern on each call, so a formatter returned earlier on the same thread changes
     * pattern after another getFormat call and must not be held across one.
     */
    public static final ThreadLocal<SimpleDateFormat> FORMAT_CACHE = new ThreadLocal<>();
    /**
     * Only guards the creation of a thread's formatter; each formatter is then used on its own
     * thread alone.
     */
    public static final Object LOCK = new Object();

    public static int getMinute(Date date) {
        return getField(date, Calendar.MINUTE);
    }

    public static int getMonth(String date) {
        return getMonth(parseDate(date));
    }

    /**
     * Calendar.MONTH is zero-based, so one is added. The null check is needed because getField
     * returns 0 for null, which would otherwise become 1 and look like January.
     */
    public static int getMonth(Date date) {
        return date == null ? 0 : getField(date, Calendar.MONTH) + 1;
    }

    public static int getWeekday(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // 1 is Sunday, 7 is Saturday.
        return c.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * @return 按 DateStyle.YYYY_MM_DD 格式化的日期字符串
     */
    public static String formatIsoDate(Date date) {
        return format(date, DateStyle.YYYY_MM_DD);
    }

    /**
     * Counts weeks with a minimal first week of one day and with the app's chosen first weekday.
     */
    public static int getWeekOfYear(Date date) {
        if(date == null) {
            return 0;
        } else {
            Calendar calendar = Calendar.getInstance();
            int firstDayOfWeek = AppTimeUtil.getFirstDayOfWeek();
            // Only Sunday or Monday change the first weekday; any other value keeps the default
            // locale's setting.
            switch(firstDayOfWeek) {
                case Calendar.SUNDAY:
                    calendar.setFirstDayOfWeek(Calendar.SUNDAY);
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                    break;
                case Calendar.MONDAY:
                    calendar.setFirstDayOfWeek(Calendar.MONDAY);
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            }

            // With a minimum of one day, the week that holds the first day of the year is always
            // week 1.
            calendar.setMinimalDaysInFirstWeek(1);
            calendar.setTime(date);
            int re = calendar.get(Calendar.WEEK_OF_YEAR);
            int month = calendar.get(Calendar.MONTH);
            // Late-December days that share a week with the next year's first day report week 1.
            // Those days lie within six days of the year end, so stepping back six days stays in
            // December; if that earlier week is 52, the result is 53.
            if(re == 1 && month != Calendar.JANUARY) {
                calendar.add(Calendar.DAY_OF_YEAR, -6);
                re = calendar.get(Calendar.WEEK_OF_YEAR) + 1;
            }

            return re;
        }
    }

    /**
     * @return The index of week-day, from 0(Sunday) to 6(Saturday)
     */
    public static int getWeekdayIndex(int year, int month, int day) {
        return getWeekdayOf(year, month, day) - 1;
    }

    /**
     * @param month zero-based month, as used by {@link Calendar}
     * @return int value of the weekday. 1(Sunday) to 7(Saturday)
     */
    public static int getWeekdayOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // set replaces only year, month and day and keeps the current time of day. Calendar is
        // lenient by default, so day 32 of month 0 rolls over to day 1 of month 1.
        calendar.set(year, month, day);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * @return yyyy
     */
    public static int getYear(String date) {
        return getYear(parseDate(date));
    }

    /**
     * @return yyyy
     */
    public static int getYear(Date date) {
        return getField(date, Calendar.YEAR);
    }

    /**
     * The long is boxed and formatted as epoch milliseconds; any failure gives "".
     */
    public static String formatYearMonth(long timestamp) {
        try {
            return getFormat(DateStyle.YYYY_MM.getValue()).format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatDate(long timestamp) {
        try {
            return getFormat(DateStyle.YYYY_MM_DD.getValue()).format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatDateTime(long timestamp) {
        try {
            return getFormat(DateStyle.YYYY_MM_DD_HH_MM_CN.getValue()).format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The string must hold epoch milliseconds. If it does not parse as a long, the input comes
     * back unchanged; null gives "". The two methods that follow work the same way with their own
     * patterns.
     */
    public static String formatTime(String timestamp) {
        String result = timestamp;
        if (timestamp == null) {
            return "";
        } else {
            try {
                SimpleDateFormat sdf = getFormat(DateStyle.HH_MM.getValue());
                result = sdf.format(Long.parseLong(timestamp));
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }
    }

    public static String formatDateTimeDot(String timestamp) {
        String result = timestamp;
        if (timestamp == null) {
            return "";
        } else {
            try {
                SimpleDateFormat sdf = getFormat(DateStyle.YYYY_MM_DD_HH_MM_DOT.getValue());
                result = sdf.format(Long.parseLong(timestamp));
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }
    }

    public static String formatDateDot(String timestamp) {
        String result = timestamp;
        if (timestamp == null) {
            return "";
        } else {
            try {
                SimpleDateFormat sdf = getFormat(DateStyle.YYYY_MM_DD_DOT.getValue());
                result = sdf.format(Long.parseLong(timestamp));
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }
    }

    /**
     * @param date 日期
     * @param pat  日期格式
     * @return 符合日期格式的表示此日期的字符串
     */
    public static String format(Date date, DateStyle pat) {
        // A null style gives null, and so does a null date, through formatWithPattern.
        return null == pat ? null : formatWithPattern(date, pat.getValue());
    }

    /**
     * Builds a new formatter on each call instead of using the per-thread cache; month and day are
     * not zero-padded.
     */
    public static String formatMonthDay(Date date) {
        String month = "M-d";

        SimpleDateFormat format = new SimpleDateFormat(month);
        return format.format(date);
    }

    /**
     * Any formatting failure, including a null date, gives "". An invalid pattern throws from the
     * constructor, which sits outside the try.
     */
    public static String formatOrEmpty(Date date, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        String format = null;
        try {
            format = dateFormat.format(date);
        } catch (Exception e) {

        }
        return format == null ? "" : format;
    }

    /**
     * Returns null for a null date or when getFormat or format throws.
     */
    public static String formatWithPattern(Date date, String pat) {
        if (date != null) {
            try {
                SimpleDateFormat sdf = getFormat(pat);
                return sdf.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns null when detectStyle finds no single matching style.
     */
    public static Date parseDate(String date) {
        return parseWithStyle(date, detectStyle(date));
    }

    public static Date parseWithStyle(String date, DateStyle pat) {
        return null == pat ? null : parseWithPattern(date, pat.getValue());
    }

    /**
     * The cached formatter is non-lenient, so a month of 13 fails and gives null instead of
     * rolling over. parse(String) may stop before the end, so trailing text after a valid date is
     * ignored here, unlike in detectStyle.
     */
    public static Date parseWithPattern(String date, String pat) {
        if (date != null) {
            try {
                SimpleDateFormat sdf = getFormat(pat);
                return sdf.parse(date);
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * 推移日期, 支持多种格式
     *
     * @param date 日期
     * @param days 需要推移的天数, 正整数表示向将来推移, 负整数表示向历史推移
     * @return 推移后的日期
     */
    public static String addDays(String date, int days) {
        return addField(date, Calendar.DATE, days);
    }

    /**
     * 在日期的特定位置添加amount时间
     *
     * @param date   日期
     * @param field  位置 {@link java.util.Calendar#DATE},{@link java.util.Calendar#MINUTE},
     *               {@link java.util.Calendar#HOUR},{@link java.util.Calendar#MILLISECOND} etc.
     * @param amount 需要推移的时间, 正整数表示向将来推移, 负整数表示向历史推移
     * @return 推移后的日期
     */
    public static String addField(String date, int field, int amount) {
        // The result is formatted with the style detected from the input, so it keeps the input's
        // shape. If no style is detected, both parse and format give null.
        DateStyle dateStyle = detectStyle(date);
        Date myDate = parseWithStyle(date, dateStyle);
        myDate = addToDate(myDate, field, amount);
        return format(myDate, dateStyle);
    }

    /**
     * 在日期的特定位置添加amount时间
     *
     * @param date   日期
     * @param field  位置 {@link java.util.Calendar#DATE},{@link java.util.Calendar#MINUTE},
     *               {@link java.util.Calendar#HOUR},{@link java.util.Calendar#MILLISECOND} etc.
     * @param amount 需要推移的时间, 正整数表示向将来推移, 负整数表示向历史推移
     * @return 推移后的日期
     */
    public static Date addToDate(Date date, int field, int amount) {
        // A null date gives null. Calendar.add carries into larger fields, so adding one day to a
        // month's last day moves into the next month.
        Date myDate = null;
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(field, amount);
            myDate = calendar.getTime();
        }

        return myDate;
    }

    /**
     * 找出差值最小的一对时间戳, 返回其中绝对值较大的一个; 只有一对时返回null
     */
    @SuppressLint("UseSparseArrays")
    public static Date closestDate(List<Long> target) {
        // Maps each pairwise difference to its pair. A later pair with an equal difference
        // replaces the earlier one, so ties go to the last pair found.
        Map mapAllDiff = new HashMap();
        List listValue = new ArrayList();
        long minDiff;
        if (target != null && target.size() > 0) {
            // A single timestamp is returned as-is; it becomes null only if it is 0.
            if (target.size() <= 1) {
                minDiff = target.get(0);
            } else {
                long tailDiff = -1L;

                int i;
                int j;
                // Each unordered pair is compared once, so n values give n(n-1)/2 differences. For
                // [100, 130, 400] the differences are 30, 300 and 270.
                for (i = 0; i < target.size(); i = j) {
                    j = i + 1;

                    for (int otherIndex = j; otherIndex < target.size(); ++otherIndex) {
                        tailDiff = Math.abs(target.get(i) - target.get(otherIndex));
                        listValue.add(tailDiff);
                        long[] tailKey = new long[]{target.get(i), target.get(otherIndex)};
                        mapAllDiff.put(tailDiff, tailKey);
                    }
                }

                minDiff = -1L;
                if (!listValue.isEmpty()) {
                    minDiff = (Long) listValue.get(0);

                    // A linear scan for the smallest difference; in the example it is 30, from the
                    // pair (100, 130).
                    for (i = 1; i < listValue.size(); ++i) {
                        if (minDiff > (Long) listValue.get(i)) {
                            minDiff = (Long) listValue.get(i);
                        }
                    }
                }

                if (minDiff != -1L) {
                    long[] tailDiffKey = (long[]) mapAllDiff.get(minDiff);
                    long date1 = tailDiffKey[0];
                    long date2 = tailDiffKey[1];
                    minDiff = date1;
                    // With more than one difference, the pair member with the larger absolute
                    // value is returned: 130 in the example. Exactly two input values give just
                    // one difference, and the result becomes null.
                    if (listValue.size() > 1) {
                        if (Math.abs(date1) <= Math.abs(date2)) {
                            minDiff = date2;
                        }
                    } else {
                        minDiff = 0L;
                    }
                } else {
                    minDiff = 0L;
                }
            }
        } else {
            minDiff = 0L;
        }

        // 0 stands for "no result", so a timestamp of exactly 0 also gives null.
        return minDiff != 0L ? new Date(minDiff) : null;
    }

    public static String today() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(DateStyle.YYYY_MM_DD.getValue());
        return sdf.format(date);
    }

    public static String todayWithPattern(String pattern) {
        Date date = new Date();
        String result = "";

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            result = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 获取java.util.Date对象, 以参数指定的年,月,日,小时,分钟为值
     *
     * @param year   年
     * @param month  月
     * @param day    日
     * @param hour   时
     * @param minute 分
     * @return java.util.Date对象
     */
    public static Date buildDate(int year, int month, int day,
                                 int hour, int minute) {
        // The month is 1-based here, unlike in getWeekdayOf. Seconds and milliseconds come from
        // the current time because set does not clear them.
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, day, hour, minute);
        return c.getTime();
    }

    /**
     * 线程安全创建simple date format
     */
    public static SimpleDateFormat getFormat(String pattern) throws RuntimeException {
        // The cached formatter is created with the first pattern asked for on this thread and
        // keeps setLenient(false) for the thread's life. applyPattern then switches it to whatever
        // pattern the caller asks for.
        SimpleDateFormat df = FORMAT_CACHE.get();
        if (df == null) {
            synchronized (LOCK) {
                if (df == null) {
                    df = new SimpleDateFormat(pattern);
                    df.setLenient(false);
                    FORMAT_CACHE.set(df);
                }
            }
        }

        // An invalid pattern makes applyPattern throw IllegalArgumentException; callers that wrap
        // getFormat in try blocks turn this into their fallback value.
        df.applyPattern(pattern);
        return df;
    }

    /**
     * 用分隔符连接年月日, 月和日补零到两位
     */
    public static String joinDate(int year, int month, int day, String divide) {
        // For example, joinDate(y, 3, 7, "/") gives y/03/07; values of 10 or more are appended
        // unchanged.
        return new StringBuilder().append(year).append(divide).append(month < 10 ? "0" + month : Integer.valueOf(month))
                .append(divide).append(day < 10 ? "0" + day : Integer.valueOf(day)).toString();
    }

    /**
     * 用分隔符连接年月, 月补零到两位
     */
    public static String joinYearMonth(int year, int month, String divide) {
        return new StringBuilder().append(year).append(divide).append(month < 10 ?
                "0" + month : Integer.valueOf(month)).toString();
    }

    @SuppressLint("UseSparseArrays")
    public static DateStyle detectStyle(String date) {
        Map map = new HashMap();
        List listValue = new ArrayList();
        DateStyle[] styles = DateStyle.values();
        int length = styles.length;

        // Every DateStyle not marked isShowOnly is tried with the strict per-thread formatter.
        for (int i = 0; i < length; ++i) {
            DateStyle item = styles[i];
            if (!item.isShowOnly()) {
                Date temp = null;

                try {
                    if (date != null) {
                        ParsePosition parsePosition = new ParsePosition(0);
                        // The ParsePosition form reports failure by returning null instead of
                        // throwing, and it leaves the index where parsing stopped.
                        temp = getFormat(item.getValue()).parse(date, parsePosition);
                        // only styles that consume the whole string count
                        if (parsePosition.getIndex() != date.length()) {
                            temp = null;
                        }
                    }
                } catch (Exception e) {
                }

                // Styles that parse to the same instant share one map key, so the later style in
                // values() order wins.
                if (temp != null) {
                    listValue.add(temp.getTime());
                    map.put(temp.getTime(), item);
                }
            }
        }

        // An empty list gives null, and so do exactly two matches. One match returns its own
        // style; three or more give the style of the closest pair's member with the larger
        // absolute time.
        Date closest = closestDate(listValue);
        return closest != null ? (DateStyle) map.get(closest.getTime()) : null;
    }

    public static int getDayOfMonth(String date) {
        return getDayOfMonth(parseDate(date));
    }

    public static int getDayOfMonth(Date date) {
        return getField(date, Calendar.DATE);
    }

    public static int getHour(Date date) {
        // 0 to 23.
        return getField(date, Calendar.HOUR_OF_DAY);
    }

    /**
     * A null date gives 0, which cannot be told apart from a real 0 such as HOUR_OF_DAY at
     * midnight.
     */
    public static int getField(Date date, int field) {
        int result = 0;
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
            result = c.get(field);
        }

        return result;
    }

    public static int daysBetween(String before, String after) {
        return daysBetween(parseDate(before), parseDate(after));
    }

    public static int daysBetween(Date before, Date after) {
        // Formatting to yyyy-MM-dd and parsing back drops the time of day, so both sides fall at
        // local midnight.
        String beforeString = formatIsoDate(before);
        String afterString = formatIsoDate(after);
        Date beforeDay = parseWithStyle(beforeString, DateStyle.YYYY_MM_DD);
        Date afterDay = parseWithStyle(afterString, DateStyle.YYYY_MM_DD);
        // The argument order does not matter because of abs. Rounding absorbs a day that is an
        // hour short across a daylight-saving change, since 23/24 rounds to 1. The result is -1
        // when either date is null or fails to round-trip.
        return beforeDay != null && afterDay != null ?
                (int) Math.round(Math.abs(beforeDay.getTime() - afterDay.getTime()) / 86400000d) : -1;
    }

    public static String formatPair(int value0, int value1) {
        return value0 + "-" + value1;
    }
}
