/*
 * Starts WebActivity with a fixed set of extras. The two shorter overloads pass false for the
 * flags they omit and empty strings for every dialog field, so each extra key is always present.
 */
package app.news.helper;

import android.content.Context;
import android.content.Intent;

import com.lu.news.R;
import com.lu.recommendapp.activity.WebActivity;

public class WebLauncher {
    
    public static void openWeb(Context context, String url, String title, String shareUrl) {
        openWebWithOptions(context, url, title, shareUrl, false, false, false);
    }
    
    public static void openWebWithOptions(Context context, String url, String title, String shareUrl,
            boolean hideAd, boolean showTitleClose, boolean alwaysShowTitleClose) {
        // showTitleHide is false here, and each dialog text is an empty string rather than null.
        startWebActivity(context, url, title, shareUrl, hideAd, showTitleClose, alwaysShowTitleClose,
            "", "", "", "", "", "", false);
    }
    
    public static void startWebActivity(Context context, String url, String title, String shareUrl,
            boolean hideAd, boolean showTitleClose, boolean alwaysShowTitleClose,
            String dialogContent, String dialogTitle, String leftButton, String rightButton,
            String clickUrl, String clickUrlTitle, boolean showTitleHide) {
        Intent intent = new Intent(context, WebActivity.class);
        
        intent.putExtra("URL", url);
        intent.putExtra("Title", title);
        intent.putExtra("deeplink_url", shareUrl);
        // Sharing is always off for pages opened this way; shareUrl is sent only as
        // "deeplink_url".
        intent.putExtra("isShare", false);
        intent.putExtra("is_hide_ad", hideAd);
        intent.putExtra("is_always_show_title_close", alwaysShowTitleClose);
        intent.putExtra("is_show_title_close", showTitleClose);
        intent.putExtra("share_pic", R.drawable.icon_share_white);
        intent.putExtra("is_show_title_hide", showTitleHide);
        intent.putExtra("DIALOG_CONTENT", dialogContent);
        intent.putExtra("DIALOG_TITLE", dialogTitle);
        intent.putExtra("DIALOG_LEFT_BUTTON", leftButton);
        intent.putExtra("DIALOG_RIGHT_BUTTON", rightButton);
        intent.putExtra("DIALOG_CLICK_URL", clickUrl);
        intent.putExtra("DIALOG_CLICK_URL_TITLE", clickUrlTitle);
        // NEW_TASK lets this start from a non-Activity Context such as an application context.
        // setFlags also clears any other flags on the new Intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
