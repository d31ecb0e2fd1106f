/*
 * Posts weather alarm notifications. Each showNotification call takes the first alarm's title and
 * text, wraps the WeatherInfo in a broadcast to NotificationReceiver that fires on tap, and posts
 * under a fresh random id on the weather_alarm channel. The static fields keep only the last id,
 * manager, builder and notification, so cancelNotification removes just the most recent alarm, and
 * only after a show in this process.
 */
package weather.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.lu.base.BaseApplication;
import com.lu.weather.bean.heweather.AlarmsInfo;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weather.receiver.NotificationReceiver;
import com.lu.weatherlib.R;

import androidx.core.app.NotificationCompat;

import java.util.Random;

import app.weather.util.AlarmUtils;

/**
 * Weather Alarms Manage
 */
public class WeatherNotifier {

    public static Notification notification;
    public static NotificationManager manager;
    /**
     * Set on each show; earlier alarms keep their own ids and can no longer be reached through
     * this field.
     */
    public static int notificationId;
    public static NotificationCompat.Builder builder;

    public static void cancelNotification() {
        if (manager != null) {
            manager.cancel(notificationId);
        }
    }

    /**
     * getAlarmTitle and getAlarmText read element 0, so the WeatherInfo must carry at least one
     * alarm.
     */
    public static void showNotification(Context context, WeatherInfo weatherInfo) {

        Intent notificationIntent = new Intent(context, NotificationReceiver.class);
        notificationIntent.putExtra("weatherInfo", weatherInfo);
        notificationIntent.setPackage(BaseApplication.getAppContext().getPackageName());

        // Any int, negative ones included, is a valid notification id; a clash with a still-posted
        // alarm would replace that alarm.
        notificationId = new Random().nextInt();//通知id

        PendingIntent pintent;
        // From API 31 a mutability flag is required. The notification id is used as request code,
        // so each notification keeps its own PendingIntent and its own weatherInfo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pintent = PendingIntent.getBroadcast(context, notificationId, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pintent = PendingIntent.getBroadcast(context, notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        String channelId = "weather_alarm";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel that already exists keeps the user's settings for it and only
            // updates its name.
            nm.createNotificationChannel(new NotificationChannel(channelId, context.getString(R.string.activity_alarms_title), NotificationManager.IMPORTANCE_DEFAULT));
        }
        builder = new NotificationCompat.Builder(context, channelId);
        // Auto-cancel removes the alarm once it is tapped; the small icon depends on the alarm
        // data.
        builder.setContentTitle(getAlarmTitle(context, weatherInfo))
                .setContentIntent(pintent)
                .setAutoCancel(true)
                .setContentText(getAlarmText(context, weatherInfo))
                .setSmallIcon(AlarmUtils.getAlarmNotificationIcon(weatherInfo));

        notification = builder.build();

        // Below API 11 the content intent is replaced by one built from an empty Intent.
        if (Build.VERSION.SDK_INT < 11) {
            Intent intent = new Intent();
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
            notification.contentIntent = pendingIntent;
        }


        manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        manager.notify(notificationId, notification);
    }

    /**
     * Returns the first alarm's title, or an empty string when that entry is null.
     */
    public static String getAlarmTitle(Context context, WeatherInfo info) {
        String title;
        AlarmsInfo alarmsInfo = info.getAlarmsInfoList().get(0);
        if (alarmsInfo != null) {
            title = alarmsInfo.getTitle();
        } else {
            title = "";
        }
        return title;
    }

    /**
     * Follows the same rule as getAlarmTitle, for the alarm's text.
     */
    public static String getAlarmText(Context context, WeatherInfo info) {
        String text;
        AlarmsInfo alarmsInfo = info.getAlarmsInfoList().get(0);
        if (alarmsInfo != null) {
            text = alarmsInfo.getTxt();
        } else {
            text = "";
        }
        return text;
    }
}
