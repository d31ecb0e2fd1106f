/*
 * Starts WebActivity with a URL, titles, a deeplink and fixed sharing extras. openWebPage and
 * openWebPageHideAd supply defaults (ads shown, no title close button) and end in
 * openWebPageWithOptions. openWebPageWithTitleOptions builds the same intent plus a title-hide
 * flag.
 */
package app.ad;

import android.content.Context;
import android.content.Intent;

import com.lu.recommendapp.activity.WebActivity;
import com.lu.calendar.R;

public class WebPageLauncher {

    public static void openWebPage(Context ctx, String url, String title, String shareTitle, String deeplink) {
        openWebPageHideAd(ctx, url, title, shareTitle, deeplink, false);
    }


    public static void openWebPageHideAd(Context ctx, String url, String title, String shareTitle, String deeplink, boolean isHideAd) {
        openWebPageWithOptions(ctx, url, title, shareTitle, deeplink, isHideAd, false);
    }

    public static void openWebPageWithOptions(Context ctx, String url, String title, String shareTitle, String deeplink, boolean isHideAd, boolean isShowTitleClose) {
        Intent intent = new Intent(ctx, WebActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("Title", title);
        intent.putExtra("deeplink_url", deeplink);

        // The download URL is read from remote config on each call, falling back to its built-in
        // default.
        intent.putExtra("NEWS_APK_DOWNLOAD_URL", RemoteConfigManager.getConfigValue(ctx, "NEWS_APK_DOWNLOAD_URL"));
        intent.putExtra("isShare", true);
        intent.putExtra("appName", ctx.getResources().getString(R.string.app_name));
        intent.putExtra("applogo", R.drawable.logo);
        intent.putExtra("shreTitle", shareTitle);
        intent.putExtra("share_pic", R.drawable.icon_share_calendar);

        intent.putExtra("is_show_title_close", isShowTitleClose);
        intent.putExtra("is_hide_ad", isHideAd);
        // NEW_TASK lets this start from a non-Activity context, such as the application context
        // that AdDisplayHelper passes.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    /**
     * Repeats the extras of openWebPageWithOptions and adds "is_show_title_hide", so any change to
     * the shared extras has to be made in both methods.
     */
    public static void openWebPageWithTitleOptions(Context ctx, String url, String title, String shareTitle, String deeplink, boolean isHideAd, boolean isShowTitleClose, boolean isTitleHide) {
        Intent intent = new Intent(ctx, WebActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("Title", title);
        intent.putExtra("deeplink_url", deeplink);

        intent.putExtra("NEWS_APK_DOWNLOAD_URL", RemoteConfigManager.getConfigValue(ctx, "NEWS_APK_DOWNLOAD_URL"));
        intent.putExtra("isShare", true);
        intent.putExtra("appName", ctx.getResources().getString(R.string.app_name));
        intent.putExtra("applogo", R.drawable.logo);
        intent.putExtra("shreTitle", shareTitle);
        intent.putExtra("share_pic", R.drawable.icon_share_calendar);

        intent.putExtra("is_show_title_close", isShowTitleClose);
        intent.putExtra("is_show_title_hide", isTitleHide);
        intent.putExtra("is_hide_ad", isHideAd);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }
}
