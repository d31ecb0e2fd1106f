package app.core.ads.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * 网页广告过滤：文章页加载的资源若来自已知的广告/统计域名，就不加载。
 */
public class AdFilter {
    private static final String[] AD_HOST_KEYWORDS = {
            "pos.baidu.com", "cpro.baidu.com", "cbjs.baidu.com", "hm.baidu.com", "googlesyndication.com",
            "doubleclick.net", "googleadservices.com", "adsystem", "union.", "tanx.com", "mediav.com",
            "adnxs.com", "cnzz.com", "51.la", "gdt.qq.com", "e.qq.com", "pangolin", "pstatp.com/ad"
    };

    private static Set<String> blockedHosts;

    /** Whether the url's host is an ad host (hosts already seen are remembered). */
    public static boolean shouldBlock(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        synchronized (AdFilter.class) {
            if (blockedHosts == null) {
                blockedHosts = new HashSet<>();
            }
            if (blockedHosts.contains(host)) {
                return true;
            }
        }
        String lower = url.toLowerCase();
        for (String keyword : AD_HOST_KEYWORDS) {
            if (lower.contains(keyword)) {
                synchronized (AdFilter.class) {
                    if (blockedHosts == null) {
                        blockedHosts = new HashSet<>();
                    }
                    if (host.toLowerCase().contains(keyword)) {
                        blockedHosts.add(host);
                    }
                }
                return true;
            }
        }
        return false;
    }

    /** Forget the remembered hosts (the article page is closing). */
    public static synchronized void release() {
        blockedHosts = null;
    }

}
