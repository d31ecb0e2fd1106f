/*
 * Reloads weather for every key in the saved city list on a background thread and writes each
 * result into WeatherStore's weather map under that key. The "Location" key resolves to
 * AppConfig.currentCity and every other key to a database lookup by id.
 */
package app.weather.refresh;

import android.content.Context;

import com.lu.news.city.CityInfo;
import com.lu.weather.bean.heweather.WeatherInfo;

import app.weather.AppConfig;
import app.weather.city.CityDatabase;
import app.weather.util.WeatherStore;
import app.weather.util.WeatherTextFormatter;

public class WeatherRefreshThread extends Thread {

    public Context context;
    public boolean forceRefresh;

    public WeatherRefreshThread(Context context, boolean forceRefresh) {
        this.context = context;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public synchronized void run() {
        for (int i = 0; i < WeatherStore.getCityList().size(); i++) {
            WeatherInfo info;
            String cityKey = WeatherStore.getCityList().get(i);
            // Only the city at AppConfig.defaultCityIndex honours forceRefresh; every other city
            // is always force-reloaded.
            boolean forceRef = (AppConfig.defaultCityIndex == i) ? forceRefresh : true;

            CityInfo city;
            if ("Location".equals(cityKey)) {
                city = AppConfig.currentCity;
                // With no resolved location yet, a blank CityInfo marked as location is used
                // instead.
                if (city == null) {
                    city = new CityInfo();
                    city.setLocation(true);
                }
            } else {
                city = CityDatabase.getInstance(context).findCityById(cityKey);
            }

            info = WeatherTextFormatter.loadWeatherInfo(context, city, !forceRef);
            // Skipped results leave any earlier map entry for this key untouched.
            if (info == null || info.getDailyForecastInfoList() == null) {
                continue;
            }

            try {
                int index = WeatherStore.findCurrentDayIndex(info);
                // When no forecast entry matches the current day, null is stored, replacing the
                // key's entry.
                if (index == -1) {
                    info = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            WeatherStore.getWeatherInfoMap().put(cityKey, info);
        }
    }
}
