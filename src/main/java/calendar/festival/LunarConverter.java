package calendar.festival;

import app.calendar.LunarCalendar;

/**
 * 公历转农历，结果为整数数组，供节日判断使用。
 */
public class LunarConverter {

    /**
     * @param month 公历月，1–12
     * @return {农历年, 农历月, 农历日, 是否闰月（1 是）}
     */
    public static int[] solarToLunar(int year, int month, int day) {
        long[] lunar = LunarCalendar.INSTANCE.solarToLunar(year, month, day);
        return new int[]{(int) lunar[0], (int) lunar[1], (int) lunar[2], (int) lunar[6]};
    }
}
