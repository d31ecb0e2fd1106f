/*
 * Supplies the name, preference key and size that the shared widget provider uses for stats and
 * for the 4*4 week-event widget's enabled flag.
 */
package com.valletix.calendar.common.receiver;

public class AppWidgetProviderCalendar_44_week_event extends BaseAppWidgetProvider {

    @Override
    public String getWidgetName() {
        return "4*4_week_event";
    }

    @Override
    public String getWidgetKey() {
        return "widget_calendar_44_week_event";
    }

    @Override
    public String getWidgetSize() {
        return "4*4";
    }

}
