/*
 * Reloads weather for one city in the background only when a network connection exists and the
 * previous result passed to execute is missing, stale or for another city; otherwise it marks the
 * cached result as still valid. A fresh result is stored in WeatherStore's weather map under
 * "Location" or the city id, and onPostExecute reports it to the callback on completion.
 */
package app.weather.task;

import android.content.Context;

import com.lu.base.BaseApplication;
import com.lu.news.city.CityInfo;
import com.lu.weather.bean.heweather.WeatherInfo;

import app.core.net.state.NetworkUtils;
import app.task.AsyncLoadTask;
import app.weather.fetch.WeatherLoader;
import app.weather.util.WeatherStore;
import app.weather.util.WeatherTextFormatter;

public class CachedWeatherTask extends AsyncLoadTask<WeatherInfo, Void, WeatherInfo> {

    public ResultCallback<WeatherInfo> callback;
    public CityInfo city;
    public boolean cacheValid;

    public CachedWeatherTask(Context context, CityInfo city, ResultCallback<WeatherInfo> callback) {
        super(context, null);
        this.callback = callback;
        this.city = city;
        this.cacheValid = false;
    }

    @Override
    public WeatherInfo doInBackground(WeatherInfo... previous) {
        WeatherInfo weatherInfo = null;
        if (city != null && NetworkUtils.isConnected(BaseApplication.getAppContext())) {
            // Called with no previous value, nothing is loaded and cacheValid stays false, so the
            // callback sees null with success false.
            if (previous != null && previous.length > 0) {
                WeatherInfo oldWeatherInfo = previous[0];
                if (oldWeatherInfo == null || !WeatherLoader.isRecentRequest(oldWeatherInfo, BaseApplication.getAppContext()) || !WeatherLoader.isSameCity(oldWeatherInfo, city)) {
                    weatherInfo = WeatherTextFormatter.loadWeatherInfo(BaseApplication.getAppContext(), city, false);
                    if (city.isLocation()) {
                        WeatherStore.getWeatherInfoMap().put("Location", weatherInfo);
                    } else {
                        WeatherStore.getWeatherInfoMap().put(city.getId(), weatherInfo);
                    }
                } else {
                    cacheValid = true;
                }
            }
        }

        return weatherInfo;
    }

    @Override
    public void onPostExecute(WeatherInfo weatherInfo) {
        if (callback != null) {
            // Success means either the cache was judged current (result null) or a fresh load
            // returned data.
            callback.onResult(weatherInfo, cacheValid || (weatherInfo != null));
        }
    }

    public interface ResultCallback<T> {
        void onResult(T result, boolean success);
    }
}
