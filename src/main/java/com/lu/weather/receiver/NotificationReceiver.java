/*
 * Opens AlarmsActivity with the WeatherInfo carried by the broadcast. If the app process is
 * running and in the foreground, the activity starts at once. Otherwise the launcher intent starts
 * first and AlarmsActivity follows 4000 ms later through a Handler. The info is held in a field,
 * so the delayed runnable sends the object that was received.
 */
package com.lu.weather.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.lu.weather.activity.AlarmsActivity;
import com.lu.weather.bean.heweather.WeatherInfo;

import app.weather.util.WeatherStore;

public class NotificationReceiver extends BroadcastReceiver {
    /**
     * Only a non-null intent overwrites this field, so with a null intent it keeps its earlier
     * value.
     */
    public WeatherInfo weatherInfo;

    @SuppressLint("NewApi")
    @Override
    public void onReceive(final Context context, Intent intent) {//接收到广播时触发
        if (intent != null) {
            weatherInfo = (WeatherInfo) intent.getSerializableExtra("weatherInfo");
        }
        if (WeatherStore.isProcessRunning(context, context.getPackageName())) {
            if (WeatherStore.isAppInForeground(context)) {    //前台正在运行
                Intent intentAlarm = new Intent(context, AlarmsActivity.class);
                intentAlarm.putExtra("weatherInfo", weatherInfo);
                // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-activity
                // Context such as a receiver's.
                intentAlarm.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentAlarm);
            } else {
                // 切换到前台
                context.startActivity(WeatherStore.getLauncherIntent(context));
                // new Handler() binds to the calling thread's looper, which is the main thread
                // because onReceive runs there.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intentAlarm = new Intent(context, AlarmsActivity.class);
                        intentAlarm.putExtra("weatherInfo", weatherInfo);
                        intentAlarm.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intentAlarm);
                    }
                }, 4000);
            }
        } else {
            // When the process is not running, this path does the same as the background branch
            // above: launcher first, then AlarmsActivity after 4000 ms.
            context.startActivity(WeatherStore.getLauncherIntent(context));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intentAlarm = new Intent(context, AlarmsActivity.class);
                    intentAlarm.putExtra("weatherInfo", weatherInfo);
                    intentAlarm.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentAlarm);
                }
            }, 4000);
        }
    }

}
