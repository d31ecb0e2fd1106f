/*
 * Service that briefly enters the foreground with notification id 300 and then, after a delay,
 * removes it. removeNotification stops the foreground state, cancels id 300, deletes the
 * com.lu.aweather_help channel on Android 8 and later, and stops the service. It uses the same id
 * and builders as HostAssistantService.
 */
package com.lu.weather.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

public class RemoveNotificService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The message content is ignored; any message triggers the removal.
            removeNotification();
        }
    };

    public final void removeNotification() {
        try {
            stopForeground(true);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(300);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                NotificationManager weatherNotificationManager =
                        (NotificationManager) this.getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
                weatherNotificationManager.deleteNotificationChannel("com.lu.aweather_help");
            }
            stopSelf();
        } catch (Exception ignored) {
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int SDK_INT = Build.VERSION.SDK_INT;
        try {
            if (SDK_INT >= Build.VERSION_CODES.O) {
                startForeground(300, HostAssistantService.buildChannelNotification(this).build());
            } else {
                startForeground(300, HostAssistantService.buildNotification(this).build());
            }
        } catch (Exception ignored) {
        }
        // The delay is 6000 ms on Android 8 and later and 2000 ms below that. For example, on API
        // 26 the removal runs 6 seconds after the start command.
        handler.sendEmptyMessageDelayed(0, SDK_INT >= Build.VERSION_CODES.O ? 6000 : 2000);

        return super.onStartCommand(intent, flags, startId);
    }
}
