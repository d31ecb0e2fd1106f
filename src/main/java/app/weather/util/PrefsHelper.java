package app.weather.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.SpUtils;

/**
 * Small settings of the weather part (location name, unit, widget colours, ...), kept in the
 * app's default settings file that SpUtils reads too. The plain put/remove methods write in the
 * background (apply); the "2" variants write at once (commit).
 */
public class PrefsHelper {

    public static SharedPreferences getPrefs(Context context) {
        return SpUtils.getPreferences(context);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPrefs(context).getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static void putString2(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).commit();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putBoolean2(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).commit();
    }

    public static void putInt2(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).commit();
    }

    public static void remove(Context context, String key) {
        getPrefs(context).edit().remove(key).apply();
    }

    public static void remove2(Context context, String key) {
        getPrefs(context).edit().remove(key).commit();
    }
}
