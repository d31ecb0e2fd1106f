/*
 * Keeps one shared registry of WeatherBackground objects keyed by identifier. For each WeatherType
 * it also records the identifiers created for that type, in creation order. obtain builds a
 * background the first time an identifier is asked for, files the key under its type, and returns
 * the same object on later calls. findReadyKey walks a type's keys to find one whose resources are
 * ready, and the key helpers build names from the type plus WeatherBackgroundManager.styleSuffix.
 */
package app.weather.background;

import com.lu.weather.dynamicbackground.WeatherType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BackgroundCache {

    /**
     * volatile lets the double-checked locking in getInstance hand a fully constructed cache to
     * other threads.
     */
    private static volatile BackgroundCache instance;

    private HashMap<String, WeatherBackground> backgrounds = new HashMap<>();
    private HashMap<WeatherType, List<String>> typeKeys = new HashMap<>();

    public static BackgroundCache getInstance() {

        if (instance == null) {
            synchronized (BackgroundCache.class) {
                if (instance == null) {
                    instance = new BackgroundCache();
                }
            }
        }
        return instance;
    }

    /**
     * For an identifier already cached, the type argument is ignored. A null callback keeps the
     * one already on the builder, and a non-null one replaces it.
     */
    public WeatherBackground obtain(WeatherType type, String identifier, WeatherBackground.StateListener callback) {

        WeatherBackground background = backgrounds.get(identifier);
        if (background == null) {
            WeatherBackground.BackgroundBuilder builder
                    = new WeatherBackground.BackgroundBuilder(type, identifier);
            builder.setCallback(callback);

            background = builder.build();
            backgrounds.put(identifier, background);

            List<String> keyList = typeKeys.get(type);
            if (keyList == null) {
                keyList = new ArrayList<>(3);
                typeKeys.put(type, keyList);
            }
            keyList.add(identifier);

        } else if (callback != null) {
            background.getBuilder().setCallback(callback);
        }

        return background;
    }

    public WeatherBackground get(String identifier) {
        return backgrounds.get(identifier);
    }

    /**
     * Returns the first ready key in creation order. For example, keys [a, b] with only b ready
     * gives "b". It returns an empty string when the type has no keys or none of them is ready.
     */
    public String findReadyKey(WeatherType type) {

        List<String> keyList = typeKeys.get(type);
        if (keyList == null) {
            return "";
        }
        for (String key : keyList) {
            WeatherBackground background = backgrounds.get(key);
            if (background != null && background.isReady()) {
                return key;
            }
        }

        return "";
    }

    public String identifyKey(WeatherType type) {

        return type.getIdentify() + "_" + WeatherBackgroundManager.styleSuffix;
    }

    /**
     * For label L and suffix S this gives "L_banner_S", the name the built-in backgrounds are
     * stored and queued under (see WeatherBackgroundManager.getBannerFileNames).
     */
    public static String buildLabelKey(WeatherType type) {

        return type.getLabel() + "_banner_" + WeatherBackgroundManager.styleSuffix;
    }
}
