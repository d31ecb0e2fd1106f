/*
 * Supplies the name, preference key and size that the shared widget provider uses for stats and
 * for the 4*4 month widget's enabled flag.
 */
package com.valletix.calendar.common.receiver;

public class AppWidgetProviderCalendar_44_month extends BaseAppWidgetProvider {

    @Override
    public String getWidgetName() {
        return "4*4_month";
    }

    @Override
    public String getWidgetKey() {
        return "widget_calendar_44_month";
    }

    @Override
    public String getWidgetSize() {
        return "4*4";
    }


}
