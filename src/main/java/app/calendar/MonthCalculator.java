/*
 * Maps lunar months to positions in a month-name list that gains a thirteenth entry in leap years.
 * Both methods read the leap month from LunarCalendar.INSTANCE and treat a failure or an
 * out-of-range value as no leap month.
 */
package app.calendar;

public class MonthCalculator {
    /**
     * @param year        lunar year
     * @param lunarField  lunar month, starting at 1
     * @param mLunarField 1 if the month is the leap month
     * @return index of the month in the array from {@link #getMonthNames(int)}
     */
    public static int adjustMonth(int year, int lunarField, int mLunarField) {
        int leapMonth = 0;

        try {
            LunarCalendar lunarCalendar = LunarCalendar.INSTANCE;
            leapMonth = lunarCalendar.getLeapMonth(year);
        } catch (Exception ignored) {
        }

        // With leap month 4, months 1–3 map to 0–2, plain month 4 to 3, leap month 4 to 4 and
        // month 5 to 5. This matches getMonthNames, where index 4 holds the leap name.
        if (leapMonth > 0 && leapMonth <= 12) {
            if (lunarField == leapMonth)
                return mLunarField == 1 ? lunarField : lunarField - 1;
            else if (lunarField <= leapMonth)
                return lunarField - 1;
            else
                return lunarField;
        } else {
            return lunarField - 1;
        }
    }

    public static String[] getMonthNames(int year) {
        int leapMonth = 0;

        try {
            LunarCalendar lunarCalendar = LunarCalendar.INSTANCE;
            leapMonth = lunarCalendar.getLeapMonth(year);
        } catch (Exception ignored) {
        }

        if (leapMonth > 0 && leapMonth <= 12) {
            String[] names = new String[13];

            for (int i = 0; i < 13; i++) {
                if (i == leapMonth) {
                    names[i] = "闰" + LunarCalendar.MONTH_NAMES[i - 1];
                } else if (i < leapMonth) {
                    names[i] = LunarCalendar.MONTH_NAMES[i];
                } else {
                    names[i] = LunarCalendar.MONTH_NAMES[i - 1];
                }
            }

            return names;
        } else {
            // Returns the shared LunarCalendar.MONTH_NAMES array itself, so a caller that writes
            // to it changes it for everyone.
            return LunarCalendar.MONTH_NAMES;
        }
    }
}
