/*
 * Supplies the name, preference key and size that the shared widget provider uses for stats and
 * for the 4*6 month-event widget's enabled flag.
 */
package com.valletix.calendar.common.receiver;

public class AppWidgetProviderCalendar_46_month_event extends BaseAppWidgetProvider {

    @Override
    public String getWidgetName() {
        return "4*6_month_event";
    }

    @Override
    public String getWidgetKey() {
        return "widget_calendar_46_month_event";
    }

    @Override
    public String getWidgetSize() {
        return "4*6";
    }


}
