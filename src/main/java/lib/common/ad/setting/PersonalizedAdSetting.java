package lib.common.ad.setting;

import com.lu.base.BaseApplication;

import app.common.SpUtils;

/**
 * The user's choice of personalised ads (on unless switched off in AdSetActivity).
 */
public class PersonalizedAdSetting {
    public static final String KEY = "PERSONALIZED_AD_ENABLED";
    private static PersonalizedAdSetting instance;

    public static synchronized PersonalizedAdSetting getInstance() {
        if (instance == null) {
            instance = new PersonalizedAdSetting();
        }
        return instance;
    }

    public static boolean isPersonalizedEnabled() {
        return SpUtils.getBoolean(BaseApplication.getAppContext(), KEY, true);
    }

    public void setPersonalizedEnabled(boolean enabled) {
        SpUtils.putBoolean(BaseApplication.getAppContext(), KEY, enabled);
    }
}
