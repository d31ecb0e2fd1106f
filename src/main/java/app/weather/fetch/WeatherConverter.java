/*
 * Converts a GaoFenWeather response into the OldHeWeatherInfo model, with CaiYunWeatherBean pieces
 * for air and minutely data. convert is the entry point. It builds basic, now, optional aqi,
 * minutely, hourly and daily parts in turn. It then applies alerts, traffic limits and life
 * indexes onto the same object, and in full mode it finally aligns today's forecast entries with
 * the current readings. Every method is static and no field is shared, so the only coupling is
 * call order: buildMinutely may rewrite the condition held by now, and syncTodayForecast reads
 * now, aqi, hourly and daily, so it must run after all of them.
 */
package app.weather.fetch;

import android.text.TextUtils;

import com.lu.base.BaseApplication;
import com.valletix.calendar.utils.DateStyle;
import com.lu.weather.bean.CaiYunWeatherBean;
import com.lu.news.city.CityInfo;
import com.lu.weather.bean.TrafficInfo;
import com.lu.weather.bean.gaofen.Alerts;
import com.lu.weather.bean.gaofen.DailyAir;
import com.lu.weather.bean.gaofen.DailyIndex;
import com.lu.weather.bean.gaofen.DailySun;
import com.lu.weather.bean.gaofen.DailyTraffic;
import com.lu.weather.bean.gaofen.DailyWea;
import com.lu.weather.bean.gaofen.GaoFenWeather;
import com.lu.weather.bean.gaofen.HourlyAir;
import com.lu.weather.bean.gaofen.HourlyWea;
import com.lu.weather.bean.gaofen.IndexesDetails;
import com.lu.weather.bean.gaofen.Nowcast;
import com.lu.weather.bean.gaofen.RtAir;
import com.lu.weather.bean.gaofen.RtWeather;
import com.lu.weather.bean.gaofen.TrafficLimits;
import com.lu.weather.bean.gaofen.UpdateTime;
import com.lu.weather.bean.heweather.AlarmsInfo;
import com.lu.weather.bean.heweather.oldheweather.OldAqiInfo;
import com.lu.weather.bean.heweather.oldheweather.OldHeAqiCity;
import com.lu.weather.bean.heweather.oldheweather.OldHeAstro;
import com.lu.weather.bean.heweather.oldheweather.OldHeBasicInfo;
import com.lu.weather.bean.heweather.oldheweather.OldHeCondInfo;
import com.lu.weather.bean.heweather.oldheweather.OldHeDailyCondInfo;
import com.lu.weather.bean.heweather.oldheweather.OldHeDailyForecastInfo;
import com.lu.weather.bean.heweather.oldheweather.OldHeHourlyForecasInfo;
import com.lu.weather.bean.heweather.oldheweather.OldHeNowInfo;
import com.lu.weather.bean.heweather.oldheweather.OldHeTmp;
import com.lu.weather.bean.heweather.oldheweather.OldHeWeatherInfo;
import com.lu.weather.bean.heweather.oldheweather.OldHeWindInfo;
import com.lu.weather.bean.heweather.oldheweather.OldSuggestionComfInfo;
import com.lu.weather.bean.heweather.oldheweather.OldSuggestionCwInfo;
import com.lu.weather.bean.heweather.oldheweather.OldSuggestionDrsgInfo;
import com.lu.weather.bean.heweather.oldheweather.OldSuggestionFluInfo;
import com.lu.weather.bean.heweather.oldheweather.OldSuggestionInfo;
import com.lu.weather.bean.heweather.oldheweather.OldSuggestionSportInfo;
import com.lu.weather.bean.heweather.oldheweather.OldSuggestionTravInfo;
import com.lu.weather.bean.heweather.oldheweather.OldSuggestionUvInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.weather.util.AlarmGuide;
import app.weather.util.AlarmsComparator;
import app.weather.util.DateUtils;
import app.weather.util.WeatherTextFormatter;
import app.weather.util.WeatherStore;

/**
 * Stateless holder of static conversion helpers; it has no fields, so no instance is needed.
 */
public class WeatherConverter {

