/*
 * Persists channel lists as JSON arrays in one private SharedPreferences file, one string entry
 * per key, and keeps a launch counter in the same file. loadList and saveList do all the work:
 * each typed load or save method only fixes a key and passes through to them, and the variants
 * without a Context use BaseApplication's application context instead of the caller's. A list
 * saved under a key is read back by loading that same key with its element class, since Gson needs
 * the class to rebuild each element.
 */
package app.news.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lu.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯频道持久化存储工具类
 * 统一管理天气页和百度新闻的频道列表缓存
 */
public class ChannelStorage {

    /**
     * Shared by every list key and by the open counter, so all of them live in the same
     * preferences file.
     */
    private static final String PREF_FILE_NAME = "pref";

    /** 天气页我的频道列表 */
    public static final String KEY_WEATHER_MY_LIST = "CHANNEL_WEATHERPAGE_MY_LIST";
    /** 天气页推荐频道列表 */
    public static final String KEY_WEATHER_RECOMMEND_LIST = "CHANNEL_WEATHERPAGE_RECOM_LIST";
    /** 我的频道列表 */
    public static final String KEY_BAIDU_MY_LIST = "CHANNEL_MY_LIST";
    /** 推荐频道列表 */
    public static final String KEY_BAIDU_RECOMMEND_LIST = "CHANNEL_RECOM_LIST";
    /** 城市频道列表 */
    public static final String KEY_BAIDU_CITY_LIST = "CHANNEL_CITY_LIST";

    /** 百度频道总缓存 */
    private static final String KEY_BAIDU_CHANNEL_LIST = "BAIDU_CHANNEL_LIST";
    /**
     * These private keys are reached only through the methods below that take no Context and use
     * the application context.
     */
    private static final String KEY_BAIDU_CHANNEL_RECOMMEND = "BAIDU_CHANNEL_RECOMMEND_LIST";
    private static final String KEY_BAIDU_VIDEO_RECOMMEND = "BAIDU_CHANNEL_VIDEO_RECOMMEND_LIST";
    private static final String KEY_BAIDU_VIDEO_LIST = "BAIDU_CHANNEL_VIDEO_LIST";
    private static final String KEY_BAIDU_WEATHER_RECOMMEND = "BAIDU_CHANNEL_WEATHERPAGE_RECOMMEND_LIST";
    private static final String KEY_BAIDU_WEATHER_LIST = "BAIDU_CHANNEL_WEATHERPAGE_LIST";

