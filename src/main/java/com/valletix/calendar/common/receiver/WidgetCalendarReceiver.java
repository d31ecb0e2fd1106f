/*
 * Moves the 4*5 calendar widget between months when its buttons send an intent carrying a
 * "CALENDAR_MONTH" extra. The browsed year and 1-based month live in static fields on
 * CalendarWidgetUpdater, where zero means the current month. The receiver steps the month, stores
 * the result and redraws only the 4*5 widget.
 */
package com.valletix.calendar.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import app.ads.config.CalendarWidgetUpdater;
import app.ads.config.WidgetManager;

public class WidgetCalendarReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        WidgetManager helper = new WidgetManager(context);
        String action = intent.getStringExtra("CALENDAR_MONTH");
        Calendar calendar = Calendar.getInstance();
        // Month is stored 1-based while Calendar is 0-based: stored month 12 becomes index 11, and
        // a "down" step then rolls over to month 1 of the following year.
        if (CalendarWidgetUpdater.currentYear != 0 && CalendarWidgetUpdater.currentMonth != 0) {
            calendar.set(CalendarWidgetUpdater.currentYear, CalendarWidgetUpdater.currentMonth - 1, 1); //将合法时间设置进去
        }

        try {

            if ("CALENDAR_DOWN_MONTH".equals(action)) {
                calendar.add(Calendar.MONTH, 1);
            } else if ("CALENDAR_UP_MONTH".equals(action)) {
                calendar.add(Calendar.MONTH, -1);
            }

            CalendarWidgetUpdater.currentYear = calendar.get(Calendar.YEAR);
            CalendarWidgetUpdater.currentMonth = calendar.get(Calendar.MONTH) + 1;

            // "Current" clears both fields to zero, the same state that
            // BaseAppWidgetProvider.onUpdate resets to.
            if ("CALENDAR_CURRENT_MONTH".equals(action)) {
                CalendarWidgetUpdater.currentYear = 0;
                CalendarWidgetUpdater.currentMonth = 0;
            }
        } catch (Exception e) {
        }

        helper.refreshWidget4x5Calendar();

    }
}