    /**
     * Fills suggestion.traffic from the traffic limit list. Nothing changes when traffic, its
     * limit list or that list's contents are missing or empty. The suggestion object is created
     * first if the info has none.
     */
    public static void applyTraffic(OldHeWeatherInfo info, GaoFenWeather gfWeather) {
        DailyTraffic traffic = gfWeather.getTraffic();
        if (traffic != null) {
            List<TrafficLimits> list = traffic.getLimits();
            if (list != null) {
                int size = list.size();
                if (size > 0) {
                    OldSuggestionInfo sugg = info.getSuggestion();
                    if (sugg == null) {
                        sugg = new OldSuggestionInfo();
                        info.setSuggestion(sugg);
                    }
                    TrafficInfo trafficInfo = new TrafficInfo();
                    StringBuilder builder = new StringBuilder();
                    // The description joins the limit rule and limit area, with a comma only when
                    // both are non-empty. For example, rule "R" and area "A" give "R,A", and an
                    // empty area gives just "R".
                    builder.append(traffic.getLimitRule());
                    if (!TextUtils.isEmpty(traffic.getLimitArea()) && !TextUtils.isEmpty(traffic.getLimitRule())) {
                        builder.append(",");
                    }
                    builder.append(traffic.getLimitArea());
                    trafficInfo.setDesc(builder.toString());

                    // today
                    TrafficLimits tra = list.get(0);
                    // Limit entry 0 is taken as today, and its date string becomes the traffic
                    // time.
                    trafficInfo.setTime(tra.getDate());
                    String temp = spellDigits(tra.getNumber());
                    // A spelled result of exactly three characters holding a comma is two single
                    // digits. For example, "16" gives "1,6", and that comma is replaced by a fixed
                    // joining character. Longer lists such as "0,2,4,6,8" keep their commas.
                    if (temp.contains(",") && temp.length() == 3) {
                        temp = temp.replace(",", "\u548c");
                    }
                    trafficInfo.setMsg(temp);

                    // tomorrow
                    if (size > 1) {
                        // Entry 1, when present, becomes tomorrow. It is spelled by spellDigits
                        // but does not get today's three-character comma replacement.
                        TrafficLimits tra2 = list.get(1);
                        TrafficInfo.TomorrowTra tomorrowTra = new TrafficInfo.TomorrowTra();
                        tomorrowTra.setMsg(spellDigits(tra2.getNumber()));
                        tomorrowTra.setTime(tra2.getDate());
                        trafficInfo.setTomorrow(tomorrowTra);
                    }

                    // whole week
                    List<TrafficInfo.WeekTra> week = new ArrayList<>(size);
                    // Every entry, including today and tomorrow again, goes into the week list.
                    // The weekday is DateUtils' weekday number for the parsed date, stored as a
                    // string.
                    for (int i = 0; i < size; i++) {
                        TrafficLimits tra3 = list.get(i);
                        TrafficInfo.WeekTra tra3Week = new TrafficInfo.WeekTra();
                        tra3Week.setDay(tra3.getDate());
                        tra3Week.setTrafficCodes(spellDigits(tra3.getNumber()));
                        tra3Week.setWeekDay(String.valueOf(DateUtils.getWeekdayNumber(DateUtils.parseDate(tra3.getDate()))));
                        week.add(tra3Week);
                    }
                    trafficInfo.setWeek(week);

                    // Replaces any traffic value the suggestion already held.
                    sugg.setTraffic(trafficInfo);
                }
            }
        }
    }

    /**
     * Copies life-index details into the suggestion slots. Only the details of the first
     * DailyIndex are read. Nothing changes when the index list or its details are null or empty,
     * and otherwise a missing suggestion is created.
     */
    public static void applyLifeIndexes(OldHeWeatherInfo info, GaoFenWeather weather) {
        List<DailyIndex> index = weather.getIndex();
        if (index != null && index.size() > 0) {
            List<IndexesDetails> details = index.get(0).getDetails();
            if (details != null && details.size() > 0) {
                OldSuggestionInfo sugg = info.getSuggestion();
                if (sugg == null) {
                    sugg = new OldSuggestionInfo();
                    info.setSuggestion(sugg);
                }

                // Each detail's type string picks one slot, and types not listed are ignored. When
                // two details share a type, the later one overwrites the earlier. Several distinct
                // slots, from exercise through trafficWeather, all reuse OldSuggestionComfInfo to
                // carry brief and detail.
                for (IndexesDetails detail : details) {
                    String type = detail.getType();
                    if ("xc".equals(type)) {
                        sugg.setCw(new OldSuggestionCwInfo(detail.getBrief(), detail.getDetail()));
                    } else if ("uv".equals(type)) {
                        sugg.setUv(new OldSuggestionUvInfo(detail.getBrief(), detail.getDetail()));
                    } else if ("ct".equals(type)) {
                        sugg.setDrsg(new OldSuggestionDrsgInfo(detail.getBrief(), detail.getDetail()));
                    } else if ("gm".equals(type)) {
                        sugg.setFlu(new OldSuggestionFluInfo(detail.getBrief(), detail.getDetail()));
                    } else if ("yd".equals(type)) {
                        sugg.setSport(new OldSuggestionSportInfo(detail.getBrief(), detail.getDetail()));
                    } else if ("tr".equals(type)) {
                        sugg.setTrav(new OldSuggestionTravInfo(detail.getBrief(), detail.getDetail()));
                    } else if ("co".equals(type)) {
                        sugg.setComf(new OldSuggestionComfInfo(detail.getBrief(), detail.getDetail()));
                    } else if ("cl".equals(type)) {
                        sugg.setExercise(new OldSuggestionComfInfo(detail.getBrief(), detail.getDetail()));
                    } else if ("ls".equals(type)) {
                        sugg.setDry(new OldSuggestionComfInfo(detail.getBrief(), detail.getDetail()));
                    } else if ("ag".equals(type)) {
                        sugg.setAllergy(new OldSuggestionComfInfo(detail.getBrief(), detail.getDetail()));
                    } else if ("gj".equals(type)) {
                        sugg.setShopping(new OldSuggestionComfInfo(detail.getBrief(), detail.getDetail()));
                    } else if ("pp".equals(type)) {
                        sugg.setMakeUp(new OldSuggestionComfInfo(detail.getBrief(), detail.getDetail()));
                    } else if ("jt".equals(type)) {
                        sugg.setTrafficWeather(new OldSuggestionComfInfo(detail.getBrief(), detail.getDetail()));
                    }
                }
            }
        }
    }

