package common.lib.ads.util;

import ad.params.AdManager;
import ad.params.AdSettings2;

/**
 * 页面顶部广告位的开关
 */
public class AdConfig {

    private static AdConfig instance;

    public static synchronized AdConfig getInstance() {
        if (instance == null) {
            instance = new AdConfig();
        }
        return instance;
    }

    /**
     * 广告开关关闭、审核期间或免广告用户时不请求顶部广告
     */
    public boolean isTopAdDisabled() {
        AdSettings2 settings = AdSettings2.getInstance();
        return settings.isAdHidden() || settings.isAuditMode() || AdManager.getInstance().isAdFree();
    }
}
