/*
 * Service that, once created, waits 3 seconds and then reads the saved city list. With no cities
 * it notifies the static callback and opens AddCityActivity. Otherwise it picks the city at
 * AppConfig.currentCityIndex, stores that city's WeatherInfo in the static currentWeather and,
 * when one exists, builds the weather notification and calls startForeground with id 1000.
 * onCreate also schedules stopSelf 4 seconds after creation, and onDestroy removes the foreground
 * notification. The two static fields are shared with other code through their getters.
 */
package com.lu.weather.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.lu.base.BaseApplication;
import com.lu.weather.activity.AddCityActivity;
import com.lu.weather.utils.BaseArrayList;
import com.lu.weather.bean.heweather.WeatherInfo;

import java.util.List;

import app.weather.AppConfig;
import weather.notification.WeatherNotificationBuilder;
import app.weather.util.WeatherStore;

public class AssistService extends Service {

    /**
     * Static listener that is told when no city is saved. It is read in this class but never
     * assigned here.
     */
    public static AssistCallback callback;

    public static AssistCallback getCallback() {
        return callback;
    }

    public interface AssistCallback {
        void onDone();
    }

    public static WeatherInfo currentWeather;

    public static WeatherInfo getCurrentWeather() {
        return currentWeather;
    }

    /**
     * Returns the same value it stores, so a caller can set and use it in one expression. A null
     * argument clears the current weather.
     */
    public static WeatherInfo setCurrentWeather(WeatherInfo info) {
        currentWeather = info;
        return info;
    }

    public static PendingIntent getPendingIntent(Context context) {
        return createPendingIntent(context);
    }

    /**
     * 构建notification 的 pending intent
     */
    public static PendingIntent createPendingIntent(Context context) {
        // Builds a launcher intent limited to this package, so tapping the notification opens the
        // app, with the boolean extra IsFromWeatherNotifi set to true.
        Intent notificationIntent = new Intent(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        notificationIntent.putExtra("IsFromWeatherNotifi", true);
        notificationIntent.setPackage(context.getPackageName());
        // From Android 12 (API 31) a PendingIntent must declare whether it is mutable, so
        // FLAG_IMMUTABLE is added there. Both branches use request code 105 with
        // FLAG_UPDATE_CURRENT, so repeat calls reuse one PendingIntent and refresh its extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getActivity(context, 105, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        return PendingIntent.getActivity(context, 105, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * 启动前台服务
     */
    public static void startWeatherForeground(final Service service) {
        try {
            // new Handler() binds to the calling thread's Looper, so this method must be called on
            // a thread that has one, such as the main thread in onCreate. The try only covers
            // setting up the post, not the delayed work.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    BaseArrayList<String> cities = WeatherStore.getCityList();
                    // A null or empty list means there is no weather to show. The callback is
                    // told, the add-city screen is opened, and no foreground notification is
                    // started.
                    if (cities == null || cities.size() == 0) {
                        if (getCallback() != null) {
                            getCallback().onDone();
                        }

                        Intent i = new Intent(BaseApplication.getAppContext(), AddCityActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from the
                        // application context rather than from an activity.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BaseApplication.getAppContext().startActivity(i);

                        AddCityActivity.setLocationCallback(new AddCityActivity.LocationCallback() {
                            @Override
                            public void onLocationReady() {

                            }
                        });

                    } else {
                        // AppConfig.currentCityIndex indexes the city list and is reset when past
                        // the end. For example, with 2 cities and currentCityIndex 2 it becomes 0.
                        if (cities.size() < AppConfig.currentCityIndex + 1) {
                            AppConfig.currentCityIndex = 0;
                        }
                        // The map lookup gives null when no weather is stored for that city, and
                        // the null check below then skips the notification.
                        setCurrentWeather(WeatherStore.getWeatherInfoMap().get(cities.get(AppConfig.currentCityIndex)));
                        if (getCurrentWeather() != null) {
                            // The text color falls back to Color.BLACK when the
                            // WeatherWidgetTextColor preference is missing.
                            int textColor = WeatherStore.getIntPref(BaseApplication.getAppContext(),
                                    "WeatherWidgetTextColor", Color.BLACK);
                            WeatherNotificationBuilder.build(BaseApplication.getAppContext(), getCurrentWeather(), textColor, getPendingIntent(BaseApplication.getAppContext()));
                            // getNotification returns what build produced just above, so build
                            // must run first.
                            Notification notification = WeatherNotificationBuilder.getNotification();
                            service.startForeground(1000, notification);

                        }
                    }
                }

            }, 3000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startWeatherForeground(this);
        // stopSelf fires 4000 ms after creation, which is 1000 ms after the 3000 ms foreground
        // task. The service therefore lives only briefly, and onDestroy then drops its
        // notification.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopSelf();
            }
        }, 4000);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // true also removes the notification posted with id 1000.
        stopForeground(true);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        return super.onStartCommand(intent, flags, startId);
    }
}
