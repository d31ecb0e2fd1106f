package core.common.ads.manager;

import ad.params.AdManager;

/**
 * Whether pages opened from the app show ads: they don't while the user is ad-free.
 */
public class AdSettings {
    private static AdSettings instance;

    public static synchronized AdSettings getInstance() {
        if (instance == null) {
            instance = new AdSettings();
        }
        return instance;
    }

    public boolean isHideAd() {
        return AdManager.getInstance().isAdFree();
    }
}
