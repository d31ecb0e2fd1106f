/*
 * Merges a base weather record with freshly fetched caiyun or gaofen data in the OldHeWeatherInfo
 * shape that WeatherLoader serializes. The two public entry points fetch through a fetcher plus
 * WeatherAssembler or WeatherConverter, fold the result in with mergeWeatherInfo, then copy it
 * into a WeatherInfo through copyMetaTo. mergeWeatherInfo swaps in the fresh now, minutely, hourly
 * and alarm data, stamps the request time and overrides coordinates for located cities. It then
 * calls applyAqiToForecast, which aligns the first hourly entry, today's daily entry and the daily
 * AQI list with the current reading. Records are changed in place rather than copied.
 */
package app.weather.fetch;

import android.text.TextUtils;

import com.lu.weather.bean.CaiYunWeatherBean;
import com.lu.news.city.CityInfo;
import com.lu.weather.bean.heweather.AlarmsInfo;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weather.bean.heweather.oldheweather.OldAqiInfo;
import com.lu.weather.bean.heweather.oldheweather.OldHeBasicInfo;
import com.lu.weather.bean.heweather.oldheweather.OldHeDailyForecastInfo;
import com.lu.weather.bean.heweather.oldheweather.OldHeHourlyForecasInfo;
import com.lu.weather.bean.heweather.oldheweather.OldHeNowInfo;
import com.lu.weather.bean.heweather.oldheweather.OldHeTmp;
import com.lu.weather.bean.heweather.oldheweather.OldHeWeatherInfo;

import java.util.ArrayList;
import java.util.List;

public class WeatherMerger {

    /**
     * Only when exactly one of temperature and feels-like is empty is it filled from the other.
     * With both empty nothing changes, and a null input is swallowed.
     */
    public static void fillMissingTemp(OldHeNowInfo oldHeNowInfo) {
        try {
            String tmp = oldHeNowInfo.getTmp();
            String fl = oldHeNowInfo.getFl();
            if (TextUtils.isEmpty(tmp) || TextUtils.isEmpty(fl)) {
                if (!TextUtils.isEmpty(tmp)) {
                    oldHeNowInfo.setFl(tmp);
                } else if (!TextUtils.isEmpty(fl)) {
                    oldHeNowInfo.setTmp(fl);
                }
            }
        } catch (Exception e) {

        }
    }

