/*
 * Converts a Gregorian year, 1-based month and day into the Hijrah month and day, returned as
 * [month, day]. Below Android O it returns null. An invalid date throws DateTimeException from
 * LocalDate.of.
 */
package app.calendar;

import android.os.Build;

import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;

public class HijriConverter {
    public static int[] toHijri(int year, int month, int day) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            HijrahDate hijriDate = HijrahDate.from(LocalDate.of(year, month, day));
            return new int[]{
                hijriDate.get(ChronoField.MONTH_OF_YEAR),
                hijriDate.get(ChronoField.DAY_OF_MONTH)
            };
        }

        return null;
    }
}
