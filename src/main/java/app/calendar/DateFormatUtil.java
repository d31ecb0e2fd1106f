/*
 * Small date helpers: zero-padding of integers, and a whole-day count between two dates given with
 * 1-based months.
 */
package app.calendar;

import java.util.Calendar;
import java.util.Locale;

public class DateFormatUtil {

    public static String padTwoDigits(int value) {
        return String.format(Locale.getDefault(), "%02d", value);
    }

    public static int daysBetween(int y1, int m1, int d1, int y2, int m2, int d2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 =Calendar.getInstance();

        // clear() zeroes the time fields so both instants fall at midnight. Rounding absorbs 23-
        // or 25-hour days across daylight-saving changes, and a second date earlier than the first
        // yields -1.
        cal1.clear();
        cal1.set(y1, m1 - 1, d1);

        cal2.clear();
        cal2.set(y2, m2 - 1, d2);

        long diff = cal2.getTimeInMillis() - cal1.getTimeInMillis();
        if (diff < 0) {
            return -1;
        }
        return (int) Math.round(diff / (double) (24 * 60 * 60 * 1000));
    }

}
