/*
 * Static helpers for a weather app: they keep shared state in AppConfig static fields (the saved
 * city list, weather per city, default and current city index, cached screen size), creating each
 * one on first use. Most settings live in the private "pref" SharedPreferences file, and the city
 * list is stored there as one comma-joined string. loadCityList must run before
 * loadDefaultCityIndex, because the saved index is checked against the list's size. Other helpers
 * format temperatures, wind directions, forecast dates and AMap location names, and they launch
 * apps, the market page and location permission dialogs.
 */
package app.weather.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.lu.base.BaseApplication;
import com.lu.news.city.CityInfo;
import com.lu.weather.bean.heweather.AlarmsInfo;
import com.lu.weather.bean.heweather.BasicInfo;
import com.lu.weather.bean.heweather.DailyForecastInfo;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weather.service.NotificationService;
import com.lu.weather.utils.BaseArrayList;
import com.lu.weatherlib.R;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.weather.AppConfig;
import app.weather.city.CityDatabase;
import app.weather.fetch.WeatherLoader;
import weather.notification.WeatherNotifier;
import app.device.DensityUtils;
import app.receiver.StateListener;
import app.support.LocationHelper;
import app.support.MarketLauncher;
import ad.params.AppInstallUtils;
import app.core.net.state.NetworkUtils;
import app.core.stats.event.EventTracker;

public class WeatherStore {
	/**
	 * Cache from city code to localized name, created and filled by getCachedCityName; this class
	 * adds entries but never removes them.
	 */
	public static Map<String, String> cityNameMap;

	/**
	 * The hot-city list is read from CityDatabase only while AppConfig.cityInfoList is null, so
	 * mContext is ignored once a list is cached.
	 */
	public static List<CityInfo> getCityInfoList(Context mContext) {
		if (AppConfig.cityInfoList == null) {
			AppConfig.cityInfoList = CityDatabase.getInstance(mContext).getHotCities();
		}
		return AppConfig.cityInfoList;
	}

	/**
	 * Returns the shared ordered list of city keys; the same instance comes back until
	 * loadCityList sets the field to null and a new list is created.
	 */
	public static BaseArrayList<String> getCityList() {
		if (AppConfig.cityList == null) {
			AppConfig.cityList = new BaseArrayList<String>();
		}
		return AppConfig.cityList;
	}

	/**
	 * Keys are the entries of getCityList(), which is how getCityDisplayName looks up the weather
	 * for a list position.
	 */
	public static Map<String, WeatherInfo> getWeatherInfoMap() {
		if (AppConfig.weatherInfoMap == null) {
			AppConfig.weatherInfoMap = new HashMap<String, WeatherInfo>();
		}
		return AppConfig.weatherInfoMap;
	}

	public static String getCityFromBasicInfo(Context mContext,
			BasicInfo basicInfo) {
		// A null basicInfo gives "" instead of null, so callers can test the result with
		// TextUtils.isEmpty; mContext is not used.
		String city = "";
		if (basicInfo != null) {
			city = basicInfo.getCity();
		}

		return city;
	}

	public static String getCachedCityName(Context mContext, String cityCode) {
		if (cityNameMap == null) {
			cityNameMap = new HashMap<String, String>();
		}
		// A database miss stores null, and get then returns null again, so a missing code is
		// looked up anew on every call rather than cached.
		if (cityNameMap.get(cityCode) == null) {
			cityNameMap
					.put(cityCode, CityDatabase.getInstance(mContext).getLocalizedNameById(cityCode));
		}

		return cityNameMap.get(cityCode);
	}

	/**
	 * The name is chosen in this order: the city in the fetched weather, then the cached database
	 * name, then the special "Location" entry, whose saved name overrides both, and finally "N/A"
	 * when the result is empty; a position outside the list throws from get.
	 */
	public static String getCityDisplayName(Context mContext, int position) {
		WeatherInfo weatherInfo = getWeatherInfoMap().get(
				getCityList().get(position));
		String cityName = "N/A";
		if (weatherInfo != null) {
			cityName = getCityFromBasicInfo(mContext,
					weatherInfo.getBasicInfo());
		} else {
			cityName = getCachedCityName(mContext, getCityList().get(position));
		}
		boolean isLocation = TextUtils
				.equals("Location", getCityList().get(position));
		if (isLocation) {
			// The name of the located city is stored in preferences under the literal key
			// "Location", the same string that marks that entry in the city list.
			cityName = PrefsHelper.getString(mContext, getCityList()
					.get(position), "N/A");
		}

		if (TextUtils.isEmpty(cityName)) {
			cityName = "N/A";
		}
		return cityName;
	}
	
	public static String getAppName(){
		// Uses the application context, so no Activity is needed to read the name.
		Context mContext = BaseApplication.getAppContext();		
		return mContext.getResources().getString(R.string.app_name);
	}
	
	public static int getLogoResId()
	{
		return R.drawable.logo;
	}

