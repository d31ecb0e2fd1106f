/*
 * Supplies the name, preference key and size that the shared widget provider uses for stats and
 * for the 4*2 month-event widget's enabled flag.
 */
package com.valletix.calendar.common.receiver;

public class AppWidgetProviderCalendar_42_month_event extends BaseAppWidgetProvider {

    @Override
    public String getWidgetName() {
        return "4*2_month_event";
    }

    @Override
    public String getWidgetKey() {
        return "widget_calendar_42_month_event";
    }

    @Override
    public String getWidgetSize() {
        return "4*2";
    }

}
