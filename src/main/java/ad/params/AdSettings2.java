package ad.params;

import com.lu.base.BaseApplication;

import app.ad.RemoteConfigManager;

/**
 * Ad gates read from the remote config (SharedPreferences "pref", saved by RemoteConfigManager):
 * AD_SWITCH "off" turns the splash ad off; AUDIT_MODE "1" (the app store is reviewing the app)
 * hides the almanac and the news. No value leaves ads on and the almanac and news shown.
 */
public class AdSettings2 {
    public static final String KEY_AD_SWITCH = "AD_SWITCH";
    public static final String KEY_AUDIT_MODE = "AUDIT_MODE";

    private static AdSettings2 instance;

    /** Ads shown so far and the most allowed; the start screen clears them on every start. */
    private int shownCount;
    private int maxCount;

    public static synchronized AdSettings2 getInstance() {
        if (instance == null) {
            instance = new AdSettings2();
        }
        return instance;
    }

    private String getValue(String key, String defVal) {
        return RemoteConfigManager.getConfigString(BaseApplication.getAppContext(), key, defVal);
    }

    /**
     * 开屏广告开关
     */
    public boolean isEnabled() {
        return !"off".equals(getValue(KEY_AD_SWITCH, "on"));
    }

    public void setLimit(int shownCount, int maxCount) {
        this.shownCount = shownCount;
        this.maxCount = maxCount;
    }

    public boolean isAuditMode() {
        return "1".equals(getValue(KEY_AUDIT_MODE, "0"));
    }

    /**
     * 审核期间隐藏黄历
     */
    public boolean isAlmanacDisabled() {
        return isAuditMode();
    }

    /**
     * 审核期间隐藏新闻
     */
    public boolean isNewsDisabled() {
        return isAuditMode();
    }

    /**
     * 广告开关关闭时不显示信息流等广告
     */
    public boolean isAdHidden() {
        return !isEnabled();
    }

    /**
     * 审核期间隐藏首页新闻
     */
    public boolean isNewsHidden() {
        return isNewsDisabled();
    }

    /** As many ads as allowed were shown this start (no limit set: never). */
    public boolean isAdLimited() {
        return maxCount > 0 && shownCount >= maxCount;
    }

    /** The ad switch is off. */
    public boolean isAdDisabled() {
        return !isEnabled();
    }
}
