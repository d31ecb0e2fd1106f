/*
 * Fetches CaiYun weather for a city, checks the response's shape, and returns it or null.
 * fetchCaiYunWeather builds the request parameters and the URL. It passes the parsed bean to
 * isValidCaiYunWeather, using the same isHistory flag. For history requests it then calls
 * trimHourlyData. The expected list sizes and the date check in the validator match the step
 * counts the fetcher sends for history (72 hours, 16 days). The trim therefore only ever runs on a
 * bean that has already passed validation.
 */
package app.weather.fetch;

import com.lu.base.BaseApplication;
import com.lu.weather.bean.CaiYunWeatherBean;
import com.lu.news.city.CityInfo;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.device.DateUtils;
import app.device.HttpParams;
import app.device.Logger;
import weather.api.WeatherRepository;
import app.weather.util.ApiConfig;

/**
 * 彩云天气数据获取辅助类
 * <p>
 * 封装彩云天气的网络请求、数据验证和预处理逻辑
 */
public class CaiYunWeatherFetcher {

    /**
     * 验证彩云天气数据是否合法
     *
     * @param caiYunWeather 彩云天气数据
     * @param isHistory     是否为历史天气数据
     * @return 数据是否合法
     */
    public static boolean isValidCaiYunWeather(CaiYunWeatherBean caiYunWeather, boolean isHistory) {
        // A null bean, or a bean whose result is null, falls through to the final return false
        // without logging anything.
        if (caiYunWeather != null) {
            CaiYunWeatherBean.ResultBean result = caiYunWeather.getResult();
            // server_time arrives in seconds and is scaled to milliseconds for the Date built
            // below. The long literal keeps the product in long arithmetic.
            long time = caiYunWeather.getServer_time() * 1000L;

            // 小时级数据条数
            int air_size = isHistory ? 72 : 48;

            // 多天预报天数
            int day_weather_size = isHistory ? 16 : 15;

            if (result != null) {
                CaiYunWeatherBean.ResultBean.RealtimeBean realtime = result.getRealtime();
                if (realtime == null) {
                    Logger.i("彩云 数据不合法 不使用 请求下发的实况数据为null ");
                    return false;
                }

                CaiYunWeatherBean.ResultBean.HourlyBean hourly = result.getHourly();
                if (hourly == null) {
                    Logger.i("彩云 数据不合法 不使用 请求下发的小时级 数据为null ");
                    return false;
                }

                List<CaiYunWeatherBean.ResultBean.HourlyBean.AqiBean> airs = hourly.getAqi();
                List<CaiYunWeatherBean.ResultBean.HourlyBean.SkyconBean> weathers = hourly.getSkycon();
                List<CaiYunWeatherBean.ResultBean.HourlyBean.TemperatureBean> temps = hourly.getTemperature();
                List<CaiYunWeatherBean.ResultBean.HourlyBean.WindBean> winds = hourly.getWind();
                // Only these four hourly series are null- and size-checked here. The other hourly
                // series that trimHourlyData cuts are not checked.
                if (airs == null || weathers == null || temps == null || winds == null) {
                    Logger.i("彩云 数据不合法 不使用 请求下发的小时级 数据 " +
                            "空气质量，温度，天气码，风力 有为null的 ");
                    return false;
                } else if (air_size != airs.size() || air_size != weathers.size() || air_size != temps.size() || air_size != winds.size()) {
                    Logger.i("彩云 数据不合法 不使用 请求下发的小时级 数据 " +
                            "空气质量，温度，天气码，风力 条数不一致");
                    return false;
                }

                CaiYunWeatherBean.ResultBean.DailyBean daily = result.getDaily();
                if (daily == null) {
                    Logger.i("彩云 数据不合法 不使用 请求下发的多天预报数据 为null ");
                    return false;
                }
                // The daytime and night sky lists, temperature and precipitation must all be
                // non-null and each hold exactly day_weather_size entries.
                List<CaiYunWeatherBean.ResultBean.DailyBean.SkyconBeanX> skycons = daily.getSkycon_08h_20h();
                List<CaiYunWeatherBean.ResultBean.DailyBean.SkyconBeanX> skycon_20h_32h = daily.getSkycon_20h_32h();
                List<CaiYunWeatherBean.ResultBean.DailyBean.TemperatureBeanX> temperatures = daily.getTemperature();
                List<CaiYunWeatherBean.ResultBean.DailyBean.PrecipitationBeanX> props = daily.getPrecipitation();
                if (skycons == null || skycon_20h_32h == null || temperatures == null || props == null) {
                    Logger.i("彩云 数据不合法 不使用 请求下发的多天预报数据 空气质量，温度，天气 有为null的");
                    return false;
                } else if (day_weather_size != skycons.size() || day_weather_size != skycon_20h_32h.size() || day_weather_size != temperatures.size() || day_weather_size != props.size()) {
                    Logger.i("彩云 数据不合法 不使用 请求下发的多天预报数据 空气质量，温度，天气 大小不一致");
                    return false;
                }
                //多天预报第一天的日期需与服务器时间当天（历史数据为前一天）一致
                String date_first = temperatures.get(0).getDate();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(time));
                if (isHistory) {
                    calendar.add(Calendar.DATE, -1);
                }
                String now_date = DateUtils.formatDay(calendar.getTime());
                // For a history bean whose server time falls on day D, the first daily date must
                // read D-1. Any other value falls through to false.
                if (now_date.equals(date_first)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 裁剪彩云天气小时数据（用于历史天气）
     *
     * @param caiYunWeather 彩云天气数据
     */
    public static void trimHourlyData(CaiYunWeatherBean caiYunWeather) {
        // Precondition: the bean has passed isValidCaiYunWeather with isHistory true. Any null
        // list among the ten touched here, or one shorter than 24 entries, throws.
        // fetchCaiYunWeather catches that and turns it into a null result.
        CaiYunWeatherBean.ResultBean.HourlyBean hourly = caiYunWeather.getResult().getHourly();

        List<CaiYunWeatherBean.ResultBean.HourlyBean.AqiBean> airs = hourly.getAqi();
        // Dropping the first 24 entries turns a 72-hour history series into 48, the size a live
        // response carries. subList returns a view backed by the original list, not a copy.
        hourly.setAqi(airs.subList(24, airs.size()));

        List<CaiYunWeatherBean.ResultBean.HourlyBean.WindBean> winds = hourly.getWind();
        hourly.setWind(winds.subList(24, winds.size()));

        List<CaiYunWeatherBean.ResultBean.HourlyBean.TemperatureBean> temps = hourly.getTemperature();
        hourly.setTemperature(temps.subList(24, temps.size()));

        List<CaiYunWeatherBean.ResultBean.HourlyBean.VisibilityBean> visibilities = hourly.getVisibility();
        hourly.setVisibility(visibilities.subList(24, visibilities.size()));

        List<CaiYunWeatherBean.ResultBean.HourlyBean.PresBean> pres = hourly.getPres();
        hourly.setPres(pres.subList(24, pres.size()));

        List<CaiYunWeatherBean.ResultBean.HourlyBean.HumidityBean> humps = hourly.getHumidity();
        hourly.setHumidity(humps.subList(24, humps.size()));

        List<CaiYunWeatherBean.ResultBean.HourlyBean.SkyconBean> skycons = hourly.getSkycon();
        hourly.setSkycon(skycons.subList(24, skycons.size()));

        List<CaiYunWeatherBean.ResultBean.HourlyBean.CloudrateBean> clouds = hourly.getCloudrate();
        hourly.setCloudrate(clouds.subList(24, clouds.size()));

        List<CaiYunWeatherBean.ResultBean.HourlyBean.PrecipitationBean> prums = hourly.getPrecipitation();
        hourly.setPrecipitation(prums.subList(24, prums.size()));

        List<CaiYunWeatherBean.ResultBean.HourlyBean.Pm25Bean> pm25s = hourly.getPm25();
        hourly.setPm25(pm25s.subList(24, pm25s.size()));
    }

    /**
     * 从彩云获取天气数据
     *
     * @param city      城市信息
     * @param isHistory 是否为历史天气数据
     * @return 彩云天气数据，失败返回null
     */
    public static CaiYunWeatherBean fetchCaiYunWeather(CityInfo city, boolean isHistory) {
        try {
            HashMap<String, Object> map = HttpParams.createParams(3);
            // These three parameters go on every request. The history branch below replaces
            // dailysteps with 16 and adds the hourly count and a start time.
            map.put("dailysteps", "15");
            map.put("alert", true);
            map.put("unit", "metric:v1");
            if (isHistory) {
                // begin is the Unix time in seconds of the Date returned by getYesterday. It is
                // paired with 72 hourly steps so the response covers the extra day that
                // trimHourlyData later drops.
                long unixTimestamp = app.weather.util.DateUtils.getYesterday().getTime() / 1000;
                map.put("dailysteps", "16");
                map.put("hourlysteps", "72");
                map.put("begin", unixTimestamp);
            }
            // Longitude comes first, then latitude. The pair replaces the {location} placeholder
            // in the configured URL.
            String location = city.getLon() + "," + city.getLat();
            String caiyunUrl = ApiConfig.getConfigValue(BaseApplication.getAppContext(), "CAIYUN_WEATHER_URL");
            String url = caiyunUrl.replace("{location}", location);

            CaiYunWeatherBean caiyun = WeatherRepository.getInstance().getCaiYunWeather(url, map);
            // Validation must run before the trim, because the trim assumes the exact history
            // sizes the validator enforces.
            if (!isValidCaiYunWeather(caiyun, isHistory)) {
                return null;
            }

            // 历史天气需要裁剪小时数据
            if (isHistory) {
                trimHourlyData(caiyun);
            }

            return caiyun;
        } catch (Exception e) {
            // Any exception, from the config lookup through the request to the trim, gives null,
            // the same result as invalid data.
            return null;
        }
    }
}
