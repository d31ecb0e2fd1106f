/*
 * Base for widget providers. It refreshes the weather notification on every widget update and
 * reports the first-added and last-removed transitions to subclasses through onEnabledChanged.
 */
package com.lu.weather.receiver;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.lu.weather.service.NotificationService;

public abstract class BaseAppWidgetProvider extends AppWidgetProvider {

    public void showNotification(Context context, int cityIndex) {
        NotificationService.showWeatherNotification(context, null, cityIndex);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Passes -1 as the city index and null as the second argument. How NotificationService
        // treats them is decided there.
        showNotification(context, -1);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        onEnabledChanged(true);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        onEnabledChanged(false);
    }

    /**
     * Receives true from onEnabled and false from onDisabled, each after the superclass handling.
     */
    public abstract void onEnabledChanged(boolean isOn);
}
