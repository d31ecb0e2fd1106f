package ad.params;

import android.content.SharedPreferences;

import org.json.JSONObject;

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
}
