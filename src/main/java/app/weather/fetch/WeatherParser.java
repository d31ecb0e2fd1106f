/*
 * Turns the weather feed's JSON text into a WeatherInfo, and patches an existing WeatherInfo from
 * an OldHeWeatherInfo. parseWeather is the entry point. It finds the result object, hands each
 * section to its own static parse method and assembles the pieces. It then chooses the alarm list,
 * the minute-level rain bean and the request and refresh times. copyOldWeather runs the copy
 * methods in a fixed order and ends with updateTodayRange, which reads the now and AQI values
 * those copies have just written. The methods keep no state of their own; the only shared value is
 * the request time, read from and written to SpUtils under a key built from the location id.
 */
package app.weather.fetch;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lu.base.BaseApplication;
import com.lu.weather.bean.CaiYunWeatherBean;
import com.lu.weather.bean.MainPageBannerAd;
import com.lu.weather.bean.SuggestionAdsInfo;
import com.lu.weather.bean.TrafficInfo;
import com.lu.weather.bean.heweather.AlarmsInfo;
import com.lu.weather.bean.heweather.AqiInfo;
import com.lu.weather.bean.heweather.BasicInfo;
import com.lu.weather.bean.heweather.DailyForecastInfo;
import com.lu.weather.bean.heweather.FortyWeatherMessage;
import com.lu.weather.bean.heweather.HourlyForecastInfo;
import com.lu.weather.bean.heweather.NowInfo;
import com.lu.weather.bean.heweather.PreventionGuideEntity;
import com.lu.weather.bean.heweather.SuggestionInfo;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weather.bean.heweather.oldheweather.OldAqiInfo;
import com.lu.weather.bean.heweather.oldheweather.OldHeAqiCity;
import com.lu.weather.bean.heweather.oldheweather.OldHeCondInfo;
import com.lu.weather.bean.heweather.oldheweather.OldHeHourlyForecasInfo;
import com.lu.weather.bean.heweather.oldheweather.OldHeNowInfo;
import com.lu.weather.bean.heweather.oldheweather.OldHeWeatherInfo;
import com.lu.weather.bean.heweather.oldheweather.OldHeWindInfo;
import com.lu.weather.utils.BaseArrayList;
import com.lu.weatherlib.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import app.device.Logger;
import app.device.CrashHandler;
import app.core.net.state.NetworkUtils;
import app.common.SpUtils;
import app.weather.util.AlarmUtils;
import app.weather.util.DateUtils;
import app.weather.util.WeatherTextFormatter;
import app.weather.util.WeatherStore;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the weather feed JSON into WeatherInfo and its parts, and copies
 * data from the old HeWeather format into an existing WeatherInfo.
 */
public class WeatherParser {

	/**
	 * Widens today's forecast range so the current temperature fits inside it, and stamps that day
	 * with the current AQI. Example: with max 30 and min 22, a reading of 33 sets max to "33" and
	 * max_int to 33, a reading of 20 sets min to "20", and 25 changes neither. Any exception ends
	 * the method silently and keeps the changes made before it, for example a null AqiInfo, a
	 * non-numeric string or an index outside the list.
	 */
	public static void updateTodayRange(WeatherInfo infos) {
		try {
			BaseArrayList<DailyForecastInfo> dailyForecastInfoList = infos.getDailyForecastInfoList();
			NowInfo nowInfo = infos.getNowInfo();
			// The AQI is read before the null checks below, so a WeatherInfo without an AqiInfo
			// leaves through the catch with nothing changed.
			String aqi = infos.getAqiInfo().getAqi();
			if (null != nowInfo && null != dailyForecastInfoList && dailyForecastInfoList.size() > 0) {
				// The index from WeatherStore.findCurrentDayIndex is used as is, so a value past
				// the end of the list throws and the catch ends the method.
				int i = WeatherStore.findCurrentDayIndex(infos);
				DailyForecastInfo d = dailyForecastInfoList.get(i);
				// The AQI is written before the temperatures are parsed, so it stays set even when
				// a temperature string then fails to parse.
				d.setAvgAQI(Double.valueOf(aqi));
				String tmp = nowInfo.getTmp();// 实况天气
				String dMax = d.getMax();
				String dMin = d.getMin();

				double tp = Double.valueOf(tmp);
				double dMx = Double.valueOf(dMax);
				double dMi = Double.valueOf(dMin);
				// Only one bound can move, because of the else-if. The int cast truncates, so a
				// reading of 33.7 stores "33.7" as text and 33 as the int.
				if (tp > dMx) {
					d.setMax(tmp);
					d.setMax_int((int) tp);
				} else if (tp < dMi) {
					d.setMin(tmp);
					d.setMin_int((int) tp);
				}
			}
		} catch (Exception exception) {
		}
	}

	/**
	 * Builds one AlarmsInfo per array element, copying five string fields with optString, so
	 * missing keys become empty strings. The guide list is added through parseGuide. A null or
	 * empty array returns null, not an empty list. An element that is not an object makes
	 * optJSONObject return null, and the NullPointerException from the next call is not caught
	 * here.
	 */
	public static BaseArrayList<AlarmsInfo> parseAlarms(JSONArray jsonArray) {
		BaseArrayList<AlarmsInfo> alarmsInfos = null;
		if (null != jsonArray && jsonArray.length() > 0) {
			alarmsInfos = new BaseArrayList<>();
			for (int i = 0; i < jsonArray.length(); ++i) {
				AlarmsInfo info = new AlarmsInfo();
				JSONObject json = jsonArray.optJSONObject(i);
				info.setLevel(json.optString("level"));
				info.setStat(json.optString("stat"));
				info.setTitle(json.optString("title"));
				info.setTxt(json.optString("txt"));
				info.setType(json.optString("type"));
				parseGuide(info, json);
				alarmsInfos.add(info);
			}
		}
		return alarmsInfos;
	}

