/*
 * Holds one day's date and its schedule list as a serializable value with plain getters and
 * setters; nothing checks the date's range.
 */
package com.valletix.module.calendar_en.model;

import com.valletix.module.calendar.model.bean.ScheduleBean;

import java.io.Serializable;
import java.util.List;

/**
 * 某一天的日程
 */
public class DayNote implements Serializable {
    private int year;  //年
    private int month; //月
    private int day;   //日
    /**
     * The constructor and setter store the caller's list reference, so later changes by the caller
     * show through getNotes; it may also be null.
     */
    private List<ScheduleBean> notes;  //当天的日程列表
    public DayNote(int year, int month, int day, List<ScheduleBean> notes) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.notes = notes;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public List<ScheduleBean> getNotes() {
        return notes;
    }

    public int getYear() {
        return year;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setNotes(List<ScheduleBean> notes) {
        this.notes = notes;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