    public static void applyAqiToForecast(OldHeWeatherInfo info, boolean isOld) {
        if (info == null) return;
        try {
            // 分钟级预报的服务器时间设为 45 分钟前
            CaiYunWeatherBean.ResultBean.MinutelyBean minutely = info.getMinutely_forecast();
            // This runs before the isOld return, so old data also gets its minutely server time
            // reset, in seconds.
            minutely.setServer_time((System.currentTimeMillis() / 1000) - 2700);

            // Old data stops here, so its hourly, daily and AQI values are left as they were.
            if (isOld) return;

            OldHeNowInfo oldHeNowInfo = info.getNow();
            fillMissingTemp(oldHeNowInfo);

            OldAqiInfo oldAqiInfo = info.getAqi();

            // Read after fillMissingTemp, so a missing temperature has already been taken from
            // feels-like.
            String tmp = oldHeNowInfo.getTmp();
            String aqi = oldAqiInfo.getCity().getAqi();

            List<OldHeHourlyForecasInfo> hourly_forecast = info.getHourly_forecast();
            if (hourly_forecast != null && hourly_forecast.size() > 0) {
                OldHeHourlyForecasInfo oldHeHourlyForecasInfo = hourly_forecast.get(0);
                oldHeHourlyForecasInfo.setAqi(aqi);
                oldHeHourlyForecasInfo.setTmp(tmp);
                oldHeHourlyForecasInfo.setCond(oldHeNowInfo.getCond());
            }

            OldHeBasicInfo oldHeBasicInfo = info.getBasic();
            String timeStamp = oldHeBasicInfo.getUpdate().getLoc();
            int index = -1;
            // The date part before the first space is matched against each daily entry's date.
            // Without a space, or without a match, index stays -1 and the daily AQI list is left
            // untouched.
            if (timeStamp.contains(" ")) {
                String[] split = timeStamp.split(" ");
                String date = split[0];
                List<OldHeDailyForecastInfo> daily_forecast = info.getDaily_forecast();
                if (daily_forecast != null && daily_forecast.size() > 0) {
                    for (OldHeDailyForecastInfo oldHeDailyForecastInfo : daily_forecast) {
                        if (date.equals(oldHeDailyForecastInfo.getDate())) {
                            index = daily_forecast.indexOf(oldHeDailyForecastInfo);
                            oldHeDailyForecastInfo.setAqi(aqi);

                            OldHeTmp oldHeTmp = oldHeDailyForecastInfo.getTmp();
                            String max = oldHeTmp.getMax();
                            String min = oldHeTmp.getMin();

                            // Widens today's range to include the current temperature. For
                            // example, max 20 and min 12 with a current value of 23 sets max to
                            // "23", and 10 sets min to "10". A non-numeric value throws, and the
                            // catch ends the whole method before the AQI list step.
                            double new_tmp = Double.valueOf(tmp);
                            double max_tmp = Double.valueOf(max);
                            double min_tmp = Double.valueOf(min);

                            if (new_tmp > max_tmp) {
                                oldHeTmp.setMax(tmp);
                            } else if (new_tmp < min_tmp) {
                                oldHeTmp.setMin(tmp);
                            }

                            break;
                        }
                    }
                }
            }

            List<OldHeDailyForecastInfo> daily_forecast = info.getDaily_forecast();
            List<CaiYunWeatherBean.ResultBean.DailyBean.AqiBeanX> aqi_daily_forecast = info.getAqi().getDaily_forecast();

            // 空气质量预报的日期与天气预报对不上时清空，下面重新填回
            if (index != -1 && aqi_daily_forecast != null && aqi_daily_forecast.size() > 0) {
                // The AQI list must start on today's date and end on the last daily date. For
                // example, an AQI list starting a day before today fails the check and is cleared,
                // so it is rebuilt from today below.
                String aqi_order_start = aqi_daily_forecast.get(0).getDate();
                String aqi_order_end = aqi_daily_forecast.get(aqi_daily_forecast.size() - 1).getDate();
                String order_start = daily_forecast.get(index).getDate();
                String order_end = daily_forecast.get(daily_forecast.size() - 1).getDate();
                if (!aqi_order_start.equals(order_start) || !aqi_order_end.equals(order_end)) {
                    aqi_daily_forecast.clear();
                }
            }

            if (index != -1) {
                if (aqi_daily_forecast == null) {
                    aqi_daily_forecast = new ArrayList<>();
                    info.getAqi().setDaily_forecast(aqi_daily_forecast);
                }

                int size = aqi_daily_forecast.size();
                int daily_forecast_size = daily_forecast.size();

                // The loop walks the daily entries from today, using off as the offset into the
                // AQI list. With index 1, seven daily entries and three AQI entries, offsets 0–2
                // get their average overwritten and offsets 3–5 are appended with their dates.
                // Each daily AQI is parsed as a double and truncated to an int. A non-numeric
                // value aborts the remaining entries, and those already written stay.
                for (int i = index; i < daily_forecast_size; i++) {
                    OldHeDailyForecastInfo oldHeDailyForecastInfo = daily_forecast.get(i);
                    double new_aqi = Double.valueOf(oldHeDailyForecastInfo.getAqi());
                    int off = i - index;
                    if (off < size) {
                        aqi_daily_forecast.get(off).setAvg((int) new_aqi);
                    } else {
                        CaiYunWeatherBean.ResultBean.DailyBean.AqiBeanX aqiBeanX = new CaiYunWeatherBean.ResultBean.DailyBean.AqiBeanX();
                        aqiBeanX.setDate(oldHeDailyForecastInfo.getDate());
                        aqiBeanX.setAvg((int) new_aqi);
                        aqi_daily_forecast.add(aqiBeanX);
                    }
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Base alarms of the one fixed type string are appended to list, which is changed in place
     * when it is non-null. With no base alarms, list is returned as given, possibly null.
     */
    public static List<AlarmsInfo> collectAlarms(List<AlarmsInfo> alarms, List<AlarmsInfo> list) {
        if (alarms != null && alarms.size() > 0) {
            List<AlarmsInfo> alarmsInfoList = list;
            if (alarmsInfoList == null) {
                alarmsInfoList = new ArrayList<>();
            }
            for (AlarmsInfo alarm : alarms) {
                if ("爱尚天气".equals(alarm.getType())) {
                    alarmsInfoList.add(alarm);
                }
            }
            return alarmsInfoList;
        }
        return list;
    }

    public static OldHeWeatherInfo mergeWeatherData(CityInfo cityInfo, OldHeWeatherInfo old1, WeatherInfo old2, boolean isOld) {
        // The caiyun path merges first and then copies into old2, which is skipped when old2 is
        // null.
        OldHeWeatherInfo info = mergeWithPrimary(cityInfo, old1, isOld);
        copyMetaTo(info, old2);
        return info;
    }

    public static OldHeWeatherInfo mergeWeatherDataAlt(CityInfo cityInfo, OldHeWeatherInfo old1, WeatherInfo old2, boolean isOld) {
        OldHeWeatherInfo info = mergeWithSecondary(cityInfo, old1, isOld);
        copyMetaTo(info, old2);
        return info;
    }

    /**
     * Pulls fresh CaiYun weather via {@link CaiYunWeatherFetcher}, then folds it into the base weather.
     */
    public static OldHeWeatherInfo mergeWithPrimary(CityInfo cityInfo, OldHeWeatherInfo old1, boolean isOld) {
        // The fetcher's boolean is true only when there is no base record and the city is not
        // country "2". A null cityInfo throws here.
        OldHeWeatherInfo secondarySource = WeatherAssembler.assemble(
                CaiYunWeatherFetcher.fetchCaiYunWeather(cityInfo, old1 == null && !"2".equals(cityInfo.getCountry())), cityInfo);
        return mergeWeatherInfo(old1, secondarySource, cityInfo, isOld);
    }

    /**
     * Pulls fresh GaoFen weather via {@link GaoFenWeatherFetcher}, converts it, then folds it into the base weather.
     */
    public static OldHeWeatherInfo mergeWithSecondary(CityInfo cityInfo, OldHeWeatherInfo old1, boolean isOld) {
        OldHeWeatherInfo secondarySource = WeatherConverter.convert(
                GaoFenWeatherFetcher.fetchGaoFenWeather(cityInfo, isOld), cityInfo, isOld);
        return mergeWeatherInfo(old1, secondarySource, cityInfo, isOld);
    }

    /**
     * Takes the city and hourly AQI from fresh. Today's daily average becomes fresh's city AQI. If
     * that AQI is non-numeric, the city and hourly values are already copied and the failure is
     * swallowed.
     */
    public static void copyAqiCity(OldHeWeatherInfo info, OldHeWeatherInfo fresh) {
        try {
            OldAqiInfo aqi = info.getAqi();
            OldAqiInfo freshAqi = fresh.getAqi();
            aqi.setCity(freshAqi.getCity());
            aqi.setHourly_forecast(freshAqi.getHourly_forecast());

            // The daily list comes from the base, not from fresh, so only today's first entry
            // takes fresh's city AQI.
            List<CaiYunWeatherBean.ResultBean.DailyBean.AqiBeanX> daily_forecast = aqi.getDaily_forecast();
            if (daily_forecast != null && daily_forecast.size() > 0) {
                CaiYunWeatherBean.ResultBean.DailyBean.AqiBeanX aqiBeanX = daily_forecast.get(0);
                aqiBeanX.setAvg(Double.valueOf(freshAqi.getCity().getAqi()));
            }
        } catch (Exception e) {
        }
    }

    /**
     * info is the base and fresh the newly fetched data. With both, fresh supplies now, minutely,
     * hourly and alarms. With only fresh, fresh is used. With neither, null is returned. With only
     * info, it is kept and the steps below still run.
     */
    public static OldHeWeatherInfo mergeWeatherInfo(OldHeWeatherInfo info, OldHeWeatherInfo fresh, CityInfo cityInfo, boolean isOld) {

        if (info != null && fresh != null) {
            info.setNow(fresh.getNow());
            if (!isOld) {
                copyAqiCity(info, fresh);
            }
            // The base's minutely server time is moved onto fresh's minutely object, which then
            // replaces the base's. applyAqiToForecast later resets that time to 45 minutes before
            // now.
            long server_time = info.getMinutely_forecast().getServer_time();
            CaiYunWeatherBean.ResultBean.MinutelyBean minutely_forecast = fresh.getMinutely_forecast();
            minutely_forecast.setServer_time(server_time);
            info.setMinutely_forecast(minutely_forecast);
            info.setHourly_forecast(fresh.getHourly_forecast());
            // fresh's alarm list receives the base's alarms of the fixed type.
            info.setAlarms(collectAlarms(info.getAlarms(), fresh.getAlarms()));
            info.setDataFrom(info.getDataFrom());
        } else if (fresh != null) {
            info = fresh;
        }

        if (info != null) {
            // Reached with a non-null record from either branch, so a located city's coordinates
            // override both base and fresh data.
            if (cityInfo.isLocation()) {
                OldHeBasicInfo oldHeBasicInfo = info.getBasic();
                //定位城市用城市自身的经纬度覆盖
                oldHeBasicInfo.setLon(String.valueOf(cityInfo.getLon()));
                oldHeBasicInfo.setLat(String.valueOf(cityInfo.getLat()));
            }

            //设置请求实时天气的时间戳
            info.setRequestRtWeatherTime(System.currentTimeMillis());
            // This runs last, so its hourly and daily edits work on the now and hourly data just
            // taken from fresh.
            applyAqiToForecast(info, isOld);
        }

        return info;
    }

    /**
     * Nothing is copied when either argument is null. WeatherLoader's fetch calls pass null, so
     * there only the returned record is used.
     */
    public static void copyMetaTo(OldHeWeatherInfo info, WeatherInfo weatherInfo) {
        if (info != null && weatherInfo != null) {
            //老接口的数据 转成 最新的数据
            WeatherParser.copyOldWeather(weatherInfo, info);
            weatherInfo.setDataFrom(info.getDataFrom());
            weatherInfo.setRequestRtWeatherTime(info.getRequestRtWeatherTime());
        }
    }
}
