package lib.common.ad.url;

import android.text.TextUtils;

/**
 * 广告落地页中不在网页内打开的地址：快应用、应用市场等跳转链接。
 */
public class UrlChecker {
    private static final String[] SPECIAL_PREFIXES = {
            "hap://", "hiapp:", "higame:", "kwai:", "https://hapjs.org/app/", "http://hapjs.org/app/"
    };

    public static boolean isSpecialUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lower = url.toLowerCase();
        for (String prefix : SPECIAL_PREFIXES) {
            if (lower.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