	/**
	 * Returns null only when jsonAqi is null; otherwise it returns an AqiInfo whose fields stay
	 * unset for any missing part. The city block fills the pollutant strings, and Gson binds the
	 * daily and hourly arrays to the CaiYun bean types. A Gson failure is caught and the partly
	 * filled AqiInfo is still returned, so city values can be present while a list is absent.
	 */
	public static AqiInfo parseAqi(JSONObject jsonAqi) {
		AqiInfo aqiInfo = null;
		if (null != jsonAqi) {
			try {
				aqiInfo = new AqiInfo();
				JSONObject jsonCity = jsonAqi.optJSONObject("city");
				JSONArray aqiDailyArray = jsonAqi.optJSONArray("daily_forecast");
				JSONArray aqiHourlyArray = jsonAqi.optJSONArray("hourly_forecast");
				if (null != jsonCity) {
					aqiInfo.setAqi(jsonCity.optString("aqi"));
					aqiInfo.setCo(jsonCity.optString("co"));
					aqiInfo.setNo2(jsonCity.optString("no2"));
					aqiInfo.setO3(jsonCity.optString("o3"));
					aqiInfo.setPm10(jsonCity.optString("pm10"));
					aqiInfo.setPm25(jsonCity.optString("pm25"));
					aqiInfo.setQlty(jsonCity.optString("qlty"));
					aqiInfo.setSo2(jsonCity.optString("so2"));
				}
				if (null != aqiDailyArray) {
					Gson gson = new Gson();
					// The anonymous TypeToken subclass carries the generic element type to Gson;
					// without it Gson would produce maps instead of AqiBeanX objects.
					List<CaiYunWeatherBean.ResultBean.DailyBean.AqiBeanX> list = gson.fromJson(aqiDailyArray.toString(),
							new TypeToken<List<CaiYunWeatherBean.ResultBean.DailyBean.AqiBeanX>>() {
							}.getType());
					aqiInfo.setAqiDailList(list);
				}
				if (null != aqiHourlyArray) {
					Gson gson = new Gson();
					List<CaiYunWeatherBean.ResultBean.HourlyBean.AqiBean> list = gson.fromJson(aqiHourlyArray.toString(),
							new TypeToken<List<CaiYunWeatherBean.ResultBean.HourlyBean.AqiBean>>() {
							}.getType());
					aqiInfo.setAqiHourList(list);
				}
			} catch (Exception exception) {
			}
		}
		return aqiInfo;
	}

	public static List<MainPageBannerAd> parseMainPageBannerAds(JSONArray jsonArray) {
		try {
			// Dates in the banner JSON are read with the pattern yyyy-MM-dd hh:mm, in which hh is
			// the 12-hour field of SimpleDateFormat. Any failure, including a null jsonArray,
			// returns null.
			Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd hh:mm").create();
			Type type = new TypeToken<List<MainPageBannerAd>>() {
			}.getType();
			return gson.fromJson(jsonArray.toString(), type);
		} catch (Exception exception) {
			return null;
		}
	}

	/**
	 * Returns null for a null input. Otherwise every field is a string from optString, so absent
	 * keys read as empty.
	 */
	public static BasicInfo parseBasic(JSONObject jsonBasic) {
		BasicInfo basic = null;
		if (null != jsonBasic) {
			basic = new BasicInfo();
			basic.setCity(jsonBasic.optString("city"));
			basic.setCnty(jsonBasic.optString("cnty"));
			basic.setId(jsonBasic.optString("id"));
			basic.setLat(jsonBasic.optString("lat"));
			basic.setLon(jsonBasic.optString("lon"));
			basic.setProv(jsonBasic.optString("prov"));
			JSONObject jsonWeather = jsonBasic.optJSONObject("update");
			if (null != jsonWeather) {
				// The local update time goes through DateUtils.trimTimeSeconds before it is
				// stored, while the utc value is kept as sent. parseWeather later passes this loc
				// to parseSuggestion.
				String loc = DateUtils.trimTimeSeconds(jsonWeather.optString("loc"));
				basic.setLoc(loc);
				basic.setUtc(jsonWeather.optString("utc"));
			}
		}
		return basic;
	}