    // Scales raw precipitation values into the 0 - 0.9 range, piecewise by intensity
    public static List<Double> convertPrecipitation(List<Double> source) {
        // Worked values: 1.0 becomes 0.1; 5 becomes 0.25 + 0.025 = 0.275; 10 becomes 0.35 + 0.02 =
        // 0.37; 20 becomes 0.52; 60 would be 0.92, so it is capped at 0.9. A null or empty input
        // is returned as the same object, not a new list.
        if (source != null && source.size() > 0) {
            List<Double> result = new ArrayList<>(source.size());
            for (Double data : source) {
                if (data < 2.5) {
                    data = data / 10;
                } else if (data < 8) {
                    data = 0.25 + (data - 2.5) / 100;
                } else if (data < 16) {
                    data = 0.35 + (data - 8) / 100;
                } else {
                    data = 0.48 + (data - 16) / 100;
                    // Only the top band can pass 0.9. The lower bands end below 0.48, so they need
                    // no cap.
                    if (data >= .9) {
                        data = 0.9;
                    }
                }

                result.add(data);
            }
            return result;
        }

        return source;
    }

    /**
     * Makes the first hourly entry and today's daily entry agree with the current reading. It
     * requires now, aqi, aqi.city, basic and basic.update to be non-null, or it throws. convert
     * calls it only in full mode, where aqi has been built.
     */
    public static void syncTodayForecast(OldHeWeatherInfo dataFromHeInfo) {
        OldHeNowInfo now = dataFromHeInfo.getNow();
        OldAqiInfo aqi = dataFromHeInfo.getAqi();
        String tmp = now.getTmp();
        String aqiValue = aqi.getCity().getAqi();

        List<OldHeHourlyForecasInfo> hourly = dataFromHeInfo.getHourly_forecast();
        if (hourly != null && hourly.size() > 0) {
            // Hourly entry 0 is taken as the current hour and receives the current AQI,
            // temperature and condition object itself, shared with now.
            OldHeHourlyForecasInfo hourlyToday = hourly.get(0);
            hourlyToday.setAqi(aqiValue);
            hourlyToday.setTmp(tmp);
            hourlyToday.setCond(now.getCond());
        }

        String date = dataFromHeInfo.getBasic().getUpdate().getLoc();
        // Only the part of the local update time before the first space is kept, the date in a
        // "date time" value. When there is no space, the daily list is left untouched.
        if (date.contains(" ")) {
            date = date.split(" ")[0];
            List<OldHeDailyForecastInfo> daily = dataFromHeInfo.getDaily_forecast();
            if (daily != null && daily.size() > 0) {
                for (OldHeDailyForecastInfo info : daily) {
                    if (date.equals(info.getDate())) {
                        // The match is an exact string comparison of that date against each daily
                        // date, so both must use the same format.
                        info.setAqi(aqiValue);
                        // widen today's range so it contains the current temperature
                        OldHeTmp tmp1 = info.getTmp();
                        // Double.valueOf throws NumberFormatException on a non-numeric string, and
                        // convert turns that into a null result. Example: max 20, min 12, current
                        // 23 sets max to "23"; current 10 sets min to "10"; current 15 changes
                        // neither.
                        double max = Double.valueOf(tmp1.getMax());
                        double min = Double.valueOf(tmp1.getMin());
                        double current = Double.valueOf(tmp);
                        if (current > max) {
                            tmp1.setMax(tmp);
                        } else if (current < min) {
                            tmp1.setMin(tmp);
                        }
                        // Only the first daily entry with a matching date is adjusted.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns the first of four fixed level words that the text contains, checked in the order
     * listed, so a text holding two of them yields the earlier one. Null, empty or unmatched text
     * gives "".
     */
    public static String levelColor(String activity) {
        String result = "";
        if (!TextUtils.isEmpty(activity)) {
            if (activity.contains("\u84dd\u8272")) {
                result = "\u84dd\u8272";
            } else if (activity.contains("\u9ec4\u8272")) {
                result = "\u9ec4\u8272";
            } else if (activity.contains("\u6a59\u8272")) {
                result = "\u6a59\u8272";
            } else if (activity.contains("\u7ea2\u8272")) {
                result = "\u7ea2\u8272";
            }
        }

        return result;
    }

    /**
     * Builds one AqiBeanX per daily air entry in list order, copying date and AQI as the average.
     * A null list gives an empty list, never null.
     */
    public static List<CaiYunWeatherBean.ResultBean.DailyBean.AqiBeanX> buildDailyAir(GaoFenWeather gfWeather) {
        List<DailyAir> air_daily = gfWeather.getAir_daily();
        List<CaiYunWeatherBean.ResultBean.DailyBean.AqiBeanX> aqiDailyList = new ArrayList<>();
        if (air_daily != null) {
            for (DailyAir air : air_daily) {
                CaiYunWeatherBean.ResultBean.DailyBean.AqiBeanX aqiDaily = new CaiYunWeatherBean.ResultBean.DailyBean.AqiBeanX();
                aqiDaily.setDate(air.getDate());
                aqiDaily.setAvg(air.getAqi());
                aqiDailyList.add(aqiDaily);
            }
        }

        return aqiDailyList;
    }

    public static List<CaiYunWeatherBean.ResultBean.HourlyBean.AqiBean> buildHourlyAir(GaoFenWeather gfWeather) {
        List<HourlyAir> air_hourly = gfWeather.getAir_hourly();
        List<CaiYunWeatherBean.ResultBean.HourlyBean.AqiBean> aqiHourlyList = new ArrayList<>();

        // Reads at most 48 entries. A null list gives an empty result. The cast drops the
        // fraction, so 57.8 becomes 57.
        int count = air_hourly == null ? 0 : Math.min(48, air_hourly.size());
        for (int i = 0; i < count; i++) {
            HourlyAir hourlyAir = air_hourly.get(i);
            CaiYunWeatherBean.ResultBean.HourlyBean.AqiBean aqiHourly = new CaiYunWeatherBean.ResultBean.HourlyBean.AqiBean();

            // The timestamp goes through DateUtils.trimTimeSeconds, the same form
            // buildHourlyForecast uses for hourly dates.
            aqiHourly.setDatetime(DateUtils.trimTimeSeconds(hourlyAir.getData_time()));
            aqiHourly.setValue((int) hourlyAir.getAqi());
            aqiHourlyList.add(aqiHourly);
        }

        return aqiHourlyList;
    }

    /**
     * Builds one daily forecast per DailyWea entry. Sunrise and daily air are aligned to that list
     * by finding each list's first date in it. The daily weather list must be non-null, since its
     * size is read directly.
     */
    public static List<OldHeDailyForecastInfo> buildDailyForecast(GaoFenWeather weather) {
        List<DailyWea> daily_weather = weather.getWea_daily();
        List<DailySun> sunrise = weather.getSunrise();
        int sunSize = 0;
        int sunIndex = -1;
        if (sunrise != null && sunrise.size() > 0) {
            sunSize = sunrise.size();
            // indexOfDate gives -1 when the first sunrise date is absent, and that disables astro
            // for all days below.
            sunIndex = indexOfDate(sunrise.get(0).getData_time(), daily_weather);
        }

        List<DailyAir> air_daily = weather.getAir_daily();
        int airSize = 0;
        int airIndex = -1;
        if (air_daily != null && air_daily.size() > 0) {
            airSize = air_daily.size();
            // Daily air is aligned the same way; -1 means no day gets an AQI.
            airIndex = indexOfDate(air_daily.get(0).getDate(), daily_weather);
        }

        int size = daily_weather.size();
        List<OldHeDailyForecastInfo> result = new ArrayList<>();
        OldHeDailyForecastInfo dailyInfo;
        for (int i = 0; i < size; i++) {
            dailyInfo = new OldHeDailyForecastInfo();

            // Day i takes sunrise entry i - sunIndex, where sunIndex is the position in the daily
            // list of the first sunrise date. Days before sunIndex all reuse sunrise entry
            // 0, and days past the end of the sunrise list get no astro. If the first
            // sunrise date matches no day, no day gets astro.
            if (sunIndex != -1) {
                // Example: sunIndex 1, five sunrise entries and seven days. Day 0 reuses sunrise
                // 0, days 1 to 5 take sunrise 0 to 4, and day 6 gets none because 6 - 1 = 5 is not
                // below 5.
                if (i < sunIndex) {
                    DailySun sun = sunrise.get(0);
                    String ss = sun.getSunrise();
                    String ss1 = sun.getSunset();
                    // OldHeAstro is given empty strings for its first two values, with sunrise and
                    // sunset as the third and fourth.
                    dailyInfo.setAstro(new OldHeAstro("", "", ss, ss1));
                } else if (i >= sunIndex) {
                    int temp = i - sunIndex;
                    if (temp < sunSize) {
                        DailySun sun = sunrise.get(temp);
                        String ss = sun.getSunrise();
                        String ss1 = sun.getSunset();
                        dailyInfo.setAstro(new OldHeAstro("", "", ss, ss1));
                    }
                }
            }


            DailyWea dailyWeatherItem = daily_weather.get(i);

            // Day and night codes are each mapped by mapWeatherCode, and their text comes from
            // WeatherStore for the mapped code using the application context.
            String codeDay1 = mapWeatherCode(dailyWeatherItem.getCode_day());
            String codeNight = mapWeatherCode(dailyWeatherItem.getCode_night());
            dailyInfo.setCond(new OldHeDailyCondInfo(codeDay1, codeNight,
                    WeatherStore.getWeatherDesc(BaseApplication.getAppContext(),
                            codeDay1),
                    WeatherStore.getWeatherDesc(BaseApplication.getAppContext(),
                            codeNight)));

            // The int cast truncates toward zero, so a high of 25.7 becomes "25" and a low of -3.6
            // becomes "-3".
            String dayTmp = String.valueOf((int) dailyWeatherItem.getHigh());
            String nightTmp = String.valueOf((int) dailyWeatherItem.getLow());
            dailyInfo.setTmp(new OldHeTmp(dayTmp, nightTmp));
            dailyInfo.setDate(dailyWeatherItem.getDate());

            // Only the daytime wind class and direction are used; the night fields are not read.
            String windSpd = formatWindClass(dailyWeatherItem.getWc_day());
            String windDir = dailyWeatherItem.getWd_day();
            dailyInfo.setWind(new OldHeWindInfo("", windDir, windSpd, ""));

            // Unlike sunrise, days before airIndex get no AQI. Example: airIndex 2 means days 0
            // and 1 have none, day 2 takes air entry 0, and so on until the air list runs out.
            if (airIndex != -1) {
                if (i >= airIndex) {
                    int temp = i - airIndex;
                    if (temp < airSize) {
                        DailyAir dailyAir = air_daily.get(temp);
                        dailyInfo.setAqi(String.valueOf((int) dailyAir.getAqi()));
                    }
                }
            }
            // Humidity comes from the daily maximum relative humidity. Visibility is formatted by
            // formatVisibility.
            dailyInfo.setHum(String.valueOf((int) dailyWeatherItem.getMaxrh()));
            dailyInfo.setPres(String.valueOf((int) dailyWeatherItem.getPressure()));
            dailyInfo.setVis(formatVisibility(dailyWeatherItem.getVis()));

            result.add(dailyInfo);
        }

        return result;
    }

    // Maps a GaoFen weather code to the corresponding HeWeather condition code
    public static String mapWeatherCode(String code) {
        // Any code not listed, including null, maps to "999". Several source codes share the same
        // target code, so the mapping cannot be reversed.
        String heCode = "999";
        if ("00".equals(code)) {
            heCode = "100";
        } else if ("01".equals(code)) {
            heCode = "101";
        } else if ("02".equals(code)) {
            heCode = "104";
        } else if ("03".equals(code)) {
            heCode = "300";
        } else if ("04".equals(code)) {
            heCode = "302";
        } else if ("05".equals(code)) {
            heCode = "302";
        } else if ("06".equals(code)) {
            heCode = "404";
        } else if ("07".equals(code)) {
            heCode = "305";
        } else if ("08".equals(code)) {
            heCode = "306";
        } else if ("09".equals(code)) {
            heCode = "307";
        } else if ("10".equals(code)) {
            heCode = "310";
        } else if ("11".equals(code)) {
            heCode = "311";
        } else if ("12".equals(code)) {
            heCode = "311";
        } else if ("13".equals(code)) {
            heCode = "407";
        } else if ("14".equals(code)) {
            heCode = "400";
        } else if ("15".equals(code)) {
            heCode = "401";
        } else if ("16".equals(code)) {
            heCode = "402";
        } else if ("17".equals(code)) {
            heCode = "403";
        } else if ("18".equals(code)) {
            heCode = "501";
        } else if ("19".equals(code)) {
            heCode = "313";
        } else if ("20".equals(code)) {
            heCode = "507";
        } else if ("21".equals(code)) {
            heCode = "306";
        } else if ("22".equals(code)) {
            heCode = "307";
        } else if ("23".equals(code)) {
            heCode = "310";
        } else if ("24".equals(code)) {
            heCode = "311";
        } else if ("25".equals(code)) {
            heCode = "311";
        } else if ("26".equals(code)) {
            heCode = "401";
        } else if ("27".equals(code)) {
            heCode = "402";
        } else if ("28".equals(code)) {
            heCode = "403";
        } else if ("29".equals(code)) {
            heCode = "504";
        } else if ("30".equals(code)) {
            heCode = "503";
        } else if ("31".equals(code)) {
            heCode = "507";
        } else if ("32".equals(code)) {
            heCode = "501";
        } else if ("33".equals(code)) {
            heCode = "212";
        } else if ("34".equals(code)) {
            heCode = "207";
        } else if ("35".equals(code)) {
            heCode = "500";
        } else if ("49".equals(code)) {
            heCode = "501";
        } else if ("53".equals(code)) {
            heCode = "502";
        } else if ("54".equals(code)) {
            heCode = "502";
        } else if ("55".equals(code)) {
            heCode = "502";
        } else if ("56".equals(code)) {
            heCode = "502";
        } else if ("57".equals(code)) {
            heCode = "501";
        } else if ("58".equals(code)) {
            heCode = "501";
        } else if ("301".equals(code)) {
            heCode = "305";
        } else if ("302".equals(code)) {
            heCode = "400";
        }

        return heCode;
    }

    /**
     * Builds at most 24 hourly entries. A null hourly list gives an empty list. Air is paired by
     * position, not by timestamp, so hour i takes air entry i, and hours past the end of the air
     * list get no AQI.
     */
    public static List<OldHeHourlyForecasInfo> buildHourlyForecast(GaoFenWeather weather) {
        List<HourlyWea> hourly_weather = weather.getWea_hourly();
        List<OldHeHourlyForecasInfo> hourly = new ArrayList<>(24);
        if (hourly_weather != null) {
            List<HourlyAir> air_hourly = weather.getAir_hourly();
            int airSize = 0;
            if (air_hourly != null) {
                airSize = air_hourly.size();
            }

            int size = hourly_weather.size();
            // Entries beyond the 24th are ignored even when the source has more.
            if (size > 24) {
                size = 24;
            }

            for (int i = 0; i < size; i++) {
                HourlyWea hourlyWea = hourly_weather.get(i);
                OldHeHourlyForecasInfo hourlyInfo = new OldHeHourlyForecasInfo();

                hourlyInfo.setPres(String.valueOf((int) hourlyWea.getPressure()));
                hourlyInfo.setHum(String.valueOf((int) hourlyWea.getRh()));
                hourlyInfo.setTmp(String.valueOf((int) hourlyWea.getTemp_fc()));

                if (i < airSize) {
                    HourlyAir hourlyAir = air_hourly.get(i);
                    hourlyInfo.setAqi(String.valueOf((int) hourlyAir.getAqi()));
                }

                hourlyInfo.setDate(DateUtils.trimTimeSeconds(hourlyWea.getData_time()));
                OldHeWindInfo wind = new OldHeWindInfo();
                wind.setDir(hourlyWea.getWind_dir());
                // Speed is converted to km/h by formatSpeed, the angle is truncated to an int, and
                // the wind class is normalized by formatWindClass.
                wind.setSpd(formatSpeed(hourlyWea.getWind_speed()));
                wind.setDeg(String.valueOf((int) hourlyWea.getWind_angle()));
                wind.setSc(formatWindClass(hourlyWea.getWind_class()));
                hourlyInfo.setWind(wind);

                OldHeCondInfo cond = new OldHeCondInfo();
                // The mapped code is stored, and its text is looked up for that mapped code, so an
                // unknown source code gets the text for "999".
                String code = mapWeatherCode(hourlyWea.getCode());

                cond.setCode(code);
                cond.setTxt(WeatherStore.getWeatherDesc(BaseApplication.getAppContext(), code));
                hourlyInfo.setCond(cond);

                hourly.add(hourlyInfo);
            }
        }

        return hourly;
    }

    /**
     * server_time is the current epoch seconds minus 3000, that is 50 minutes, and it is set
     * whatever the nowcast holds. Description and precipitation are filled only when the nowcast
     * exists with non-empty start, end and message and a non-null series.
     */
    public static CaiYunWeatherBean.ResultBean.MinutelyBean buildMinutely(GaoFenWeather gfWeather, OldHeNowInfo now) {
        CaiYunWeatherBean.ResultBean.MinutelyBean minutelyInfo = new CaiYunWeatherBean.ResultBean.MinutelyBean();
        minutelyInfo.setServer_time(System.currentTimeMillis() / 1000L - 50 * 60);


        Nowcast nowcast = gfWeather.getNowcast();
        if (nowcast != null && !TextUtils.isEmpty(nowcast.getStartTime()) && !TextUtils.isEmpty(nowcast.getEndTime()) && !TextUtils.isEmpty(nowcast.getMsg()) && nowcast.getSeries() != null) {

            minutelyInfo.setDescription(nowcast.getMsg());
            // precipitation_2h holds the whole scaled series. precipitation holds its first 60
            // values as a subList view backed by the same list, so 120 values give 60, and 45
            // values give the same list.
            List<Double> precipitation_2h = convertPrecipitation(nowcast.getSeries());
            minutelyInfo.setPrecipitation_2h(precipitation_2h);
            minutelyInfo.setPrecipitation(precipitation_2h.size() > 60 ? precipitation_2h.subList(0, 60) : precipitation_2h);

            // while the nowcast is current, its code overrides the current condition
            UpdateTime update_time = gfWeather.getUpdate_time();
            if (update_time != null) {
                String rt_weather = update_time.getRt_weather();
                // The current condition is replaced by the nowcast's mapped code and text only
                // when the real-time update time falls in the nowcast window. The caller's now and
                // its condition must also be non-null. This mutates the object held by the caller.
                if (isWithinNowcast(nowcast.getStartTime(), nowcast.getEndTime(), rt_weather)) {
                    if (now != null) {
                        OldHeCondInfo cond = now.getCond();
                        if (cond != null) {
                            cond.setCode(mapWeatherCode(nowcast.getCode()));
                            cond.setTxt(WeatherStore.getWeatherDesc(BaseApplication.getAppContext(), mapWeatherCode(nowcast.getCode())));
                        }
                    }
                }

            }
        }

        return minutelyInfo;
    }

    /**
     * Assembles hourly air, daily air and the real-time city reading. It requires rt_air to be
     * non-null, because buildAqiCity reads it directly.
     */
    public static OldAqiInfo buildAqi(GaoFenWeather gfWeather) {
        OldAqiInfo aqiInfo = new OldAqiInfo();
        aqiInfo.setHourly_forecast(buildHourlyAir(gfWeather));
        aqiInfo.setDaily_forecast(buildDailyAir(gfWeather));
        aqiInfo.setCity(buildAqiCity(gfWeather));

        // The real-time AQI overwrites hour 0 and day 0, so the first entries agree with the
        // current reading. Hour 0 is missing when there is no hourly air.
        Double airNow = Double.valueOf(aqiInfo.getCity().getAqi());
        if (aqiInfo.getHourly_forecast().size() > 0) {
            aqiInfo.getHourly_forecast().get(0).setValue(airNow);
        }
        if (aqiInfo.getDaily_forecast() != null && aqiInfo.getDaily_forecast().size() > 0) {
            aqiInfo.getDaily_forecast().get(0).setAvg(airNow);
        }

        return aqiInfo;
    }

    /**
     * Reads the real-time air values. All of them except CO are truncated to ints before becoming
     * strings, so 57.9 becomes "57". CO keeps its decimal form via String.valueOf(double), so 0.8
     * stays "0.8".
     */
    public static OldHeAqiCity buildAqiCity(GaoFenWeather gfWeather) {
        RtAir air = gfWeather.getRt_air();

        String aqi = String.valueOf((int) air.getAqi());
        String co = String.valueOf(air.getCo());
        String no2 = String.valueOf((int) air.getNo2());
        String so2 = String.valueOf((int) air.getSo2());
        String o3 = String.valueOf((int) air.getO3());
        String pm10 = String.valueOf((int) air.getPm10());
        String pm25 = String.valueOf((int) air.getPm25());

        OldHeAqiCity aqiCity = new OldHeAqiCity();
        aqiCity.setPm25(pm25);
        aqiCity.setAqi(aqi);
        aqiCity.setPm10(pm10);
        aqiCity.setNo2(no2);
        aqiCity.setSo2(so2);
        aqiCity.setCo(co);
        aqiCity.setO3(o3);

        return aqiCity;
    }

    /**
     * Parses the real-time weather update time with the YYYY_MM_DD_HH_MM_SS style through
     * app.device.DateUtils, a different class from the imported DateUtils. WeatherTextFormatter
     * then builds the basic info from the city and that date. update_time must be non-null.
     */
    public static OldHeBasicInfo buildBasic(GaoFenWeather weather, CityInfo cityInfo) {
        return WeatherTextFormatter.buildBasicInfo(cityInfo,
                app.device.DateUtils.parseDate(weather.getUpdate_time().getRt_weather(), DateStyle.YYYY_MM_DD_HH_MM_SS));
    }

    /**
     * Builds the current conditions from rt_weather, which must be non-null. The numeric values
     * are truncated to ints, visibility and wind use the shared formatters, and the condition text
     * follows the mapped code. The constructor's argument order is feels-like, humidity,
     * precipitation, pressure, temperature, visibility.
     */
    public static OldHeNowInfo buildNow(GaoFenWeather weather) {
        RtWeather rt_weather = weather.getRt_weather();

        String tmp = String.valueOf((int) rt_weather.getTemp());
        String feelTmp = String.valueOf((int) rt_weather.getFeels_like());
        String precip = String.valueOf((int) rt_weather.getPrec());
        String hum = String.valueOf((int) rt_weather.getRh());
        String pres = String.valueOf((int) rt_weather.getPressure());
        String vis = formatVisibility(rt_weather.getVis());
        OldHeWindInfo wind = new OldHeWindInfo();
        wind.setDir(rt_weather.getWind_dir());
        wind.setSpd(formatSpeed(rt_weather.getWind_speed()));
        wind.setDeg(String.valueOf((int) rt_weather.getWind_angle()));
        wind.setSc(formatWindClass(rt_weather.getWind_class()));
        String code = mapWeatherCode(rt_weather.getCode());
        String txt = WeatherStore.getWeatherDesc(BaseApplication.getAppContext(),
                code);
        OldHeCondInfo currentCond = new OldHeCondInfo(code, txt);

        return new OldHeNowInfo(feelTmp, hum, precip, pres, tmp, vis, currentCond, wind);
    }

    /**
     * Returns the index of the first entry whose date equals the given string exactly. It returns
     * -1 for an empty or null date, a null list, or no match.
     */
    public static int indexOfDate(String date, List<DailyWea> weaList) {
        int n = -1;

        if (!TextUtils.isEmpty(date) && weaList != null) {
            for (int i = 0; i < weaList.size(); i++) {
                DailyWea wea = weaList.get(i);
                if (date.equals(wea.getDate())) {
                    n = i;
                    break;
                }
            }
        }
        return n;
    }

    // Turns a plate-number rule into comma-separated digits ("D" = even, "S" = odd, "W" = none)
    public static String spellDigits(String s) {
        // Null, empty and "W" all give ""; "D" and "S" return their fixed digit lists.
        if (!TextUtils.isEmpty(s) && !"W".equals(s)) {
            if ("D".equals(s))
                return "0,2,4,6,8";
            if ("S".equals(s))
                return "1,3,5,7,9";

            try {
                // Any other text has each character followed by a comma, and the final comma is
                // then deleted. So "38" gives "3,8" and "5" gives "5". The text is non-empty here,
                // so the builder always has a comma to delete.
                char[] chars = s.toCharArray();
                StringBuilder builder = new StringBuilder();
                for (char c : chars) {
                    builder.append(c).append(",");
                }
                builder.deleteCharAt(builder.length() - 1);
                return builder.toString();
            } catch (Exception e) {
            }
        }
        return "";
    }

    /**
     * Multiplies by 0.001 and keeps two decimals, so 12345 becomes "12.35". String.format uses the
     * default locale, so the decimal separator follows it.
     */
    public static String formatVisibility(double data) {
        return String.format("%.2f", data * 0.001);
    }

    // Strips the trailing unit and turns "a~b" or "<n" into a "a-b" range
    public static String formatWindClass(String data) {
        // When the unit character appears anywhere, the last character is dropped, whatever it is.
        // Examples: "3~4" plus unit gives "3-4"; "<3" gives "1-3"; "<1" and "<2" both give a lower
        // bound of 0. A non-numeric value after "<" is left as it is. Null or empty input is
        // returned unchanged.
        if (!TextUtils.isEmpty(data)) {
            if (data.contains("\u7ea7")) {
                data = data.substring(0, data.length() - 1);
            }

            if (data.contains("~")) {
                data = data.replace("~", "-");
            } else if (data.startsWith("<")) {
                String number = data.substring(1);
                try {
                    int n = Integer.parseInt(number);
                    data = (n < 2 ? 0 : (n - 2)) + "-" + n;
                } catch (Exception e) {
                }
            }
        }

        return data;
    }

    // m/s to km/h
    public static String formatSpeed(double data) {
        // Multiplies by 3.6 with one decimal, so 5 m/s gives "18.0"; the decimal separator follows
        // the default locale.
        return String.format("%.1f", data * 3.6);
    }

    /**
     * A new SimpleDateFormat is made on each call, so no formatter instance is shared between
     * callers. Null input or text that does not match "yyyy-MM-dd HH:mm" yields null; text after a
     * valid match is ignored by parse.
     */
    public static Date parseDateTime(String dateTime) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return simpleDateFormat.parse(dateTime);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns false for any empty argument. It also returns false when parsing fails, because a
     * null from parseDateTime throws on getTime and the catch absorbs it.
     */
    public static boolean isWithinNowcast(String startTime, String endTime, String successWeatherTime) {
        boolean within = false;
        try {
            if (!TextUtils.isEmpty(endTime) && !TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(successWeatherTime)) {
                startTime = DateUtils.trimTimeSeconds(startTime);
                endTime = DateUtils.trimTimeSeconds(endTime);
                successWeatherTime = DateUtils.trimTimeSeconds(successWeatherTime);

                long start = parseDateTime(startTime).getTime();
                long end = parseDateTime(endTime).getTime();
                long current = parseDateTime(successWeatherTime).getTime();

                // current must lie after (start - 5 minutes) and before end
                if (current > start - 5 * 60 * 1000 && current < end) {
                    within = true;
                }
            }
        } catch (Exception e) {
        }
        return within;
    }

    /**
     * Turns alerts into alarms keyed by type, skipping any alert whose level has none of the level
     * words. Comparisons use basic.city, so basic must be set first. A null or empty alert list
     * leaves the existing alarms untouched.
     */
    public static void applyAlerts(OldHeWeatherInfo info, GaoFenWeather weather) {
        List<Alerts> alerts = weather.getAlert();
        if (alerts != null) {
            int size = alerts.size();
            if (size > 0) {
                // one alarm per type; a later one replaces it only if it mentions the city
                Map<String, AlarmsInfo> map = new HashMap<>(size);
                String city = info.getBasic().getCity();
                for (Alerts alert : alerts) {
                    String level = levelColor(alert.getLevel());
                    if (!TextUtils.isEmpty(level)) {
                        AlarmsInfo alarm = new AlarmsInfo();
                        alarm.setLevel(level);
                        alarm.setType(alert.getType());
                        alarm.setTitle(alert.getTitle());
                        alarm.setTxt(alert.getDesc());
                        // Example: two alerts of one type. If the second mentions the city in its
                        // title or description, it replaces the first; otherwise the first is
                        // kept. The replacement test uses only the newer alert, not the stored
                        // one.
                        if (map.containsKey(alert.getType())) {
                            if (!TextUtils.isEmpty(alert.getTitle()) && alert.getTitle().contains(city)
                                    || !TextUtils.isEmpty(alert.getDesc()) && alert.getDesc().contains(city)) {
                                map.remove(alert.getType());
                            } else {
                                continue;
                            }
                        }
                        map.put(alert.getType(), alarm);
                    }
                }
                // HashMap iteration has no defined order, so the list is sorted with
                // AlarmsComparator after each alarm gets its guide from AlarmGuide by type and
                // level.
                List<AlarmsInfo> result = new ArrayList<>(map.size());
                for (String key : map.keySet()) {
                    AlarmsInfo alarm = map.get(key);
                    alarm.setGuide(AlarmGuide.getGuide(alarm.getType(), alarm.getLevel()));
                    result.add(alarm);
                }
                Collections.sort(result, new AlarmsComparator());
                info.setAlarms(result);
            }
        }
    }

    /**
     * Returns null when the input is null or when any step throws, so a partly built object is
     * never returned. onlyMainFields skips the AQI section and, with it, the today sync that
     * depends on it.
     */
    public static OldHeWeatherInfo convert(GaoFenWeather gfWeather, CityInfo cityInfo, boolean onlyMainFields) {

        OldHeWeatherInfo dataFromHeInfo = null;
        if (gfWeather != null) {
            try {
                dataFromHeInfo = new OldHeWeatherInfo();
                // Basic comes first because applyAlerts reads basic.city, and now comes next
                // because buildMinutely and syncTodayForecast read it.
                dataFromHeInfo.setBasic(buildBasic(gfWeather, cityInfo));
                dataFromHeInfo.setNow(buildNow(gfWeather));

                if (!onlyMainFields) {
                    dataFromHeInfo.setAqi(buildAqi(gfWeather));
                }

                // minutely may overwrite the current condition, so it is built right after "now"
                dataFromHeInfo.setMinutely_forecast(buildMinutely(gfWeather, dataFromHeInfo.getNow()));
                dataFromHeInfo.setHourly_forecast(buildHourlyForecast(gfWeather));
                dataFromHeInfo.setDaily_forecast(buildDailyForecast(gfWeather));

                applyAlerts(dataFromHeInfo, gfWeather);
                applyTraffic(dataFromHeInfo, gfWeather);
                applyLifeIndexes(dataFromHeInfo, gfWeather);

                // The status and source tag are set only after every build step has succeeded.
                dataFromHeInfo.setStatus("ok");
                dataFromHeInfo.setDataFrom("gaofen");

                if (!onlyMainFields) {
                    // Runs last because it writes into the hourly and daily lists built above,
                    // using now and aqi.
                    syncTodayForecast(dataFromHeInfo);
                }
            } catch (Exception e) {
                dataFromHeInfo = null;
            }
        }

        return dataFromHeInfo;
    }
}
