package app.weather.util;

import android.content.Context;

/**
 * Reads the remote-config values of the weather part (REQUEST_WEATHER_TYPE, REQUEST_CAIYUN,
 * GAOFEN_ALLWEATHER_URL, CAIYUN_WEATHER_URL, SHOPPING_URL, ...). The remote config is saved
 * into the "pref" file when it arrives, so both methods read that file.
 */
public class ApiConfig {

    /**
     * The stored value, else the app's local default (RemoteConfigManager).
     */
    public static String getConfigValue(Context context, String key) {
        return app.ad.RemoteConfigManager.getConfigValue(context, key);
    }

    public static String readPref(Context context, String key, String defValue) {
        try {
            return context.getSharedPreferences("pref", Context.MODE_PRIVATE).getString(key, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }
}
