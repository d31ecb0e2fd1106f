package app.base.oaid;

import com.lu.base.BaseApplication;

import app.device.PrefsStore;

/**
 * The advertising id (OAID) the ad SDK found and saved under "oa_id", or "" when there is none.
 */
public class OaidHelper {

    public static String getOaid() {
        return PrefsStore.getString(BaseApplication.getAppContext(), "oa_id", "");
    }
}
