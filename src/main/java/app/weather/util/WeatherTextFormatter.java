package app.weather.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lu.base.BaseApplication;
import com.lu.news.city.CityInfo;
import com.lu.weather.bean.TrafficInfo;
import com.lu.weather.bean.heweather.AqiInfo;
import com.lu.weather.bean.heweather.DailyForecastInfo;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weather.bean.heweather.oldheweather.OldHeBasicInfo;
import com.lu.weather.bean.heweather.oldheweather.OldHeUpdateInfo;
import com.lu.weather.utils.BaseArrayList;
import com.lu.weatherlib.R;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.device.LocaleUtils;
import app.weather.AppConfig;
import app.weather.fetch.WeatherLoader;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeatherTextFormatter {
    /**
     * Builds the spoken weather summary. In daytime the Chinese text covers today's day and night
     * codes and temperatures; at night it covers tonight into tomorrow daytime. Other locales get
     * the English text from buildBroadcastText. The forecast list must contain an entry after
     * today's index, because tomorrow is read from it in both branches. The second flag picks
     * which saved city index getCityName checks.
     */
    public static String buildVoiceBroadcast(WeatherInfo info, boolean isLocationAddress) {
        if (info == null) {
            return BaseApplication.getAppContext().getString(R.string.please_click_later);
        }
        StringBuilder builder = new StringBuilder();
        DateUtils.getGreeting();

        BaseArrayList<DailyForecastInfo> forecastInfoList = info.getDailyForecastInfoList();
        int todayIndex = WeatherStore.findCurrentDayIndex(info);
        DailyForecastInfo todayForecast = forecastInfoList.get(todayIndex);
        DailyForecastInfo tomorrowForecast = forecastInfoList.get(todayIndex + 1);
        if (!DateUtils.isNightTime()) {
            if (LocaleUtils.isChinese()) {
                builder.append(getGreeting(BaseApplication.getAppContext()) + "，");
                builder.append("晴空预报为您播报，");
                builder.append(getCityName(info, isLocationAddress) + "，");
                builder.append("今天白天到夜间，");
                // Codes are mapped to text; when the day and night text match, joinTransition
                // gives one phrase, otherwise "day转night".
                builder.append(joinTransition(WeatherStore.getWeatherDesc(BaseApplication.getAppContext(), todayForecast.getCode_d()), WeatherStore.getWeatherDesc(BaseApplication.getAppContext(), todayForecast.getCode_n()))+"，");
                builder.append("最高温度，" + formatTemperature(todayForecast.getMax_int()));
                builder.append("最低温度" + formatTemperature(todayForecast.getMin_int()));
                builder.append(WeatherStore.localizeWindDirection(todayForecast.getDir())+ "，" + formatWind(todayForecast.getDir(), todayForecast.getSc()) + "，");
                builder.append(getTrafficRestrictionText(info, true));
            } else {
                builder.append(getGreeting(BaseApplication.getAppContext()) + ",");
                builder.append(buildBroadcastText(info, isLocationAddress));
            }
        } else {
            if (LocaleUtils.isChinese()) {
                builder.append(getGreeting(BaseApplication.getAppContext()) + "，");
                builder.append("晴空预报为您播报，");
                builder.append(getCityName(info, isLocationAddress) + "，");
                builder.append("今天夜间到明天白天，");
                builder.append(
                        joinTransition(todayForecast.getTxt_n(),
                                tomorrowForecast.getTxt_d()) + "，");
                // At night the range spans both days: today "-3" and tomorrow "2" give a highest
                // of "2摄氏度，" and, in the next line, a lowest of "零下3摄氏度，".
                builder.append("最高温度，" + formatMaxTemperature(todayForecast.getMax(), tomorrowForecast.getMax()));
                builder.append("最低温度" + formatMinTemperature(todayForecast.getMin(), tomorrowForecast.getMin()));
                builder.append(
                        WeatherStore.localizeWindDirection(tomorrowForecast.getDir()) + "，" +
                                formatWind(tomorrowForecast.getDir(),
                                        tomorrowForecast.getSc()) + "，");
                builder.append(getTrafficRestrictionText(info, false));
            } else {
                builder.append(getGreeting(BaseApplication.getAppContext()) + ",");
                builder.append(buildBroadcastText(info, isLocationAddress));
            }
        }
        return builder.toString();
    }

    /**
     * Returns "" when the localized direction equals the scale text. The scale "微风" is spoken
     * without a unit, and any other scale gets the wind unit appended. scValue must not be null,
     * because equals is called on it.
     */
    public static String formatWind(String dirValue, String scValue) {
        String dirText = WeatherStore.localizeWindDirection(dirValue);
        if (TextUtils.equals(dirText, scValue)) {
            return "";
        } else {
            if (!scValue.equals("微风")) {
                return scValue + BaseApplication.getAppContext().getString(R.string.wind_unit);
            } else {
                return scValue;

            }
        }
    }

    public static String joinTransition(String startString, String endString) {
        if (TextUtils.equals(startString, endString)) {
            return startString;
        } else {
            return startString + "转" + endString;
        }
    }

    /**
     * Returns "" when there is no traffic info or today's message is empty. This check uses
     * today's message even when isToday is false. "不限行" is read as "no restriction"; any other
     * message is read as the restricted plate endings, with letters counted as zero.
     */
    public static String getTrafficRestrictionText(WeatherInfo info, boolean isToday) {
        String text = "";
        TrafficInfo trafficInfo = info.getSuggestionInfo().getTrafficInfo();
        if (trafficInfo == null || trafficInfo.getMsg().equals("")) {
            return text;
        }
        if (isToday) {
            if (TextUtils.equals(trafficInfo.getMsg(), "不限行")) {
                text = "今天" + trafficInfo.getMsg();
            } else {
                text = "今天限行的尾号是，" + trafficInfo.getMsg() + "，车牌尾号为字母的按零为准。";
            }
        } else {
            if (TextUtils.equals(trafficInfo.getTomorrow().getMsg(), "不限行")) {
                text = "明天" + trafficInfo.getTomorrow().getMsg();
            } else {
                text = "明天限行的尾号是，" + trafficInfo.getTomorrow().getMsg() + "，车牌尾号为字母的按零为准。";
            }
        }
        return text;
    }

    /**
     * Both strings must be whole numbers, or Integer.valueOf throws. The larger value is kept:
     * "-5" and "-3" give -3, read as "零下3摄氏度，".
     */
    public static String formatMaxTemperature(String todayValue, String tomorrowValue) {
        int value = 0;
        int t1 = Integer.valueOf(todayValue);
        int t2 = Integer.valueOf(tomorrowValue);
        value = t1 > t2 ? t1 : t2;
        String text = "";
        if (value < 0) {
            text = "零下";
        }
        text += Math.abs(value) + "摄氏度，";
        return text;
    }

    /**
     * Same format as formatMaxTemperature but keeps the smaller value: "4" and "-1" give
     * "零下1摄氏度，".
     */
    public static String formatMinTemperature(String todayValue, String tomorrowValue) {
        int value = 0;
        int t1 = Integer.valueOf(todayValue);
        int t2 = Integer.valueOf(tomorrowValue);
        value = t1 > t2 ? t2 : t1;
        String text = "";
        if (value < 0) {
            text = "零下";
        }
        text += Math.abs(value) + "摄氏度，";
        return text;
    }

    public static String formatTemperature(int value) {
        String text = "";
        if (value < 0) {
            text = "零下";
        }
        text += Math.abs(value) + "摄氏度，";
        return text;
    }

    /**
     * 按当前小时返回问候语
     */
    public static String getGreeting(Context context) {
        // Returns "" for a null context.
        if (context == null) return "";
        String helloString = context.getString(R.string.weather_hello);

        Calendar c = Calendar.getInstance();

        int hour = c.get(Calendar.HOUR_OF_DAY);//时
        // The ranges share their edge hours and the first match wins: 8 gives the early-morning
        // text, 12 the morning text, 18 the afternoon text, and 19–23 the evening text.
        if (hour >= 0 && hour <= 8) {
            helloString = context.getString(R.string.weather_early_goodmorning);
        } else if (hour >= 8 && hour <= 12) {
            helloString = context.getString(R.string.weather_goodmorning);
        } else if (hour >= 12 && hour <= 18) {
            helloString = context.getString(R.string.weather_goodafternoon);
        } else if (hour >= 18 && hour <= 24) {
            helloString = context.getString(R.string.weather_goodevening);
        }
        return helloString;
    }

    /**
     * Copies id, coordinates, province and Chinese name from cityInfo, sets the country from the
     * country code, and stamps the given time as the local update time.
     */
    public static OldHeBasicInfo buildBasicInfo(CityInfo cityInfo, Date todayTime) {
        OldHeBasicInfo basicInfo = new OldHeBasicInfo();
        basicInfo.setId(cityInfo.getId());
        basicInfo.setLat(String.valueOf(cityInfo.getLat()));
        basicInfo.setLon(String.valueOf(cityInfo.getLon()));
        basicInfo.setProv(cityInfo.getProvince());
        basicInfo.setCity(cityInfo.getNameChinese());
        // Country code "0" becomes "中国"; any other value, including null, becomes "外国".
        if ("0".equals(cityInfo.getCountry())) {
            basicInfo.setCnty("中国");
        } else {
            basicInfo.setCnty("外国");
        }

        OldHeUpdateInfo updateInfo = new OldHeUpdateInfo();
        String todayStr = app.device.DateUtils.formatDateTime(todayTime);
        updateInfo.setLoc(todayStr);
        basicInfo.setUpdate(updateInfo);
        return basicInfo;
    }

    /**
     * Despite its name, isToday picks the index: true checks the default city slot, false checks
     * the current one. If that slot holds "Location", the saved located name is used, defaulting
     * to "N/A"; otherwise the city from the weather data is used.
     */
    public static String getCityName(WeatherInfo info, boolean isToday) {
        String cityName = "";
        if (isToday) {
            if (TextUtils.equals("Location", (CharSequence) WeatherStore.getCityList().get(AppConfig.defaultCityIndex))) {
                cityName = PrefsHelper.getString(BaseApplication.getAppContext(), "Location", "N/A");
            } else {
                cityName = info.getBasicInfo().getCity();
            }
        } else {
            if (TextUtils.equals("Location", (CharSequence) WeatherStore.getCityList().get(AppConfig.currentCityIndex))) {
                cityName = PrefsHelper.getString(BaseApplication.getAppContext(), "Location", "N/A");
            } else {
                cityName = info.getBasicInfo().getCity();
            }
        }
        return cityName;
    }

    public static String buildBroadcastText(WeatherInfo info, boolean isLocation) {
        Context context = BaseApplication.getAppContext();
        String text = "";
        if (info != null) {
            String cityName = "";
            if (info.getBasicInfo() != null) {
                cityName = getCityName(info, isLocation);
            }

            BaseArrayList<DailyForecastInfo> forecastInfoList = info.getDailyForecastInfoList();
            // Needs more than two forecast entries; otherwise the result stays "".
            if (forecastInfoList != null && forecastInfoList.size() > 2) {
                int todayIndex = WeatherStore.findCurrentDayIndex(info);
                DailyForecastInfo todayForecast = forecastInfoList.get(todayIndex);
                DailyForecastInfo tomorrowForecast = forecastInfoList.get(todayIndex + 1);

                String todayTemperature = "The highest temperature is, " + WeatherStore.getTemperatureValue(todayForecast.getMax()) + ", The lowest temperature is, " + WeatherStore.getTemperatureValue(todayForecast.getMin());

                String todayWeatherText = WeatherStore.getWeatherDesc(BaseApplication.getAppContext(), todayForecast.getCode_d());


                String tomorrowTemperature = "The highest temperature is, " + WeatherStore.getTemperatureValue(tomorrowForecast.getMax()) + ", The lowest temperature is, " + WeatherStore.getTemperatureValue(tomorrowForecast.getMin());

                String tomorrowWeatherText = WeatherStore.getWeatherDesc(BaseApplication.getAppContext(), tomorrowForecast.getCode_d());

                text = "A Clearsky Forecast broadcast for you, " + cityName + ", "
                        + context.getString(R.string.today) + ", "
                        + todayWeatherText + ", "
                        + todayTemperature + ", "
                        + context.getString(R.string.tomorrow) + ", "
                        + tomorrowWeatherText + ", "
                        + tomorrowTemperature + ".";


            }
        }
        return text;
    }

    public static WeatherInfo loadWeatherInfo(Context context, CityInfo cityInfo, boolean isLocationAddress) {
        return WeatherLoader.loadWeather(context, cityInfo, isLocationAddress);
    }

    public static int parseAqi(AqiInfo aqiInfo, View textView) {
        // Falls back from AQI to PM2.5 to PM10, using the first value that parses as an int. For
        // example, an empty AQI and PM2.5 "35" give 35. If none parses, the view is hidden and 0
        // is returned, which getAqiLevelText puts in the lowest band.
        String aqiStr = aqiInfo.getAqi();
        String pm25Str = aqiInfo.getPm25();
        String pm10Str = aqiInfo.getPm10();

        int aqiValue = 0;
        try {
            aqiValue = Integer.parseInt(aqiStr);
        } catch (Exception e) {
            try {
                aqiValue = Integer.parseInt(pm25Str);
            } catch (Exception e1) {
                try {
                    aqiValue = Integer.parseInt(pm10Str);
                } catch (Exception e2) {
                    textView.setVisibility(View.GONE);
                }
            }
        }
        return aqiValue;
    }

    public static String getAqiLevelText(Context context, int value) {
        // Bands are checked from the bottom and the first upper bound that fits wins: 120 fails 50
        // and 100 and stops at 150, giving level 3. Anything above 300, and nothing below, reaches
        // level 6; negative values fall in level 1.
        if (value <= 50) return context.getString(R.string.weather_aqi_1);
        if (value <= 100) return context.getString(R.string.weather_aqi_2);
        if (value <= 150) return context.getString(R.string.weather_aqi_3);
        if (value <= 200) return context.getString(R.string.weather_aqi_4);
        if (value <= 300) return context.getString(R.string.weather_aqi_5);
        return context.getString(R.string.weather_aqi_6);
    }

    // 首个键对应数组的第一项 status 为 ok 时返回原数据，否则返回 null
    public static String isValidResponse(String data) {
        if (TextUtils.isEmpty(data)) return null;
        // For a JSON object the first quoted text is its first key; for {"k":[{"status":"ok"}]}
        // that key is k.
        String key = extractFirstQuoted(data);
        boolean isValid = false;
        // A missing key, a non-array value, an empty array or a missing status all throw, and the
        // method returns null.
        try {
            JSONObject json = new JSONObject(data);
            JSONArray array = json.getJSONArray(key);
            String statusCode = array.getJSONObject(0).getString("status");
            isValid = "ok".equals(statusCode);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return !isValid ? null : data;
    }

    // 取出字符串中第一个双引号之后的内容（即首个键名）
    public static String extractFirstQuoted(String s) {
        // Captures everything after the first double quote up to the next one. Input with no quote
        // returns "", and isValidResponse then fails its lookup.
        Pattern compile = Pattern.compile("\"([^\"]*)");
        Matcher matcher = compile.matcher(s);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return "";
    }
}
