package com.valletix.module.calendar.alarmreminder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.lu.calendar.R;
import com.valletix.calendar.function.ActStart;
import com.valletix.module.calendar.model.bean.ScheduleBean;

/**
 * Goes off when a reminder set by ScheduleBean.schedule is due: posts the reminder (title and
 * time; a tap opens the app) and has AlarmService set the next one. After a reboot, when the
 * alarms are gone, it only has AlarmService set the next one.
 */
public class AlarmAlertBroadcastReceiver extends BroadcastReceiver {
    public static final String CHANNEL_ID = "com.valletix.calendar.remind";

    @Override
    public void onReceive(Context context, Intent intent) {
        Object extra = intent.getSerializableExtra("alarm");
        if (extra instanceof ScheduleBean) {
            showReminder(context, (ScheduleBean) extra);
        }
        try {
            context.startService(new Intent(context, AlarmService.class));
        } catch (Exception ignored) {
            // Background starts are refused on newer systems; the next reminder is then set the
            // next time the app runs.
        }
    }

    public static void showReminder(Context context, ScheduleBean alarm) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.remind_channel_name), NotificationManager.IMPORTANCE_HIGH);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        Intent open = new Intent(context, ActStart.class);
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= 23) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        int id = (int) alarm.get_id();
        PendingIntent tap = PendingIntent.getActivity(context, id, open, flags);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.notify_logo)
                .setContentTitle(alarm.getTitle())
                .setContentText(alarm.getYMDHM_DOT())
                .setContentIntent(tap)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL);
        // Under a tag of its own, so no note's id takes the place of a bar widget's notification.
        NotificationManagerCompat.from(context).notify(CHANNEL_ID, id, builder.build());
    }
}
