/*
 * A Runnable posted by WeatherNotificationWidget that starts a weather request and passes itself
 * to the callback, which reads its context.
 */
package app.notification.weather;

import android.content.Context;

import app.weather2.WeatherSdk;

public class WeatherRefreshTask implements Runnable {
    public final Context context;

    public WeatherRefreshTask(WeatherNotificationWidget weatherNotificationWidget, Context context) {

        this.context = context;
    }

    @Override
    public void run() {
        WeatherSdk.getInstance().requestWeather(new WeatherLoadCallback(this));
    }
}
