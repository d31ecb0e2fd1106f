package com.valletix.calendar.enums;

/**
 * Units of a reminder lead or a duration, converted by app.calendar.TimeUnits.
 */
public enum TimeType {
    DAY,
    HOUR,
    MINUTE
}
