package app.weather.util;

import android.content.Context;
import android.text.TextUtils;

import app.ad.WebPageLauncher;

/**
 * Opens links of the weather pages (life-index entries, ads, shopping) in the app's web page.
 */
public class NewsLauncher {

    public static void openWebPage(Context context, String url, String title) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        WebPageLauncher.openWebPage(context, url, title, title, "");
    }

    /**
     * Page with its own back/close icons and title colour; this web page keeps its default look,
     * so only the title close button follows closeShown.
     */
    public static void openNewsWithStyle(Context context, String url, String title, boolean closeShown,
                                         int backIconRes, int closeIconRes, int titleColorRes) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        WebPageLauncher.openWebPageWithOptions(context, url, title, title, "", false, closeShown);
    }

    /**
     * News detail page of a life-index entry. shareText is what a share sends; nextUrl, when set,
     * is opened instead of url (the entry's second link).
     */
    public static void openNewsDetail(Context context, String url, String title, String shareText,
                                      boolean isShare, boolean isHideAd, boolean closeShown,
                                      String newsId, String newsType, String source,
                                      String imageUrl, String publishTime, String channel,
                                      boolean isVideo, String appName, String deeplink, String nextUrl,
                                      int backIconRes, int closeIconRes, int titleColorRes) {
        String target = TextUtils.isEmpty(nextUrl) ? url : nextUrl;
        if (TextUtils.isEmpty(target)) {
            return;
        }
        WebPageLauncher.openWebPageWithOptions(context, target, title,
                TextUtils.isEmpty(shareText) ? title : shareText, deeplink, isHideAd, closeShown);
    }

    public static void openNewsDefault(Context context, String url, String title, boolean isHideAd) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        WebPageLauncher.openWebPageHideAd(context, url, title, title, "", isHideAd);
    }
}
