package app.locator;

import com.amap.api.location.AMapLocation;

/**
 * Result of one location request (LocationRequester): a fix with an address, or a failure with
 * the SDK's error code and whatever fix there is (may be null).
 */
public interface LocationListener {

    void onSuccess(AMapLocation location);

    void onFailure(int errorCode, AMapLocation location);
}
