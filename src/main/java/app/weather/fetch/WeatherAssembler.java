package app.weather.fetch;

import com.lu.base.BaseApplication;
import com.lu.news.city.CityInfo;
import com.lu.weather.bean.CaiYunWeatherBean;
import com.lu.weather.bean.heweather.oldheweather.OldAqiInfo;
import com.lu.weather.bean.heweather.oldheweather.OldHeAqiCity;
import com.lu.weather.bean.heweather.oldheweather.OldHeAstro;
import com.lu.weather.bean.heweather.oldheweather.OldHeCondInfo;
import com.lu.weather.bean.heweather.oldheweather.OldHeDailyCondInfo;
import com.lu.weather.bean.heweather.oldheweather.OldHeDailyForecastInfo;
import com.lu.weather.bean.heweather.oldheweather.OldHeHourlyForecasInfo;
import com.lu.weather.bean.heweather.oldheweather.OldHeNowInfo;
import com.lu.weather.bean.heweather.oldheweather.OldHeTmp;
import com.lu.weather.bean.heweather.oldheweather.OldHeWeatherInfo;
import com.lu.weather.bean.heweather.oldheweather.OldHeWindInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.weather.util.DateUtils;
import app.weather.util.WeatherTextFormatter;
import app.weather.util.WeatherStore;

/**
 * Builds the HeWeather-shaped model from a CaiYun reply: now, 24 hours, the daily forecast, air
 * quality and the minute-level rain. Null input, or any failure, gives null.
 */
public class WeatherAssembler {

