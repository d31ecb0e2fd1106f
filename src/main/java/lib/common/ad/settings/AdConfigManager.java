package lib.common.ad.settings;

import com.lu.base.BaseApplication;

import app.ad.RemoteConfigManager;

/**
 * The ad settings come with the remote configuration; reload fetches it again (e.g. when the
 * network comes back).
 */
public class AdConfigManager {

    private static AdConfigManager instance;

    public static synchronized AdConfigManager getInstance() {
        if (instance == null) {
            instance = new AdConfigManager();
        }
        return instance;
    }

    public void reload() {
        RemoteConfigManager.fetchRemoteConfig(BaseApplication.getAppContext());
    }
}
