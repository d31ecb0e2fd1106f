/*
 * Declares a single callback that receives an AMap location fix.
 */
package app.location;

import com.amap.api.location.AMapLocation;

public interface LocationCallback {
    void onLocation(AMapLocation aMapLocation);
}
