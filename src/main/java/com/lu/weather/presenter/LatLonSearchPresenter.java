/*
 * Resolves a latitude/longitude location into a place. It tries a LocationSearchTask first and,
 * when that returns no result, falls back to a LocationLookup. Each outcome goes to the attached
 * view and is sent as a success or failure analytics event. startSearch has to run first, because
 * both searches read the shared location field. The fallback handler passes even a null result to
 * the view.
 */
package com.lu.weather.presenter;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.lu.base.BaseApplication;
import com.lu.base.BasePresenter;

import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;

import app.device.HttpParams;
import app.device.Logger;
import app.core.geo.LocationSearchTask;
import app.core.stats.event.EventTracker;
import app.location.LocationCallback;
import app.weather.util.LocationLookup;

public class LatLonSearchPresenter extends BasePresenter<LocationCallback> {

    /**
     * Set by startSearch and read by both searches. Calling either search before startSearch hands
     * them a null location.
     */
    public AMapLocation location;

    public LatLonSearchPresenter(LocationCallback view, LifecycleOwner lifecycle) {
        super(view, lifecycle);
    }

    public void startSearch(AMapLocation location) {
        this.location = location;
        searchAmap();
    }

    public final void searchAmap() {
        LocationSearchTask task = new LocationSearchTask(location, true);
        task.setCallback((result, errorMsg) -> handleAmapResult(result, errorMsg));
        task.start();
    }

    private void handleAmapResult(AMapLocation result, String errorMsg) {
        // With no view attached, a null result neither starts the fallback search nor sends an
        // event.
        if (view != null) {
            if (result != null) {
                view.onLocation(result);
                EventTracker.onEvent(BaseApplication.getAppContext(), "SeekFailed_LatitudeAndLongitude_Amap", "Success_Failure", "成功");
            } else {
                // AMap found nothing: fall back to the GaoFen lookup
                searchGaoFen();
                // The failure event is sent after the fallback has started. Its Fail value is the
                // error message even when that is null or empty, unlike the GaoFen handler, which
                // drops an empty message.
                HashMap<String, String> params = HttpParams.newParams(2);
                params.put("Success_Failure", "失败");
                params.put("Fail", errorMsg);
                EventTracker.onEvent(BaseApplication.getAppContext(), "SeekFailed_LatitudeAndLongitude_Amap", params);
            }
        }
    }

    public final void searchGaoFen() {
        LocationLookup gaoFen =new LocationLookup(location);
        gaoFen.setListener((result, errorMsg) -> handleGaoFenResult(result, errorMsg));
        gaoFen.fetchLocation();
    }

    private void handleGaoFenResult(AMapLocation result, String errorMsg) {
        // Logging runs before the view check, so it happens whether or not a view is attached.
        logGaoFenSearch(result, errorMsg);
        // A null result still goes to the view, which then loads its fallback weather.
        if (view != null) view.onLocation(result);
        if (result != null) {
            EventTracker.onEvent(BaseApplication.getAppContext(), "SeekFailed_LatitudeAndLongitude_GaoFen", "Success_Failure", "成功");
        } else {
            HashMap<String, String> params = HttpParams.newParams(2);
            params.put("Success_Failure", "失败");
            if (!TextUtils.isEmpty(errorMsg)) params.put("Fail", errorMsg);
            EventTracker.onEvent(BaseApplication.getAppContext(), "SeekFailed_LatitudeAndLongitude_GaoFen", params);
        }
    }

    public final void logGaoFenSearch(AMapLocation result, String errorMsg) {
        // Nothing is logged until BaseApplication reports the SDK as initialized.
        if (!BaseApplication.isSdkInitialized()) return;
        if (result != null) {
            Logger.info("定位 高分 根据经纬度搜索城市成功");
        } else {
            Logger.info("定位 高分 根据经纬度搜索城市失败 " + errorMsg);
        }
    }
}
