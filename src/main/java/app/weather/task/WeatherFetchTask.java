package app.weather.task;

import android.content.Context;

import com.lu.news.city.CityInfo;
import com.lu.weather.bean.heweather.WeatherInfo;

import app.task.AsyncLoadTask;
import app.weather.AppConfig;
import app.weather.locate.LocationCache;
import app.weather.util.NotificationUtil;
import app.weather.util.WeatherStore;
import app.weather.util.WeatherTextFormatter;

/**
 * Loads weather for one city off the main thread and caches it. It then records the city's
 * position in the saved list and notifies the callback.
 */
public class WeatherFetchTask extends AsyncLoadTask<Void, Void, WeatherInfo> {
    public WeatherCallback callback;
    public Context context;
    public CityInfo city;

    public WeatherFetchTask(Context context, CityInfo city, WeatherCallback callback) {
        super(context, null);
        this.callback = callback;
        this.context = context;
        this.city = city;
    }

    @Override
    public WeatherInfo doInBackground(Void... voids) {
        if (city == null)
            return null;

        WeatherInfo weatherInfo = WeatherTextFormatter.loadWeatherInfo(context, this.city, false);
        // The located city is keyed by "Location" rather than by its id, matching its entry in the
        // city list.
        if (city.isLocation())
            WeatherStore.getWeatherInfoMap().put("Location", weatherInfo);
        else
            WeatherStore.getWeatherInfoMap().put(city.getId(), weatherInfo);

        return weatherInfo;
    }

    @Override
    public void onPostExecute(WeatherInfo weatherInfo) {
        if (weatherInfo != null) {
            // AppConfig.currentCityIndex gets the city's index in the list. A missing entry is
            // appended and persisted, so a list of 3 gives index 3.
            if (city.isLocation()) {
                if (WeatherStore.getCityList().contains("Location")) {
                    AppConfig.currentCityIndex = WeatherStore.getCityList().indexOf("Location");
                } else {
                    WeatherStore.getCityList().add("Location");
                    AppConfig.currentCityIndex = WeatherStore.getCityList().size() - 1;
                    WeatherStore.saveCityList(this.context);
                }
            } else if (WeatherStore.getCityList().contains(city.getId())) {
                AppConfig.currentCityIndex = WeatherStore.getCityList().indexOf(city.getId());
            } else {
                WeatherStore.getCityList().add(city.getId());
                AppConfig.currentCityIndex = WeatherStore.getCityList().size() - 1;
                WeatherStore.saveCityList(this.context);
            }

            // A city chosen by search stands in for the location: the weather pages take their
            // title from the location name (as for a cached city when locating fails).
            if (!city.isLocation()) {
                LocationCache.getInstance().setLocationName(city.getNameChinese());
            }

            // Runs after the index is set, so the callback already sees the updated
            // AppConfig.currentCityIndex.
            if (callback != null) {
                callback.onSuccess(weatherInfo);
            }

            NotificationUtil.updateNotification(city.getLeaderZh());
        } else {
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    public interface WeatherCallback {
        void onSuccess(WeatherInfo weatherInfo);

        void onFailure();
    }
}