	/**
	 * Maps each day object to a DailyForecastInfo and then sorts the list by date. A null or empty
	 * array returns null.
	 */
	public static BaseArrayList<DailyForecastInfo> parseDailyForecasts(JSONArray jsonArray) {
		BaseArrayList<DailyForecastInfo> dailyForecastInfos = null;
		if (null != jsonArray && jsonArray.length() > 0) {
			dailyForecastInfos = new BaseArrayList<>();
			for (int i = 0; i < jsonArray.length(); ++i) {
				DailyForecastInfo info = new DailyForecastInfo();
				JSONObject json = jsonArray.optJSONObject(i);
				info.setDate(json.optString("date"));
				info.setHum(json.optString("hum"));
				info.setPcpn(json.optString("pcpn"));
				info.setPop(json.optString("pop"));
				info.setPres(json.optString("pres"));
				info.setVis(json.optString("vis"));
				// optDouble yields NaN when aqi is missing or not numeric, so avgAQI can be NaN
				// rather than zero.
				info.setAvgAQI(json.optDouble("aqi"));
				JSONObject astro = json.optJSONObject("astro");
				if (null != astro) {
					info.setSr(astro.optString("sr"));
					info.setSs(astro.optString("ss"));
				}
				JSONObject cond = json.optJSONObject("cond");
				if (null != cond) {
					info.setCode_d(cond.optString("code_d"));
					info.setCode_n(cond.optString("code_n"));
					info.setTxt_d(cond.optString("txt_d"));
					info.setTxt_n(cond.optString("txt_n"));
				}
				JSONObject tmp = json.optJSONObject("tmp");
				if (null != tmp) {
					String max = tmp.optString("max");
					String min = tmp.optString("min");
					info.setMax(max);
					info.setMin(min);
					// max and min are always stored as text first. If max fails to parse, min_int
					// is skipped as well, because both conversions share one try. Example: max
					// "31" with min "x" sets max_int to 31 and leaves min_int as it was.
					try {
						info.setMax_int(Integer.parseInt(max));
						info.setMin_int(Integer.parseInt(min));
					} catch (Exception e) {
					}
				}
				JSONObject wind = json.optJSONObject("wind");
				if (null != wind) {
					info.setDeg(wind.optString("deg"));
					info.setDir(wind.optString("dir"));
					info.setSc(wind.optString("sc"));
					info.setSpd(wind.optString("spd"));
				}
				dailyForecastInfos.add(info);
			}
			// Sorts in ascending order of the parsed date's milliseconds. If a date cannot be
			// turned into a Date, compare throws, the catch only prints the exception, and the
			// list is returned without a guaranteed order.
			try {
				Collections.sort(dailyForecastInfos.getArrayList(),
						new Comparator<DailyForecastInfo>() {
							@Override
							public int compare(DailyForecastInfo lhs, DailyForecastInfo rhs) {
								Date ldate = DateUtils.parseDate(lhs.getDate());
								Date rdate = DateUtils.parseDate(rhs.getDate());
								long l = ldate.getTime();
								long r = rdate.getTime();
								// Comparing the two longs directly, instead of subtracting them,
								// keeps a large gap between timestamps from overflowing the int
								// result.
								if (l < r) {
									return -1;
								} else if (l > r) {
									return 1;
								} else {
									return 0;
								}
							}
						});
			} catch (Exception exception) {
				System.out.println("排序  ---   " + exception);
			}
		}
		return dailyForecastInfos;
	}

	/**
	 * Returns null for a null input; missing counters read as 0 through optInt.
	 */
	public static FortyWeatherMessage parseFortyWeatherMessage(JSONObject jsonWeatherMessage) {
		FortyWeatherMessage fortyWeatherMessage = null;
		if (null != jsonWeatherMessage) {
			fortyWeatherMessage = new FortyWeatherMessage();
			fortyWeatherMessage.setTempRise(jsonWeatherMessage.optInt("tempRise"));
			fortyWeatherMessage.setTempDrop(jsonWeatherMessage.optInt("tempDrop"));
			fortyWeatherMessage.setTempAvg(jsonWeatherMessage.optInt("tempAvg"));
			fortyWeatherMessage.setRainOrSnowDay(jsonWeatherMessage.optInt("rainOrSnowDay"));
		}
		return fortyWeatherMessage;
	}

	/**
	 * Same shape as the daily parser, but it returns a plain ArrayList in feed order with no
	 * sorting. A null or empty array returns null, and a missing aqi becomes NaN.
	 */
	public static List<HourlyForecastInfo> parseHourlyForecasts(JSONArray jsonArray) {
		List<HourlyForecastInfo> hourlyForecastInfos = null;
		if (null != jsonArray && jsonArray.length() > 0) {
			hourlyForecastInfos = new ArrayList<>();
			for (int i = 0; i < jsonArray.length(); ++i) {
				HourlyForecastInfo info = new HourlyForecastInfo();
				JSONObject json = jsonArray.optJSONObject(i);
				info.setDate(json.optString("date"));
				info.setHum(json.optString("hum"));
				info.setPop(json.optString("pop"));
				info.setPres(json.optString("pres"));
				info.setTmp(json.optString("tmp"));
				info.setAvgAQI(json.optDouble("aqi"));
				JSONObject wind = json.optJSONObject("wind");
				if (null != wind) {
					info.setDeg(wind.optString("deg"));
					info.setDir(wind.optString("dir"));
					info.setSc(wind.optString("sc"));
					info.setSpd(wind.optString("spd"));
				}
				JSONObject cond = json.optJSONObject("cond");
				if (null != cond) {
					info.setCode(cond.optString("code"));
					info.setTxt(cond.optString("txt"));
				}
				hourlyForecastInfos.add(info);
			}
		}
		return hourlyForecastInfos;
	}

	/**
	 * Returns null for a null input. Every value is copied as a string, and missing cond or wind
	 * blocks leave their fields unset.
	 */
	public static NowInfo parseNow(JSONObject jsonNow) {
		NowInfo nowInfo = null;
		if (null != jsonNow) {
			nowInfo = new NowInfo();
			nowInfo.setFl(jsonNow.optString("fl"));
			nowInfo.setHum(jsonNow.optString("hum"));
			nowInfo.setPcpn(jsonNow.optString("pcpn"));
			nowInfo.setPres(jsonNow.optString("pres"));
			nowInfo.setTmp(jsonNow.optString("tmp"));
			nowInfo.setVis(jsonNow.optString("vis"));
			//实况温度取不到的情况下用体感温度替代 体感温度取不到用实况温度替代
			if (TextUtils.isEmpty(nowInfo.getTmp()) && !TextUtils.isEmpty(nowInfo.getFl())) {
				nowInfo.setTmp(nowInfo.getFl());
			}
			if (!TextUtils.isEmpty(nowInfo.getTmp()) && TextUtils.isEmpty(nowInfo.getFl())) {
				nowInfo.setFl(nowInfo.getTmp());
			}
			JSONObject cond = jsonNow.optJSONObject("cond");
			if (null != cond) {
				nowInfo.setCode(cond.optString("code"));
				// The display text comes from the code through WeatherStore, and the feed's own
				// "txt" is not read.
				nowInfo.setTxt(WeatherStore.getWeatherDesc(BaseApplication.getAppContext(), nowInfo.getCode()));
			}
			JSONObject wind = jsonNow.optJSONObject("wind");
			if (null != wind) {
				nowInfo.setDeg(wind.optString("deg"));
				nowInfo.setDir(wind.optString("dir"));
				nowInfo.setSc(wind.optString("sc"));
				nowInfo.setSpd(wind.optString("spd"));
			}
		}
		return nowInfo;
	}

