package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AMap location SDK's AMapLocationClient, acting as the device: startLocation
 * reports one fix whose coordinates come from the system properties location.lat and
 * location.lon (address parts from location.country, location.province, location.city and
 * location.district, empty as the SDK gives them when not set). Without coordinates it reports
 * error code 4 (ERROR_CODE_FAILURE_LOCATION), without location permission error code 12, through
 * the same listener, as the SDK does.
 */
public class AMapLocationClient {

    private AMapLocationListener listener;
    private AMapLocationClientOption option;
    private boolean started;
    private final Context context;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public static String getVersion() {
        return "stand-in";
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        final AMapLocation location;
        if (context != null
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            location = new AMapLocation("lbs");
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            location.setErrorInfo("no location permission");
        } else {
            location = readDeviceLocation();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    static AMapLocation readDeviceLocation() {
        AMapLocation location = new AMapLocation("lbs");
        String lat = System.getProperty("location.lat");
        String lon = System.getProperty("location.lon");
        try {
            location.setLatitude(Double.parseDouble(lat));
            location.setLongitude(Double.parseDouble(lon));
            location.setAccuracy(30f);
            location.setTime(System.currentTimeMillis());
            location.setCountry(System.getProperty("location.country", ""));
            location.setProvince(System.getProperty("location.province", ""));
            location.setCity(System.getProperty("location.city", ""));
            location.setDistrict(System.getProperty("location.district", ""));
            location.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        } catch (Exception e) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("no location fix");
        }
        return location;
    }
}
