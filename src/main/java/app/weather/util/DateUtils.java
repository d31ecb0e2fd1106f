/*
 * Static helpers that parse date strings, turn Date values into short display text, and place a
 * date relative to the device clock. getRelativeDayCode parses a string and tries isYesterday,
 * isToday and then isTomorrow. getRelativeDayName and getDayLabel turn that code into a localized
 * label from app string resources. Weekday names come either from fixed Chinese literals or from
 * resources, chosen by WeatherStore.isChineseLocale(). isDaytime compares the current HH:mm with
 * sunrise and sunset strings in a WeatherInfo forecast. Most methods catch exceptions and fall
 * back to false, null, zero, an empty string or another label instead of throwing.
 */
package app.weather.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.lu.base.BaseApplication;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weatherlib.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Suppresses the lint warning for a SimpleDateFormat built without an explicit Locale. Every
 * pattern here parses and formats with the device's default locale and time zone.
 */
@SuppressLint("SimpleDateFormat")
public class DateUtils {
    private static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("MM-dd HH:mm");
    private static final SimpleDateFormat HOUR_MINUTE_FORMAT = new SimpleDateFormat("HH:mm");


    /**
     * True when date falls on the calendar day before today. The check compares year, month and
     * day fields rather than a 24-hour span, so any time on that day matches. A null date throws
     * inside the try and gives false.
     */
    public static boolean isYesterday(Date date) {
        try {
            Calendar inputDate = Calendar.getInstance();
            inputDate.setTime(date);

            Calendar current = Calendar.getInstance();

            int inputYear = inputDate.get(Calendar.YEAR);
            int inputMonth = inputDate.get(Calendar.MONTH);
            int inputDay = inputDate.get(Calendar.DAY_OF_MONTH);

            int currentYear = current.get(Calendar.YEAR);
            int currentMonth = current.get(Calendar.MONTH);
            // Two cases match. In the first, the date is in the same month with a day one less. In
            // the second, today is day 1 and the date is the last day of the previous month, with
            // the year one less for a December date. Example: today is day 1 of month 0, and a
            // date on day 31 of month 11 of last year matches because (11 + 1) % 12 == 0.
            int currentDay = current.get(Calendar.DAY_OF_MONTH);

            // getDaysInMonth expects a 1-based month, Calendar.MONTH is 0-based
            return (inputYear == currentYear && inputMonth == currentMonth && inputDay == currentDay - 1) ||
                    ((inputMonth + 1) % 12 == currentMonth && inputYear == (inputMonth == 11 ? currentYear - 1 : currentYear)
                            && currentDay == 1 && inputDay == getDaysInMonth(inputYear, inputMonth + 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Parses text of the form yyyy-MM-dd HH:mm in the default time zone. It returns null when the
     * string is null or does not match.
     */
    public static Date parseDateTime(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            return format.parse(dateStr);
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Date-only counterpart of parseDateTime. The result is midnight at the start of that day in
     * the default time zone, or null on failure.
     */
    public static Date parseDate(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return format.parse(dateStr);
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Chooses between a supplied time and the device clock. The parsed time is kept only when it
     * differs from now by more than four hours in either direction (1000 * 60 * 60 * 4 =
     * 14,400,000 ms). Example: a value 5 hours old is returned as is, while one 3 hours old is
     * replaced by the current time. A null or empty string also gives the current time.
     */
    public static Date resolveTime(String heTimeStr) {
        Date currentTime = new Date();

        if (TextUtils.isEmpty(heTimeStr)) {
            return currentTime;
        }
        Date heTime = parseDateTime(heTimeStr);
        long timeDiff = Math.abs(heTime.getTime() - currentTime.getTime());

        if (timeDiff > 1000 * 60 * 60 * 4) {
            return heTime;
        } else {
            return currentTime;
        }

    }
    /**
     * The yyyy-MM-dd string date alone decides between the yesterday, today and tomorrow labels.
     * date1 is used only for the fallback weekday name.
     */
    public static String getRelativeDayName(String date, Date date1) {
        try {
            int result = getRelativeDayCode(date, 2);
            // Codes 1, 2 and 3 map to yesterday, today and tomorrow. Code 0, or an exception,
            // falls through to the weekday name of date1.
            switch (result) {
                case 1:
                    return BaseApplication.getAppContext().getResources().getString(R.string.yesterday);
                case 2:
                    return BaseApplication.getAppContext().getResources().getString(R.string.today);
                case 3:
                    return BaseApplication.getAppContext().getResources().getString(R.string.tomorrow);
            }
            return getWeekdayName(date1);
        } catch (Exception e) {
            return getWeekdayName(date1);
        }
    }

    /**
     * Gives the localized today label when date is today. Otherwise it gives the two-digit day of
     * month of date1, such as "07".
     */
    public static String getDayLabel(String date, Date date1) {
        try {
            int result = getRelativeDayCode(date, 2);
            if (result == 2) {
                return BaseApplication.getAppContext().getResources().getString(R.string.today);
            } else {
                return formatDayOfMonth(date1);
            }
        } catch (Exception e) {
            return formatDayOfMonth(date1);
        }
    }

    /**
     * Drops a trailing seconds field. "08:30:15" splits into three parts and becomes "08:30",
     * while "08:30" has only two parts and comes back unchanged. Null, empty and colon-free input
     * is also returned as is.
     */
    public static String trimTimeSeconds(String timeStr) {
        if (!TextUtils.isEmpty(timeStr) && timeStr.contains(":")) {
            String[] split = timeStr.split(":");
            if (split.length > 2) {
                // Cuts at the last colon, so input with more than three parts loses only its final
                // field.
                return timeStr.substring(0, timeStr.lastIndexOf(":"));
            }
        }
        return timeStr;
    }


    /**
     * Two-digit day of month. If formatting throws, the result is an empty string.
     */
    public static String formatDayOfMonth(Date date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd");  // 日格式
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Follows the device 12/24-hour setting, read through the application context. The 12-hour
     * branch has no AM/PM marker, so 13:05 is shown as "01:05".
     */
    public static String formatTime(Date date) {
        if (is24HourFormat(BaseApplication.getAppContext())) {
            return formatHourMinute(date);
        } else {
            return formatTime12Hour(date);
        }
    }

    /**
     * Zero-padded 24-hour time, such as "08:05". isDaytime relies on this fixed width when it
     * compares times as strings.
     */
    public static String formatHourMinute(Date date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * formatHourMinute with seconds added, such as "08:05:09".
     */
    public static String formatTimeWithSeconds(Date date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Month and day joined by a slash, such as "03/07".
     */
    public static String formatMonthDay(Date date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Month-day plus 24-hour time, such as "03-07 08:05".
     */
    public static String formatMonthDayTime(Date date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Hours run from 01 to 12 with no AM/PM marker, so 08:05 and 20:05 format the same.
     */
    public static String formatTime12Hour(Date date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm");
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Gives the same yyyy-MM-dd shape that parseDate reads, so parsing this output returns
     * midnight of the same day.
     */
    public static String formatDate(Date date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Abbreviated localized weekday name from string resources, picked by DAY_OF_WEEK. If the
     * lookup throws, the result is an empty string.
     */
    public static String getWeekdayAbbr(Date date) {
        String weekday = "";
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int w = cal.get(Calendar.DAY_OF_WEEK);
            switch (w) {
                case Calendar.SUNDAY:
                    weekday = BaseApplication.getAppContext().getString(R.string.language_abbr_week_sunday);
                    break;
                case Calendar.MONDAY:
                    weekday = BaseApplication.getAppContext().getString(R.string.language_abbr_week_monday);
                    break;
                case Calendar.TUESDAY:
                    weekday = BaseApplication.getAppContext().getString(R.string.language_abbr_week_tuesday);
                    break;
                case Calendar.WEDNESDAY:
                    weekday = BaseApplication.getAppContext().getString(R.string.language_abbr_week_wednesday);
                    break;
                case Calendar.THURSDAY:
                    weekday = BaseApplication.getAppContext().getString(R.string.language_abbr_week_thursday);
                    break;
                case Calendar.FRIDAY:
                    weekday = BaseApplication.getAppContext().getString(R.string.language_abbr_week_friday);
                    break;
                case Calendar.SATURDAY:
                    weekday = BaseApplication.getAppContext().getString(R.string.language_abbr_week_saturday);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return weekday;
    }

    /**
     * Number of days in a month given as 1-based (1 = January). Setting day 1 and rolling DATE
     * back by one wraps to the last day of the same month, because roll does not change larger
     * fields. For February of a leap year this gives 29.
     */
    public static int getDaysInMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DATE, 1);
        cal.roll(Calendar.DATE, -1);
        return cal.get(Calendar.DATE);
    }

    /**
     * Converts Calendar's DAY_OF_WEEK (Sunday = 1 to Saturday = 7) to a Monday-first number.
     * Monday gives index 1 and returns 1, Saturday gives index 6 and returns 6, and Sunday gives
     * index 0 and returns 7.
     */
    public static int getWeekdayNumber(Date date) {
        int[] weekdays = {7, 1, 2, 3, 4, 5, 6};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int i = cal.get(Calendar.DAY_OF_WEEK) - 1;
        // DAY_OF_WEEK runs from 1 to 7, so this clamp only guards the array index.
        i = i < 0 ? 0 : i;
        return weekdays[i];
    }

    /**
     * When WeatherStore.isChineseLocale() is true, fixed Chinese literals are used instead of
     * string resources.
     */
    public static String getWeekdayName(Date date) {
        if (WeatherStore.isChineseLocale()) {
            return getChineseWeekday(date);
        }
        return getLocalizedWeekday(date);
    }

    /**
     * The Chinese locale takes priority and gives the fixed Chinese name. Otherwise isNow true
     * picks the abbreviated resource name and false picks the full one.
     */
    public static String getWeekdayLabel(Date date, boolean isNow) {
        if (WeatherStore.isChineseLocale()) {
            return getChineseWeekday(date);
        }
        if (isNow) {
            return getWeekdayAbbr(date);
        }
        return getLocalizedWeekday(date);
    }

    /**
     * Maps DAY_OF_WEEK to fixed Chinese weekday literals whatever the device language. A failed
     * lookup leaves an empty string.
     */
    public static String getChineseWeekday(Date date) {
        String weekday = "";
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int w = cal.get(Calendar.DAY_OF_WEEK);
            switch (w) {
                case Calendar.SUNDAY:
                    weekday = "周日";
                    break;
                case Calendar.MONDAY:
                    weekday = "周一";
                    break;
                case Calendar.TUESDAY:
                    weekday = "周二";
                    break;
                case Calendar.WEDNESDAY:
                    weekday = "周三";
                    break;
                case Calendar.THURSDAY:
                    weekday = "周四";
                    break;
                case Calendar.FRIDAY:
                    weekday = "周五";
                    break;
                case Calendar.SATURDAY:
                    weekday = "周六";
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return weekday;
    }

    /**
     * Full localized weekday name, using the same steps as getWeekdayAbbr with the non-abbreviated
     * resource keys.
     */
    public static String getLocalizedWeekday(Date date) {
        String weekday = "";
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int w = cal.get(Calendar.DAY_OF_WEEK);
            switch (w) {
                case Calendar.SUNDAY:
                    weekday = BaseApplication.getAppContext().getString(R.string.language_week_sunday);
                    break;
                case Calendar.MONDAY:
                    weekday = BaseApplication.getAppContext().getString(R.string.language_week_monday);
                    break;
                case Calendar.TUESDAY:
                    weekday = BaseApplication.getAppContext().getString(R.string.language_week_tuesday);
                    break;
                case Calendar.WEDNESDAY:
                    weekday = BaseApplication.getAppContext().getString(R.string.language_week_wednesday);
                    break;
                case Calendar.THURSDAY:
                    weekday = BaseApplication.getAppContext().getString(R.string.language_week_thursday);
                    break;
                case Calendar.FRIDAY:
                    weekday = BaseApplication.getAppContext().getString(R.string.language_week_friday);
                    break;
                case Calendar.SATURDAY:
                    weekday = BaseApplication.getAppContext().getString(R.string.language_week_saturday);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return weekday;
    }

    /**
     * Now minus one calendar day, keeping the current time of day. add carries into the month and
     * year as needed.
     */
    public static Date getYesterday() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    public static boolean is24HourFormat(Context context) {
        return DateFormat.is24HourFormat(context);
    }

    /**
     * True when date lies before midnight at the start of today, so any earlier time today gives
     * false. Today's fields are joined with dashes, with the month made 1-based and no zero
     * padding, and parsed back with the yyyy-MM-dd pattern. Numeric pattern letters accept one- or
     * two-digit values when parsing, so this gives local midnight.
     */
    public static boolean isBeforeToday(Date date) {
        try {
            Calendar current = Calendar.getInstance();
            int currentYear = current.get(Calendar.YEAR);
            int currentMonth = current.get(Calendar.MONTH) + 1;
            int currentDay = current.get(Calendar.DAY_OF_MONTH);

            String curDateStr = currentYear + "-" + currentMonth + "-" + currentDay;

            return date.before(parseDate(curDateStr));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Applies isDaytime to the current moment.
     */
    public static boolean isDaytimeNow(WeatherInfo weatherInfo) {
        try {
            return isDaytime(weatherInfo, new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Daytime means the date's HH:mm lies between sunrise and sunset, both inclusive, taken from
     * the entry at index 1 of the daily forecast list. Strings compare in time order only when
     * both sides are zero-padded HH:mm, as in "06:12" <= "13:40" <= "18:55". A null list, fewer
     * than two entries or null times throw inside the try and give false.
     */
    public static boolean isDaytime(WeatherInfo weatherInfo, Date date) {
        try {
            String curTime = formatHourMinute(date);

            String sr = weatherInfo.getDailyForecastInfoList().get(1).getSr();
            String ss = weatherInfo.getDailyForecastInfoList().get(1).getSs();
            if (curTime.compareTo(sr) >= 0 && curTime.compareTo(ss) <= 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Picks a fixed Chinese morning greeting when AM_PM is 0 (before noon) and an afternoon
     * greeting otherwise. If anything throws, it falls back to a generic greeting.
     */
    public static String getGreeting() {
        String greetingStr;
        try {
            long currentTime = System.currentTimeMillis();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(currentTime);
            int hour = calendar.get(Calendar.HOUR);
            int amPmValue = calendar.get(Calendar.AM_PM);
            if (amPmValue == 0) {
                greetingStr = "上午好";
            } else {
                greetingStr = "下午好";
            }
        } catch (Exception e) {
            e.printStackTrace();
            greetingStr = "您好";
        }
        return greetingStr;
    }

    /**
     * True from 20:00 through 23:59 local time. Hours after midnight do not count.
     */
    public static boolean isNightTime() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return hour >= 20 && hour <= 23;
    }

    /**
     * Same-day check on year, month and day fields in the default time zone. A null date gives
     * false.
     */
    public static boolean isToday(Date date) {
        try {
            Calendar inputDate = Calendar.getInstance();
            inputDate.setTime(date);

            Calendar current = Calendar.getInstance();

            int inputYear = inputDate.get(Calendar.YEAR);
            int inputMonth = inputDate.get(Calendar.MONTH);
            int inputDay = inputDate.get(Calendar.DAY_OF_MONTH);

            int currentYear = current.get(Calendar.YEAR);
            int currentMonth = current.get(Calendar.MONTH);
            int currentDay = current.get(Calendar.DAY_OF_MONTH);

            return inputYear == currentYear && inputMonth == currentMonth && inputDay == currentDay;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * On the last day of a month, day 1 of the next month matches, e.g. when today is day 30 of
     * a 30-day month.
     */
    public static boolean isTomorrow(Date date) {
        try {
            Calendar inputDate = Calendar.getInstance();
            inputDate.setTime(date);
            Calendar current = Calendar.getInstance();
            int inputYear = inputDate.get(Calendar.YEAR);
            int inputMonth = inputDate.get(Calendar.MONTH);
            int inputDay = inputDate.get(Calendar.DAY_OF_MONTH);

            int currentYear = current.get(Calendar.YEAR);
            int currentMonth = current.get(Calendar.MONTH);
            // Mirrors isYesterday. Either the date is in the same month with a day one more, or
            // today is the last day of its month and the date is day 1 of the next month. Example:
            // on day 31 of month 11, day 1 of month 0 in the following year matches.
            int currentDay = current.get(Calendar.DAY_OF_MONTH);

            // getDaysInMonth expects a 1-based month, Calendar.MONTH is 0-based
            return (inputYear == currentYear && inputMonth == currentMonth && inputDay == currentDay + 1) ||
                    (inputMonth == (currentMonth + 1) % 12 && inputYear == (currentMonth == 11 ? currentYear + 1 : currentYear)
                            && inputDay == 1 && currentDay == getDaysInMonth(currentYear, currentMonth + 1));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Saturday or Sunday for a yyyy-MM-dd string. Null or empty input returns false at once. Text
     * that does not parse leaves date null, so setTime throws inside the try and the result is
     * false.
     */
    public static boolean isWeekend(String timeStr) {
        if (timeStr == null || timeStr.isEmpty()) {
            return false;
        }

        Date date = parseDate(timeStr);

        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int w = cal.get(Calendar.DAY_OF_WEEK);
            return w == Calendar.SUNDAY || w == Calendar.SATURDAY;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Classifies timeStr against today: 1 means yesterday, 2 today, 3 tomorrow and 0 anything
     * else. dateFormat 1 parses yyyy-MM-dd HH:mm and 2 parses yyyy-MM-dd, while any other value
     * returns 0 without parsing. The three days are distinct, so at most one check matches.
     */
    public static int getRelativeDayCode(String timeStr, int dateFormat) {
        SimpleDateFormat format = null;

        if (dateFormat == 1) {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        } else if (dateFormat == 2) {
            format = new SimpleDateFormat("yyyy-MM-dd");
        }

        if (format == null) {
            return 0;
        }

        try {
            // A parse failure lands in the catch and gives 0, the same as a date outside the
            // three-day window.
            Date date = format.parse(timeStr);

            if (isYesterday(date)) {
                return 1;
            }
            if (isToday(date)) {
                return 2;
            }

            if (isTomorrow(date)) {
                return 3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
