/*
 * Supplies the name, preference key and size that the shared widget provider uses for stats
 * reporting and for storing the 4*5 calendar widget's enabled flag.
 */
package com.valletix.calendar.common.receiver;

public class AppWidgetProviderCalendar extends BaseAppWidgetProvider {

    @Override
    public String getWidgetName() {
        return "4*5_calendar";
    }

    @Override
    public String getWidgetKey() {
        return "widget_4x5_calendar";
    }

    @Override
    public String getWidgetSize() {
        return "4*5";
    }


}
