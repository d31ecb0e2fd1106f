package ad.params;

import lib.common.ad.settings.AdConfigManager;

/**
 * Loads the ad configuration once per process at start-up.
 */
public class AdConfigLoader {

    private static AdConfigLoader instance;
    private boolean loaded;

    public static synchronized AdConfigLoader getInstance() {
        if (instance == null) {
            instance = new AdConfigLoader();
        }
        return instance;
    }

    public synchronized void init() {
        if (loaded) {
            return;
        }
        loaded = true;
        AdConfigManager.getInstance().reload();
    }
}