    public static OldHeWeatherInfo assemble(CaiYunWeatherBean caiYun, CityInfo cityInfo) {
        if (caiYun == null || caiYun.getResult() == null || cityInfo == null) {
            return null;
        }
        try {
            CaiYunWeatherBean.ResultBean result = caiYun.getResult();
            OldHeWeatherInfo info = new OldHeWeatherInfo();
            info.setBasic(WeatherTextFormatter.buildBasicInfo(cityInfo, new Date(caiYun.getServer_time() * 1000L)));
            info.setNow(buildNow(result.getRealtime()));
            info.setHourly_forecast(buildHourly(result.getHourly()));
            info.setDaily_forecast(buildDaily(result.getDaily()));
            info.setAqi(buildAqi(result));
            CaiYunWeatherBean.ResultBean.MinutelyBean minutely = result.getMinutely();
            if (minutely == null) {
                minutely = new CaiYunWeatherBean.ResultBean.MinutelyBean();
            }
            minutely.setServer_time(caiYun.getServer_time());
            info.setMinutely_forecast(minutely);
            info.setStatus("ok");
            info.setDataFrom("caiyun");
            return info;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static OldHeNowInfo buildNow(CaiYunWeatherBean.ResultBean.RealtimeBean realtime) {
        String code = mapSkycon(realtime.getSkycon());
        OldHeCondInfo cond = new OldHeCondInfo(code, WeatherStore.getWeatherDesc(BaseApplication.getAppContext(), code));
        OldHeWindInfo wind = new OldHeWindInfo();
        if (realtime.getWind() != null) {
            wind = buildWind(realtime.getWind().getSpeed(), realtime.getWind().getDirection());
        }
        return new OldHeNowInfo(String.valueOf((int) realtime.getApparent_temperature()),
                String.valueOf((int) (realtime.getHumidity() * 100)), "0",
                String.valueOf((int) (realtime.getPres() / 100)),
                String.valueOf((int) realtime.getTemperature()),
                String.valueOf((int) realtime.getVisibility()), cond, wind);
    }

    public static List<OldHeHourlyForecasInfo> buildHourly(CaiYunWeatherBean.ResultBean.HourlyBean hourly) {
        List<OldHeHourlyForecasInfo> list = new ArrayList<>(24);
        int size = Math.min(24, hourly.getTemperature().size());
        for (int i = 0; i < size; i++) {
            OldHeHourlyForecasInfo item = new OldHeHourlyForecasInfo();
            item.setDate(DateUtils.trimTimeSeconds(hourly.getTemperature().get(i).getDatetime()));
            item.setTmp(String.valueOf((int) hourly.getTemperature().get(i).getValue()));
            String code = mapSkycon(hourly.getSkycon().get(i).getValue());
            item.setCond(new OldHeCondInfo(code, WeatherStore.getWeatherDesc(BaseApplication.getAppContext(), code)));
            CaiYunWeatherBean.ResultBean.HourlyBean.WindBean w = hourly.getWind().get(i);
            item.setWind(buildWind(w.getSpeed(), w.getDirection()));
            item.setAqi(String.valueOf((int) hourly.getAqi().get(i).getValue()));
            if (hourly.getHumidity() != null && i < hourly.getHumidity().size()) {
                item.setHum(String.valueOf((int) (hourly.getHumidity().get(i).getValue() * 100)));
            }
            if (hourly.getPres() != null && i < hourly.getPres().size()) {
                item.setPres(String.valueOf((int) (hourly.getPres().get(i).getValue() / 100)));
            }
            list.add(item);
        }
        return list;
    }

    public static List<OldHeDailyForecastInfo> buildDaily(CaiYunWeatherBean.ResultBean.DailyBean daily) {
        List<OldHeDailyForecastInfo> list = new ArrayList<>();
        int size = daily.getTemperature().size();
        for (int i = 0; i < size; i++) {
            CaiYunWeatherBean.ResultBean.DailyBean.TemperatureBeanX tmp = daily.getTemperature().get(i);
            OldHeDailyForecastInfo item = new OldHeDailyForecastInfo();
            item.setDate(tmp.getDate());
            item.setTmp(new OldHeTmp(String.valueOf((int) tmp.getMax()), String.valueOf((int) tmp.getMin())));
            String codeDay = mapSkycon(daily.getSkycon_08h_20h().get(i).getValue());
            String codeNight = mapSkycon(daily.getSkycon_20h_32h().get(i).getValue());
            item.setCond(new OldHeDailyCondInfo(codeDay, codeNight,
                    WeatherStore.getWeatherDesc(BaseApplication.getAppContext(), codeDay),
                    WeatherStore.getWeatherDesc(BaseApplication.getAppContext(), codeNight)));
            item.setPcpn(String.valueOf(daily.getPrecipitation().get(i).getAvg()));
            if (daily.getAqi() != null && i < daily.getAqi().size()) {
                item.setAqi(String.valueOf((int) daily.getAqi().get(i).getAvg()));
            }
            if (daily.getAstro() != null && i < daily.getAstro().size()) {
                CaiYunWeatherBean.ResultBean.DailyBean.AstroBean astro = daily.getAstro().get(i);
                item.setAstro(new OldHeAstro("", "", astro.getSunrise().getTime(), astro.getSunset().getTime()));
            }
            item.setWind(new OldHeWindInfo());
            list.add(item);
        }
        return list;
    }

    public static OldAqiInfo buildAqi(CaiYunWeatherBean.ResultBean result) {
        CaiYunWeatherBean.ResultBean.RealtimeBean realtime = result.getRealtime();
        OldHeAqiCity city = new OldHeAqiCity();
        city.setAqi(String.valueOf((int) realtime.getAqi()));
        city.setPm25(String.valueOf((int) realtime.getPm25()));
        city.setPm10(String.valueOf((int) realtime.getPm10()));
        city.setO3(String.valueOf((int) realtime.getO3()));
        city.setSo2(String.valueOf((int) realtime.getSo2()));
        city.setNo2(String.valueOf((int) realtime.getNo2()));
        city.setCo(String.valueOf(realtime.getCo()));
        OldAqiInfo aqi = new OldAqiInfo();
        aqi.setCity(city);
        aqi.setHourly_forecast(new ArrayList<>(result.getHourly().getAqi()));
        if (result.getDaily().getAqi() != null) {
            aqi.setDaily_forecast(new ArrayList<>(result.getDaily().getAqi()));
        }
        return aqi;
    }

    /**
     * speed in km/h to the Beaufort scale, direction in degrees to one of eight directions.
     */
    public static OldHeWindInfo buildWind(double speed, double direction) {
        double[] limits = {1, 6, 12, 20, 29, 39, 50, 62, 75, 89, 103, 118};
        int scale = 0;
        while (scale < limits.length && speed >= limits[scale]) {
            scale++;
        }
        String[] names = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};
        String dir = names[(int) Math.round(((direction % 360) + 360) % 360 / 45.0) % 8];
        return new OldHeWindInfo(String.valueOf((int) direction), dir, String.valueOf(scale), String.format("%.1f", speed));
    }

    /**
     * CaiYun sky condition to the HeWeather condition code; unknown gives "999".
     */
    public static String mapSkycon(String skycon) {
        if (skycon == null) {
            return "999";
        }
        switch (skycon) {
            case "CLEAR_DAY":
            case "CLEAR_NIGHT":
                return "100";
            case "PARTLY_CLOUDY_DAY":
            case "PARTLY_CLOUDY_NIGHT":
                return "101";
            case "CLOUDY":
                return "104";
            case "LIGHT_HAZE":
            case "MODERATE_HAZE":
            case "HEAVY_HAZE":
                return "502";
            case "LIGHT_RAIN":
                return "305";
            case "MODERATE_RAIN":
                return "306";
            case "HEAVY_RAIN":
                return "307";
            case "STORM_RAIN":
                return "310";
            case "FOG":
                return "501";
            case "LIGHT_SNOW":
                return "400";
            case "MODERATE_SNOW":
                return "401";
            case "HEAVY_SNOW":
                return "402";
            case "STORM_SNOW":
                return "403";
            case "DUST":
                return "504";
            case "SAND":
                return "503";
            case "WIND":
                return "200";
            default:
                return "999";
        }
    }
}
