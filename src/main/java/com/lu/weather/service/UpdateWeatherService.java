/*
 * Service that moves into or out of the foreground using the notification
 * WeatherNotificationBuilder has already built. On a start request it also schedules the next
 * update through UpdateScheduler. The intent extras choose the action: isStart (default true) and
 * the notification id (default 10001).
 */
package com.lu.weather.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import weather.notification.WeatherNotificationBuilder;
import app.weather.update.UpdateScheduler;

public class UpdateWeatherService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            int id = intent.getIntExtra("id", 10001);
            Notification notification = WeatherNotificationBuilder.getNotification();
            boolean isStart = intent.getBooleanExtra("isStart", true);
            // With nothing to show, a start request returns early. START_REDELIVER_INTENT has the
            // system resend this intent if the service is killed.
            if (notification == null && isStart) {
                return START_REDELIVER_INTENT;
            }
            // isStart false removes the foreground notification but does not stop the service
            // itself.
            if (!isStart) {
                stopForeground(true);
            } else {
                startForeground(id, notification);
                // The update is scheduled only after startForeground succeeds with a non-null
                // notification.
                UpdateScheduler.scheduleUpdate(this);
            }
        }
        return START_REDELIVER_INTENT;
    }
}
