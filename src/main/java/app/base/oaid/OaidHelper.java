package app.base.oaid;

import com.lu.base.BaseApplication;

import app.common.SpUtils;

/**
 * The advertising id (OAID) the ad SDK found and saved under "oa_id", or "" when there is none.
 */
public class OaidHelper {

    public static String getOaid() {
        return SpUtils.getString(BaseApplication.getAppContext(), "oa_id", "");
    }
}
