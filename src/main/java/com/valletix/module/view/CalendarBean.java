package com.valletix.module.view;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日历格子的一天：公历年月日（月份从1开始）、农历文字、节日节气和标记（班/休等）。
 */
public class CalendarBean {

    /** 一个日期上的一条标记 */
    public static class Scheme {
        public int schemeColor;
        public String scheme;

        public Scheme(int schemeColor, String scheme) {
            this.schemeColor = schemeColor;
            this.scheme = scheme;
        }
    }

    private int year;
    private int month;
    private int day;
    private int week;
    private boolean currentMonth;
    private boolean currentDay;
    private String lunar = "";
    private String traditionFestival = "";
    private String gregorianFestival = "";
    private String minorityTraditionFestival = "";
    private String hijrahFestival = "";
    private String zangFestival = "";
    private String solarTerm = "";
    private boolean importantFestival;
    /** 标记文字，如“班”“休” */
    private String scheme = "";
    /** 标记颜色类型：1 节假日，2 补班 */
    private int schemeColor;
    private List<Scheme> schemes;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** 星期，0 为周日 */
    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    public boolean isWeekend() {
        return week == 0 || week == 6;
    }

    /** 年月日都已设置 */
    public boolean isAvailable() {
        return year > 0 && month > 0 && day > 0;
    }

    /** 农历日名，初一时为月名 */
    public String getLunar() {
        return lunar;
    }

    public void setLunar(String lunar) {
        this.lunar = lunar;
    }

    public String getTraditionFestival() {
        return traditionFestival;
    }

    public void setTraditionFestival(String traditionFestival) {
        this.traditionFestival = traditionFestival;
    }

    public String getGregorianFestival() {
        return gregorianFestival;
    }

    public void setGregorianFestival(String gregorianFestival) {
        this.gregorianFestival = gregorianFestival;
    }

    public String getMinorityTraditionFestival() {
        return minorityTraditionFestival;
    }

    public void setMinorityTraditionFestival(String minorityTraditionFestival) {
        this.minorityTraditionFestival = minorityTraditionFestival;
    }

    public String getHijrahFestival() {
        return hijrahFestival;
    }

    public void setHijrahFestival(String hijrahFestival) {
        this.hijrahFestival = hijrahFestival;
    }

    public String getZangFestival() {
        return zangFestival;
    }

    public void setZangFestival(String zangFestival) {
        this.zangFestival = zangFestival;
    }

    public String getSolarTerm() {
        return solarTerm;
    }

    public void setSolarTerm(String solarTerm) {
        this.solarTerm = solarTerm;
    }

    public boolean isImportantFestival() {
        return importantFestival;
    }

    public void setImportantFestival(boolean importantFestival) {
        this.importantFestival = importantFestival;
    }

    /**
     * 当天所有节日和节气，依次为传统节日、公历节日、少数民族节日、节气；多个名称以空格分隔的拆开
     */
    public List<String> getFestivalStringList() {
        List<String> list = new ArrayList<>();
        for (String names : new String[]{traditionFestival, gregorianFestival, minorityTraditionFestival,
                hijrahFestival, zangFestival, solarTerm}) {
            if (TextUtils.isEmpty(names)) {
                continue;
            }
            for (String name : names.split(" ")) {
                if (!TextUtils.isEmpty(name.trim()) && !list.contains(name.trim())) {
                    list.add(name.trim());
                }
            }
        }
        return list;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    public void setSchemes(List<Scheme> schemes) {
        this.schemes = schemes;
    }

    public boolean hasScheme() {
        return !TextUtils.isEmpty(scheme) || (schemes != null && schemes.size() > 0);
    }

    /**
     * 合并另一个日期的标记；对方没有标记文字时用 defaultScheme
     */
    public void mergeScheme(CalendarBean other, String defaultScheme) {
        if (other == null) {
            return;
        }
        setScheme(TextUtils.isEmpty(other.getScheme()) ? defaultScheme : other.getScheme());
        setSchemeColor(other.getSchemeColor());
        setSchemes(other.getSchemes());
    }

    public void clearScheme() {
        setScheme("");
        setSchemeColor(0);
        setSchemes(null);
    }

    /** 当天0点的毫秒数 */
    public long getTimeInMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalendarBean)) {
            return false;
        }
        CalendarBean other = (CalendarBean) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    /** 标记表的键，如 "20240210" */
    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
