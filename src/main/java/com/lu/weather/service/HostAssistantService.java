/*
 * Helper service that, when created, starts NotificationService (as a foreground service from
 * Android 8) and binds to it with BIND_IMPORTANT. On each start command it puts itself in the
 * foreground with notification id 300. The static builders give a notification with the app logo;
 * on Android 8 and later it is tied to the low-importance, silent channel com.lu.aweather_help
 * that ensureChannel creates. Exceptions and Errors from these calls are caught and dropped.
 * START_STICKY asks the system to recreate the service after it is killed.
 */
package com.lu.weather.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.lu.weatherlib.R;

public class HostAssistantService extends Service {

    public static String ensureChannel(Context context) {
        // Stays empty below Android 8, where notification channels do not exist.
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            //配置通知渠道
            NotificationChannel channel = new NotificationChannel("com.lu.aweather_help", "辅助通知", NotificationManager.IMPORTANCE_LOW);

            // A null sound keeps the channel silent. Creating a channel again with the same id
            // does not make a second one, so this can run on every call.
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
            channelId = "com.lu.aweather_help";
        }
        return channelId;
    }

    public static Notification.Builder buildNotification(Context context) {
        Notification.Builder builder = new Notification.Builder(context);
        builder.setSmallIcon(R.drawable.logo);

        return builder;
    }


    public static Notification.Builder buildChannelNotification(Context context) {
        Notification.Builder builder = new Notification.Builder(context);

        builder.setSmallIcon(R.drawable.logo);
        builder.setChannelId(ensureChannel(context));
        builder.setAutoCancel(true);

        return builder;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startHelperServices();
    }

    public final void startHelperServices() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent service = new Intent(HostAssistantService.this, NotificationService.class);
                // From Android 8, startForegroundService requires the started service to call
                // startForeground soon after it starts.
                startForegroundService(service);
            } else {

                Intent service = new Intent(HostAssistantService.this, NotificationService.class);
                startService(service);
            }

            // The connection callbacks are empty; the binding is kept for BIND_IMPORTANT, which
            // raises the bound service's priority.
            bindService(new Intent(this, NotificationService.class), new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            }, Context.BIND_IMPORTANT);
        } catch (Exception ignored) {
        } catch (Error ignored) {
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android 8 and later need a channel id on the notification, so the channel
                // variant is used there.
                startForeground(300, buildChannelNotification(this.getApplicationContext()).build());
            } else {
                startForeground(300, buildNotification(this).build());
            }
        } catch (Exception ignored) {
        } catch (Error ignored) {
        }

        return START_STICKY;
    }

}
