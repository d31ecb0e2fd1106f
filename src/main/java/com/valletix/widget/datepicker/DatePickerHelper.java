package com.valletix.widget.datepicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.calendar.LunarCalendar;
import app.calendar.StemBranchCalculator;

/**
 * 日期滚轮的数据：年、月、日、时、分的取值和显示文字，农历月（含闰月）与农历日。
 */
public class DatePickerHelper {

    public enum Type {
        YEAR, MOTH, DAY, HOUR, MINUTE, MONTH_LUN, DAY_LUN
    }

    private static final String[] MONTH_NAMES_EN = {"Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    public Calendar calendar = Calendar.getInstance();
    public StemBranchCalculator lunar = new StemBranchCalculator();
    /** 年份可选范围：当前年前后各多少年，0 为农历支持的全部年份 */
    public int yearLimit;

    public ArrayList<Integer> valueBuffer = new ArrayList<>();

    /**
     * @param date      初始日期，为空时用当前时间
     * @param yearLimit 年份可选范围，0 为不限
     */
    public void init(Date date, int yearLimit) {
        this.yearLimit = yearLimit;
        calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        lunar.setTimeInMillis(calendar.getTimeInMillis());
    }

    public StemBranchCalculator getLunar() {
        return lunar;
    }

    public Integer[] getYears() {
        int year = calendar.get(Calendar.YEAR);
        int min = LunarCalendar.MIN_YEAR + 1;
        int max = LunarCalendar.MAX_YEAR - 1;
        if (yearLimit > 0) {
            min = Math.max(min, year - yearLimit);
            max = Math.min(max, year + yearLimit);
        }
        valueBuffer.clear();
        for (int i = min; i <= max; i++) {
            valueBuffer.add(i);
        }
        return valueBuffer.toArray(new Integer[0]);
    }

    public Integer[] getMonths() {
        return buildRange(12, false);
    }

    /** 初始日期所在月的日 */
    public Integer[] getInitialDays() {
        return getDays(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
    }

    /**
     * @param month 公历月，1–12
     */
    public Integer[] getDays(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return buildRange(c.getActualMaximum(Calendar.DAY_OF_MONTH), false);
    }

    public Integer[] getHours() {
        return buildRange(24, true);
    }

    public Integer[] getMinutes() {
        return buildRange(60, true);
    }

    /**
     * 农历年的月份；闰月紧跟在同数字的月份后面，如闰四月为 [..., 4, 4, 5, ...]
     */
    public Integer[] getLunarMonths(int lunarYear) {
        int leap = LunarCalendar.getLeapMonth(lunarYear);
        valueBuffer.clear();
        for (int i = 1; i <= 12; i++) {
            valueBuffer.add(i);
            if (i == leap) {
                valueBuffer.add(i);
            }
        }
        return valueBuffer.toArray(new Integer[0]);
    }

    /**
     * 农历月的日：29或30天
     */
    public Integer[] getLunarDays(int lunarYear, int lunarMonth, boolean isLeap) {
        int days = isLeap ? LunarCalendar.getLeapMonthDays(lunarYear) : LunarCalendar.getMonthDays(lunarYear, lunarMonth);
        return buildRange(days, false);
    }

    /**
     * fromZero 为 true 时是 0 到 count-1，否则是 1 到 count
     */
    public Integer[] buildRange(int count, boolean fromZero) {
        valueBuffer.clear();
        int start = fromZero ? 0 : 1;
        int end = fromZero ? count - 1 : count;
        for (int i = start; i <= end; i++) {
            valueBuffer.add(i);
        }
        return valueBuffer.toArray(new Integer[0]);
    }

    /**
     * 值在数组中的位置，没有时为 -1
     */
    public int indexOf(int value, Integer[] values) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                return i;
            }
        }
        return -1;
    }

    public int getValue(Type type) {
        switch (type) {
            case YEAR:
                return calendar.get(Calendar.YEAR);
            case MOTH:
                return calendar.get(Calendar.MONTH) + 1;
            case DAY:
                return calendar.get(Calendar.DAY_OF_MONTH);
            case HOUR:
                return calendar.get(Calendar.HOUR_OF_DAY);
            case MINUTE:
                return calendar.get(Calendar.MINUTE);
            case MONTH_LUN:
                return lunar.getLunarMonth();
            case DAY_LUN:
                return lunar.getLunarDay();
            default:
                return 0;
        }
    }

    /**
     * 数字加后缀，小于10的补0，如 7 加“月”为“07月”
     */
    public String[] formatWithSuffix(Integer[] items, String suffix) {
        String[] texts = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            texts[i] = (items[i] < 10 ? "0" : "") + items[i] + suffix;
        }
        return texts;
    }

    /**
     * 农历月名；同一数字第二次出现的是闰月
     */
    public String[] formatLunarMonths(Integer[] items, String suffix) {
        String[] texts = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            String name = LunarCalendar.MONTH_NAMES[items[i] - 1];
            name = name.substring(0, name.length() - 1);
            boolean leap = i > 0 && items[i - 1].equals(items[i]);
            texts[i] = (leap ? "闰" : "") + name + suffix;
        }
        return texts;
    }

    public String[] formatLunarDays(Integer[] items) {
        String[] texts = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            texts[i] = LunarCalendar.DAY_NAMES[items[i] - 1];
        }
        return texts;
    }

    /**
     * 农历日期文字，如“2024年正月初一”；月份为负数时是闰月
     */
    public String formatLunarDate(int year, int month, int day) {
        String name = LunarCalendar.MONTH_NAMES[Math.abs(month) - 1];
        return year + "年" + (month < 0 ? "闰" : "") + name + LunarCalendar.DAY_NAMES[day - 1];
    }

    /** 英文月名 */
    public String[] getMonthNames() {
        return MONTH_NAMES_EN.clone();
    }
}
