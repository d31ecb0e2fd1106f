/*
 * Resolves the location fix to a city, then starts a WeatherFetchTask for it whose result goes to
 * the listener's callback.
 */
package app.weather2;

import com.amap.api.location.AMapLocation;
import com.lu.base.BaseApplication;

import app.weather.AppConfig;
import app.weather.locate.LocationCache;
import app.weather.task.WeatherFetchTask;

public class LocateAndFetchTask implements Runnable {

    public final LocationListenerImpl listener;
    public final AMapLocation location;

    public LocateAndFetchTask(LocationListenerImpl listener, AMapLocation location) {
        this.listener = listener;
        this.location = location;
    }

    @Override
    public void run() {
        LocationCache.getInstance().resolveCity(location);
        // Reads AppConfig.currentCity, not resolveCity's return; a still-null city makes the fetch
        // report failure.
        WeatherFetchTask task = new WeatherFetchTask(BaseApplication.getAppContext(), AppConfig.currentCity, listener.callback);
        task.execute();
    }
}
