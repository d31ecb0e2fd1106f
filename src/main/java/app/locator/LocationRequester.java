package app.locator;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * One location request through the AMap client. A fix with an address goes to onSuccess; a fix
 * without one, or an SDK error, goes to onFailure with the SDK's error code (0 = a fix without
 * address, 12 = no location permission) and whatever fix there is.
 */
public class LocationRequester {

    public final Context context;
    /**
     * True when the app locates on its own (start-up, pull), false when the user asked.
     */
    public final boolean isAutoLocation;
    public AMapLocationClient client;

    public LocationRequester(Context context, boolean isAutoLocation) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.isAutoLocation = isAutoLocation;
    }

    public void request(boolean onceLocation, final LocationListener listener) {
        try {
            if (client != null) {
                client.stopLocation();
                client.onDestroy();
                client = null;
            }
            final AMapLocationClient current = new AMapLocationClient(context);
            client = current;
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(onceLocation);
            option.setNeedAddress(true);
            client.setLocationOption(option);
            client.setLocationListener(location -> {
                if (onceLocation) {
                    current.stopLocation();
                    current.onDestroy();
                    if (client == current) {
                        client = null;
                    }
                }
                if (listener == null) {
                    return;
                }
                if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS
                        && !TextUtils.isEmpty(location.getCity())) {
                    listener.onSuccess(location);
                } else {
                    listener.onFailure(location == null ? AMapLocation.ERROR_CODE_FAILURE_LOCATION : location.getErrorCode(), location);
                }
            });
            client.startLocation();
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailure(AMapLocation.ERROR_CODE_FAILURE_LOCATION, null);
            }
        }
    }
}