	public static Intent getLauncherIntent(Context mContext) {
		PackageInfo packageInfo = null;

		Intent intentToResolve = new Intent(Intent.ACTION_MAIN);

		// If the own package cannot be looked up, the intent returned is a bare ACTION_MAIN with
		// no category, package or component.
		try {
			packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (packageInfo != null) {
			intentToResolve.addCategory(Intent.CATEGORY_LAUNCHER);
			intentToResolve.setPackage(packageInfo.packageName);
			// Takes the first launcher activity of this package and then targets it by explicit
			// component, so the result opens that activity in a new or reset task and carries the
			// INTENT_KEY_SDKWEATHER extra set to true.
			ResolveInfo ri = mContext.getPackageManager().queryIntentActivities(
					intentToResolve, 0).iterator().next();
			if (ri != null) {
				String packageName = ri.activityInfo.packageName;
				String className = ri.activityInfo.name;
				intentToResolve
						.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				intentToResolve.setPackage(mContext.getPackageName());
				intentToResolve.setComponent(new ComponentName(packageName,
						className));
				intentToResolve.putExtra("INTENT_KEY_SDKWEATHER",
						true);
			}
		}
		return intentToResolve;
	}

	/**
	 * Returns the date part of the weather's loc time (the text before the first space). The loc
	 * date is kept if WeatherLoader reports the data as within its update interval, or if loc is
	 * not older than now; otherwise, or on any exception such as a null weatherInfo or null loc,
	 * today's date from DateUtils is returned.
	 */
	public static String getLocalDateString(WeatherInfo weatherInfo) {
		String date = "";
		Context mContext = BaseApplication.getAppContext();
		try {
			BasicInfo basicInfo = weatherInfo.getBasicInfo();

			if (WeatherLoader.isWithinUpdateInterval(weatherInfo, mContext)) {
				date = basicInfo.getLoc().split(" ")[0];
			} else {

				Date dateLoc = DateUtils.parseDateTime(basicInfo.getLoc());
				Calendar calendar = Calendar.getInstance();
				// Clearing seconds and milliseconds compares the two times to the minute, so a loc
				// equal to the current minute counts as current and its own date is kept.
				calendar.set(Calendar.SECOND, 0);
				calendar.set(Calendar.MILLISECOND, 0);
				Date dateNow = calendar.getTime();

				if (dateLoc == null
						|| dateNow.getTime() > dateLoc.getTime()) {
					date = DateUtils.formatDate(dateNow);
				} else {
					date = basicInfo.getLoc().split(" ")[0];
				}
			}
		} catch (Exception exception) {
			date = DateUtils.formatDate(Calendar.getInstance().getTime());
		}
		return date;
	}

	/**
	 * Looks up the platform dimen "status_bar_height" by name and returns 0 when it does not
	 * exist.
	 */
	public static int getStatusBarHeight(Context context) {
		/** 系统栏的高度 **/
		int statusBarHeight = 0;
		try {
			int identifier = context.getResources().getIdentifier(
					"status_bar_height", "dimen", "android");
			if (identifier > 0) {
				statusBarHeight = context.getResources()
						.getDimensionPixelSize(identifier);
			}
		} catch (Resources.NotFoundException e1) {
			e1.printStackTrace();
		}
		return statusBarHeight;
	}

	public static int getScreenWidth(Activity activity) {
		try {
			// The first measured width is cached in AppConfig; 0 means not measured yet, so a
			// failed read leaves 0 and the next call tries again, while a cached value is never
			// refreshed, even after rotation.
			if (AppConfig.screenWidth == 0) {
				AppConfig.screenWidth = activity.getWindowManager()
						.getDefaultDisplay().getWidth();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return AppConfig.screenWidth;
	}

	public static int getScreenHeight(Activity activity) {
		try {
			// Cached the same way as the width, with 0 as the "not yet measured" value.
			if (AppConfig.screenHeight == 0) {
				AppConfig.screenHeight = activity.getWindowManager()
						.getDefaultDisplay().getHeight();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return AppConfig.screenHeight;
	}

	public static int getContentHeight(Activity activity) {
		// Example: screen height 1920, status bar 63 and AppConfig.adTime 150 give 1920 - 63 - 150
		// = 1707.
		return getScreenHeight(activity) - getStatusBarHeight(activity)
				- AppConfig.adTime;
	}

	/**
	 * These int and boolean helpers write with apply, which is asynchronous, while the setters
	 * further down use commit, which writes synchronously.
	 */
	public static void putBooleanPref(Context mContext, String prefName,
			boolean prefValue) {
		SharedPreferences prefs = mContext.getSharedPreferences("pref",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(prefName, prefValue);
		editor.apply();
	}

	public static boolean getBooleanPref(Context mContext, String prefName) {
		return getBooleanPref(mContext, prefName, false);
	}

	public static boolean getBooleanPref(Context mContext, String prefName,
			boolean defaultValue) {
		SharedPreferences prefs = mContext.getSharedPreferences("pref",
				Context.MODE_PRIVATE);
		return prefs.getBoolean(prefName, defaultValue);
	}

	public static void putIntPref(Context mContext, String prefName,
			int prefValue) {
		SharedPreferences prefs = mContext.getSharedPreferences("pref",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(prefName, prefValue);
		editor.apply();
	}

	public static int getIntPref(Context mContext, String prefName) {
		return getIntPref(mContext, prefName, 0);
	}

	public static int getIntPref(Context mContext, String prefName,
			int defaultValue) {
		SharedPreferences prefs = mContext.getSharedPreferences("pref",
				Context.MODE_PRIVATE);
		return prefs.getInt(prefName, defaultValue);
	}

	public static boolean isNotificationEnabled(Context mContext) {
		return getBooleanPref(mContext, "isShowNotif", true);
	}

	public static boolean isLocationDisabled(Context mContext) {
		return false;
	}

	public static boolean isShowCelsius(Context mContext) {
		SharedPreferences prefs = mContext.getSharedPreferences("pref",
				Context.MODE_PRIVATE);
		// The stored value wins when present; with nothing stored, US English defaults to
		// Fahrenheit (false) and every other locale to Celsius (true).
		if (isUsLocale())
			return prefs.getBoolean("isShowCTem", false);
		else
			return prefs.getBoolean("isShowCTem", true);
	}

	public static void setShowCelsius(Context mContext, boolean isShowCelsius) {
		SharedPreferences sharedPreferences = mContext.getSharedPreferences(
				"pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean("isShowCTem", isShowCelsius);
		editor.commit();
	}

	public static boolean isFutureWeatherShown(Context mContext) {
		return getBooleanPref(mContext, "showFutureWeather");
	}
    /**
     * Builds a path under the parent of the external cache dir, falling back to the parent of the
     * internal cache dir; the result ends in "/" and is "" when both dirs are null.
     */
    public static String getNewsDownloadDir(Context context){
        StringBuffer backupDir =new StringBuffer();
        if (context.getExternalCacheDir() != null)
        {
            backupDir.append(context.getExternalCacheDir().getParent());
            backupDir.append("/");
            backupDir.append("fingerFly/app/downloads/newsList/");
        } else if (context.getCacheDir() != null){
            backupDir.append(context.getCacheDir().getParent());
            backupDir.append("/");
            backupDir.append("fingerFly/app/downloads/newsList/");
        }
        return backupDir.toString();
    }
	public static String getWeatherBgDir(Context context)
	{
		 StringBuffer backupDir =new StringBuffer();
		 if (context.getExternalCacheDir() != null)
		 {
			 backupDir.append(context.getExternalCacheDir().getParent());
			 backupDir.append("/");
			 backupDir.append("fingerFly/app/downloads/weatherBg/");
		 } else if (context.getCacheDir() != null){
			 backupDir.append(context.getCacheDir().getParent());
			 backupDir.append("/");
			 backupDir.append("fingerFly/app/downloads/weatherBg/");
		 }
		 return backupDir.toString();
	}
	
	/**
	 * Returns the "Location" marker that stands for the located city in the city list and
	 * preferences.
	 */
	public static String getLocationNameOrDefault(String myLocation, boolean isLocation) {
		if (isLocation) {
			return "Location";
		}
		return myLocation;
	}

	// Joins two different weather descriptions with the "turn" word, e.g. "A转B"
	public static String getTurnText(String from, String to) {
		// When both descriptions are equal the text is not repeated, so "Sunny" to "Sunny" stays
		// "Sunny".
		if (!TextUtils.equals(from, to)) {
			return from + BaseApplication.getAppContext().getResources().getString(R.string.turn) + to;
		}
		return from;
	}

	public static void setDefaultVoiceIndex(Context mContext,
			int defaultVoiceIndex) {
		SharedPreferences sharedPreferences = mContext.getSharedPreferences(
				"pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt("DefaultVoiceIndex", defaultVoiceIndex);
		editor.commit();
	}

	public static int getDefaultVoiceIndex(Context mContext) {
		SharedPreferences prefs = mContext.getSharedPreferences("pref",
				Context.MODE_PRIVATE);
		return prefs.getInt("DefaultVoiceIndex", 0);
	}

	public static void setDefaultVoicePersonName(Context mContext,
			String defaultVoicePersonName) {

		SharedPreferences sharedPreferences = mContext.getSharedPreferences(
				"pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("DefaultVoicePersonName",
				defaultVoicePersonName);
		editor.commit();
	}

	public static String getDefaultVoicePersonName(Context mContext) {
		SharedPreferences prefs = mContext.getSharedPreferences("pref",
				Context.MODE_PRIVATE);
		return prefs.getString("DefaultVoicePersonName", "xiaoqi");
	}

	/**
	 * The list field is set to null first, so getCityList creates a new list and any older
	 * reference held elsewhere keeps the old contents. A missing or empty preference leaves the
	 * new list empty. Example: "a,b" loads as ["a", "b"].
	 */
	public static void loadCityList(Context mContext) {
		AppConfig.cityList = null;
		SharedPreferences prefs = mContext.getSharedPreferences("pref",
				Context.MODE_PRIVATE);
		String cityListLocal = prefs.getString("cityListLocal", null);
		if (!TextUtils.isEmpty(cityListLocal)) {
			String[] cityArray = cityListLocal.split(",");
			for (String item : cityArray) {
				getCityList().add(item);
			}
		}
	}

	/**
	 * Joins the entries with commas, so ["a", "b"] is saved as "a,b" and an empty list as "",
	 * which loadCityList reads back as an empty list.
	 */
	public static void saveCityList(Context mContext) {
		SharedPreferences sharedPreferences = mContext.getSharedPreferences(
				"pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		String cityToBeSaved = "";
		for (int i = 0; i < getCityList().size(); i++) {
			if (i == 0) {
				cityToBeSaved = getCityList().get(i);
			} else {
				cityToBeSaved += "," + getCityList().get(i);
			}
		}
		editor.putString("cityListLocal", cityToBeSaved);
		editor.commit();
	}

	/**
	 * Gives -1 when the local date is not found in the forecast or is found past the index limit
	 * applied by findForecastIndex.
	 */
	public static int findCurrentDayIndex(WeatherInfo weatherInfo) {

		String localDate = getLocalDateString(weatherInfo);

		return findForecastIndex(weatherInfo, localDate);
	}

	/**
	 * Returns the first forecast index whose date equals localDate. If the SDK is initialized the
	 * index must be below 5, otherwise below size - 3. Example: with 7 entries and no SDK, matches
	 * at 0 to 3 are returned and a match at 4 gives -1. A null list or null localDate throws
	 * inside the try and also gives -1.
	 */
	public static int findForecastIndex(WeatherInfo weatherInfo,
			String localDate) {
		try {
			BaseArrayList<DailyForecastInfo> forecastInfoList = weatherInfo
					.getDailyForecastInfoList();

			for (int i = 0; i < forecastInfoList.size(); i++) {
				if (BaseApplication.isSdkInitialized()) {
					if (localDate.equals(forecastInfoList.get(i).getDate())) {
						if (i < 5) {
							return i;
						}
					}
				} else {
					if (localDate.equals(forecastInfoList.get(i).getDate())) {
						if (i < forecastInfoList.size() - 3) {
							return i;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Only when isAlert is true: the four rain codes become 399 if the remote value of
	 * RT_WEATHER_RAIN_SWITCH is "on", and the four snow codes become 499 if RT_WEATHER_SNOW_SWITCH
	 * is "on"; every other code is returned unchanged.
	 */
	public static String mapWeatherCode(Context mContext, String code, boolean isAlert) {
		if (isAlert) {
			if (("305".equals(code)) || ("314".equals(code)) || ("306".equals(code)) || ("315".equals(code))) {
				if ("on".equals(ApiConfig.getConfigValue(mContext, "RT_WEATHER_RAIN_SWITCH"))) {
					code = "399";
				}
			} else if ("400".equals(code) || "408".equals(code) || "401".equals(code) || "409".equals(code)) {
				if ("on".equals(ApiConfig.getConfigValue(mContext, "RT_WEATHER_SNOW_SWITCH"))) {
					code = "499";
				}
			}
		}

		return code;
	}

	/**
	 * Acts only when AppConfig.currentCityIndex equals AppConfig.defaultCityIndex and the
	 * weather's loc time falls today. Shown alarm texts are kept per city id and per day as one
	 * ";"-joined string. A text found in it by substring match is treated as already shown, so no
	 * second notification is posted.
	 */
	public static void saveAndShowAlarm(Context mContext, WeatherInfo weatherInfo) {
		try {
			if (AppConfig.currentCityIndex == AppConfig.defaultCityIndex) {
				BasicInfo basicInfo = weatherInfo.getBasicInfo();
				if (DateUtils.isToday(DateUtils.parseDateTime(basicInfo.getLoc()))) {
					// Only the first alarm in the list is checked; an empty or null list throws,
					// and the catch below swallows it.
					AlarmsInfo alarmsInfo = weatherInfo.getAlarmsInfoList().get(0);
					// The key combines AppConfig.alarmsKey, the city id and today's formatted
					// date, so each new day starts with an empty record.
					String alarmsShown = PrefsHelper.getString(mContext,
							AppConfig.alarmsKey + basicInfo.getId() + DateUtils.formatDate(new Date()), "");

					String currentAlarmTxt = alarmsInfo.getTxt();
					if (!TextUtils.isEmpty(currentAlarmTxt) && !alarmsShown.contains(currentAlarmTxt)) {
						// Every text is added after a ";", so the first stored value looks like
						// ";text".
						alarmsShown += ";" + currentAlarmTxt;
						PrefsHelper.putString2(mContext,
								AppConfig.alarmsKey + basicInfo.getId() + DateUtils.formatDate(new Date()), alarmsShown);

						WeatherNotifier.showNotification(mContext, weatherInfo);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void reportEvent(String event) {
		// Failures from event tracking are printed and swallowed, so a report never breaks the
		// caller.
		try {
			EventTracker.onEvent(BaseApplication.getAppContext(), event);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static boolean isBaiduChannel() {
		// Compares the channel value from getVideoNewsUrl(false) with a fixed channel string.
		return "baidu"
				.equals(WeatherStore.getVideoNewsUrl(false));
	}

	public static String getVideoNewsUrl(boolean isSdkNewest) {
		if (isSdkNewest) {
			return ApiConfig.getConfigValue(BaseApplication.getAppContext(), "VIDEO_NEWS_URL_V3");
		}
		// When the V4 lookup returns the key name itself, the V3 value is used instead.
		String newsChannel = ApiConfig.getConfigValue(BaseApplication.getAppContext(), "VIDEO_NEWS_URL_V4");
		if (newsChannel.equals("VIDEO_NEWS_URL_V4")) {
			newsChannel = ApiConfig.getConfigValue(BaseApplication.getAppContext(), "VIDEO_NEWS_URL_V3");
		}
		return newsChannel;
	}

	public static Dialog showLocationPermissionDialog(Activity mActivity, int mRequestCode, StateListener mListener) {
        // The full dialog passes the button label as a resolved String plus a null argument, while
        // the simple variant below passes the button's resource id.
        return LocationHelper.showPermissionDialog(mActivity, mRequestCode,
                R.string.permission_location_title,
                R.string.permission_all_access_location_weather_toast,
                mActivity.getResources().getString(R.string.permission_location_btn),null,
                R.string.permission_all_access_location_toast, mListener);
	}

    public static Dialog showLocationPermissionDialogSimple(Activity mActivity, int mRequestCode, StateListener mListener) {
        return LocationHelper.showSimplePermissionDialog(mActivity, mRequestCode,
                R.string.permission_location_title,
                R.string.permission_all_access_location_weather_toast,
                R.string.permission_location_btn,
                R.string.permission_all_access_location_toast, mListener);

    }

	public static void openApp(Context context, String packageName) {
		// A one-element array works as an out parameter: findInstalledPackage writes into
		// className[0], and that value is passed on as launchAppByPackage's packageName argument;
		// when nothing is found, the market page for packageName is opened instead.
		String className[] = new String[1];

		if (AppInstallUtils.findInstalledPackage(context,
				packageName, className)) {
			launchAppByPackage(context, className[0]);
		} else {
			MarketLauncher.startViewIntent(context, Uri.parse(MarketLauncher.buildMarketUrl(packageName)));
		}
	}

	/**
	 * Finds a launcher activity belonging to the given package and starts it with an explicit
	 * component, then broadcasts the INTENT_KEY_SDKWEATHER action; if the package has no launcher
	 * activity, nothing is started or sent.
	 */
	public static void launchAppByPackage(Context context,
						   String packageName) {
		PackageManager manager = context.getPackageManager();
		Intent launchIntent = new Intent(
				Intent.ACTION_MAIN);
		launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		launchIntent.setFlags(
				Intent.FLAG_ACTIVITY_NEW_TASK |
						Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

		List<ResolveInfo> apps = manager.queryIntentActivities(
				launchIntent, 0);

		// Sorting by display label decides which activity wins when a package has several launcher
		// entries, because the loop stops at the first match.
		Collections.sort(apps,
				new ResolveInfo.DisplayNameComparator(manager));

		String className = null;
		for (int i = 0; i < apps.size(); i++) {
			ResolveInfo appInfo = apps.get(i);
			String pkgName = appInfo.activityInfo.packageName;
			if (pkgName.equals(packageName)) {
				className = appInfo.activityInfo.name;
				break;
			}
		}
		if (!TextUtils.isEmpty(className)) {
			ComponentName componentName = new ComponentName(
					packageName, className);
			launchIntent.setComponent(componentName);
			context.startActivity(launchIntent);
			context.sendBroadcast(new Intent("INTENT_KEY_SDKWEATHER"));
		}

	}

	/**
	 * The locale checks compare the default Locale's language and country codes; the US and China
	 * checks need both to match, the English and Chinese checks only the language.
	 */
	public static boolean isUsLocale() {
		Locale mLocale = Locale.getDefault();
		return mLocale != null && mLocale.getLanguage().equals("en")
				&& mLocale.getCountry().equals("US");
	}

	public static boolean isChinaLocale() {
		Locale mLocale = Locale.getDefault();
		return mLocale != null && mLocale.getLanguage().equals("zh") && mLocale.getCountry().equals("CN");
	}

	public static boolean isEnglishLocale() {
		Locale mLocale = Locale.getDefault();
		return mLocale != null && mLocale.getLanguage().equals("en");
	}

	public static boolean isChineseLocale() {
		Locale mLocale = Locale.getDefault();
		return mLocale != null && mLocale.getLanguage().equals("zh");
	}
	
	public static boolean isAppInForeground(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Looks only at the top task; since Android 5.0 getRunningTasks returns just the caller's
		// own tasks.
		List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
		if (!runningTasks.isEmpty()) {
			if (runningTasks.get(0).topActivity.getPackageName().equals(context.getPackageName())) {
				return true;
			}
		}
		return false;
	}

	public static boolean isProcessRunning(Context context, String proPackage)
    {

		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

		List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();

		// Process names must match exactly, so a process with a suffix after the package name does
		// not count.
		for (int i = 0; i < procInfos.size(); i++)
        {
			if (procInfos.get(i).processName.equals(proPackage))
            {
				return true;
			}
		}

		return false;

	}
	
	public static boolean isPackageInstalled(Context mContext,
			String packageName) {
		// Scans every installed package and compares names exactly.
		List<PackageInfo> pInfo = mContext.getPackageManager()
				.getInstalledPackages(0);
		if (pInfo != null) {
			for (int i = 0; i < pInfo.size(); i++) {
				String pn = pInfo.get(i).packageName;
				if (pn.equals(packageName)) {
					return true;
				}
			}
		}
		return false;
	}
	
	public static boolean isNetworkAvailable(Context mContext) {
		// A null context or no active network gives false; otherwise the active network's
		// isAvailable decides.
		if (mContext != null) {
			ConnectivityManager conn = (ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = conn.getActiveNetworkInfo();
			if (info != null) {
				return info.isAvailable();
			}
		}
		return false;
	}

	public static int dpToPx(Context mContext, float dp) {
		DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
		// Adding 0.5 before the cast rounds to the nearest pixel for positive values, e.g. 10dp at
		// density 2.75 gives 27.5 + 0.5 = 28.
		return (int) (dp * metrics.density + 0.5f);
	}

	/**
	 * 天气描述匹配
	 */
	public static String getWeatherDesc(Context context, String weatherCode) {
		return getWeatherDescText(context, weatherCode, false);
	}

	/**
	 * Loads the code-to-word map on first use, passes the code through mapWeatherCode with
	 * isOnline as its alert flag, then resolves the mapped resource id; any failure or empty text
	 * falls back to the code_word_999 string.
	 */
	public static String getWeatherDescText(Context context, String weatherCode, boolean isOnline) {
		String text = "";
		try {
			if (AppConfig.codeWordMap == null) {
				WeatherStartup.loadCodeWords();
			}
			text = context.getString(AppConfig.codeWordMap.getResId(WeatherStore.mapWeatherCode(context, weatherCode, isOnline)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (TextUtils.isEmpty(text)) {
			text = context.getString(R.string.code_word_999);
		}
		return text;
	}

	public static void loadDefaultCityIndex(Context mContext) {
		// Must run after loadCityList: a saved index that does not fit the list resets to 0, e.g.
		// saved 3 with 3 cities gives 3 < 4, so 0. The current index is then set to match.
		AppConfig.defaultCityIndex = getIntPref(mContext,
				"setDefaultCityIndex", 0);
		if (getCityList().size() < AppConfig.defaultCityIndex + 1) {
			AppConfig.defaultCityIndex = 0;
		}
		AppConfig.currentCityIndex = AppConfig.defaultCityIndex;
	}

	/**
	 * Writes to the caller's own SharedPreferences rather than the "pref" file, and uses commit.
	 */
	public static void saveIntPref(SharedPreferences preferences,
			String prefName, int prefValue) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(prefName, prefValue);
		editor.commit();
	}

	/**
	 * Wraps a city id in a CityInfo with country "2" and the location flag when asked, then calls
	 * WeatherLoader.loadWeather with true.
	 */
	public static WeatherInfo loadCityWeather(String mCity, boolean iscurLoc) {
		CityInfo cityInfo = new CityInfo();
		cityInfo.setCountry("2");
		cityInfo.setId(mCity);
		if (iscurLoc) {
			cityInfo.setLocation(true);
		}

		return WeatherLoader.loadWeather(
				BaseApplication.getAppContext(), cityInfo, true);

	}

	/**
	 * Only the US locale converts, and only while the showTempKey preference is false; then "20"
	 * becomes "68", and a non-integer value becomes null.
	 */
	public static String getTemperatureValue(String valueCelsius) {
		if (isUsLocale()) {
			String valueFahrenheit = celsiusToFahrenheit(valueCelsius);
			if (!PrefsHelper.getBoolean(BaseApplication.getAppContext(),
					AppConfig.showTempKey, false)) {
				valueCelsius = valueFahrenheit;
			}
		}
		return valueCelsius;
	}

	public static void setTemperatureText(final TextView temperatureTxt,
			String valueCelsius) {
		setTemperatureWithSubtitle(temperatureTxt, valueCelsius, "");
	}

	public static void setTemperatureWithSubtitle(
			final TextView temperatureTxt, String valueCelsius, String subTitle) {
		// In the US locale the Fahrenheit text is set first and then replaced by Celsius if
		// showTempKey is true; a failed conversion shows "N/A" without the subtitle.
		if (isUsLocale()) {
			String valueFahrenheit = celsiusToFahrenheit(valueCelsius);
			if (valueFahrenheit == null) {
				temperatureTxt.setText("N/A");
			} else {
				setTextWithSubtitle(temperatureTxt, valueFahrenheit + "℉",
						subTitle);
			}
			if (PrefsHelper.getBoolean(BaseApplication.getAppContext(),
					AppConfig.showTempKey, false)) {
				setTextWithSubtitle(temperatureTxt, valueCelsius + "℃",
						subTitle);
			}
		} else {
			setTextWithSubtitle(temperatureTxt, valueCelsius + "℃", subTitle);
		}
	}

	public static void setTextWithSubtitle(TextView temperatureTxt,
			String value, String subTitle) {
		// A non-empty subtitle goes on a second line below the value.
		if (TextUtils.isEmpty(subTitle)) {
			temperatureTxt.setText(value);
		} else {
			temperatureTxt.setText(value + "\n" + subTitle);
		}
	}

	public static void updateNotification(Context mContext, int cityIndex) {
		// Only the default city updates the notification; the weather passed may be null if it has
		// not been loaded into the map yet.
		if (cityIndex == AppConfig.defaultCityIndex) {
			NotificationService.showWeatherNotification(mContext, getWeatherInfoMap()
					.get(getCityList().get(AppConfig.defaultCityIndex)), -1);
		}
	}

	public static String getTemperatureUnit() {
		// Uses the same locale and showTempKey rule as getTemperatureValue, so a value and its
		// unit always agree.
		if (isUsLocale()
				&& !PrefsHelper.getBoolean(BaseApplication.getAppContext(),
						AppConfig.showTempKey, false)) {
			return "℉";
		}
		return "℃";
	}

	/**
	 * With permission already granted, a dialog is shown only on devices whose type string
	 * contains a fixed maker name (simple dialog), on Wi-Fi, or on mobile data whose type is not
	 * 2; in any other case nothing is shown and false is returned. Without permission the simple
	 * dialog is always shown.
	 */
	public static boolean requestLocationPermission(Activity mActivity,
			int mRequestCode, StateListener mListener) {
		boolean hasDisplayDialog = false;
		if (LocationHelper.hasLocationPermission(mActivity.getApplicationContext())) {
			String mobType = DensityUtils.getMobileType();
			if (mobType.contains("vivo")) {
				showLocationPermissionDialogSimple(mActivity, mRequestCode,
						mListener);
				hasDisplayDialog = true;
			} else if (NetworkUtils.isWifiConnected(mActivity.getApplicationContext())) {
				showLocationPermissionDialog(mActivity, mRequestCode, mListener);
				hasDisplayDialog = true;
			} else if (NetworkUtils
					.isMobileConnected(mActivity.getApplicationContext())
					&& NetworkUtils
							.getMobileNetworkType(mActivity.getApplicationContext()) != 2) {
				showLocationPermissionDialog(mActivity, mRequestCode, mListener);
				hasDisplayDialog = true;
			}
		} else {
			showLocationPermissionDialogSimple(mActivity, mRequestCode,
					mListener);
			hasDisplayDialog = true;
		}
		return hasDisplayDialog;
	}

	/**
	 * The Chinese locale gets Chinese direction names and every other locale gets compass letters.
	 */
	public static String localizeWindDirection(String value) {
		if (isChineseLocale()) {
			return windDirectionToChinese(value);
		} else {
			return localizeWindDirectionEn(value);
		}
	}

	/**
	 * The checks run in sequence, but no result equals a later key, so at most one mapping
	 * applies; unknown values are returned unchanged and "no steady direction" becomes the breeze
	 * string.
	 */
	public static String localizeWindDirectionEn(String value) {
		if (value.equals("东风")) {
			value = "E";
		}
		if (value.equals("南风")) {
			value = "S";
		}
		if (value.equals("西风")) {
			value = "W";
		}
		if (value.equals("北风")) {
			value = "N";
		}
		if (value.equals("东南风")) {
			value = "SE";
		}
		if (value.equals("东北风")) {
			value = "NE";
		}
		if (value.equals("西南风")) {
			value = "SW";
		}
		if (value.equals("西北风")) {
			value = "NW";
		}
		if (value.equals("无持续风向")) {
			value = BaseApplication.getAppContext().getString(R.string.breeze);
		}
		return value;
	}

	/**
	 * Sixteen-point directions are folded into the nearest of eight, e.g. "NNE" and "ENE" both
	 * become 东北风 (northeast wind); unknown values are returned unchanged.
	 */
	public static String windDirectionToChinese(String value) {
		if (value.equals("E")) {
			value = "东风";
		}
		if (value.equals("S")) {
			value = "南风";
		}
		if (value.equals("W")) {
			value = "西风";
		}
		if (value.equals("N")) {
			value = "北风";
		}
		if (value.equals("SE") || value.equals("ESE") || value.equals("SSE")) {
			value = "东南风";
		}
		if (value.equals("NE") || value.equals("ENE") || value.equals("NNE")) {
			value = "东北风";
		}
		if (value.equals("SW") || value.equals("WSW") || value.equals("SSW")) {
			value = "西南风";
		}
		if (value.equals("NW") || value.equals("WNW") || value.equals("NNW")) {
			value = "西北风";
		}
		if (value.equals("无持续风向")) {
			value = BaseApplication.getAppContext().getString(R.string.breeze);
		}
		return value;
	}

	public static int getSunnyIconRes(int value, int hour) {
		return R.drawable.clear_sunny;
	}

	public static String celsiusToFahrenheit(String value) {
		try {
			// 华氏度 = （（摄氏度×9/5（或者x9 再 ÷5）） + 32）
			return (int) (Integer.parseInt(value) * 1.8f + 32 + 0.5f)
					+ "";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Removes every occurrence of 省, 市, 县 and 区 (province, city, county, district), not only a
	 * trailing one, so "北京市" becomes "北京"; null or empty input gives "".
	 */
	public static String stripAdminSuffix(String myLocation) {
		if (TextUtils.isEmpty(myLocation)) {
			return "";
		}
		myLocation = myLocation.replace("省", "");
		myLocation = myLocation.replace("市", "");
		myLocation = myLocation.replace("县", "");
		myLocation = myLocation.replace("区", "");

		return myLocation;
	}

	/**
	 * Uses the city when district is empty or equal to it, the district when the city is empty,
	 * and otherwise both joined, e.g. "X市" and "Y区" give "X市Y区".
	 */
	public static String getLocationCityText(AMapLocation location) {
		String myLocationCityName = "";
		if (location != null) {
			String city = location.getCity();
			String citySecondary = location.getDistrict();
			if (TextUtils.isEmpty(city)) { // 市级为空时使用区县
				if (!TextUtils.isEmpty(citySecondary)) {
					myLocationCityName = citySecondary;
				}
			} else {
				if (TextUtils.isEmpty(citySecondary)) {
					myLocationCityName = city;
				} else {
					if (city.equals(citySecondary)) { // 所在市和所在区县为同级
														// 显示市级名称
						myLocationCityName = city;
					} else { // 合并市级名称 与 区县级名称 显示
						myLocationCityName = city + citySecondary;
					}
				}
			}
		}
		return myLocationCityName;
	}

	public static String prependIfAbsent(String target, String value) {
		// The match can be anywhere in target, so a POI that already includes the district name is
		// not prefixed again.
		if (target.contains(value)) {
			return target;
		} else {
			return value + target;
		}
	}

	/**
	 * Builds a short place name in this order of preference: a village or town taken from the
	 * "near" (靠近) part of the address, then the area of interest, then district plus street, then
	 * city plus street, with the first two prefixed by district or city; an empty string is
	 * returned if nothing fits.
	 */
	public static String getLocationAddressText(AMapLocation amapLocation) {
		String locationName = "";
		if (amapLocation != null) {
			String addressPOI = amapLocation.getAoiName();
			String addressBuild = amapLocation.getAddress();
			String addressStreet = amapLocation.getStreet();
			String addressDistrict = amapLocation.getDistrict();
			String addressCity = amapLocation.getCity();
			// A fix less precise than 100 drops the area of interest and the address, so only the
			// district, city and street remain in use.
			if (amapLocation.getAccuracy() > 100.f) {
				addressPOI = "";
				addressBuild = "";
			}
			if (!TextUtils.isEmpty(addressBuild) && addressBuild.contains("靠近")) {
				// Takes the text after the last 靠近 ("near"); e.g. "...靠近张家村东口" gives "张家村东口",
				// which the next step cuts after the first 村 to "张家村".
				String temp = addressBuild.substring(addressBuild.lastIndexOf("靠近") + "靠近".length());
				if (!TextUtils.isEmpty(temp)) {
					// Text naming a village (村) is cut after it unless it contains 农村
					// (countryside); other text is kept only if it ends in 庄, 寨, 镇 or 乡, the
					// village and town suffixes.
					if (temp.contains("村") && !temp.contains("农村")) {
						temp = temp.substring(0, temp.indexOf("村") + 1);
					} else {
						if (temp.endsWith("庄") || temp.endsWith("寨") || temp.endsWith("镇") || temp.endsWith("乡")) {
							// ok
						} else {
							temp = "";
						}
					}
					// Rejects a single character and text with an opening ASCII or full-width
					// parenthesis but no closing one.
					if (!TextUtils.isEmpty(temp)
							&& (temp.length() == 1 || temp.contains("(") && !temp.contains(")")
									|| temp.contains("（") && !temp.contains("）"))) {
						temp = "";
					}
					// Candidates longer than 8 characters are dropped, and the chain falls through
					// to the area of interest.
					if (!TextUtils.isEmpty(temp) && temp.length() > 8) {
						temp = "";
					}
				}
				if (!TextUtils.isEmpty(temp)) {
					if (!TextUtils.isEmpty(addressDistrict)) {
						locationName = prependIfAbsent(temp, addressDistrict);
					} else {
						locationName = prependIfAbsent(temp, addressCity);
					}
				} else if (!TextUtils.isEmpty(addressPOI)) {
					if (!TextUtils.isEmpty(addressDistrict)) {
						locationName = prependIfAbsent(addressPOI, addressDistrict);
					} else {
						locationName = prependIfAbsent(addressPOI, addressCity);
					}
				} else if (!TextUtils.isEmpty(addressDistrict)) {
					// A street containing 农村 (countryside) is dropped, so only the district is
					// shown.
					if (!TextUtils.isEmpty(addressStreet) && addressStreet.contains("农村")) {
						addressStreet = "";
					}
					if (TextUtils.isEmpty(addressStreet)) {
						locationName = addressDistrict;
					} else {
						locationName = addressDistrict + addressStreet;
					}
				} else if (!TextUtils.isEmpty(addressCity)) {
					if (!TextUtils.isEmpty(addressStreet) && addressStreet.contains("农村")) {
						addressStreet = "";
					}
					if (TextUtils.isEmpty(addressStreet)) {
						locationName = addressCity;
					} else {
						locationName = addressCity + addressStreet;
					}
				}
			} else if (!TextUtils.isEmpty(addressPOI)) {
				if (!TextUtils.isEmpty(addressDistrict)) {
					locationName = prependIfAbsent(addressPOI, addressDistrict);
				} else {
					locationName = prependIfAbsent(addressPOI, addressCity);
				}
			} else if (!TextUtils.isEmpty(addressDistrict)) {
				if (!TextUtils.isEmpty(addressStreet) && addressStreet.contains("农村")) {
					addressStreet = "";
				}
				if (TextUtils.isEmpty(addressStreet)) {
					locationName = addressDistrict;
				} else {
					locationName = addressDistrict + addressStreet;
				}
			} else if (!TextUtils.isEmpty(addressCity)) {
				if (!TextUtils.isEmpty(addressStreet) && addressStreet.contains("农村")) {
					addressStreet = "";
				}
				if (TextUtils.isEmpty(addressStreet)) {
					locationName = addressCity;
				} else {
					locationName = addressCity + addressStreet;
				}
			}
		}
		return locationName;
	}

}
