/*
 * Process-wide mutable static state with no logic of its own: screen and ad sizes, key strings,
 * city lists, weather results and code-to-icon maps. Any class can read or write these fields
 * directly.
 */
package app.weather;

import com.lu.news.city.CityInfo;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weather.db.ShareEntity;
import com.lu.weather.utils.BaseArrayList;

import java.util.List;
import java.util.Map;

import app.overlay.LoadingDialog;
import app.weather.util.FallbackIntMap;

public class AppConfig {

    public static int screenWidth;
    public static int screenHeight;
    public static int currentCityIndex;
    /**
     * Starts at 500 and keeps that value until something assigns it.
     */
    public static int adHeight = 500;

    public static int adTime;
    public static List<String> dayNightNeutralCodes;
    public static int actionBarHeight;
    public static String showTempKey = "isshowctem";
    public static String alarmsKey = "alarmstextset";

    public static BaseArrayList<String> cityList;
    public static List<CityInfo> cityInfoList;
    /**
     * LifeIndexPresenter.bindData fills this through WeatherStartup.loadIconsVariant() when it is
     * null, then reads it with getValue(code).
     */
    public static FallbackIntMap<String, Integer> iconVariantMap;
    public static FallbackIntMap<String, Integer> weatherIconMap;
    public static FallbackIntMap<String, Integer> notifIconMap;
    public static FallbackIntMap<String, Integer> notifNightIconMap;
    public static FallbackIntMap<String, Integer> codeWordMap;

    public static CityInfo currentCity;
    public static Map<String, WeatherInfo> weatherInfoMap;
    public static LoadingDialog loadingDialog;
    public static int defaultCityIndex;
    public static ShareEntity shareEntity;

    public static int lastIndex;
}
