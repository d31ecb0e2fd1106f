package app.launch;

import com.lu.base.BaseApplication;

import app.ad.RemoteConfigManager;

/**
 * Whether the almanac (tab, notification) is switched on by the remote config: key
 * ALMANAC_SWITCH, "0" turns it off, anything else or no value leaves it on. fetchConfig reads the
 * value saved by RemoteConfigManager once the app has started.
 */
public class AlmanacConfig {
    public static final String KEY = "ALMANAC_SWITCH";
    private static AlmanacConfig instance;

    public boolean enabled = true;

    public static synchronized AlmanacConfig getInstance() {
        if (instance == null) {
            instance = new AlmanacConfig();
            instance.fetchConfig();
        }
        return instance;
    }

    public void fetchConfig() {
        String value = RemoteConfigManager.getConfigString(BaseApplication.getAppContext(), KEY, "1");
        enabled = !"0".equals(value);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isAlmanacEnabled() {
        return isEnabled();
    }
}
