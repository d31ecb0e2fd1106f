package app.weather.util;

import java.util.HashMap;

/**
 * Weather-code table (code -> drawable or string resource). A code that is not in the table
 * falls back to the "999" (unknown weather) entry, and to 0 when that is missing too.
 */
public class FallbackIntMap<K, V> extends HashMap<K, V> {

    public int getResId(String key) {
        V value = get(key);
        if (value == null) {
            value = get("999");
        }
        return value instanceof Integer ? (Integer) value : 0;
    }

    public int getIconRes(String key) {
        return getResId(key);
    }

    public int getValue(String key) {
        return getResId(key);
    }
}
