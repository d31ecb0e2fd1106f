package ad.params;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lu.figerflyads.bean.AdParameter;

import org.json.JSONObject;

import java.lang.ref.SoftReference;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Checks on the ad and config values saved from the remote config.
 */
public class UrlUtils {

    /**
     * Whether the splash ad is asked from the media manager (MEDIA_MANAGER_OPEN_SCREEN_AD_POSITION
     * is configured) instead of the bidding SDKs.
     */
    public static boolean needSplashRequest() {
        return !AdParamFactory.getPrefString("MEDIA_MANAGER_OPEN_SCREEN_AD_POSITION").isEmpty();
    }

    /**
     * Copies one key of the remote config object into the editor when the object has it.
     */
    public static void putJsonValue(SharedPreferences.Editor editor, String key, JSONObject object) {
        if (editor == null || object == null || !object.has(key)) {
            return;
        }
        editor.putString(key, object.optString(key));
    }

    /**
     * Prefix of the app's deeplinks (16 characters). What follows is "path::query" for a WeChat
     * mini program, or an ad position id for a link that opens a full-screen ad.
     */
    public static final String DEEPLINK_PREFIX = "wxminiprogram://";

    /**
     * While the app store reviews the app (AUDIT_MODE), search, share, collect, the native news
     * panel and the ads are kept out of sight.
     */
    public static boolean isRestricted(Context context) {
        return AdSettings2.getInstance().isAuditMode();
    }

    public static boolean isAuditMode(Context context) {
        return isRestricted(context);
    }

    public static boolean isBlockedRegion(Context context) {
        return isRestricted(context);
    }

    public static boolean isBlocked(Activity activity) {
        return isRestricted(activity);
    }

    /** The app is live in the store, that is not under review. */
    public static boolean isOnline() {
        return !AdSettings2.getInstance().isAuditMode();
    }

    /** The recommended tools of the settings page are hidden while the app is under review. */
    public static boolean isToolsDisabled() {
        return AdSettings2.getInstance().isAuditMode();
    }

    /** An ad slot is asked for only when it has a position and the user sees ads. */
    public static boolean needLoadAd(AdParameter adParameter) {
        return adParameter != null && !TextUtils.isEmpty(adParameter.positionId) && !AdManager.getInstance().isAdFree();
    }

    /** The container already shows an ad. */
    public static boolean isAdShowing(ViewGroup container) {
        return container != null && container.getVisibility() == View.VISIBLE && container.getChildCount() > 0;
    }

    /** The user closed the ad: its views go. */
    public static void hideAdView(ViewGroup container) {
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    /**
     * An ad slot may be asked (again): it was never asked (no parameters kept yet), or the
     * parameters of its last request allow it.
     */
    public static boolean isParamValid(AdParameter adParameter) {
        return adParameter == null || needLoadAd(adParameter);
    }

    /** Containers whose ad the user closed; their ads are not asked again. */
    private static final Set<ViewGroup> closedContainers = Collections.newSetFromMap(new WeakHashMap<ViewGroup, Boolean>());

    /** The user closed the ad in this container. */
    public static void markClosed(ViewGroup container) {
        if (container != null) {
            closedContainers.add(container);
        }
    }

    public static boolean isClosed(ViewGroup container) {
        return container != null && closedContainers.contains(container);
    }

    public static boolean isActivityAlive(SoftReference<Activity> activityRef) {
        Activity activity = activityRef == null ? null : activityRef.get();
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isDeeplink(String url) {
        return url != null && url.startsWith(DEEPLINK_PREFIX);
    }

    public static boolean isMiniProgramLink(String url) {
        return isDeeplink(url);
    }

    public static boolean isValidDeeplink(String url) {
        return isDeeplink(url);
    }

    public static boolean hasDeeplink(String url) {
        return isDeeplink(url);
    }

    /** A deeplink that names an ad position (no mini-program "::" part). */
    public static boolean isNewSdkLink(String url) {
        return isDeeplink(url) && !url.contains("::");
    }

    /** The part of a deeplink after its prefix. */
    public static String parseDeeplink(String url) {
        return isDeeplink(url) ? url.substring(DEEPLINK_PREFIX.length()) : "";
    }

    /** Sorts the request's parameter values before they are signed. */
    public static void sortParams(ArrayList<String> params) {
        Collections.sort(params);
    }

    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
