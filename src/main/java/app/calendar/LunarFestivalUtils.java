package app.calendar;

import calendar.festival.FestivalHelper;

/**
 * Festival and solar term names of a solar day, for the month views and the notification bar.
 */
public class LunarFestivalUtils {

    public static final String[] SOLAR_TERM_NAMES = {
            "小寒", "大寒", "立春", "雨水", "惊蛰", "春分",
            "清明", "谷雨", "立夏", "小满", "芒种", "夏至",
            "小暑", "大暑", "立秋", "处暑", "白露", "秋分",
            "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"
    };

    /**
     * Minutes from the first solar term of a year to each of the 24, counted from 小寒.
     */
    public static final int[] SOLAR_TERM_MINUTES = {
            0, 21208, 42467, 63836, 85337, 107014, 128867, 150921,
            173149, 195551, 218072, 240693, 263343, 285989, 308563, 331033,
            353350, 375494, 397447, 419210, 440795, 462224, 483532, 504758
    };

    /**
     * 小寒 of 1900 fell on 1900-01-06 02:05 UTC.
     */
    public static final long BASE_MILLIS = -2208549300000L;

    /**
     * @param month 1-12
     */
    public static String getSolarFestival(int year, int month, int day) {
        return FestivalHelper.getGregorianFestival(year, month, day);
    }

    /**
     * The lunar festival (春节, 端午节, 除夕, ...) that falls on a solar day; none in a leap month.
     *
     * @param month 0-11
     */
    public static String getLunarFestival(int year, int month, int day) {
        long[] lunar = LunarCalendar.INSTANCE.solarToLunar(year, month + 1, day);
        if (lunar[6] == 1) {
            return "";
        }
        return LunarUtils.getFestivalName((int) lunar[0], (int) lunar[1], (int) lunar[2]);
    }

    /**
     * The solar term that starts on this day, or "".
     *
     * @param month 1-12
     */
    public static String getSolarTermName(int year, int month, int day) {
        // Each solar month holds two terms: index 2 * (month - 1) and the one after it.
        for (int i = 2 * (month - 1); i <= 2 * (month - 1) + 1; i++) {
            if (getSolarTermDay(year, i) == day) {
                return SOLAR_TERM_NAMES[i];
            }
        }
        return "";
    }

    /**
     * Day of month of solar term n (0 = 小寒) in a year, by the mean tropical year of
     * 525948.76 minutes.
     */
    public static int getSolarTermDay(int year, int n) {
        long millis = BASE_MILLIS + (long) ((525948.76 * (year - 1900) + SOLAR_TERM_MINUTES[n]) * 60000L);
        java.util.Calendar utc = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(millis);
        return utc.get(java.util.Calendar.DAY_OF_MONTH);
    }
}
