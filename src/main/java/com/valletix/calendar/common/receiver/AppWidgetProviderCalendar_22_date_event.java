/*
 * Supplies the name, preference key and size that the shared widget provider uses for stats and
 * for the 2*2 date-event widget's enabled flag.
 */
package com.valletix.calendar.common.receiver;

public class AppWidgetProviderCalendar_22_date_event extends BaseAppWidgetProvider {

    @Override
    public String getWidgetName() {
        return "2*2_date_event";
    }

    @Override
    public String getWidgetKey() {
        return "widget_calendar_22_date_event";
    }

    @Override
    public String getWidgetSize() {
        return "2*2";
    }
}
