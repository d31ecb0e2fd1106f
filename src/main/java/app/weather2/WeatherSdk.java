/*
 * Singleton entry point that initialises weather startup and requests weather for the device
 * location. Each request builds a new LocationListenerImpl and asks LocationCache to locate with
 * automatic location off; the fix then travels through LocateAndFetchTask and WeatherFetchTask to
 * the caller's callback, or a location failure calls onFailure directly.
 */
package app.weather2;

import com.lu.base.BaseApplication;

import app.device.Logger;
import app.locator.LocationListener;
import app.weather.locate.LocationCache;
import app.weather.task.WeatherFetchTask.WeatherCallback;
import app.weather.util.WeatherStartup;

public class WeatherSdk {

    public static WeatherSdk instance;

    public static synchronized WeatherSdk getInstance() {
        if (instance == null) {
            instance = new WeatherSdk();
        }
        return instance;
    }

    public WeatherSdk() {
        Logger.info(WeatherSdk.class.getSimpleName(), "--init SdkWeather--");
    }

    public synchronized void initWeather() {
        Logger.info(getClass().getSimpleName(), "--init weather--");
        WeatherStartup.initWeather(BaseApplication.getAppContext(), true);
    }

    public synchronized void requestWeather(WeatherCallback callback) {
        fetchWeather(callback);
    }

    public final synchronized void fetchWeather(WeatherCallback callback) {
        LocationListener listener = new LocationListenerImpl(this, callback);
        LocationCache.getInstance().locate(listener, false);
    }

}
