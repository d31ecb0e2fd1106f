package ad.params;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lu.base.BaseApplication;

/**
 * Opens ad deeplinks. When a deeplink cannot be opened the caller shows the web page instead, and
 * the start screen must not go on when it comes back from that page.
 */
public class DeeplinkUtils {

    private static boolean deeplinkFallback;

    /**
     * Opens the deeplink; returns false (and marks the fallback) when no app handles it.
     */
    public static boolean handleDeeplink(String deeplink) {
        if (TextUtils.isEmpty(deeplink)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getAppContext().startActivity(intent);
            deeplinkFallback = false;
            return true;
        } catch (Exception e) {
            deeplinkFallback = true;
            return false;
        }
    }

    /**
     * True once after a deeplink failed and the web page was opened instead.
     */
    public static boolean isDeeplinkFallback() {
        boolean fallback = deeplinkFallback;
        deeplinkFallback = false;
        return fallback;
    }
}
