package com.valletix.calendar.bean;

import android.text.TextUtils;

import com.lu.base.BaseApplication;
import com.valletix.module.view.CalendarBean;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.List;

import app.calendar.CalendarInfo;
import app.calendar.DateFormatUtil;
import app.calendar.LunarCalendar;
import app.calendar.StemBranchCalculator;
import app.db.CalendarDatabase;
import calendar.festival.CalendarBeanUtils;
import common.app.calendar.AlmanacManager;

/**
 * 选中的一天：公历日期（月份从1开始）、日历格子数据 CalendarBean 和农历信息。
 */
public class CalendarDateBean {

    private static final String[] WEEK_NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private final Calendar calendar = Calendar.getInstance();
    private final CalendarBean calendarBean = new CalendarBean();
    private final StemBranchCalculator lunar = new StemBranchCalculator();

    public CalendarDateBean() {
        resetCurrentSelectDate(calendar);
    }

    /**
     * @param month 公历月，1–12
     */
    public void resetCurrentSelectDate(int year, int month, int day) {
        calendar.clear();
        calendar.set(year, month - 1, day);
        calendarBean.setYear(year);
        calendarBean.setMonth(month);
        calendarBean.setDay(day);
        calendarBean.setCurrentMonth(true);
        Calendar today = Calendar.getInstance();
        calendarBean.setCurrentDay(today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) + 1 == month
                && today.get(Calendar.DAY_OF_MONTH) == day);
        CalendarBeanUtils.setupCalendarInfo(calendarBean);
        lunar.setDate(year, month, day);
    }

    public void resetCurrentSelectDate(Calendar c) {
        resetCurrentSelectDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    public void resetCurrentSelectDate(CalendarBean bean) {
        resetCurrentSelectDate(bean.getYear(), bean.getMonth(), bean.getDay());
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public CalendarBean getCalendarBean() {
        return calendarBean;
    }

    public StemBranchCalculator getLunar() {
        return lunar;
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    /** 公历月，1–12 */
    public int getMonth() {
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** 农历月名，如“正”“闰四” */
    public String getLunarMonth() {
        return lunar.getMonthName();
    }

    /** 农历日名，如“初一” */
    public String getLunarDay() {
        return lunar.getDayName();
    }

    public boolean isLeapMonth() {
        return lunar.isLeapMonth();
    }

    /** 如“正月初一” */
    public String getLunarMonthAndDay() {
        return lunar.getMonthName() + "月" + lunar.getDayName();
    }

    /** 如“丙寅月 甲辰日” */
    public String getLunarCyclicalMonthAndDay() {
        return lunar.getMonthGanZhi() + "月 " + lunar.getDayGanZhi() + "日";
    }

    /** 如“甲辰年 正月初一” */
    public String getLunarString() {
        return lunar.getYearGanZhi() + "年 " + getLunarMonthAndDay();
    }

    /** 如“甲辰[龙]年 丙寅月 甲辰日” */
    public String getLunarYearMonthString() {
        return lunar.getYearGanZhi() + "[" + lunar.getZodiac() + "]年 " + getLunarCyclicalMonthAndDay();
    }

    /** 如“2024年02月10日” */
    public String getDateSelectString() {
        return getYear() + "年" + DateFormatUtil.padTwoDigits(getMonth()) + "月" + DateFormatUtil.padTwoDigits(getDay()) + "日";
    }

    /** 如“2024年02月” */
    public String getDateSelectYearMonthString() {
        return getYear() + "年" + DateFormatUtil.padTwoDigits(getMonth()) + "月";
    }

    public String getWeek() {
        return WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** 如“第6周” */
    public String getWeekOfYear() {
        return "第" + calendar.get(Calendar.WEEK_OF_YEAR) + "周";
    }

    public String getConstellation() {
        return CalendarInfo.getZodiacSign(getMonth(), getDay());
    }

    /**
     * @return {宜, 忌}
     */
    public String[] getYIJI() {
        long[] parts = LunarCalendar.INSTANCE.getLunarParts(getYear(), getMonth(), getDay());
        // AlmanacManager copies calendar.db out of the assets on first use
        AlmanacManager.getInstance();
        String[] jiYi = CalendarDatabase.getInstance(BaseApplication.getAppContext()).getYiJi((int) parts[4], (int) parts[5]);
        return new String[]{jiYi[1], jiYi[0]};
    }

    /** 当天所有节日、节气，用 separator 连接 */
    public String getAllHolidayString(String separator) {
        List<String> festivals = calendarBean.getFestivalStringList();
        return TextUtils.join(separator, festivals);
    }

    public boolean isWeekend() {
        return calendarBean.isWeekend();
    }

    /** 与今天相隔的天数，今天为0，过去为负数 */
    public int getTimeDifference() {
        Calendar today = Calendar.getInstance();
        long todayDay = LocalDate.of(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH)).toEpochDay();
        return (int) (LocalDate.of(getYear(), getMonth(), getDay()).toEpochDay() - todayDay);
    }

    /** 如“今天”“3天后”“2天前” */
    public String getTimeDifferenceString() {
        int days = getTimeDifference();
        if (days == 0) {
            return "今天";
        }
        return days > 0 ? days + "天后" : -days + "天前";
    }
}
