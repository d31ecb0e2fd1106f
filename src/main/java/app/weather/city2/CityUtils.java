/*
 * Seeds the saved city channel list from the database's hot cities, detects a Chinese default
 * locale, strips administrative characters from names and commits int preferences.
 */
package app.weather.city2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lu.news.city.CityInfo;
import com.lu.news.uc.activity.ChannelManagerActivity;
import com.lu.news.uc.bean.ChannelItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.news.helper.ChannelStorage;

/**
 * 城市工具类
 */
public class CityUtils {

    /**
     * 城市频道列表
     * @param act 频道管理页面
     * @return 频道列表
     */
    public static List<ChannelItemEntity> loadChannelList(ChannelManagerActivity act) {
        List<ChannelItemEntity> newcity = new ArrayList<ChannelItemEntity>(0);

        // Only an empty stored list is seeded; a non-empty one is returned as saved.
        List<ChannelItemEntity> list = ChannelStorage.loadCityList(act, ChannelItemEntity.class);

        if (list.size() <= 0) {
            List<CityInfo> hotCities = CityDatabase.getInstance(act).getHotCities();
            for (int i = 0; i < hotCities.size(); i++) {
                // Six named cities are left out. Every other hot city becomes a channel with id
                // 200 named "city" plus its Chinese name, so the name N gives "cityN". The seeded
                // list is saved, so the next call returns it directly.
                if (hotCities.get(i).getNameChinese().equals("新加坡") || hotCities.get(i).getNameChinese().equals("台北")
                        || hotCities.get(i).getNameChinese().equals("纽约")|| hotCities.get(i).getNameChinese().equals("巴黎")
                        || hotCities.get(i).getNameChinese().equals("东京")|| hotCities.get(i).getNameChinese().equals("首尔")) {

                } else {
                    ChannelItemEntity channelItemEntity = new ChannelItemEntity();
                    channelItemEntity.setId(Long.valueOf("200"));
                    channelItemEntity.setName("city" + hotCities.get(i).getNameChinese());
                    list.add(channelItemEntity);
                }
            }
            ChannelStorage.saveCityList(act, list);
        }

        return list;
    }

    public static boolean isChineseLocale() {
        boolean isChinese = false;

        Locale locale = Locale.getDefault();
        if (null != locale) {
            String language = locale.getLanguage();
            // Only the language code counts, so zh_CN and zh_TW both give true and en_US gives
            // false.
            if (language.equals("zh")) { // 中文
                isChinese = true;
            }
        }

        return isChinese;
    }

    /**
     * 去掉市县等行政区名称
     */
    public static String stripAdminSuffix(String str) {
        // Null or empty input gives "" rather than throwing.
        if (TextUtils.isEmpty(str))
            return "";

        return str.replace("省", "").replace("市", "").replace("县", "").replace("区",
                "");
    }

    public static void putInt(SharedPreferences sp, String key, int value) {
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt(key, value);
        // commit writes synchronously, so the value is stored before the caller continues; its
        // boolean result is ignored.
        edit.commit();
    }

}