	/**
	 * Binds a JSON array string to a list of SuggestionAdsInfo with Gson. Malformed text is caught
	 * and returns null instead of throwing.
	 */
	public static List<SuggestionAdsInfo> parseSuggestionAds(String adsList) {
		try {
			//转换SuggestionAdsInfo为列表类型
			Gson gson = new Gson();
			Type type = new TypeToken<List<SuggestionAdsInfo>>() {
			}.getType();
			return gson.fromJson(adsList, type);
		} catch (Exception exception) {
			return null;
		}
	}

	/**
	 * Returns null for a null input. Traffic, ads and banners are read inside one outer try, and
	 * the index pairs are read after it. A failure in that first group never stops the brf and txt
	 * pairs from being filled.
	 */
	public static SuggestionInfo parseSuggestion(JSONObject jsonSuggestion, String loc) {
		SuggestionInfo suggestionInfo = null;
		if (null != jsonSuggestion) {
			suggestionInfo = new SuggestionInfo();
			try {
				JSONObject jsonTraffic = jsonSuggestion.optJSONObject("traffic");
				TrafficInfo trafficInfo = null;
				// When there is no traffic block, jsonTraffic is null and the first call here
				// throws. The inner catch prints the exception and trafficInfo stays null.
				try {
					JSONObject jsonTomorrow = jsonTraffic.optJSONObject("tomorrow");
					JSONArray jsonWeek = jsonTraffic.optJSONArray("week");

					String desc = jsonTraffic.optString("desc");
					String msg = jsonTraffic.optString("msg");
					String url = jsonTraffic.optString("url");
					String time = jsonTraffic.optString("time");
					trafficInfo = new TrafficInfo();
					trafficInfo.setDesc(desc);
					trafficInfo.setMsg(msg);
					trafficInfo.setUrl(url);
					trafficInfo.setTime(time);
					trafficInfo.setTomorrow(parseTomorrowTraffic(jsonTomorrow));
					trafficInfo.setWeek(parseWeekTraffic(jsonWeek));

				} catch (Exception e) {
					e.printStackTrace();
				}

				// Traffic is kept only when its time string equals the formatted date from
				// DateUtils.resolveTime(loc). Otherwise the field is set to null. A null
				// trafficInfo is passed through as null without the date check.
				suggestionInfo.setTrafficInfo((null == trafficInfo || DateUtils.formatDate(DateUtils.resolveTime(loc)).equals(trafficInfo.getTime()))
						? trafficInfo
						: null);

				JSONObject jsonAds = jsonSuggestion.optJSONObject("ads");
				// A missing ads block makes jsonAds null. The call throws, the outer catch prints
				// it, and the banner parsing below is skipped.
				suggestionInfo.setSuggestionAdsInfo(parseSuggestionAds(jsonAds.optString("list")));

				JSONArray jsonMainBannerAds = jsonSuggestion.optJSONArray("mainPageBannerAds");
				if (null != jsonMainBannerAds) {
					suggestionInfo.setMainPageBannerAds(parseMainPageBannerAds(jsonMainBannerAds));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Each index is an optional object with brf and txt strings. An absent object leaves
			// both of its fields unset.
			JSONObject comf = jsonSuggestion.optJSONObject("comf");
			JSONObject cw = jsonSuggestion.optJSONObject("cw");
			JSONObject drsg = jsonSuggestion.optJSONObject("drsg");
			JSONObject flu = jsonSuggestion.optJSONObject("flu");
			JSONObject sport = jsonSuggestion.optJSONObject("sport");
			JSONObject trav = jsonSuggestion.optJSONObject("trav");
			JSONObject uv = jsonSuggestion.optJSONObject("uv");

			JSONObject allergy = jsonSuggestion.optJSONObject("allergy");//过敏
			JSONObject dry = jsonSuggestion.optJSONObject("dry");
			JSONObject exercise = jsonSuggestion.optJSONObject("exercise");
			JSONObject makeUp = jsonSuggestion.optJSONObject("makeUp");
			JSONObject shopping = jsonSuggestion.optJSONObject("shopping");
			JSONObject trafficWeather = jsonSuggestion.optJSONObject("trafficWeather");//交通

			if (null != comf) {
				suggestionInfo.setBrf_comf(comf.optString("brf"));
				suggestionInfo.setTxt_comf(comf.optString("txt"));
			}
			if (null != cw) {
				suggestionInfo.setBrf_cw(cw.optString("brf"));
				suggestionInfo.setTxt_cw(cw.optString("txt"));
			}
			if (null != drsg) {
				suggestionInfo.setBrf_drsg(drsg.optString("brf"));
				suggestionInfo.setTxt_drsg(drsg.optString("txt"));
			}
			if (null != flu) {
				suggestionInfo.setBrf_flu(flu.optString("brf"));
				suggestionInfo.setTxt_flu(flu.optString("txt"));
			}
			if (null != sport) {
				suggestionInfo.setBrf_sport(sport.optString("brf"));
				suggestionInfo.setTxt_sport(sport.optString("txt"));
			}
			if (null != trav) {
				suggestionInfo.setBrf_trav(trav.optString("brf"));
				suggestionInfo.setTxt_trav(trav.optString("txt"));
			}
			if (null != uv) {
				suggestionInfo.setBrf_uv(uv.optString("brf"));
				suggestionInfo.setTxt_uv(uv.optString("txt"));
			}

			if (null != allergy) {
				suggestionInfo.setBrf_allergy(allergy.optString("brf"));
				suggestionInfo.setTxt_allergy(allergy.optString("txt"));
			}
			if (null != dry) {
				suggestionInfo.setBrf_dry(dry.optString("brf"));
				suggestionInfo.setTxt_dry(dry.optString("txt"));
			}
			if (null != exercise) {
				suggestionInfo.setBrf_exercise(exercise.optString("brf"));
				suggestionInfo.setTxt_exercise(exercise.optString("txt"));
			}
			if (null != makeUp) {
				suggestionInfo.setBrf_makeUp(makeUp.optString("brf"));
				suggestionInfo.setTxt_makeUp(makeUp.optString("txt"));
			}
			if (null != shopping) {
				suggestionInfo.setBrf_shopping(shopping.optString("brf"));
				suggestionInfo.setTxt_shopping(shopping.optString("txt"));
			}
			if (null != trafficWeather) {
				suggestionInfo.setBrf_trafficWeather(trafficWeather.optString("brf"));
				suggestionInfo.setTxt_trafficWeather(trafficWeather.optString("txt"));
			}
		}
		return suggestionInfo;
	}

	/**
	 * Returns null for a null object; otherwise msg, url and time are copied as strings, with
	 * absent keys read as empty.
	 */
	public static TrafficInfo.TomorrowTra parseTomorrowTraffic(JSONObject jsonObject) {
		TrafficInfo.TomorrowTra tomorrowTra = null;
		if (null != jsonObject) {
			tomorrowTra = new TrafficInfo.TomorrowTra();
			String msg = jsonObject.optString("msg");
			String url = jsonObject.optString("url");
			String time = jsonObject.optString("time");

			tomorrowTra.setMsg(msg);
			tomorrowTra.setUrl(url);
			tomorrowTra.setTime(time);
		}
		return tomorrowTra;
	}


	/**
	 * 解析天气信息
	 */
	public static WeatherInfo parseWeather(Context context, String value, boolean needResaveRequestTime, boolean preference) {
		// Returns null for empty input. It also returns null when status is not ok, or when an
		// exception escapes before the WeatherInfo is built. Failures after that point are caught
		// locally, and the partly finished object is still returned.
		if (TextUtils.isEmpty(value)) {
			return null;
		}
		WeatherInfo weatherInfo = null;
		try {
			JSONObject jsonObject = new JSONObject(value);
			// The top-level key is not fixed. It is the first quoted token of the raw text, as
			// found by WeatherTextFormatter.extractFirstQuoted, and only element 0 of that array
			// is read. A missing key or an empty array throws, and the method returns null.
			String firstQuoted = WeatherTextFormatter.extractFirstQuoted(value);
			JSONArray jsonArray = jsonObject.getJSONArray(firstQuoted);
			JSONObject jsonResult = jsonArray.getJSONObject(0);
			String status = jsonResult.getString("status");
			if ("ok".equals(status)) {
				JSONObject jsonBasic = jsonResult.optJSONObject("basic");
				JSONObject jsonAqi = jsonResult.optJSONObject("aqi");
				JSONArray jsonAlarms = jsonResult.optJSONArray("alarms");
				JSONObject jsonNow = jsonResult.optJSONObject("now");
				JSONArray jsonDailyForecast = jsonResult.optJSONArray("daily_forecast");
				JSONArray jsonHourlyForecast = jsonResult.optJSONArray("hourly_forecast");
				JSONObject jsonMinutelyForecast = jsonResult.optJSONObject("minutely_forecast");//彩云天气 分钟级降雨
				JSONObject jsonSuggestion = jsonResult.optJSONObject("suggestion");

				JSONObject jsonFortyWeatherMessage = jsonResult.optJSONObject("fortyWeatherMessage");//四十内天气情况
				// A value of -1 marks a feed without requestRtWeatherTime and is stored as is on
				// the WeatherInfo.
				long requestRtWeatherTime = 0;
				if (jsonResult.has("requestRtWeatherTime")) {
					requestRtWeatherTime = jsonResult.getLong("requestRtWeatherTime");
				} else {
					requestRtWeatherTime = -1;
				}
				// Each section parser returns null for a null argument, so a missing section
				// leaves the matching WeatherInfo field null instead of failing the whole parse.
				BasicInfo basic = parseBasic(jsonBasic);
				AqiInfo aqi = parseAqi(jsonAqi);
				BaseArrayList<AlarmsInfo> alarms = parseAlarms(jsonAlarms);
				NowInfo now = parseNow(jsonNow);
				BaseArrayList<DailyForecastInfo> dailyForecast = parseDailyForecasts(jsonDailyForecast);
				List<HourlyForecastInfo> hourlyForecast = parseHourlyForecasts(jsonHourlyForecast);
				// The local update time lets parseSuggestion check whether the traffic data is
				// current. An empty string is passed when basic is missing.
				SuggestionInfo suggestion = parseSuggestion(jsonSuggestion, null == basic ? "" : basic.getLoc());
				FortyWeatherMessage fortyWeatherMessage = parseFortyWeatherMessage(jsonFortyWeatherMessage);

				weatherInfo = new WeatherInfo();
				weatherInfo.setBasicInfo(basic);
				weatherInfo.setAqiInfo(aqi);
				weatherInfo.setNowInfo(now);
				weatherInfo.setDailyForecastInfoList(dailyForecast);
				weatherInfo.setHourlyForecastInfoList(hourlyForecast);
				weatherInfo.setSuggestionInfo(suggestion);
				weatherInfo.setFortyWeatherMessage(fortyWeatherMessage);
				weatherInfo.setRequestRtWeatherTime(requestRtWeatherTime);
				// dataFrom is set only when the key exists; otherwise the WeatherInfo keeps its
				// default.
				if (jsonResult.has("dataFrom")){
					String dataFrom = jsonResult.getString("dataFrom");
					weatherInfo.setDataFrom(dataFrom);
				}

				try {
					// The inner check alone decides whether a CaiYun bean is built. When there is
					// no minutely block and basic is null, the country read throws and the catch
					// only prints it. Gson binds the minute data, and the feed's server_time is
					// taken as seconds and stored as milliseconds: 1700000000 becomes
					// 1700000000000.
					if (null != jsonMinutelyForecast || !"中国".equals(basic.getCnty())){
						if (null != jsonMinutelyForecast) {
							CaiYunWeatherBean caiYunBean = new CaiYunWeatherBean();
							CaiYunWeatherBean.ResultBean resultBean = new CaiYunWeatherBean.ResultBean();
							resultBean.setMinutely(new Gson().fromJson(jsonMinutelyForecast.toString(), CaiYunWeatherBean.ResultBean.MinutelyBean.class));
							caiYunBean.setResult(resultBean);
							caiYunBean.setServer_time(jsonMinutelyForecast.optLong("server_time") * 1000L);
							weatherInfo.setCaiYunBean(caiYunBean);
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				try {

					// Feed alarms are kept only when the locale is Chinese and the country equals
					// "中国". Every other case builds the list with AlarmUtils.buildAlarmList, which
					// receives the WeatherInfo after all other sections have been set.
					if (WeatherStore.isChineseLocale()) {
						if ("中国".equals(weatherInfo.getBasicInfo().getCnty())) {
							//中国才有预警
							weatherInfo.setAlarmsInfoList(alarms);
						} else {
							AlarmUtils.buildAlarmList(weatherInfo);
						}
					} else {
						AlarmUtils.buildAlarmList(weatherInfo);
					}

					// With needResaveRequestTime set, the stored time is read back, and it
					// defaults to 0 when nothing was saved. Otherwise a new time is chosen and
					// stored under the same key, built from the location id and the preference
					// flag.
					if (needResaveRequestTime) {
						//读取已保存的请求时间
						long requestTime = SpUtils.getLong(context, WeatherStore.getLocationNameOrDefault(basic.getId(), preference) + "-RequestTime", 0L);
						weatherInfo.setRequestTime(requestTime);
					} else {
						if (null != weatherInfo.getCaiYunBean() && 0 != weatherInfo.getCaiYunBean().getServer_time()) {
							long server_time = weatherInfo.getCaiYunBean().getServer_time();
							// The server time is used only when it lies in the past and its age in
							// milliseconds is below the auto_update_interval resource value. In
							// every other case the time is replaced, in the same way as the
							// no-server-time branch.
							if (System.currentTimeMillis() - server_time >= context.getResources().getInteger(R.integer.auto_update_interval)
									|| System.currentTimeMillis() - server_time <= 0) {
								// The time is set to 45 minutes before now, truncated to whole
								// seconds. Example: a current time of 10:00:00.750 gives
								// 09:15:00.000.
								server_time = (System.currentTimeMillis() / 1000L - 45 * 60) * 1000L;
							}
							SpUtils.putLong(context, WeatherStore.getLocationNameOrDefault(basic.getId(), preference) + "-RequestTime", server_time);
							weatherInfo.setRequestTime(server_time);
						} else {
							//服务器时间没有 使用本地时间取代够了
							long requestTime = (System.currentTimeMillis() / 1000L - 45 * 60) * 1000L;
							SpUtils.putLong(context, WeatherStore.getLocationNameOrDefault(basic.getId(), preference) + "-RequestTime", requestTime);
							weatherInfo.setRequestTime(requestTime);
						}
					}
					// With a connected network the refresh time is now; without one it falls back
					// to the request time. That fallback is why this step must stay after the
					// request-time block.
					if (NetworkUtils.isNetworkConnected(BaseApplication.getAppContext())) {
						weatherInfo.setRefreshTime(System.currentTimeMillis());
					} else {
						weatherInfo.setRefreshTime(weatherInfo.getRequestTime());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return weatherInfo;
	}

	/**
	 * Returns null for a null array and an empty list for an empty one. Entries that are not
	 * objects are skipped, so the list can be shorter than the array.
	 */
	public static List<TrafficInfo.WeekTra> parseWeekTraffic(JSONArray jsonArray) {
		List<TrafficInfo.WeekTra> weekTraList = null;
		if (null != jsonArray) {
			weekTraList = new ArrayList<>(jsonArray.length());
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject itemObj = jsonArray.optJSONObject(i);
				if (null != itemObj) {
					String weekDay = itemObj.optString("weekDay");
					String trafficCodes = itemObj.optString("trafficCodes");
					String day = itemObj.optString("day");
					TrafficInfo.WeekTra weekTra = new TrafficInfo.WeekTra(weekDay, trafficCodes, day);
					weekTraList.add(weekTra);
				}
			}
		}
		return weekTraList;
	}

	/**
	 * Attaches prevention guides to an alarm only when a non-empty guide array exists. getInt and
	 * getString throw when an entry lacks type or txt, and so does a non-object entry. The catch
	 * then drops the whole guide list for that alarm, not just the bad entry.
	 */
	public static void parseGuide(AlarmsInfo anAlarm, JSONObject json) {
		try {
			if (anAlarm != null && json != null && json.has("guide")) {
				JSONArray jsonArray = json.optJSONArray("guide");
				if (jsonArray != null && jsonArray.length() > 0) {
					ArrayList<PreventionGuideEntity> objects = new ArrayList<>();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.optJSONObject(i);
						int type = jsonObject.getInt("type");
						String txt = jsonObject.getString("txt");
						objects.add(new PreventionGuideEntity(type, txt));
					}
					anAlarm.setGuide(objects);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Replaces the alarm list with a new list holding the old alarms in their order. A null or
	 * empty old list gives an empty list, not null, which clears any alarms already set.
	 */
	public static void copyOldAlarms(WeatherInfo weatherInfo, OldHeWeatherInfo oldHeWeatherInfo) {
		BaseArrayList<AlarmsInfo> alarms = new BaseArrayList<>();
		List<AlarmsInfo> oldAlarms = oldHeWeatherInfo.getAlarms();
		if (null != oldAlarms && oldAlarms.size() > 0) {
			for (AlarmsInfo alarmsInfo : oldAlarms) {
				alarms.add(alarmsInfo);
			}
		}
		weatherInfo.setAlarmsInfoList(alarms);
	}

	/**
	 * Rebuilds the hourly list from the old data only when the old list is non-empty and at least
	 * as long as the current one. The current list is cleared before copying. An entry lacking
	 * cond or wind ends the method there, leaving only the entries copied before it. A null
	 * current list throws at the size check, and the exception is logged only if the SDK is
	 * initialized.
	 */
	public static void copyOldHourlyForecasts(WeatherInfo weatherInfo, OldHeWeatherInfo oldHeWeatherInfo) {
		try {
			List<OldHeHourlyForecasInfo> oldHeHourlyForecasInfos = oldHeWeatherInfo.getHourly_forecast();
			List<HourlyForecastInfo> hourlyForecastInfoList = weatherInfo.getHourlyForecastInfoList();
			if (null != oldHeHourlyForecasInfos && oldHeHourlyForecasInfos.size() > 0 && oldHeHourlyForecasInfos.size() >= hourlyForecastInfoList.size()) {
				hourlyForecastInfoList.clear();
				for (OldHeHourlyForecasInfo oldHeHourlyForecasInfo : oldHeHourlyForecasInfos) {
					HourlyForecastInfo hourlyForecastInfo = new HourlyForecastInfo();
					OldHeCondInfo oldHeCondInfo = oldHeHourlyForecasInfo.getCond();
					if (null != oldHeCondInfo) {
						hourlyForecastInfo.setCode(oldHeCondInfo.getCode());
						hourlyForecastInfo.setTxt(oldHeCondInfo.getTxt());
						OldHeWindInfo oldHeWindInfo = oldHeHourlyForecasInfo.getWind();
						if (null != oldHeWindInfo) {
							hourlyForecastInfo.setDir(oldHeWindInfo.getDir());
							hourlyForecastInfo.setSpd(oldHeWindInfo.getSpd());
							hourlyForecastInfo.setDeg(oldHeWindInfo.getDeg());
							hourlyForecastInfo.setSc(oldHeWindInfo.getSc());
							hourlyForecastInfo.setTmp(oldHeHourlyForecasInfo.getTmp());
							hourlyForecastInfo.setDate(oldHeHourlyForecasInfo.getDate());
							hourlyForecastInfo.setPres(oldHeHourlyForecasInfo.getPres());
							hourlyForecastInfo.setHum(oldHeHourlyForecasInfo.getHum());
							hourlyForecastInfo.setPop(oldHeHourlyForecasInfo.getPop());
							try {
								// A missing or non-numeric AQI is logged, and the entry is still
								// added without an average AQI.
								double avgAQI = Double.valueOf(oldHeHourlyForecasInfo.getAqi());
								hourlyForecastInfo.setAvgAQI(avgAQI);
							} catch (Exception exception) {
								if (BaseApplication.isSdkInitialized()) {
									Logger.i("异常 空气质量转换异常  " + CrashHandler.getStackTraceText(exception));
								}
							}
							hourlyForecastInfoList.add(hourlyForecastInfo);
						} else {
							return;
						}
					} else {
						return;
					}
				}
			}
		} catch (Exception exception) {
			if (BaseApplication.isSdkInitialized()) {
				Logger.i("异常 替换24小时预报异常  " + CrashHandler.getStackTraceText(exception));
			}
		}
	}

	/**
	 * 复制旧天气
	 */
	public static void copyOldWeather(WeatherInfo weatherInfo, OldHeWeatherInfo oldHeWeatherInfo) {
		// The now and AQI copies must run before updateTodayRange, which reads the current
		// temperature and AQI from them to adjust today's range.
		copyOldNow(weatherInfo, oldHeWeatherInfo);
		copyOldAqi(weatherInfo, oldHeWeatherInfo);
		copyOldMinutely(weatherInfo, oldHeWeatherInfo);
		copyOldHourlyForecasts(weatherInfo, oldHeWeatherInfo);
		copyOldAlarms(weatherInfo, oldHeWeatherInfo);
		updateTodayRange(weatherInfo);
	}

	/**
	 * Creates an AqiInfo if none exists and overwrites the pollutant strings from the old city
	 * block. It then replaces the hourly and daily AQI lists with the old ones, after writing the
	 * current AQI into the first entry of each.
	 */
	public static void copyOldAqi(WeatherInfo weatherInfo, OldHeWeatherInfo oldHeWeatherInfo) {
		try {
			AqiInfo aqiInfo = weatherInfo.getAqiInfo();
			if (null == aqiInfo) {
				aqiInfo = new AqiInfo();
				weatherInfo.setAqiInfo(aqiInfo);
			}
			OldAqiInfo aqi = oldHeWeatherInfo.getAqi();
			if (null != aqi) {
				OldHeAqiCity oldHeAqiCity = aqi.getCity();
				if (null != oldHeAqiCity) {
					aqiInfo.setAqi(oldHeAqiCity.getAqi());
					aqiInfo.setCo(oldHeAqiCity.getCo());
					aqiInfo.setNo2(oldHeAqiCity.getNo2());
					aqiInfo.setSo2(oldHeAqiCity.getSo2());
					aqiInfo.setO3(oldHeAqiCity.getO3());
					aqiInfo.setPm25(oldHeAqiCity.getPm25());
					aqiInfo.setPm10(oldHeAqiCity.getPm10());
				}
				// This parse runs even without a city block, using whatever AQI string the AqiInfo
				// already holds. A null or non-numeric value throws before either list is
				// replaced. A null or empty old hourly list throws at get(0), which also skips the
				// daily update.
				Double aqiDouble = Double.valueOf(aqiInfo.getAqi());
				List<CaiYunWeatherBean.ResultBean.HourlyBean.AqiBean> hourlyAqi = aqi.getHourly_forecast();
				hourlyAqi.get(0).setValue(aqiDouble);
				aqiInfo.setAqiHourList(hourlyAqi);
				List<CaiYunWeatherBean.ResultBean.DailyBean.AqiBeanX> dailylAqi = aqi.getDaily_forecast();
				if (null != dailylAqi && dailylAqi.size() > 0) {
					dailylAqi.get(0).setAvg(aqiDouble);
					aqiInfo.setAqiDailList(dailylAqi);
				}
			}
		} catch (Exception e) {
			if (BaseApplication.isSdkInitialized()) {
				Logger.i("异常 替换当前天气空气质量  " + CrashHandler.getStackTraceText(e));
			}
		}
	}

	/**
	 * Copies the old minute-level rain data into the CaiYun bean, creating the bean, its result
	 * and the minutely object when they are missing. server_time is converted to milliseconds only
	 * on newly created objects; existing ones keep their own time.
	 */
	public static void copyOldMinutely(WeatherInfo weatherInfo, OldHeWeatherInfo oldHeWeatherInfo) {
		try {
			CaiYunWeatherBean.ResultBean.MinutelyBean oldHeMinutelyForecastInfo = oldHeWeatherInfo.getMinutely_forecast();
			if (null != oldHeMinutelyForecastInfo) {
				CaiYunWeatherBean caiYunBean = weatherInfo.getCaiYunBean();
				if (null == caiYunBean) {
					caiYunBean = new CaiYunWeatherBean();
					caiYunBean.setServer_time(oldHeMinutelyForecastInfo.getServer_time() * 1000L);
					weatherInfo.setCaiYunBean(caiYunBean);
				}
				CaiYunWeatherBean.ResultBean result = caiYunBean.getResult();
				if (null == result) {
					result = new CaiYunWeatherBean.ResultBean();
					caiYunBean.setResult(result);
				}
				CaiYunWeatherBean.ResultBean.MinutelyBean minutelyBean = result.getMinutely();
				if (null == minutelyBean) {
					minutelyBean = new CaiYunWeatherBean.ResultBean.MinutelyBean();
					minutelyBean.setServer_time(oldHeMinutelyForecastInfo.getServer_time() * 1000L);
				}
				minutelyBean.setPrecipitation(oldHeMinutelyForecastInfo.getPrecipitation());
				minutelyBean.setPrecipitation_2h(oldHeMinutelyForecastInfo.getPrecipitation_2h());
				minutelyBean.setProbability(oldHeMinutelyForecastInfo.getProbability());
				minutelyBean.setDescription(oldHeMinutelyForecastInfo.getDescription());
				minutelyBean.setDatasource(oldHeMinutelyForecastInfo.getDatasource());
				minutelyBean.setCid(oldHeMinutelyForecastInfo.getCid());
				minutelyBean.setStatus(oldHeMinutelyForecastInfo.getStatus());
				// For a newly created minutely object this attaches it to the result; for an
				// existing one it reassigns the same instance.
				result.setMinutely(minutelyBean);
			}
		} catch (Exception e) {
			if (BaseApplication.isSdkInitialized()) {
				Logger.i("异常 替换分钟级降雨  " + CrashHandler.getStackTraceText(e));
			}
		}
	}

	/**
	 * 复制旧now
	 *
	 * @param weatherInfo      当前weatherInfo
	 * @param oldHeWeatherInfo 旧的 oldHe
	 */
	public static void copyOldNow(WeatherInfo weatherInfo, OldHeWeatherInfo oldHeWeatherInfo) {
		// Returns with nothing changed when either argument or either now block is null, so this
		// method never creates a NowInfo.
		if (null == weatherInfo || null == oldHeWeatherInfo) {
			return;
		}
		try {
			NowInfo nowInfo = weatherInfo.getNowInfo();
			OldHeNowInfo oldHeNowInfo = oldHeWeatherInfo.getNow();
			if (null == nowInfo || null == oldHeNowInfo) {
				return;
			}
			OldHeCondInfo oldHeCondInfo = oldHeNowInfo.getCond();
			if (null != oldHeCondInfo) {
				nowInfo.setCode(oldHeCondInfo.getCode());
				// As in parseNow, the text is looked up by code through WeatherStore rather than
				// taken from the old condition text.
				nowInfo.setTxt(WeatherStore.getWeatherDesc(BaseApplication.getAppContext(), oldHeCondInfo.getCode()));
			}
			// Unlike parseNow, tmp and fl are copied as given, with no fallback between them, so
			// an empty old value overwrites a current one.
			nowInfo.setTmp(oldHeNowInfo.getTmp());
			nowInfo.setFl(oldHeNowInfo.getFl());
			nowInfo.setPcpn(oldHeNowInfo.getPcpn());
			nowInfo.setHum(oldHeNowInfo.getHum());
			nowInfo.setPres(oldHeNowInfo.getPres());
			nowInfo.setVis(oldHeNowInfo.getVis());
			OldHeWindInfo oldHeWindInfo = oldHeNowInfo.getWind();
			if (null != oldHeWindInfo) {
				nowInfo.setDir(oldHeWindInfo.getDir());
				nowInfo.setSpd(oldHeWindInfo.getSpd());
				nowInfo.setDeg(oldHeWindInfo.getDeg());
				nowInfo.setSc(oldHeWindInfo.getSc());
			}
		} catch (Exception exception) {
			if (BaseApplication.isSdkInitialized()) {
				Logger.i("异常  替换当前天气信息  " + CrashHandler.getStackTraceText(exception));
			}
		}
	}
}
