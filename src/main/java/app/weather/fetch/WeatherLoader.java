/*
 * Loads a city's weather by trying an in-memory map, then JSON saved on the device, then network
 * sources, and hands the chosen JSON to WeatherParser. loadWeather sends country "2" cities to
 * loadForeignWeather and all others to loadWeatherByCityId. Both return a cached record when its
 * request time is within the auto-update interval and its basic id matches the city's id.
 * Otherwise they fetch and merge fresh data, persist valid JSON in the "weather_json"
 * SharedPreferences keyed by location name, and fall back to the stored copy, with the old flag
 * set, when every source fails.
 */
package app.weather.fetch;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lu.base.BaseApplication;
import com.lu.news.city.CityInfo;
import com.lu.weather.bean.heweather.BasicInfo;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weather.bean.heweather.oldheweather.OldHeWeatherInfo;
import com.lu.weather.bean.heweather.oldheweather.OldHeWeatherResult;
import com.lu.weatherlib.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.device.CrashHandler;
import app.device.DateUtils;
import app.device.HttpParams;
import app.device.Logger;
import weather.api.WeatherRepository;
import app.weather.util.ApiConfig;
import app.weather.util.WeatherTextFormatter;
import app.weather.util.WeatherStore;

public class WeatherLoader {

    /**
     * Wraps the record in a one-element list inside OldHeWeatherResult, the same shape
     * parseOldWeather reads back. HTML escaping is off, so characters such as < and & stay
     * literal. Null input or any serialization exception gives null.
     */
    public static String toHeWeatherJson(OldHeWeatherInfo heWeatherInfo) {
        try {
            if (heWeatherInfo != null) {
                List<OldHeWeatherInfo> heWeather5 = new ArrayList<>(1);
                heWeather5.add(heWeatherInfo);
                Gson gs = new GsonBuilder().disableHtmlEscaping().create();
                return gs.toJson(new OldHeWeatherResult(heWeather5));
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Copies the parsed weather's string coordinates onto the city only when both lat and lon are
     * -1, the same marker mergeLocationWeather checks. A null weatherInfo or a non-numeric
     * coordinate is swallowed and leaves the city unchanged.
     */
    public static void fillCoordinates(CityInfo cityInfo, WeatherInfo weatherInfo) {
        try {
            if (cityInfo != null) {
                if (cityInfo.getLat() == -1 && cityInfo.getLon() == -1
                        || cityInfo.getLat() == -1 && cityInfo.getLon() == -1) {
                    BasicInfo basic = weatherInfo.getBasicInfo();
                    double lon = Double.parseDouble(basic.getLon());
                    double lat = Double.parseDouble(basic.getLat());
                    cityInfo.setLon((float) lon);
                    cityInfo.setLat((float) lat);
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * True when the local update time is less than 3,600,000 ms (one hour) before now. A time in
     * the future also gives a negative difference and so returns true. Any missing field or parse
     * failure returns false, which loadWeatherByCityId treats as stale.
     */
    public static boolean isRecentlyUpdated(OldHeWeatherInfo oldHeWeatherInfo) {
        try {
            String heTime = oldHeWeatherInfo.getBasic().getUpdate().getLoc();
            String trimTime = app.weather.util.DateUtils.trimTimeSeconds(heTime);
            Date date = app.weather.util.DateUtils.parseDateTime(trimTime);
            long cost = System.currentTimeMillis() - date.getTime();
            if (cost < 60 * 60 * 1000) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * A memory hit that is stale falls through to the fetch without reading the stored JSON. Only
     * a memory miss reads the stored copy, parsed as old data.
     */
    public static WeatherInfo loadForeignWeather(Context context, String cityId, boolean isLocation, boolean isSavedLocal, CityInfo cityInfo) {
        try {
            String locationName = WeatherStore.getLocationNameOrDefault(cityId, isLocation);
            WeatherInfo weatherInfo = WeatherStore.getWeatherInfoMap().get(locationName);
            if (weatherInfo != null) {
                if (isRecentRequest(weatherInfo, context) && isSameCity(weatherInfo, cityInfo)) {
                    return weatherInfo;
                }
            } else {
                // Passing null as the JSON means nothing is written, so this call only reads the
                // stored value.
                String localJsonOfHeWeather = getOrSaveLocalJson(context, locationName, null);
                WeatherInfo parsed = WeatherParser.parseWeather(context, localJsonOfHeWeather, true, isLocation);
                if (parsed != null && isRecentRequest(parsed, context) && isSameCity(parsed, cityInfo)) {
                    return parsed;
                }
            }

            String gsonData = "";
            // When isSavedLocal is true, gsonData stays "" and the later getOrSaveLocalJson call
            // returns the stored copy.
            if (!isSavedLocal) {
                gsonData = fetchGaofenJson(cityInfo, null, null, true);
                if (BaseApplication.isSdkInitialized()) {
                    Logger.i("国外城市请求高分天气 转成 json 后的数据。。" + gsonData);
                }
                // An empty result from isValidResponse means the gaofen data is unusable. Caiyun
                // is then tried only when the REQUEST_CAIYUN config is exactly "on".
                if (TextUtils.isEmpty(WeatherTextFormatter.isValidResponse(gsonData))) {
                    String requestCaiyun = ApiConfig.getConfigValue(context, "REQUEST_CAIYUN");
                    if ("on".equals(requestCaiyun)) {
                        gsonData = fetchCaiyunJson(cityInfo, null, null, true);
                        if (BaseApplication.isSdkInitialized()) {
                            Logger.i("国外城市请求高分天气失败，请求彩云 转成 json 后的数据。。" + gsonData);
                        }
                    } else {
                        if (BaseApplication.isSdkInitialized()) {
                            Logger.i("国外城市请求高分天气失败，后台配置不请求彩云" + requestCaiyun);
                        }
                    }
                }
                // When both sources fail, the flag is flipped so the stored copy read at the next
                // step is parsed as old data.
                if (TextUtils.isEmpty(WeatherTextFormatter.isValidResponse(gsonData))) {
                    isSavedLocal = true;
                }
            }

            String localJsonOfHeWeather = getOrSaveLocalJson(context, locationName, gsonData);
            weatherInfo = WeatherParser.parseWeather(context, localJsonOfHeWeather, isSavedLocal, isLocation);
            // A null location name means the call above stored nothing, because getOrSaveLocalJson
            // skips empty keys. The JSON is then saved under the id parsed from the response.
            if (weatherInfo != null && locationName == null) {
                BasicInfo basic = weatherInfo.getBasicInfo();
                getOrSaveLocalJson(context, basic.getId(), localJsonOfHeWeather);
            }
            return weatherInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * loadWeather passes its requireNetwork flag as isOld. True therefore skips the server and
     * every fallback fetch, and only cached or stored data is parsed.
     */
    public static WeatherInfo loadWeatherByCityId(Context context, String cityId, CityInfo cityInfo, boolean isLocation, boolean isOld) {
        if (BaseApplication.isSdkInitialized()) {
            Logger.i("getHeWeatherInfoByCityId id " + cityId);
        }
        try {

            // Read before the cache checks because a stale server response overrides it with
            // "gaofen" further down.
            String requestWeatherType = ApiConfig.getConfigValue(context, "REQUEST_WEATHER_TYPE");

            String locationNameOrDefault = WeatherStore.getLocationNameOrDefault(cityId, isLocation);
            WeatherInfo weatherInfo = null;
            if (!TextUtils.isEmpty(locationNameOrDefault)) {
                weatherInfo = WeatherStore.getWeatherInfoMap().get(locationNameOrDefault);
            }
            if (weatherInfo != null) {
                // Coordinates are filled even from a stale cached record, so the fallback fetches
                // below see them.
                fillCoordinates(cityInfo, weatherInfo);
                if (isRecentRequest(weatherInfo, context) && isSameCity(weatherInfo, cityInfo)) {
                    return weatherInfo;
                }
            } else {
                String localJsonOfHeWeather = getOrSaveLocalJson(context, locationNameOrDefault, null);
                weatherInfo = WeatherParser.parseWeather(context, localJsonOfHeWeather, true, isLocation);
                if (weatherInfo != null) {
                    fillCoordinates(cityInfo, weatherInfo);
                    if (isRecentRequest(weatherInfo, context) && isSameCity(weatherInfo, cityInfo)) {
                        return weatherInfo;
                    }
                }
            }
            String gsonData = "";
            if (!isOld && !TextUtils.isEmpty(cityId)) {
                //先请求服务器，数据异常或已过期时，按后台配置的天气类型请求彩云或高分
                gsonData = fetchServerJson(cityId);
                if (BaseApplication.isSdkInitialized()) {
                    Logger.i("请求服务器数据：" + gsonData);
                }
                // The server result counts as failed when isValidResponse gives an empty string or
                // the body is exactly "-1".
                boolean heWeatherResultValidOr = TextUtils.isEmpty(WeatherTextFormatter.isValidResponse(gsonData)) || "-1".equals(gsonData) ? true : false;
                if (!heWeatherResultValidOr) {
                    // A valid response older than one hour, or one that cannot be parsed, is
                    // treated as stale. Such a response forces the gaofen-first order whatever the
                    // config says. For example, an update time of 10:00 checked at 11:30 is 90
                    // minutes old, so gaofen is requested.
                    OldHeWeatherInfo oldHeWeatherInfo = parseOldWeather(gsonData);
                    heWeatherResultValidOr = !isRecentlyUpdated(oldHeWeatherInfo) ? true : false;
                    if (heWeatherResultValidOr) {
                        requestWeatherType = "gaofen";
                    }
                }

                // With "caiyun" the order is caiyun then gaofen. Any other value gives gaofen,
                // then caiyun only if REQUEST_CAIYUN is "on". Inside this block isOld is always
                // false.
                if (heWeatherResultValidOr) {
                    if ("caiyun".equals(requestWeatherType)) {
                        gsonData = fetchCaiyunJson(cityInfo, null, null, isOld);
                        if (BaseApplication.isSdkInitialized()) {
                            Logger.i("服务器失败后 请求彩云 转成 json 后的数据。。" + gsonData);
                        }
                        if (TextUtils.isEmpty(WeatherTextFormatter.isValidResponse(gsonData))) {
                            gsonData = fetchGaofenJson(cityInfo, null, null, isOld);
                            if (BaseApplication.isSdkInitialized()) {
                                Logger.i("服务器失败后 彩云失败  请求高分 转成 json 后的数据。。" + gsonData);
                            }
                        }
                    } else {
                        gsonData = fetchGaofenJson(cityInfo, null, null, isOld);
                        if (BaseApplication.isSdkInitialized()) {
                            Logger.i("服务器失败 后 高分天气 转成 json 后的数据。。" + gsonData);
                        }
                        if (TextUtils.isEmpty(WeatherTextFormatter.isValidResponse(gsonData))) {
                            String requestCaiyun = ApiConfig.getConfigValue(context, "REQUEST_CAIYUN");
                            if ("on".equals(requestCaiyun)) {
                                gsonData = fetchCaiyunJson(cityInfo, null, null, isOld);
                                if (BaseApplication.isSdkInitialized()) {
                                    Logger.i("天气数据 请求服务器失败后 请求高分失败，请求彩云 转成 json 后的数据。。" + gsonData);
                                }
                            } else {
                                if (BaseApplication.isSdkInitialized()) {
                                    Logger.i("天气数据 请求服务器失败后，请求高分失败，后台配置不请求彩云" + requestCaiyun);
                                }
                            }
                        }
                    }
                }
                // Once a fallback runs, its result replaces the stale server JSON. If that result
                // is invalid, the stale server data is not kept, and the stored copy is read back
                // and parsed as old.
                if (TextUtils.isEmpty(WeatherTextFormatter.isValidResponse(gsonData))) {
                    isOld = true;
                }
            }

            String localJsonOfHeWeather = getOrSaveLocalJson(context, locationNameOrDefault, gsonData);
            weatherInfo = WeatherParser.parseWeather(context, localJsonOfHeWeather, isOld, isLocation);
            return weatherInfo;
        } catch (Exception e) {
            if (BaseApplication.isSdkInitialized()) {
                Logger.i("异常了  getHeWeatherInfoByCityId " + CrashHandler.getStackTraceText(e));
            }
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 有效的 json 存入本地，否则读取本地保存的 json；cityName 为空时原样返回 jsonResult
     */
    public static String getOrSaveLocalJson(Context context, String cityName, String jsonResult) {
        // An empty or null cityName returns jsonResult unchanged, which may be null.
        String result = jsonResult;
        try {
            if (!TextUtils.isEmpty(cityName)) {
                // a file of its own: the "pref" file keeps the location name under "Location"
                SharedPreferences sp = context.getSharedPreferences("weather_json", Context.MODE_PRIVATE);
                if (!TextUtils.isEmpty(WeatherTextFormatter.isValidResponse(jsonResult))) {
                    SharedPreferences.Editor ed = sp.edit();
                    ed.putString(cityName, jsonResult);
                    // commit writes synchronously, so the JSON is persisted before the method
                    // returns. It replaces any earlier value under the same name.
                    ed.commit();
                    result = jsonResult;
                } else {
                    // A name never stored gives "", not null.
                    String jsonStr = sp.getString(cityName, "");
                    result = jsonStr;
                }
            }

            if (BaseApplication.isSdkInitialized()) {
                Logger.logWithTag("devtag", "getLocalJsonOfHeWeather: " + result);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception gives an empty string, so callers never receive the partly built
            // result.
            return "";
        }
    }

    /**
     * 加载天气数据的方法
     *
     * @param context        Context对象，用于获取Resources和SharedPreferences
     * @param locationInfo   定位信息，包含城市ID等
     * @param requireNetwork 为true时不发起网络请求，只使用本地数据
     * @return 返回加载到的天气信息对象WeatherInfo，如果失败则返回null
     */
    public static WeatherInfo loadWeather(Context context, CityInfo locationInfo, boolean requireNetwork) {
        // 检查locationInfo是否为null，如果是，则直接返回null
        if (null == locationInfo) {
            return null;
        }

        // Both loaders catch their own exceptions and return null, so null here covers both a
        // failure and a lack of data.
        WeatherInfo weatherInfo;
        // 判断locationInfo对应的城市数据源是否为2（国外天气）
        if ("2".equals(locationInfo.getCountry())) {
            // 如果是国外天气，则调用loadForeignWeather方法获取数据
            weatherInfo = loadForeignWeather(context, locationInfo.getId(), locationInfo.isLocation(),
                    requireNetwork, locationInfo);
        } else {
            // 否则，调用loadWeatherByCityId方法获取数据
            weatherInfo = loadWeatherByCityId(context, locationInfo.getId(), locationInfo, locationInfo.isLocation(), requireNetwork);
        }

        // 检查获取到的weatherInfo是否不为null，并且定位城市有有效的经纬度信息
        if (null != weatherInfo && locationInfo.isLocation() && locationInfo.getLon() != 0 && locationInfo.getLat() != 0) {
            // 更新基本信息中的经度和纬度
            weatherInfo.getBasicInfo().setLon(String.valueOf(locationInfo.getLon()));
            // Zero is treated as a missing coordinate here, unlike the -1 marker used by
            // fillCoordinates. The located city's own position therefore replaces the parsed one
            // only when both coordinates are non-zero.
            weatherInfo.getBasicInfo().setLat(String.valueOf(locationInfo.getLat()));
        }

        // 返回加载到的weatherInfo对象
        return weatherInfo;
    }

    /**
     * 判断距离上次请求的时间是否在自动更新间隔以内
     */
    public static boolean isRecentRequest(WeatherInfo info, Context context) {

        try {
            // The elapsed time since the stored request time, in milliseconds, compared against
            // the auto_update_interval integer resource.
            long requestRtWeatherTime = System.currentTimeMillis() - info.getRequestTime();
            if (BaseApplication.isSdkInitialized()) {
                Logger.i(info.getRequestTime() + "距离上次请求 是否超过10分钟  " + requestRtWeatherTime + "  ...开始请求的时间 时间是 ...   " + DateUtils.formatMillisDateTime(info.getRefreshTime()));
            }
            // The elapsed time must be strictly positive, so a request time in the future counts
            // as not recent and forces a refresh. A null info or a missing resource returns false.
            return requestRtWeatherTime > 0 && requestRtWeatherTime < context.getResources().getInteger(R.integer.auto_update_interval);
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * 判断上次城市数据的request_time是否在自动更新间隔以内
     */
    public static boolean isWithinUpdateInterval(WeatherInfo weatherInfo, Context context) {

        try {
            // Unlike isRecentRequest, there is no lower bound, so a request time in the future
            // counts as within the interval.
            long requestRtWeatherTime = System.currentTimeMillis() - weatherInfo.getRequestTime();
            return requestRtWeatherTime < context.getResources().getInteger(R.integer.auto_update_interval);
        } catch (Exception e) {
        }

        return false;
    }


    /**
     * 判断是不是同一城市
     */
    public static boolean isSameCity(WeatherInfo weatherInfo, CityInfo cityInfo) {
        // A non-null record whose basic info or id is null throws here. Both loaders call it
        // inside their try blocks.
        return weatherInfo != null && cityInfo != null && weatherInfo.getBasicInfo().getId().equals(cityInfo.getId());
    }

    /**
     * 合并定位数据
     */
    public static OldHeWeatherInfo mergeLocationWeather(OldHeWeatherInfo old1, CityInfo cityInfo, WeatherInfo old2, boolean isOld) {
        // A fetch and merge happen when at least one coordinate is not -1. For example, lat -1
        // with lon 116.4 still merges. With both at -1, or a null city, old1 comes back unchanged
        // and no fetch is made.
        return (cityInfo != null && (cityInfo.getLat() != -1 || cityInfo.getLon() != -1)) ? WeatherMerger.mergeWeatherData(cityInfo, old1, old2, isOld) : old1;
    }

    /**
     * 合并高分数据并转成 json
     */
    public static String fetchGaofenJson(CityInfo cityInfo, OldHeWeatherInfo old1, WeatherInfo old2, boolean isOld) {
        OldHeWeatherInfo ds = WeatherMerger.mergeWeatherDataAlt(cityInfo, old1, old2, isOld);
        return toHeWeatherJson(ds);
    }


    public static String fetchCaiyunJson(CityInfo cityInfo, WeatherInfo old1, OldHeWeatherInfo old2, boolean isOld) {
        // This method takes its WeatherInfo and OldHeWeatherInfo parameters in the opposite order
        // from mergeLocationWeather, so they are swapped when passed on.
        OldHeWeatherInfo info = mergeLocationWeather(old2, cityInfo, old1, isOld);
        return toHeWeatherJson(info);
    }


    public static String fetchServerJson(String cityId) {
        try {
            // The request sends the city id and dailysteps "7". Any exception gives an empty
            // string.
            HashMap<String, String> params = HttpParams.newParams(2);
            params.put("city", cityId);
            params.put("dailysteps", "7");
            return WeatherRepository.getInstance().fetchWeatherText(params);
        }catch (Exception e){

        }
        return "";
    }

    public static OldHeWeatherInfo parseOldWeather(String gsonData) {
        try {
            Gson gson = new Gson();
            // Reads the first element of the HeWeather5 list, mirroring toHeWeatherJson. Malformed
            // JSON or an empty list gives null.
            return gson.fromJson(gsonData, OldHeWeatherResult.class).getHeWeather5().get(0);
        } catch (Exception e) {
        }
        return null;
    }
}
