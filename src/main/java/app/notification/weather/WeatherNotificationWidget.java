/*
 * Builds the weather notification from the cached weather of the default city. Without coarse
 * location permission nothing is built. When the cache is missing or stale, a WeatherRefreshTask
 * is posted and null is returned; that task's callback creates the widget again once data arrives.
 * The text colour comes from preferences, is forced opaque, and is switched to white for black or
 * dark gray in dark mode.
 */
package app.notification.weather;

import android.Manifest;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;

import com.valletix.calendar.R;
import com.valletix.calendar.function.ActStart;
import com.lu.weather.bean.heweather.WeatherInfo;

import java.util.Date;

import app.device.DensityUtils;
import app.device.Logger;
import calendar.notification.widget.NotificationWidget;
import app.support.LocationHelper;
import app.weather.AppConfig;
import weather.notification.WeatherNotificationBuilder;
import app.weather.util.WeatherStore;

public class WeatherNotificationWidget implements NotificationWidget {

    /**
     * The request code is fixed, so each call targets the same PendingIntent, and
     * FLAG_UPDATE_CURRENT replaces its extras; Android 12 and later require an explicit mutability
     * flag, hence FLAG_IMMUTABLE there.
     */
    public static PendingIntent createLaunchIntent(Context context) {
        Intent launchAppIntent = new Intent(Intent.ACTION_MAIN);
        launchAppIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        launchAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        launchAppIntent.setClass(context, ActStart.class);
        launchAppIntent.putExtra("from", "weather");
        launchAppIntent.putExtra("NOTIFICATION_STYLE_KEY", "天气");

        launchAppIntent.setPackage(context.getPackageName());
        int requestCode = 105;
        PendingIntent launchPendingIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            launchPendingIntent = PendingIntent.getActivity(context, requestCode, launchAppIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            launchPendingIntent = PendingIntent.getActivity(context, requestCode, launchAppIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return launchPendingIntent;
    }

    @Override
    public void refresh(Context context) {
    }

    @Override
    public Notification buildNotification(Context context) {
        //如果没有位置权限，不显示
        if (!hasLocationPermission(context)) {
            return null;
        }

        // defaultCityIndex must lie within the city list. A city with no cached entry gives null
        // and takes the refresh path below.
        WeatherInfo weatherInfo = WeatherStore.getWeatherInfoMap().get(WeatherStore.getCityList().get(AppConfig.defaultCityIndex));
        // Data counts as stale once at least cache_mills milliseconds have passed since its
        // request time; for a value of 1000, a request made exactly 1000 ms ago is already stale.
        long cacheMills = context.getResources().getInteger(R.integer.cache_mills);
        if (weatherInfo == null || (weatherInfo != null && (new Date()).getTime() - weatherInfo.getRequestTime() >= cacheMills)) {
            //需要请求最新天气
            Logger.i("WeatherNotificationWidget need  requestWeatherInfo");
            scheduleWeatherRefresh(context);
            return null;
        }

        // A stored colour without a full alpha byte is replaced: the default 0x333333 has alpha 0
        // and becomes 0xFF333333, as does any stored value whose top byte is not 0xFF.
        int widgetTextColor = WeatherStore.getIntPref(context, "WeatherWidgetTextColor",
                0x333333);
        int colorAlphaMask = 0xFF000000;
        if ((widgetTextColor & colorAlphaMask) != colorAlphaMask) {
            widgetTextColor = 0xFF333333;
        }
        // Only exact matches with the black and dark_gray resources turn white in dark mode; other
        // dark shades are kept.
        if (DensityUtils.isDarkMode(context)) {
            if (widgetTextColor == context.getResources().getColor(R.color.black)
                    || widgetTextColor == context.getResources().getColor(R.color.dark_gray)) {
                widgetTextColor = Color.WHITE;
            }
        }
        return WeatherNotificationBuilder.build(context, weatherInfo, widgetTextColor, createLaunchIntent(context));
    }

    public final boolean hasLocationPermission(Context appContext) {
        return LocationHelper.hasPermission(appContext, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Override
    public Notification buildNotificationWithCount(Context context, int update) {
        Logger.i("WeatherNotificationWidget update ");
        // The top byte picks the case: 0xFF means the whole value is an opaque colour applied to
        // the views, for example 0xFF112233; 0x01 with any lower bits updates forecast visibility;
        // anything else, such as 0, schedules a refresh and returns null.
        if ((update & 0xff000000) == 0xff000000) {
            WeatherNotificationBuilder.applyColorToViews(context, update);
        } else if ((update & 0xff000000) == 0x01000000) {
            WeatherNotificationBuilder.updateForecastVisibility(context);
        } else {
            scheduleWeatherRefresh(context);
            return null;
        }

        // Returns the notification held by WeatherNotificationBuilder after either update above.
        return WeatherNotificationBuilder.getNotification();
    }

    @Override
    public int getId() {
        return 3;
    }


    public final void scheduleWeatherRefresh(Context context) {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one; the request then starts on a later turn of that loop.
        new Handler().post(new WeatherRefreshTask(this, context));
    }
}
