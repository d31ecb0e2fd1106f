/*
 * Bridges location results to a weather callback: a fix saves its names and hands city resolution
 * and fetching to a TaskExecutor job, and a failure logs and calls onFailure.
 */
package app.weather2;

import com.amap.api.location.AMapLocation;

import app.calendar.TaskExecutor;
import app.device.Logger;
import app.locator.LocationListener;
import app.weather.locate.LocationCache;
import app.weather.task.WeatherFetchTask.WeatherCallback;

public class LocationListenerImpl implements LocationListener {
    public final WeatherCallback callback;

    public LocationListenerImpl(WeatherSdk sdk, WeatherCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(final AMapLocation location) {
        // Names are saved before the job starts, so they are in place before the city is resolved.
        LocationCache.getInstance().saveLocation(location);
        // 解析出城市
        TaskExecutor.getInstance().execute(new LocateAndFetchTask(this, location));
    }

    @Override
    public void onFailure(int errorCode, AMapLocation location) {
        Logger.error(LocationListenerImpl.class.getSimpleName(), "定位失败,请检查权限或查看配置信息是否正确");
        if (callback != null) {
            callback.onFailure();
        }
    }
}
