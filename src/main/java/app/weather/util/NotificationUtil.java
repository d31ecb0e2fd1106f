package app.weather.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import com.lu.base.BaseApplication;

import app.news.helper.NewsUtils;
import calendar.notification.widget.NotificationHelper;
import calendar.notification.widget.NotificationWidgetManager;

/**
 * The notification permission and the weather notification of the notification bar.
 */
public class NotificationUtil {

    /**
     * Whether the notification bar entries may be kept as ongoing (not swiped away).
     */
    public static boolean isSupported(Context context) {
        return true;
    }

    /**
     * Whether the notification shade is light, so dark text is readable on it.
     */
    public static boolean isLightNotification(Context context) {
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night != Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean canPostNotifications(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Runs onGranted at once when notifications are allowed. Otherwise asks for them: the runtime
     * permission on Android 13+, the app's notification settings before that. The answer comes
     * back to the activity under requestCode.
     */
    public static void requestNotificationPermission(Activity activity, int requestCode, Runnable onGranted) {
        if (canPostNotifications(activity)) {
            if (onGranted != null) {
                onGranted.run();
            }
            return;
        }
        if (Build.VERSION.SDK_INT >= 33
                && activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, requestCode);
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Redraws the weather notification after the weather of a city changed, or takes it away when
     * the user switched it or the whole notification bar off.
     */
    public static void updateNotification(String cityName) {
        Context context = BaseApplication.getAppContext();
        if (NotificationHelper.isNotificationEnabled(context) && NewsUtils.getBooleanPref(context, "showWeather")) {
            NotificationWidgetManager.getInstance().updateWidget(context, "WeatherWidget", 0);
        } else {
            NotificationWidgetManager.getInstance().cancelWidget(context, "WeatherWidget");
        }
    }

    public static void showWeatherNotification() {
        updateNotification("");
    }
}
