package com.valletix.calendar.bean;

import java.util.Calendar;

import app.calendar.StemBranchCalculator;

/**
 * A chosen solar day and its lunar date. resetCurrentSelectDate takes the month as Calendar does,
 * 0-based.
 */
public class SelectDateEntity {
    private final Calendar calendar = Calendar.getInstance();
    private final StemBranchCalculator lunar = new StemBranchCalculator();

    public SelectDateEntity() {
        lunar.setTimeInMillis(calendar.getTimeInMillis());
    }

    public void resetCurrentSelectDate(int year, int month, int day) {
        calendar.clear();
        calendar.set(year, month, day);
        lunar.setDate(year, month + 1, day);
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public StemBranchCalculator getLunar() {
        return lunar;
    }

    /**
     * The solar date as the screens show it, e.g. "2024年05月01日".
     */
    public String getDateSel() {
        return String.format("%d年%02d月%02d日", calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }
}
