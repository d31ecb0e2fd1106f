package lib.core.device;

import android.text.TextUtils;

import com.lu.base.BaseApplication;

import app.device.DensityUtils;

/**
 * The IMEI the feedback replies are looked up by.
 */
public class ImeiHelper {

    public static String getImei() {
        return DensityUtils.getImei(BaseApplication.getAppContext());
    }

    /**
     * An IMEI is 14 to 17 digits and not all zeros.
     */
    public static boolean isValidImei(String imei) {
        if (TextUtils.isEmpty(imei) || !imei.matches("\\d{14,17}")) {
            return false;
        }
        return !imei.matches("0+");
    }
}
