/*
 * Keeps int values under string keys in the static map AppConfig.cachedValues, which any other
 * code using that field also sees, and sorts news list page URLs from other pages. getCachedValue
 * and putCachedValue create the map on first use and clearCache drops it, so the three can be
 * called in any order; each of them swallows exceptions.
 */
package app.news.helper;

import android.text.TextUtils;

import java.util.HashMap;

import app.core.AppConfig;

/**
 * 缓存工具类
 * 提供新闻缓存相关的工具方法
 */
public class CacheUtil {

    /**
     * 清除所有缓存数据
     */
    public static void clearCache(){
        try {
            if(AppConfig.cachedValues!=null){
                AppConfig.cachedValues.clear();
            }
            // Setting the field to null after clearing makes the next get or put start a new map.
            AppConfig.cachedValues=null;
        } catch (Exception e) {
        }
    }

    /**
     * 获取缓存值
     *
     * @param key 缓存KEY
     * @return 缓存值，不存在返回0
     */
    public static int getCachedValue(String key){
        try {
            if(AppConfig.cachedValues==null){
                AppConfig.cachedValues= new HashMap<String, Integer>();
            }
            // A missing key gives null, and unboxing that to int throws NullPointerException,
            // which the catch turns into 0; so an absent key and a stored 0 look alike to the
            // caller.
            return AppConfig.cachedValues.get(key);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 判断URL是否为资讯首页或列表页（空URL也视为是）
     *
     * @param onUrl 原始URL
     * @return true-空URL、首页或列表页，false-其他
     */
    public static boolean isNewsUrl(String onUrl) {
        boolean onlyNews = true;
        // Null or empty counts as a list page. On the second host a URL passes only if it contains
        // neither "topic" nor "detail", so any detail page there returns false.
        if (TextUtils.isEmpty(onUrl)) {
            onlyNews = true;
        } else if (onUrl.equals("http://toutiao.eastday.com/")
                || onUrl.equals("http://toutiao.eastday.com")
                || onUrl.equals("https://toutiao.eastday.com/")
                || onUrl.equals("https://toutiao.eastday.com")
                || onUrl.contains("toutiao.eastday.com/?")
                || onUrl.contains("toutiao.eastday.com/subscribe.html")
                || onUrl.contains("toutiao.eastday.com/search.html")) {
            onlyNews = true;
        } else if (onUrl.contains("cpu.baidu.com") && !onUrl.contains("topic") && !onUrl.contains("detail")) {
            onlyNews = true;
        } else {
            onlyNews = false;
        }
        return onlyNews;
    }

    /**
     * 设置缓存值
     *
     * @param key 缓存KEY
     * @param value 缓存值
     */
    public static void putCachedValue(String key,int value){
        try {
            if(AppConfig.cachedValues==null){
                AppConfig.cachedValues= new HashMap<String, Integer>();
            }
            AppConfig.cachedValues.put(key, value);
        } catch (Exception e) {
        }
    }
}
