package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's key-value settings, kept in the "pref" file that the remote config is saved to. Lists
 * and maps are stored as JSON strings.
 */
public class SpUtils {

    /** City names the city pickers compare against, shared while the app runs. */
    public static String currentCity;
    public static String locationCity;
    public static String localCity;
    public static String localCityName;
    public static String selectedChannelName;

    private static final Gson GSON = new Gson();

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPrefs(Context context) {
        return getPreferences(context);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).apply();
    }

    public static float getFloat(Context context, String key, float defValue) {
        return getPreferences(context).getFloat(key, defValue);
    }

    public static void putFloat(Context context, String key, float value) {
        getPreferences(context).edit().putFloat(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static String getStringValue(Context context, String key, String defValue) {
        return getString(context, key, defValue);
    }

    public static String getStringOrDefault(Context context, String key, String defValue) {
        return getString(context, key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void putMap(Context context, String key, Map<String, String> map) {
        putString(context, key, GSON.toJson(map));
    }

    /**
     * The saved map, or an empty one when none is saved or it cannot be read.
     */
    public static Map<String, String> getMap(Context context, String key) {
        String json = getString(context, key, null);
        if (!TextUtils.isEmpty(json)) {
            try {
                Map<String, String> map = GSON.fromJson(json, new TypeToken<HashMap<String, String>>() { }.getType());
                if (map != null) {
                    return map;
                }
            } catch (Exception e) {
                // unreadable: start empty
            }
        }
        return new HashMap<>();
    }

    public static <T> void putList(Context context, String key, List<T> list) {
        putString(context, key, GSON.toJson(list));
    }

    /**
     * The saved list with items of {@code cls}, or an empty list.
     */
    public static <T> List<T> getList(Context context, String key, Class<T> cls) {
        List<T> list = new ArrayList<>();
        String json = getString(context, key, null);
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            JsonElement array = JsonParser.parseString(json);
            if (array.isJsonArray()) {
                for (JsonElement item : array.getAsJsonArray()) {
                    list.add(GSON.fromJson(item, cls));
                }
            }
        } catch (Exception e) {
            // unreadable: empty list
        }
        return list;
    }

    public static <T> void saveList(Context context, String key, List<T> list) {
        putList(context, key, list);
    }

    public static <T> List<T> loadList(Context context, String key, Class<T> cls) {
        return getList(context, key, cls);
    }
}
