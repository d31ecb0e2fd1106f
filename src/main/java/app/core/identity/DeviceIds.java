package app.core.identity;

import android.text.TextUtils;

import com.lu.base.BaseApplication;

import app.device.DensityUtils;

/**
 * The device id sent with feedback where the IMEI can no longer be read: the Android id, or the
 * app's own random id when there is none.
 */
public class DeviceIds {

    public static String getDeviceId() {
        String id = DensityUtils.getAndroidId(BaseApplication.getAppContext());
        if (TextUtils.isEmpty(id)) {
            id = DensityUtils.getUuid(BaseApplication.getAppContext());
        }
        return id;
    }
}