    /**
     * Returns a new list on each call and never null; a null context or a key with nothing stored
     * gives an empty one.
     */
    public static <T> List<T> loadList(Context context, String key, Class<T> clazz) {
        List<T> result = new ArrayList<>();
        if (context == null) {
            return result;
        }
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
            String jsonString = prefs.getString(key, null);
            if (jsonString == null) {
                return result;
            }
            Gson gson = new Gson();
            JsonParser parser = new JsonParser();
            // The stored text must be a top-level JSON array; each element is converted to clazz
            // on its own, whatever type it was saved from.
            JsonArray array = parser.parse(jsonString).getAsJsonArray();
            for (JsonElement element : array) {
                T bean = gson.fromJson(element, clazz);
                result.add(bean);
            }
        } catch (Exception ignored) {
        }
        // If parsing throws part way, the elements converted before the failure are still
        // returned; the empty string saveList writes for an empty list does not convert to an
        // array and so also ends as an empty list.
        return result;
    }

    public static <T> void saveList(Context context, String key, List<T> list) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).edit();
        // Null removes the key, so a later load sees nothing stored; an empty list keeps the key
        // with an empty string; anything else stores the Gson JSON of the whole list.
        if (list == null) {
            editor.remove(key);
        } else if (list.isEmpty()) {
            editor.putString(key, "");
        } else {
            Gson gson = new Gson();
            String jsonString = gson.toJson(list);
            editor.putString(key, jsonString);
        }
        // commit writes synchronously on the calling thread, so the value is stored when this
        // returns; its boolean result is not checked.
        editor.commit();
    }

    // 天气频道相关方法
    /** 加载天气页我的频道列表 */
    public static <T> List<T> loadWeatherMyList(Context context, Class<T> clazz) {
        // Each wrapper only fixes the key; the caller must pass the element class that matches
        // what was saved under it.
        return loadList(context, KEY_WEATHER_MY_LIST, clazz);
    }

    /** 加载天气页推荐频道列表 */
    public static <T> List<T> loadWeatherRecommendList(Context context, Class<T> clazz) {
        return loadList(context, KEY_WEATHER_RECOMMEND_LIST, clazz);
    }

    /** 保存天气页我的频道列表 */
    public static <T> void saveWeatherMyList(Context context, List<T> list) {
        saveList(context, KEY_WEATHER_MY_LIST, list);
    }

    /** 保存天气页推荐频道列表 */
    public static <T> void saveWeatherRecommendList(Context context, List<T> list) {
        saveList(context, KEY_WEATHER_RECOMMEND_LIST, list);
    }

    // 资讯频道相关方法
    /** 加载我的频道列表 */
    public static <T> List<T> loadMyChannelList(Context context, Class<T> clazz) {
        return loadList(context, KEY_BAIDU_MY_LIST, clazz);
    }

    /** 加载推荐频道列表 */
    public static <T> List<T> loadRecommendChannelList(Context context, Class<T> clazz) {
        return loadList(context, KEY_BAIDU_RECOMMEND_LIST, clazz);
    }

    /** 加载城市频道列表 */
    public static <T> List<T> loadCityList(Context context, Class<T> clazz) {
        return loadList(context, KEY_BAIDU_CITY_LIST, clazz);
    }

    /** 保存我的频道列表 */
    public static <T> void saveMyChannelList(Context context, List<T> list) {
        saveList(context, KEY_BAIDU_MY_LIST, list);
    }

    /** 保存推荐频道列表 */
    public static <T> void saveRecommendChannelList(Context context, List<T> list) {
        saveList(context, KEY_BAIDU_RECOMMEND_LIST, list);
    }

    /** 保存城市频道列表 */
    public static <T> void saveCityList(Context context, List<T> list) {
        saveList(context, KEY_BAIDU_CITY_LIST, list);
    }

    // 百度频道缓存（使用应用上下文）
    /** 加载百度频道总缓存 */
    public static <T> List<T> loadBaiduChannelList(Class<T> clazz) {
        // If getAppContext returns null, loadList gives an empty list here and saveList does
        // nothing.
        return loadList(BaseApplication.getAppContext(), KEY_BAIDU_CHANNEL_LIST, clazz);
    }

    /** 加载百度频道推荐列表 */
    public static <T> List<T> loadBaiduRecommendList(Class<T> clazz) {
        return loadList(BaseApplication.getAppContext(), KEY_BAIDU_CHANNEL_RECOMMEND, clazz);
    }

    /** 加载百度视频推荐列表 */
    public static <T> List<T> loadBaiduVideoRecommendList(Class<T> clazz) {
        return loadList(BaseApplication.getAppContext(), KEY_BAIDU_VIDEO_RECOMMEND, clazz);
    }

    /** 加载百度视频列表 */
    public static <T> List<T> loadBaiduVideoList(Class<T> clazz) {
        return loadList(BaseApplication.getAppContext(), KEY_BAIDU_VIDEO_LIST, clazz);
    }

    /** 加载百度天气页推荐列表 */
    public static <T> List<T> loadBaiduWeatherRecommendList(Class<T> clazz) {
        return loadList(BaseApplication.getAppContext(), KEY_BAIDU_WEATHER_RECOMMEND, clazz);
    }

    /** 加载百度天气页我的列表 */
    public static <T> List<T> loadBaiduWeatherList(Class<T> clazz) {
        return loadList(BaseApplication.getAppContext(), KEY_BAIDU_WEATHER_LIST, clazz);
    }

    /** 保存百度频道总缓存 */
    public static <T> void saveBaiduChannelList(List<T> list) {
        saveList(BaseApplication.getAppContext(), KEY_BAIDU_CHANNEL_LIST, list);
    }

    /** 保存百度频道推荐列表 */
    public static <T> void saveBaiduRecommendList(List<T> list) {
        saveList(BaseApplication.getAppContext(), KEY_BAIDU_CHANNEL_RECOMMEND, list);
    }

    /** 保存百度天气页我的列表 */
    public static <T> void saveBaiduWeatherList(List<T> list) {
        saveList(BaseApplication.getAppContext(), KEY_BAIDU_WEATHER_LIST, list);
    }

    /** 保存百度天气页推荐列表 */
    public static <T> void saveBaiduWeatherRecommendList(List<T> list) {
        saveList(BaseApplication.getAppContext(), KEY_BAIDU_WEATHER_RECOMMEND, list);
    }

    /** 开启次数 */
    public static int getOpenCount(Context context) {
        // Defaults to 1 when nothing has been stored, so the first launch reads 1.
        return context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getInt("OPEN_COUNT", 1);
    }

    /** 保存开启次数（传入值加一） */
    public static void incrementOpenCount(Context context, int count) {
        // Stores count + 1 instead of rereading the stored value, so callers pass what
        // getOpenCount just returned; e.g. passing 1 writes 2.
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt("OPEN_COUNT", count + 1);
        editor.commit();
    }
}
