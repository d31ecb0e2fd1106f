package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK's result callback.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
