package app.calendar;

import java.util.Calendar;

/**
 * 持有一个公历日期及其农历、干支信息：农历年月日、闰月、月名日名、年/月/日干支和生肖。
 */
public class StemBranchCalculator {

    private final Calendar calendar = Calendar.getInstance();
    private long[] lunar;

    public StemBranchCalculator() {
        update();
    }

    public static StemBranchCalculator getInstance() {
        return new StemBranchCalculator();
    }

    /**
     * @param month 公历月，1–12
     */
    public void setDate(int year, int month, int day) {
        calendar.clear();
        calendar.set(year, month - 1, day);
        update();
    }

    public void setTimeInMillis(long timeInMillis) {
        calendar.setTimeInMillis(timeInMillis);
        update();
    }

    private void update() {
        lunar = LunarCalendar.INSTANCE.solarToLunar(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** 公历年 */
    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    public int getLunarYear() {
        return (int) lunar[0];
    }

    public int getLunarMonth() {
        return (int) lunar[1];
    }

    public int getLunarDay() {
        return (int) lunar[2];
    }

    public boolean isLeapMonth() {
        return lunar[6] == 1;
    }

    /** 农历月名，不带“月”，如“正”“闰四” */
    public String getMonthName() {
        String name = LunarCalendar.MONTH_NAMES[getLunarMonth() - 1];
        name = name.substring(0, name.length() - 1);
        return isLeapMonth() ? "闰" + name : name;
    }

    /** 农历日名，如“初一” */
    public String getDayName() {
        return LunarCalendar.DAY_NAMES[getLunarDay() - 1];
    }

    /**
     * @param lunarDay 农历日，1–30
     * @return 农历日名，如“初一”
     */
    public String getLunarDayText(int lunarDay) {
        return LunarCalendar.DAY_NAMES[lunarDay - 1];
    }

    public String getYearGanZhi() {
        return LunarCalendar.getGanZhi((int) lunar[3]);
    }

    public String getMonthGanZhi() {
        return LunarCalendar.getGanZhi((int) lunar[4]);
    }

    public String getDayGanZhi() {
        return LunarCalendar.getGanZhi((int) lunar[5]);
    }

    /** 农历年的生肖 */
    public String getZodiac() {
        return LunarCalendar.INSTANCE.getZodiacName(getLunarYear());
    }

    /**
     * 农历年月日加各自的后缀，如 format("年", "月", "") 得到“2024年正月初一”
     */
    public String format(String yearSuffix, String monthSuffix, String daySuffix) {
        return getLunarYear() + yearSuffix + getMonthName() + monthSuffix + getDayName() + daySuffix;
    }
}
