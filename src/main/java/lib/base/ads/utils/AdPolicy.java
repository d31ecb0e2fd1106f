package lib.base.ads.utils;

import ad.params.AdManager;
import ad.params.AdSettings2;

/**
 * 当前是否允许展示广告及随广告一起出现的内容（首页新闻）：审核期间、广告开关关闭或免广告用户都不展示。
 */
public class AdPolicy {

    public static boolean isAdEnabled() {
        AdSettings2 settings = AdSettings2.getInstance();
        return !settings.isAuditMode() && settings.isEnabled() && !AdManager.getInstance().isAdFree();
    }
}
