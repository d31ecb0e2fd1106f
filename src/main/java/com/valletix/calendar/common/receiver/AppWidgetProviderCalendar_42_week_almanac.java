/*
 * Supplies the name, preference key and size that the shared widget provider uses for stats and
 * for the 4*2 week-almanac widget's enabled flag.
 */
package com.valletix.calendar.common.receiver;

public class AppWidgetProviderCalendar_42_week_almanac extends BaseAppWidgetProvider {

    @Override
    public String getWidgetName() {
        return "4*2_week_almanac";
    }

    @Override
    public String getWidgetKey() {
        return "widget_calendar_42_week_almanac";
    }

    @Override
    public String getWidgetSize() {
        return "4*2";
    }

}
