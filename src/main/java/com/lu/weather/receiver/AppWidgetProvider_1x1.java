/*
 * A 1x1 home-screen widget whose tap opens a calendar start activity, loaded by class name. The
 * widget's enabled state is stored as a "true"/"false" string in a named JsonCache, so other code
 * can read it through isLauncherIconEnabled. onEnabled and onDisabled write that flag when the
 * first instance is added or the last one is removed. onUpdate binds the click intent only while
 * iconUpdated is still false on this provider instance.
 */
package com.lu.weather.receiver;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.lu.base.BaseApplication;
import com.lu.weatherlib.R;

import app.search.cache.JsonCache;
import app.core.stats.event.EventTracker;

public class AppWidgetProvider_1x1 extends AppWidgetProvider {

    /**
     * One key serves as both the cache name and the entry key inside it.
     */
    public static String launcherIconStatusKey = "WEATHER_LAUNCHER_ICON_STATUS";
    public boolean iconUpdated;

    public static boolean isLauncherIconEnabled() {
        JsonCache cache = JsonCache.getNamed(BaseApplication.getAppContext(), launcherIconStatusKey);
        // Only the exact string "true" reads as enabled; a null or any other value reads as
        // disabled.
        return "true".equals(cache.getString(launcherIconStatusKey));
    }

    public static void setLauncherIconEnabled(boolean enabled) {
        JsonCache cache = JsonCache.getNamed(BaseApplication.getAppContext(), launcherIconStatusKey);
        cache.putString(launcherIconStatusKey, enabled ? "true" : "false");
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        if (!iconUpdated) {
            int layout = R.layout.appwidget_zhcn_1x1;
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layout);
            // Request code 0 together with FLAG_UPDATE_CURRENT means every bind reuses the same
            // PendingIntent slot.
            updateLauncherIcon(context, remoteViews, R.id.iv_current_pic, 0);
        }
    }

    public void updateLauncherIcon(Context context, RemoteViews remoteViews, int viewId, int requestCode) {
        try {
            Intent intent = new Intent();
            // If this class cannot be loaded, the exception is swallowed below, iconUpdated stays
            // false and the next onUpdate tries again.
            intent.setClass(context, Class.forName("com.valletix.calendar.function.ActStart"));
            intent.putExtra("from", "weather");
            PendingIntent pendingIntent;
            // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
            // only there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(context, requestCode, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(context, requestCode, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
            }
            remoteViews.setOnClickPendingIntent(viewId, pendingIntent);
            ComponentName componentName = new ComponentName(context, AppWidgetProvider_1x1.class);
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            // Updating by component name pushes these views to every instance of this provider,
            // not only to the ids passed to onUpdate.
            manager.updateAppWidget(componentName, remoteViews);
            iconUpdated = true;
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // onEnabled fires only when the first instance of this widget is placed.
        EventTracker.onEvent(context, "informationbutton-Clickon");
        setLauncherIconEnabled(true);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        setLauncherIconEnabled(false);
    }
}
