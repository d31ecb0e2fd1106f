/*
 * Fetches the GaoFen all-weather response for a city and decides whether it is usable. It also
 * maps a weather description to an integer code. fetchGaoFenWeather sends the location, the
 * configured key and the output type. It accepts the result only when the status is 0 and the
 * result is non-null, and then either skips or applies isValidGaoFenWeather. The method records a
 * success event once, when it returns data. Every other path, including exceptions, records a
 * failure event and returns null. getWeatherCode stands apart from the fetch path.
 */
package app.weather.fetch;

import android.text.TextUtils;

import com.lu.base.BaseApplication;
import com.lu.news.city.CityInfo;
import com.lu.weather.bean.gaofen.AllWeatherGaoFenBean;
import com.lu.weather.bean.gaofen.DailyWea;
import com.lu.weather.bean.gaofen.GaoFenWeather;
import com.lu.weather.bean.gaofen.HourlyAir;
import com.lu.weather.bean.gaofen.HourlyWea;

import java.util.HashMap;
import java.util.List;

import app.core.stats.event.EventTracker;
import app.device.CrashHandler;
import app.device.HttpParams;
import app.device.Logger;
import weather.api.WeatherRepository;
import app.weather.util.ApiConfig;

/**
 * 高分天气数据获取辅助类
 * <p>
 * 封装高分天气的请求、数据验证和编码转换逻辑
 */
public class GaoFenWeatherFetcher {

    /**
     * 获取天气编码（高分编码）
     *
     * @param code 天气描述
     * @return 高分天气编码
     */
    public static int getWeatherCode(String code) {
        // A null or empty description gives 0.
        if (TextUtils.isEmpty(code)) {
            return 0;
        }
        // The checks are substring tests, tried in order, and the first match wins. For example,
        // "雷雨大风" hits the check at 16 before the later "大风" check at 12 is reached. "森林火灾" returns
        // 0.
        if (code.contains("台风")) {
            return 20;
        }
        if (code.contains("暴雨")) {
            return 19;
        }
        if (code.contains("暴雪")) {
            return 18;
        }
        if (code.contains("冰雹")) {
            return 17;
        }
        if (code.contains("雷雨大风")) {
            return 16;
        }
        if (code.contains("雷电")) {
            return 16;
        }
        if (code.contains("沙尘暴")) {
            return 14;
        }
        if (code.contains("大雾")) {
            return 13;
        }
        if (code.contains("大风")) {
            return 12;
        }
        if (code.contains("霾")) {
            return 11;
        }
        if (code.contains("霜冻")) {
            return 10;
        }
        if (code.contains("高温")) {
            return 9;
        }
        if (code.contains("道路结冰")) {
            return 8;
        }
        if (code.contains("寒潮")) {
            return 7;
        }
        if (code.contains("森林火灾")) {
            return 0;
        }
        // Unlike the checks above, "干旱" must match the whole string to return 0. Any text that
        // none of the checks match returns 3.
        if ("干旱".equals(code)) {
            return 0;
        }

        return 3;
    }

    /**
     * 验证高分天气数据是否合法
     *
     * @param gaoFenWeather 高分天气数据
     * @return 数据是否合法
     */
    public static boolean isValidGaoFenWeather(GaoFenWeather gaoFenWeather) {
        try {
            if (gaoFenWeather != null) {
                // Both realtime parts, air and weather, must be present.
                if (gaoFenWeather.getRt_air() == null || gaoFenWeather.getRt_weather() == null) {
                    Logger.i("高分 数据不合法 不使用 请求下发的实况数据为null ");
                    return false;
                }


                List<DailyWea> dailyWeas = gaoFenWeather.getWea_daily();
                // These are minimum sizes, not exact ones. Sixteen or more days passes, unlike the
                // exact counts the CaiYun validator demands.
                if (dailyWeas == null || dailyWeas.size() < 16) {
                    Logger.i("高分 数据不合法 不使用 请求下发的 多天预报数据不足 16天 ");
                    return false;
                }

                List<HourlyAir> HourlyAirs = gaoFenWeather.getAir_hourly();
                List<HourlyWea> HourlyWeas = gaoFenWeather.getWea_hourly();
                // The hourly air and weather lists must be non-null and equal in length, with at
                // least 48 entries each. Since the lengths are equal, checking one list's size
                // covers both.
                if (HourlyAirs == null || HourlyWeas == null || HourlyAirs.size() != HourlyWeas.size() || HourlyWeas.size() < 48) {
                    Logger.i("高分 数据不合法 不使用 请求下发的 小时及空气质量 或 天气 不足48条 ");
                    return false;
                }
                return true;
            }
            return false;
        } catch (Exception e) {
            // Any exception raised while reading the bean counts as invalid data.
            return false;
        }
    }

    /**
     * 构建高分位置参数
     *
     * @param city 城市信息
     * @return 高分位置参数（格式：lon,lat）
     */
    public static String getLocationParam(CityInfo city) {
        return city.getLon() + "," + city.getLat();
    }

    /**
     * 从高分获取天气数据
     *
     * @param city         城市信息
     * @param allowNullKey 跳过数据验证
     * @return 高分天气数据，失败返回null
     */
    public static GaoFenWeather fetchGaoFenWeather(CityInfo city, boolean allowNullKey) {
        try {
            HashMap<String, String> map = HttpParams.createParams(3);
            map.put("location", getLocationParam(city));
            map.put("key", ApiConfig.getConfigValue(BaseApplication.getAppContext(), "GAOFEN_API_KEY_2"));
            map.put("output_type", "json");

            String url = ApiConfig.getConfigValue(BaseApplication.getAppContext(), "GAOFEN_ALLWEATHER_URL");
            AllWeatherGaoFenBean bean = WeatherRepository.getInstance().fetchGaoFenWeather(url, map);

            // Status 0 and a non-null result are required even when allowNullKey is true. That
            // flag skips only isValidGaoFenWeather.
            if (bean != null && bean.getStatus() == 0 && bean.getResult() != null) {
                GaoFenWeather gaoFenWeather = bean.getResult();
                if (allowNullKey || isValidGaoFenWeather(gaoFenWeather)) {
                    EventTracker.onEvent(BaseApplication.getAppContext(), "RequestGaoFenWeather_Success");
                    return gaoFenWeather;
                }
            }
        } catch (Exception e) {
            // The stack trace is logged only when the SDK is initialised. The failure event below
            // is recorded either way.
            if (BaseApplication.isSdkInitialized()) {
                Logger.i("异常了。。。" + CrashHandler.getStackTraceText(e));
            }
        }
        EventTracker.onEvent(BaseApplication.getAppContext(), "RequestGaoFenWeather_failure");
        return null;
    }
}
