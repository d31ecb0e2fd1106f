/*
 * Two display modes for the calendar: a single-day view and a full calendar view.
 */
package com.valletix.calendar.enums;

public enum CalendarModeType {
    /**
     * 日视图
     */
    DAY,
    /**
     * 日历视图
     */
    CALENDAR
}
