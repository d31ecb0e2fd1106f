/*
 * Receives the result of a weather request started by WeatherRefreshTask: on success it asks
 * NotificationWidgetManager to create the weather widget with the task's context, and on failure
 * it only logs.
 */
package app.notification.weather;

import com.lu.weather.bean.heweather.WeatherInfo;

import app.device.Logger;
import calendar.notification.widget.NotificationWidgetManager;
import app.weather.task.WeatherFetchTask;

public class WeatherLoadCallback implements WeatherFetchTask.WeatherCallback {
    /**
     * The task that started the request, kept for its context.
     */
    public final WeatherRefreshTask outer;

    public WeatherLoadCallback(WeatherRefreshTask weatherRefreshTask) {
        outer = weatherRefreshTask;
    }

    @Override
    public void onSuccess(WeatherInfo weatherInfo) {
        Logger.i("WeatherNotificationWidget requestWeatherInfo  loadSuccess。。。。。。。。 ");
        NotificationWidgetManager.getInstance().createWidget(outer.context, "WeatherWidget", 3600000);
    }

    @Override
    public void onFailure() {
        Logger.i("WeatherNotificationWidget requestWeatherInfo  loadFail。。。。。。。。 ");
    }
}
