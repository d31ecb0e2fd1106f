package ad.params;

import app.core.sdk.UserSession;

/**
 * Whether the app may show ads to this user now. A VIP user, or one whose reward video keeps
 * the ads away (UserSession.adFree), sees none; the other questions the screens ask are forms of
 * that one, named as each screen reads it.
 */
public class AdManager {
    private static AdManager instance;

    /** The ad state was read once this process (load()). */
    private boolean loaded;
    /** An ad request is in flight. */
    private boolean busy;

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /** No ads: VIP, or ad-free for now after a reward video. */
    public boolean isAdFree() {
        return UserSession.vip || UserSession.adFree;
    }

    public boolean isVipUser() {
        return UserSession.vip;
    }

    public boolean isMember() {
        return isVipUser();
    }

    public boolean isAdDisabled() {
        return isAdFree();
    }

    public boolean isAdsDisabled() {
        return isAdFree();
    }

    public boolean isAdClosed() {
        return isAdFree();
    }

    /** The ad-free switch: true means ads are switched off (callers insert ads only when false). */
    public boolean isAdEnabled() {
        return isAdFree();
    }

    /** @param ignoreVip true to ask only about the temporary ad-free state */
    public boolean isAdBlocked(boolean ignoreVip) {
        return ignoreVip ? UserSession.adFree : isAdFree();
    }

    /** The article pages show their ad bar above the page only for users who see ads. */
    public boolean isTopBarHidden() {
        return isAdFree();
    }

    public boolean isDetailAdEnabled() {
        return !isAdFree();
    }

    public boolean isEnabled() {
        return !isAdFree();
    }

    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public void load() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isFetched() {
        return loaded;
    }

    /** Forget the state read so far (the app's state is being reset). */
    public void reset() {
        loaded = false;
        busy = false;
    }
}
