/*
 * Started service that saves and shows a weather alert through WeatherStore.saveAndShowAlarm. A
 * start intent that carries a serializable weatherInfo extra is handled at once. Without that
 * extra, the service calls WeatherStartup.refresh and, 5 seconds later, reads the stored weather
 * for the city at AppConfig.defaultCityIndex. onDestroy unregisters the two receiver fields when
 * they are set, and START_STICKY asks for the service to be recreated after it is killed.
 */
package com.lu.weather.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.lu.base.BaseApplication;
import com.lu.weather.bean.heweather.WeatherInfo;

import app.core.net.state.NetworkUtils;
import app.weather.AppConfig;
import app.weather.util.NotificationUtil;
import app.weather.util.WeatherStartup;
import app.weather.util.WeatherStore;

public class NotificationService extends Service {
    /**
     * Not registered in this class; onDestroy unregisters each one only when it is non-null.
     */
    public BroadcastReceiver weatherReceiver;
    public BroadcastReceiver refreshReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (weatherReceiver != null) {
            unregisterReceiver(weatherReceiver);
        }
        if (refreshReceiver != null) {
            unregisterReceiver(refreshReceiver);
        }
    }

    /**
     * Holds the last weather handled. It is written both from the intent and later from the
     * delayed task.
     */
    public WeatherInfo weatherInfo;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is null when the system restarts the sticky service; in that case nothing is
        // done.
        if (intent != null) {
            weatherInfo = (WeatherInfo) intent.getSerializableExtra("weatherInfo");
            if (weatherInfo == null) {
                // The store is read 5000 ms after the refresh starts, so data the refresh has
                // saved by then is picked up.
                WeatherStartup.refresh(getApplicationContext());
                try {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // defaultCityIndex is reset to 0 when it points past the list. For
                            // example, with 3 cities and index 3 it becomes 0.
                            if (WeatherStore.getCityList().size() < AppConfig.defaultCityIndex + 1) {
                                AppConfig.defaultCityIndex = 0;
                            }
                            // Both the map and the list must be non-empty. Otherwise weatherInfo
                            // keeps its value, which is null on this path, and updateWeather does
                            // nothing.
                            if (WeatherStore.getWeatherInfoMap().size() > 0 && WeatherStore.getCityList().size() > 0) {
                                weatherInfo = WeatherStore.getWeatherInfoMap().get(WeatherStore.getCityList().get(AppConfig.defaultCityIndex));
                                if (weatherInfo != null) {

                                    // The refresh time is stamped only while a network is
                                    // connected.
                                    if (NetworkUtils.isNetworkConnected(BaseApplication.getAppContext())) {
                                        weatherInfo.setRefreshTime(System.currentTimeMillis());
                                    }
                                }
                            } else {
                                 WeatherStore.getCityList().size();
                            }
                            updateWeather(weatherInfo);
                        }
                    }, 5000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                updateWeather(weatherInfo);
            }
            scheduleUpdate();
        }

        return START_STICKY;
    }

    /**
     * Redraws the weather notification of the bar (when its switch is on); weather just loaded for
     * the default city also posts its alert, as the running service does.
     */
    public static void showWeatherNotification(Context context, WeatherInfo info, int textColor) {
        NotificationUtil.showWeatherNotification();
        // The alert is saved only when info and its alarm list are both non-null. The notification
        // is redrawn in either case.
        if (info != null && info.getAlarmsInfoList() != null) {
            WeatherStore.saveAndShowAlarm(context, info);
        }
    }

    public final void updateWeather(WeatherInfo weatherInfo) {

        if (weatherInfo != null) {

            WeatherStore.saveAndShowAlarm(this.getApplicationContext(), weatherInfo);
        }
    }

    public final void scheduleUpdate() {
    }

}
