/*
 * Builds the app-wide lookup tables held in AppConfig and starts weather refreshes, both at
 * startup and on demand. initWeather loads the city list and city index through WeatherStore,
 * fills the notification night table, starts a WeatherRefreshThread, and then fills the weather
 * icon, notification icon and code word tables. Each load method builds a FallbackIntMap or list
 * in a local variable and publishes it to its AppConfig field only when that field is still null,
 * so a repeat call costs one null check. refresh and requestLocation are synchronized on the
 * class. refresh reloads the city data, then requestLocation chooses between locating the device
 * through LocationCache and starting a refresh thread directly, based on the default city name and
 * on whether the list is empty.
 */
package app.weather.util;

import android.content.Context;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.lu.weatherlib.R;

import java.util.ArrayList;

import app.weather.AppConfig;
import app.weather.locate.LocationCache;
import app.locator.LocationListener;
import app.core.net.state.NetworkUtils;
import weather.notification.WeatherNotificationBuilder;
import app.weather.refresh.WeatherRefreshThread;

/**
 * 启动工具类
 */
public class WeatherStartup {

    /**
     * 开始环境初始化
     */
    public static void initWeather(final Context context, boolean isSilentRefresh) {
        // Every step shares this one try, so an exception from any step skips all the steps after
        // it. If loadCityList throws, for example, no refresh thread starts and all four tables
        // stay null. refresh later fills three of them, but in this file only this method calls
        // loadNotifNightIcons.
        try {

            // Runs before the city data or any table is loaded, and with the same context the
            // refresh thread receives below. This method does not check whether the builder was
            // set up by an earlier call.
            WeatherNotificationBuilder.initialize(context);

            // requestLocation later reads this list through WeatherStore.getCityList and indexes
            // it with AppConfig.defaultCityIndex, so both loaders here run before any location
            // decision is made.
            WeatherStore.loadCityList(context);// 载入城市列表

            // 缓存城市索引
            WeatherStore.loadDefaultCityIndex(context);

            // 通知栏天气图标
            loadNotifNightIcons();

            // 立即刷新天气
            new WeatherRefreshThread(context, true).start();

            // These three tables are filled only after the refresh thread has started, so that
            // thread may run while AppConfig.weatherIconMap, notifIconMap and codeWordMap are
            // still null. notifNightIconMap, filled above, is already set by then.
            loadWeatherIcons();
            // Unlike notifNightIconMap, notifIconMap has no 399 or 499 keys, day or night. Apart
            // from those four keys, the two notification tables hold the same entries.
            loadNotifIcons();
            loadCodeWords();
        } catch (Exception e) {
            // Failures are only printed and the method returns normally. AppConfig fields set
            // before the failure keep their tables, and the rest stay null.
            e.printStackTrace();
        }

    }


    /**
     * Fills AppConfig.dayNightNeutralCodes with a fixed list of code strings. While the field is
     * non-null, later calls return at once. The list is assigned to the field only after all 54
     * entries are added.
     */
    public static void loadCodes() {
        // The check and the assignment at the end are not under a lock. Two threads calling at
        // once could each build a list, and the later assignment wins, but both lists hold the
        // same codes.
        if (AppConfig.dayNightNeutralCodes != null) {
            return;
        }

        // Entries are strings, so a membership test elsewhere has to use the same three-character
        // form, e.g. "104" rather than the number 104.
        ArrayList<String> dayNightNeutralCodes = new ArrayList<>();
        dayNightNeutralCodes.add("104");
        dayNightNeutralCodes.add("200");
        dayNightNeutralCodes.add("201");
        dayNightNeutralCodes.add("202");
        dayNightNeutralCodes.add("203");
        dayNightNeutralCodes.add("204");
        dayNightNeutralCodes.add("205");
        dayNightNeutralCodes.add("206");
        dayNightNeutralCodes.add("207");
        dayNightNeutralCodes.add("208");
        dayNightNeutralCodes.add("209");
        dayNightNeutralCodes.add("210");
        dayNightNeutralCodes.add("211");
        dayNightNeutralCodes.add("212");
        dayNightNeutralCodes.add("213");
        // The 300 range skips 300, 301 and 308, which every icon table does have, and continues to
        // 314 through 318, which no icon or word table in this file has.
        dayNightNeutralCodes.add("302");
        dayNightNeutralCodes.add("303");
        dayNightNeutralCodes.add("304");
        dayNightNeutralCodes.add("305");
        dayNightNeutralCodes.add("306");
        dayNightNeutralCodes.add("307");
        dayNightNeutralCodes.add("309");
        dayNightNeutralCodes.add("310");
        dayNightNeutralCodes.add("311");
        dayNightNeutralCodes.add("312");
        dayNightNeutralCodes.add("313");
        dayNightNeutralCodes.add("314");
        dayNightNeutralCodes.add("315");
        dayNightNeutralCodes.add("316");
        dayNightNeutralCodes.add("317");
        dayNightNeutralCodes.add("318");
        dayNightNeutralCodes.add("399");
        // 399 and 499 appear here as they do in codeWordMap, notifNightIconMap and iconVariantMap.
        // weatherIconMap and notifIconMap have no such keys.
        dayNightNeutralCodes.add("400");
        dayNightNeutralCodes.add("401");
        dayNightNeutralCodes.add("402");
        dayNightNeutralCodes.add("403");
        dayNightNeutralCodes.add("404");
        dayNightNeutralCodes.add("405");
        dayNightNeutralCodes.add("406");
        // 407 is left out and 408 to 410 follow. None of 408 to 410 has an entry in any icon or
        // word table here.
        dayNightNeutralCodes.add("408");
        dayNightNeutralCodes.add("409");
        dayNightNeutralCodes.add("410");
        dayNightNeutralCodes.add("499");
        dayNightNeutralCodes.add("500");
        // From the 500 range only 500, 502, 504, 506 and 508 are listed, plus 511 to 513, which no
        // other table in this file holds.
        dayNightNeutralCodes.add("502");
        dayNightNeutralCodes.add("504");
        dayNightNeutralCodes.add("506");
        dayNightNeutralCodes.add("508");
        dayNightNeutralCodes.add("511");
        dayNightNeutralCodes.add("512");
        dayNightNeutralCodes.add("513");
        // The list ends with 900, 901 and 999, the same last three codes as the day half of every
        // icon table.
        dayNightNeutralCodes.add("900");
        dayNightNeutralCodes.add("901");
        dayNightNeutralCodes.add("999");
        AppConfig.dayNightNeutralCodes = dayNightNeutralCodes;
    }

    /**
     * 载入通知栏专用资源
     */
    public static void loadNotifIcons() {

        // Fills AppConfig.notifIconMap with notification drawables. A non-null field ends the call
        // at once, so later calls, including those from refresh, do not rebuild it.
        if (AppConfig.notifIconMap != null) {
            // Returning here keeps the table that was published first. Nothing in this file sets
            // the field back to null, so once published the table is not rebuilt by this method.
            return;
        }

        // Day keys are the bare code, and night keys append the literal suffix "night", e.g. "101"
        // and "101night". weatherIconMap uses a different scheme, where the night form of "101" is
        // "1101", so keys from one table do not fit the other.
        FallbackIntMap<String, Integer> notifIconMap = new FallbackIntMap<>();
        // In the day half, each code N maps to weather_notif_N with no borrowed drawables.
        notifIconMap.put("100", R.drawable.weather_notif_100);
        notifIconMap.put("101", R.drawable.weather_notif_101);
        notifIconMap.put("102", R.drawable.weather_notif_102);
        notifIconMap.put("103", R.drawable.weather_notif_103);
        notifIconMap.put("104", R.drawable.weather_notif_104);
        notifIconMap.put("200", R.drawable.weather_notif_200);
        notifIconMap.put("201", R.drawable.weather_notif_201);
        notifIconMap.put("202", R.drawable.weather_notif_202);
        notifIconMap.put("203", R.drawable.weather_notif_203);
        notifIconMap.put("204", R.drawable.weather_notif_204);
        notifIconMap.put("205", R.drawable.weather_notif_205);
        notifIconMap.put("206", R.drawable.weather_notif_206);
        notifIconMap.put("207", R.drawable.weather_notif_207);
        notifIconMap.put("208", R.drawable.weather_notif_208);
        notifIconMap.put("209", R.drawable.weather_notif_209);
        notifIconMap.put("210", R.drawable.weather_notif_210);
        notifIconMap.put("211", R.drawable.weather_notif_211);
        notifIconMap.put("212", R.drawable.weather_notif_212);
        notifIconMap.put("213", R.drawable.weather_notif_213);
        notifIconMap.put("300", R.drawable.weather_notif_300);
        notifIconMap.put("301", R.drawable.weather_notif_301);
        notifIconMap.put("302", R.drawable.weather_notif_302);
        notifIconMap.put("303", R.drawable.weather_notif_303);
        notifIconMap.put("304", R.drawable.weather_notif_304);
        notifIconMap.put("305", R.drawable.weather_notif_305);
        notifIconMap.put("306", R.drawable.weather_notif_306);
        notifIconMap.put("307", R.drawable.weather_notif_307);
        notifIconMap.put("308", R.drawable.weather_notif_308);
        notifIconMap.put("309", R.drawable.weather_notif_309);
        notifIconMap.put("310", R.drawable.weather_notif_310);
        notifIconMap.put("311", R.drawable.weather_notif_311);
        notifIconMap.put("312", R.drawable.weather_notif_312);
        notifIconMap.put("313", R.drawable.weather_notif_313);
        notifIconMap.put("400", R.drawable.weather_notif_400);
        notifIconMap.put("401", R.drawable.weather_notif_401);
        notifIconMap.put("402", R.drawable.weather_notif_402);
        notifIconMap.put("403", R.drawable.weather_notif_403);
        notifIconMap.put("404", R.drawable.weather_notif_404);
        notifIconMap.put("405", R.drawable.weather_notif_405);
        notifIconMap.put("406", R.drawable.weather_notif_406);
        notifIconMap.put("407", R.drawable.weather_notif_407);
        notifIconMap.put("500", R.drawable.weather_notif_500);
        notifIconMap.put("501", R.drawable.weather_notif_501);
        notifIconMap.put("502", R.drawable.weather_notif_502);
        notifIconMap.put("503", R.drawable.weather_notif_503);
        notifIconMap.put("504", R.drawable.weather_notif_504);
        notifIconMap.put("506", R.drawable.weather_notif_506);
        notifIconMap.put("507", R.drawable.weather_notif_507);
        notifIconMap.put("508", R.drawable.weather_notif_508);
        notifIconMap.put("900", R.drawable.weather_notif_900);
        notifIconMap.put("901", R.drawable.weather_notif_901);
        notifIconMap.put("999", R.drawable.weather_notif_999);
        
        // 夜晚图
        notifIconMap.put("100night", R.drawable.weather_notif_1100);
        notifIconMap.put("101night", R.drawable.weather_notif_1101);
        notifIconMap.put("102night", R.drawable.weather_notif_1102);
        notifIconMap.put("103night", R.drawable.weather_notif_1103);
        notifIconMap.put("104night", R.drawable.weather_notif_1104);
        notifIconMap.put("200night", R.drawable.weather_notif_200);
        notifIconMap.put("201night", R.drawable.weather_notif_201);
        notifIconMap.put("202night", R.drawable.weather_notif_202);
        notifIconMap.put("203night", R.drawable.weather_notif_203);
        notifIconMap.put("204night", R.drawable.weather_notif_204);
        notifIconMap.put("205night", R.drawable.weather_notif_205);
        notifIconMap.put("206night", R.drawable.weather_notif_206);
        notifIconMap.put("207night", R.drawable.weather_notif_207);
        notifIconMap.put("208night", R.drawable.weather_notif_208);
        notifIconMap.put("209night", R.drawable.weather_notif_209);
        notifIconMap.put("210night", R.drawable.weather_notif_210);
        notifIconMap.put("211night", R.drawable.weather_notif_211);
        notifIconMap.put("212night", R.drawable.weather_notif_212);
        notifIconMap.put("213night", R.drawable.weather_notif_213);
        notifIconMap.put("300night", R.drawable.weather_notif_1300);
        notifIconMap.put("301night", R.drawable.weather_notif_1301);
        notifIconMap.put("302night", R.drawable.weather_notif_1302);
        notifIconMap.put("303night", R.drawable.weather_notif_1303);
        notifIconMap.put("304night", R.drawable.weather_notif_1304);
        notifIconMap.put("305night", R.drawable.weather_notif_305);
        notifIconMap.put("306night", R.drawable.weather_notif_306);
        notifIconMap.put("307night", R.drawable.weather_notif_307);
        notifIconMap.put("308night", R.drawable.weather_notif_308);
        notifIconMap.put("309night", R.drawable.weather_notif_309);
        notifIconMap.put("310night", R.drawable.weather_notif_310);
        notifIconMap.put("311night", R.drawable.weather_notif_311);
        notifIconMap.put("312night", R.drawable.weather_notif_312);
        notifIconMap.put("313night", R.drawable.weather_notif_313);
        notifIconMap.put("400night", R.drawable.weather_notif_400);
        notifIconMap.put("401night", R.drawable.weather_notif_401);
        notifIconMap.put("402night", R.drawable.weather_notif_402);
        notifIconMap.put("403night", R.drawable.weather_notif_403);
        notifIconMap.put("404night", R.drawable.weather_notif_404);
        notifIconMap.put("405night", R.drawable.weather_notif_405);
        // 406night and 407night switch to the 14xx drawables, while 400night to 405night above
        // keep the day ones.
        notifIconMap.put("406night", R.drawable.weather_notif_1406);
        notifIconMap.put("407night", R.drawable.weather_notif_1407);
        notifIconMap.put("500night", R.drawable.weather_notif_500);
        notifIconMap.put("501night", R.drawable.weather_notif_1501);
        notifIconMap.put("502night", R.drawable.weather_notif_502);
        notifIconMap.put("503night", R.drawable.weather_notif_1503);
        notifIconMap.put("504night", R.drawable.weather_notif_504);
        notifIconMap.put("506night", R.drawable.weather_notif_506);
        notifIconMap.put("507night", R.drawable.weather_notif_1507);
        notifIconMap.put("508night", R.drawable.weather_notif_508);
        notifIconMap.put("900night", R.drawable.weather_notif_900);
        notifIconMap.put("901night", R.drawable.weather_notif_901);
        notifIconMap.put("999night", R.drawable.weather_notif_999);

        // The field goes from null to the complete 104-entry table (52 day keys and 52 night keys)
        // in one assignment.
        AppConfig.notifIconMap = notifIconMap;
    }

    /**
     * 载入通知栏天气资源
     */
    public static void loadNotifNightIcons() {
        // Checked first so that a second initWeather call keeps the table built by the first.
        if (AppConfig.notifNightIconMap != null) {
            return;
        }
        // Fills AppConfig.notifNightIconMap, once, with both day keys and "night"-suffixed keys.
        FallbackIntMap<String, Integer> notifNightIconMap = new FallbackIntMap<>();
        // Entries match notifIconMap key for key, plus four extras: 399, 499, 399night and
        // 499night. A lookup for "399" therefore finds weather_notif_305 here but has no entry in
        // notifIconMap.
        notifNightIconMap.put("100", R.drawable.weather_notif_100);
        notifNightIconMap.put("101", R.drawable.weather_notif_101);
        notifNightIconMap.put("102", R.drawable.weather_notif_102);
        notifNightIconMap.put("103", R.drawable.weather_notif_103);
        notifNightIconMap.put("104", R.drawable.weather_notif_104);
        notifNightIconMap.put("200", R.drawable.weather_notif_200);
        notifNightIconMap.put("201", R.drawable.weather_notif_201);
        notifNightIconMap.put("202", R.drawable.weather_notif_202);
        notifNightIconMap.put("203", R.drawable.weather_notif_203);
        notifNightIconMap.put("204", R.drawable.weather_notif_204);
        notifNightIconMap.put("205", R.drawable.weather_notif_205);
        notifNightIconMap.put("206", R.drawable.weather_notif_206);
        notifNightIconMap.put("207", R.drawable.weather_notif_207);
        notifNightIconMap.put("208", R.drawable.weather_notif_208);
        notifNightIconMap.put("209", R.drawable.weather_notif_209);
        notifNightIconMap.put("210", R.drawable.weather_notif_210);
        notifNightIconMap.put("211", R.drawable.weather_notif_211);
        notifNightIconMap.put("212", R.drawable.weather_notif_212);
        notifNightIconMap.put("213", R.drawable.weather_notif_213);
        notifNightIconMap.put("300", R.drawable.weather_notif_300);
        notifNightIconMap.put("301", R.drawable.weather_notif_301);
        notifNightIconMap.put("302", R.drawable.weather_notif_302);
        notifNightIconMap.put("303", R.drawable.weather_notif_303);
        notifNightIconMap.put("304", R.drawable.weather_notif_304);
        notifNightIconMap.put("305", R.drawable.weather_notif_305);
        notifNightIconMap.put("306", R.drawable.weather_notif_306);
        notifNightIconMap.put("307", R.drawable.weather_notif_307);
        notifNightIconMap.put("308", R.drawable.weather_notif_308);
        notifNightIconMap.put("309", R.drawable.weather_notif_309);
        notifNightIconMap.put("310", R.drawable.weather_notif_310);
        notifNightIconMap.put("311", R.drawable.weather_notif_311);
        notifNightIconMap.put("312", R.drawable.weather_notif_312);
        notifNightIconMap.put("313", R.drawable.weather_notif_313);
        // 399 borrows the 305 drawable instead of having one of its own, and 399night below does
        // the same.
        notifNightIconMap.put("399", R.drawable.weather_notif_305);
        notifNightIconMap.put("400", R.drawable.weather_notif_400);
        notifNightIconMap.put("401", R.drawable.weather_notif_401);
        notifNightIconMap.put("402", R.drawable.weather_notif_402);
        notifNightIconMap.put("403", R.drawable.weather_notif_403);
        notifNightIconMap.put("404", R.drawable.weather_notif_404);
        notifNightIconMap.put("405", R.drawable.weather_notif_405);
        notifNightIconMap.put("406", R.drawable.weather_notif_406);
        notifNightIconMap.put("407", R.drawable.weather_notif_407);
        // 499 borrows the 400 drawable, and 499night below does the same.
        notifNightIconMap.put("499", R.drawable.weather_notif_400);
        notifNightIconMap.put("500", R.drawable.weather_notif_500);
        notifNightIconMap.put("501", R.drawable.weather_notif_501);
        notifNightIconMap.put("502", R.drawable.weather_notif_502);
        notifNightIconMap.put("503", R.drawable.weather_notif_503);
        notifNightIconMap.put("504", R.drawable.weather_notif_504);
        notifNightIconMap.put("506", R.drawable.weather_notif_506);
        notifNightIconMap.put("507", R.drawable.weather_notif_507);
        notifNightIconMap.put("508", R.drawable.weather_notif_508);
        notifNightIconMap.put("900", R.drawable.weather_notif_900);
        notifNightIconMap.put("901", R.drawable.weather_notif_901);
        notifNightIconMap.put("999", R.drawable.weather_notif_999);

        // 夜晚图
        notifNightIconMap.put("100night", R.drawable.weather_notif_1100);
        notifNightIconMap.put("101night", R.drawable.weather_notif_1101);
        notifNightIconMap.put("102night", R.drawable.weather_notif_1102);
        notifNightIconMap.put("103night", R.drawable.weather_notif_1103);
        notifNightIconMap.put("104night", R.drawable.weather_notif_1104);
        notifNightIconMap.put("200night", R.drawable.weather_notif_200);
        notifNightIconMap.put("201night", R.drawable.weather_notif_201);
        notifNightIconMap.put("202night", R.drawable.weather_notif_202);
        notifNightIconMap.put("203night", R.drawable.weather_notif_203);
        notifNightIconMap.put("204night", R.drawable.weather_notif_204);
        notifNightIconMap.put("205night", R.drawable.weather_notif_205);
        notifNightIconMap.put("206night", R.drawable.weather_notif_206);
        notifNightIconMap.put("207night", R.drawable.weather_notif_207);
        notifNightIconMap.put("208night", R.drawable.weather_notif_208);
        notifNightIconMap.put("209night", R.drawable.weather_notif_209);
        notifNightIconMap.put("210night", R.drawable.weather_notif_210);
        notifNightIconMap.put("211night", R.drawable.weather_notif_211);
        notifNightIconMap.put("212night", R.drawable.weather_notif_212);
        notifNightIconMap.put("213night", R.drawable.weather_notif_213);
        notifNightIconMap.put("300night", R.drawable.weather_notif_1300);
        notifNightIconMap.put("301night", R.drawable.weather_notif_1301);
        notifNightIconMap.put("302night", R.drawable.weather_notif_1302);
        notifNightIconMap.put("303night", R.drawable.weather_notif_1303);
        notifNightIconMap.put("304night", R.drawable.weather_notif_1304);
        notifNightIconMap.put("305night", R.drawable.weather_notif_305);
        notifNightIconMap.put("306night", R.drawable.weather_notif_306);
        notifNightIconMap.put("307night", R.drawable.weather_notif_307);
        notifNightIconMap.put("308night", R.drawable.weather_notif_308);
        notifNightIconMap.put("309night", R.drawable.weather_notif_309);
        notifNightIconMap.put("310night", R.drawable.weather_notif_310);
        notifNightIconMap.put("311night", R.drawable.weather_notif_311);
        notifNightIconMap.put("312night", R.drawable.weather_notif_312);
        notifNightIconMap.put("313night", R.drawable.weather_notif_313);
        notifNightIconMap.put("399night", R.drawable.weather_notif_305);
        notifNightIconMap.put("400night", R.drawable.weather_notif_400);
        notifNightIconMap.put("401night", R.drawable.weather_notif_401);
        notifNightIconMap.put("402night", R.drawable.weather_notif_402);
        notifNightIconMap.put("403night", R.drawable.weather_notif_403);
        notifNightIconMap.put("404night", R.drawable.weather_notif_404);
        notifNightIconMap.put("405night", R.drawable.weather_notif_405);
        notifNightIconMap.put("406night", R.drawable.weather_notif_1406);
        notifNightIconMap.put("407night", R.drawable.weather_notif_1407);
        notifNightIconMap.put("499night", R.drawable.weather_notif_400);
        notifNightIconMap.put("500night", R.drawable.weather_notif_500);
        notifNightIconMap.put("501night", R.drawable.weather_notif_1501);
        notifNightIconMap.put("502night", R.drawable.weather_notif_502);
        notifNightIconMap.put("503night", R.drawable.weather_notif_1503);
        notifNightIconMap.put("504night", R.drawable.weather_notif_504);
        notifNightIconMap.put("506night", R.drawable.weather_notif_506);
        notifNightIconMap.put("507night", R.drawable.weather_notif_1507);
        notifNightIconMap.put("508night", R.drawable.weather_notif_508);
        notifNightIconMap.put("900night", R.drawable.weather_notif_900);
        notifNightIconMap.put("901night", R.drawable.weather_notif_901);
        notifNightIconMap.put("999night", R.drawable.weather_notif_999);


        // Published only after all 108 puts, 54 day keys and 54 night keys.
        AppConfig.notifNightIconMap = notifNightIconMap;
    }


    /**
     * 载入天气图标资源
     */
    public static void loadWeatherIcons() {
        // Fills AppConfig.weatherIconMap, once. Night keys here use a leading 1 instead of a
        // suffix, so day code "305" becomes "1305". "1305" maps to the day drawable weather_305,
        // while "1300" has its own weather_1300. There are no 399, 499, 1399 or 1499 keys, unlike
        // the table in loadIconsVariant.
        if (AppConfig.weatherIconMap != null) {
            // A non-null field ends the call here, so the repeat call made by refresh leaves the
            // existing table untouched.
            return;
        }

        // Values are drawable IDs from the imported R class, so every drawable named here has to
        // exist in that resource set or the class does not compile.
        FallbackIntMap<String, Integer> weatherIconMap = new FallbackIntMap<>();
        // In the day half, each code N maps to weather_N with no borrowed drawables.
        weatherIconMap.put("100", R.drawable.weather_100);
        weatherIconMap.put("101", R.drawable.weather_101);
        weatherIconMap.put("102", R.drawable.weather_102);
        weatherIconMap.put("103", R.drawable.weather_103);
        weatherIconMap.put("104", R.drawable.weather_104);
        weatherIconMap.put("200", R.drawable.weather_200);
        weatherIconMap.put("201", R.drawable.weather_201);
        weatherIconMap.put("202", R.drawable.weather_202);
        weatherIconMap.put("203", R.drawable.weather_203);
        weatherIconMap.put("204", R.drawable.weather_204);
        weatherIconMap.put("205", R.drawable.weather_205);
        weatherIconMap.put("206", R.drawable.weather_206);
        weatherIconMap.put("207", R.drawable.weather_207);
        weatherIconMap.put("208", R.drawable.weather_208);
        weatherIconMap.put("209", R.drawable.weather_209);
        weatherIconMap.put("210", R.drawable.weather_210);
        weatherIconMap.put("211", R.drawable.weather_211);
        weatherIconMap.put("212", R.drawable.weather_212);
        weatherIconMap.put("213", R.drawable.weather_213);
        weatherIconMap.put("300", R.drawable.weather_300);
        weatherIconMap.put("301", R.drawable.weather_301);
        weatherIconMap.put("302", R.drawable.weather_302);
        weatherIconMap.put("303", R.drawable.weather_303);
        weatherIconMap.put("304", R.drawable.weather_304);
        weatherIconMap.put("305", R.drawable.weather_305);
        weatherIconMap.put("306", R.drawable.weather_306);
        weatherIconMap.put("307", R.drawable.weather_307);
        weatherIconMap.put("308", R.drawable.weather_308);
        weatherIconMap.put("309", R.drawable.weather_309);
        weatherIconMap.put("310", R.drawable.weather_310);
        weatherIconMap.put("311", R.drawable.weather_311);
        weatherIconMap.put("312", R.drawable.weather_312);
        weatherIconMap.put("313", R.drawable.weather_313);
        weatherIconMap.put("400", R.drawable.weather_400);
        weatherIconMap.put("401", R.drawable.weather_401);
        weatherIconMap.put("402", R.drawable.weather_402);
        weatherIconMap.put("403", R.drawable.weather_403);
        weatherIconMap.put("404", R.drawable.weather_404);
        weatherIconMap.put("405", R.drawable.weather_405);
        weatherIconMap.put("406", R.drawable.weather_406);
        weatherIconMap.put("407", R.drawable.weather_407);
        weatherIconMap.put("500", R.drawable.weather_500);
        weatherIconMap.put("501", R.drawable.weather_501);
        weatherIconMap.put("502", R.drawable.weather_502);
        weatherIconMap.put("503", R.drawable.weather_503);
        weatherIconMap.put("504", R.drawable.weather_504);
        weatherIconMap.put("506", R.drawable.weather_506);
        weatherIconMap.put("507", R.drawable.weather_507);
        weatherIconMap.put("508", R.drawable.weather_508);
        weatherIconMap.put("900", R.drawable.weather_900);
        weatherIconMap.put("901", R.drawable.weather_901);
        weatherIconMap.put("999", R.drawable.weather_999);

        // 夜晚图标
        weatherIconMap.put("1100", R.drawable.weather_1100);
        weatherIconMap.put("1101", R.drawable.weather_1101);
        weatherIconMap.put("1102", R.drawable.weather_1102);
        weatherIconMap.put("1103", R.drawable.weather_1103);
        weatherIconMap.put("1104", R.drawable.weather_1104);
        // From 1200 to 1213, every night key maps back to its day drawable, e.g. "1205" to
        // weather_205.
        weatherIconMap.put("1200", R.drawable.weather_200);
        weatherIconMap.put("1201", R.drawable.weather_201);
        weatherIconMap.put("1202", R.drawable.weather_202);
        weatherIconMap.put("1203", R.drawable.weather_203);
        weatherIconMap.put("1204", R.drawable.weather_204);
        weatherIconMap.put("1205", R.drawable.weather_205);
        weatherIconMap.put("1206", R.drawable.weather_206);
        weatherIconMap.put("1207", R.drawable.weather_207);
        weatherIconMap.put("1208", R.drawable.weather_208);
        weatherIconMap.put("1209", R.drawable.weather_209);
        weatherIconMap.put("1210", R.drawable.weather_210);
        weatherIconMap.put("1211", R.drawable.weather_211);
        weatherIconMap.put("1212", R.drawable.weather_212);
        weatherIconMap.put("1213", R.drawable.weather_213);
        weatherIconMap.put("1300", R.drawable.weather_1300);
        weatherIconMap.put("1301", R.drawable.weather_1301);
        weatherIconMap.put("1302", R.drawable.weather_1302);
        weatherIconMap.put("1303", R.drawable.weather_1303);
        weatherIconMap.put("1304", R.drawable.weather_1304);
        weatherIconMap.put("1305", R.drawable.weather_305);
        weatherIconMap.put("1306", R.drawable.weather_306);
        weatherIconMap.put("1307", R.drawable.weather_307);
        weatherIconMap.put("1308", R.drawable.weather_308);
        weatherIconMap.put("1309", R.drawable.weather_309);
        weatherIconMap.put("1310", R.drawable.weather_310);
        weatherIconMap.put("1311", R.drawable.weather_311);
        weatherIconMap.put("1312", R.drawable.weather_312);
        weatherIconMap.put("1313", R.drawable.weather_313);
        weatherIconMap.put("1400", R.drawable.weather_400);
        weatherIconMap.put("1401", R.drawable.weather_401);
        weatherIconMap.put("1402", R.drawable.weather_402);
        weatherIconMap.put("1403", R.drawable.weather_403);
        weatherIconMap.put("1404", R.drawable.weather_404);
        weatherIconMap.put("1405", R.drawable.weather_405);
        // In the 1400 range only 1406 and 1407 have night drawables. 1400 to 1405 reuse the day
        // ones.
        weatherIconMap.put("1406", R.drawable.weather_1406);
        weatherIconMap.put("1407", R.drawable.weather_1407);
        weatherIconMap.put("1500", R.drawable.weather_500);
        // In the 1500 range, 1501, 1503 and 1507 get night drawables, while 1500, 1502, 1504, 1506
        // and 1508 reuse day ones. There is no 1505, just as there is no 505 in the day half.
        weatherIconMap.put("1501", R.drawable.weather_1501);
        weatherIconMap.put("1502", R.drawable.weather_502);
        weatherIconMap.put("1503", R.drawable.weather_1503);
        weatherIconMap.put("1504", R.drawable.weather_504);
        weatherIconMap.put("1506", R.drawable.weather_506);
        weatherIconMap.put("1507", R.drawable.weather_1507);
        weatherIconMap.put("1508", R.drawable.weather_508);
        weatherIconMap.put("1900", R.drawable.weather_900);
        weatherIconMap.put("1901", R.drawable.weather_901);
        weatherIconMap.put("1999", R.drawable.weather_999);


        // 104 entries in all, 52 day keys and 52 leading-1 night keys, published in one
        // assignment.
        AppConfig.weatherIconMap = weatherIconMap;
    }

    /**
     * 载入变图标
     */
    public static void loadIconsVariant() {

        // Fills AppConfig.iconVariantMap, once, with the same key scheme as loadWeatherIcons. It
        // also adds 399 and 499, plus 1399 and 1499. Keys 1302 to 1304 map to the day drawables
        // weather_302 to weather_304, not to weather_1302 to weather_1304 as in weatherIconMap.
        if (AppConfig.iconVariantMap != null) {
            // The field stays null until something calls this method, since initWeather and
            // refresh do not call it.
            return;
        }

        // Uses the same leading-1 night key scheme as weatherIconMap, so "305" and "1305" both map
        // to weather_305 here.
        FallbackIntMap<String, Integer> iconVariantMap = new FallbackIntMap<>();
        iconVariantMap.put("100", R.drawable.weather_100);
        iconVariantMap.put("101", R.drawable.weather_101);
        iconVariantMap.put("102", R.drawable.weather_102);
        iconVariantMap.put("103", R.drawable.weather_103);
        iconVariantMap.put("104", R.drawable.weather_104);
        iconVariantMap.put("200", R.drawable.weather_200);
        iconVariantMap.put("201", R.drawable.weather_201);
        iconVariantMap.put("202", R.drawable.weather_202);
        iconVariantMap.put("203", R.drawable.weather_203);
        iconVariantMap.put("204", R.drawable.weather_204);
        iconVariantMap.put("205", R.drawable.weather_205);
        iconVariantMap.put("206", R.drawable.weather_206);
        iconVariantMap.put("207", R.drawable.weather_207);
        iconVariantMap.put("208", R.drawable.weather_208);
        iconVariantMap.put("209", R.drawable.weather_209);
        iconVariantMap.put("210", R.drawable.weather_210);
        iconVariantMap.put("211", R.drawable.weather_211);
        iconVariantMap.put("212", R.drawable.weather_212);
        iconVariantMap.put("213", R.drawable.weather_213);
        iconVariantMap.put("300", R.drawable.weather_300);
        iconVariantMap.put("301", R.drawable.weather_301);
        iconVariantMap.put("302", R.drawable.weather_302);
        iconVariantMap.put("303", R.drawable.weather_303);
        iconVariantMap.put("304", R.drawable.weather_304);
        iconVariantMap.put("305", R.drawable.weather_305);
        iconVariantMap.put("306", R.drawable.weather_306);
        iconVariantMap.put("307", R.drawable.weather_307);
        iconVariantMap.put("308", R.drawable.weather_308);
        iconVariantMap.put("309", R.drawable.weather_309);
        iconVariantMap.put("310", R.drawable.weather_310);
        iconVariantMap.put("311", R.drawable.weather_311);
        iconVariantMap.put("312", R.drawable.weather_312);
        iconVariantMap.put("313", R.drawable.weather_313);
        // 399 reuses weather_305 and 499 below reuses weather_400, the same pairing
        // notifNightIconMap uses with its notification drawables.
        iconVariantMap.put("399", R.drawable.weather_305);
        iconVariantMap.put("400", R.drawable.weather_400);
        iconVariantMap.put("401", R.drawable.weather_401);
        iconVariantMap.put("402", R.drawable.weather_402);
        iconVariantMap.put("403", R.drawable.weather_403);
        iconVariantMap.put("404", R.drawable.weather_404);
        iconVariantMap.put("405", R.drawable.weather_405);
        iconVariantMap.put("406", R.drawable.weather_406);
        iconVariantMap.put("407", R.drawable.weather_407);
        iconVariantMap.put("499", R.drawable.weather_400);
        iconVariantMap.put("500", R.drawable.weather_500);
        iconVariantMap.put("501", R.drawable.weather_501);
        iconVariantMap.put("502", R.drawable.weather_502);
        iconVariantMap.put("503", R.drawable.weather_503);
        iconVariantMap.put("504", R.drawable.weather_504);
        iconVariantMap.put("506", R.drawable.weather_506);
        iconVariantMap.put("507", R.drawable.weather_507);
        iconVariantMap.put("508", R.drawable.weather_508);
        iconVariantMap.put("900", R.drawable.weather_900);
        iconVariantMap.put("901", R.drawable.weather_901);
        iconVariantMap.put("999", R.drawable.weather_999);


        // Among the night keys, 1100 to 1104, 1300, 1301, 1406, 1407, 1501, 1503 and 1507 get
        // night drawables, and every other night key reuses its day drawable.
        iconVariantMap.put("1100", R.drawable.weather_1100);
        iconVariantMap.put("1101", R.drawable.weather_1101);
        iconVariantMap.put("1102", R.drawable.weather_1102);
        iconVariantMap.put("1103", R.drawable.weather_1103);
        iconVariantMap.put("1104", R.drawable.weather_1104);
        iconVariantMap.put("1200", R.drawable.weather_200);
        iconVariantMap.put("1201", R.drawable.weather_201);
        iconVariantMap.put("1202", R.drawable.weather_202);
        iconVariantMap.put("1203", R.drawable.weather_203);
        iconVariantMap.put("1204", R.drawable.weather_204);
        iconVariantMap.put("1205", R.drawable.weather_205);
        iconVariantMap.put("1206", R.drawable.weather_206);
        iconVariantMap.put("1207", R.drawable.weather_207);
        iconVariantMap.put("1208", R.drawable.weather_208);
        iconVariantMap.put("1209", R.drawable.weather_209);
        iconVariantMap.put("1210", R.drawable.weather_210);
        iconVariantMap.put("1211", R.drawable.weather_211);
        iconVariantMap.put("1212", R.drawable.weather_212);
        iconVariantMap.put("1213", R.drawable.weather_213);
        iconVariantMap.put("1300", R.drawable.weather_1300);
        iconVariantMap.put("1301", R.drawable.weather_1301);
        iconVariantMap.put("1302", R.drawable.weather_302);
        iconVariantMap.put("1303", R.drawable.weather_303);
        iconVariantMap.put("1304", R.drawable.weather_304);
        iconVariantMap.put("1305", R.drawable.weather_305);
        iconVariantMap.put("1306", R.drawable.weather_306);
        iconVariantMap.put("1307", R.drawable.weather_307);
        iconVariantMap.put("1308", R.drawable.weather_308);
        iconVariantMap.put("1309", R.drawable.weather_309);
        iconVariantMap.put("1310", R.drawable.weather_310);
        iconVariantMap.put("1311", R.drawable.weather_311);
        iconVariantMap.put("1312", R.drawable.weather_312);
        iconVariantMap.put("1313", R.drawable.weather_313);
        // 1399 and 1499 below mirror 399 and 499, so a night lookup for those codes finds
        // weather_305 and weather_400 rather than no entry.
        iconVariantMap.put("1399", R.drawable.weather_305);
        iconVariantMap.put("1400", R.drawable.weather_400);
        iconVariantMap.put("1401", R.drawable.weather_401);
        iconVariantMap.put("1402", R.drawable.weather_402);
        iconVariantMap.put("1403", R.drawable.weather_403);
        iconVariantMap.put("1404", R.drawable.weather_404);
        iconVariantMap.put("1405", R.drawable.weather_405);
        iconVariantMap.put("1406", R.drawable.weather_1406);
        iconVariantMap.put("1407", R.drawable.weather_1407);
        iconVariantMap.put("1499", R.drawable.weather_400);
        iconVariantMap.put("1500", R.drawable.weather_500);
        iconVariantMap.put("1501", R.drawable.weather_1501);
        iconVariantMap.put("1502", R.drawable.weather_502);
        iconVariantMap.put("1503", R.drawable.weather_1503);
        iconVariantMap.put("1504", R.drawable.weather_504);
        iconVariantMap.put("1506", R.drawable.weather_506);
        iconVariantMap.put("1507", R.drawable.weather_1507);
        iconVariantMap.put("1508", R.drawable.weather_508);
        iconVariantMap.put("1900", R.drawable.weather_900);
        iconVariantMap.put("1901", R.drawable.weather_901);
        iconVariantMap.put("1999", R.drawable.weather_999);


        // 108 entries in all, 54 day keys and 54 leading-1 night keys.
        AppConfig.iconVariantMap = iconVariantMap;
    }


    /**
     * 载入天气状态
     */
    public static void loadCodeWords() {

        // Fills AppConfig.codeWordMap, once, with string resources for day codes only. A "night"
        // key or a leading-1 key from the icon tables has no entry of its own here.
        if (AppConfig.codeWordMap != null) {
            return;
        }

        // Values are R.string IDs, not text. Turning one into text needs a Context, but building
        // the table does not, which is why this method takes no parameter.
        FallbackIntMap<String, Integer> codeWordMap = new FallbackIntMap<>();

        codeWordMap.put("100", R.string.code_word_100);
        codeWordMap.put("101", R.string.code_word_101);
        codeWordMap.put("102", R.string.code_word_102);
        codeWordMap.put("103", R.string.code_word_103);
        codeWordMap.put("104", R.string.code_word_104);
        codeWordMap.put("200", R.string.code_word_200);
        codeWordMap.put("201", R.string.code_word_201);
        codeWordMap.put("202", R.string.code_word_202);
        codeWordMap.put("203", R.string.code_word_203);
        codeWordMap.put("204", R.string.code_word_204);
        codeWordMap.put("205", R.string.code_word_205);
        codeWordMap.put("206", R.string.code_word_206);
        codeWordMap.put("207", R.string.code_word_207);
        codeWordMap.put("208", R.string.code_word_208);
        codeWordMap.put("209", R.string.code_word_209);
        codeWordMap.put("210", R.string.code_word_210);
        codeWordMap.put("211", R.string.code_word_211);
        codeWordMap.put("212", R.string.code_word_212);
        codeWordMap.put("213", R.string.code_word_213);
        codeWordMap.put("300", R.string.code_word_300);
        codeWordMap.put("301", R.string.code_word_301);
        codeWordMap.put("302", R.string.code_word_302);
        codeWordMap.put("303", R.string.code_word_303);
        codeWordMap.put("304", R.string.code_word_304);
        codeWordMap.put("305", R.string.code_word_305);
        codeWordMap.put("306", R.string.code_word_306);
        codeWordMap.put("307", R.string.code_word_307);
        codeWordMap.put("308", R.string.code_word_308);
        codeWordMap.put("309", R.string.code_word_309);
        codeWordMap.put("310", R.string.code_word_310);
        codeWordMap.put("311", R.string.code_word_311);
        codeWordMap.put("312", R.string.code_word_312);
        codeWordMap.put("313", R.string.code_word_313);
        // 399 and 499 have words of their own (code_word_399 and code_word_499), whereas the icon
        // tables borrow the 305 and 400 drawables for them.
        codeWordMap.put("399", R.string.code_word_399);
        codeWordMap.put("400", R.string.code_word_400);
        codeWordMap.put("401", R.string.code_word_401);
        codeWordMap.put("402", R.string.code_word_402);
        codeWordMap.put("403", R.string.code_word_403);
        codeWordMap.put("404", R.string.code_word_404);
        codeWordMap.put("405", R.string.code_word_405);
        codeWordMap.put("406", R.string.code_word_406);
        codeWordMap.put("407", R.string.code_word_407);
        codeWordMap.put("499", R.string.code_word_499);
        codeWordMap.put("500", R.string.code_word_500);
        codeWordMap.put("501", R.string.code_word_501);
        codeWordMap.put("502", R.string.code_word_502);
        codeWordMap.put("503", R.string.code_word_503);
        codeWordMap.put("504", R.string.code_word_504);
        codeWordMap.put("506", R.string.code_word_506);
        codeWordMap.put("507", R.string.code_word_507);
        codeWordMap.put("508", R.string.code_word_508);
        codeWordMap.put("900", R.string.code_word_900);
        codeWordMap.put("901", R.string.code_word_901);
        codeWordMap.put("999", R.string.code_word_999);

        // 54 day-code entries, the same key set as the day halves of notifNightIconMap and
        // iconVariantMap.
        AppConfig.codeWordMap = codeWordMap;
    }

    /**
     * 刷新所有天气信息
     */
    public static synchronized void refresh(Context context) {
        // The lock is on the WeatherStartup class and is shared with requestLocation, so two
        // refreshes never interleave, and the nested requestLocation call re-enters the same lock.
        // The load calls below only fill tables that are still null, so existing icons and words
        // are not reloaded. notifNightIconMap is not touched here.
        try {
            // 刷新城市列表
            WeatherStore.loadCityList(context);
            // 刷新城市索引
            WeatherStore.loadDefaultCityIndex(context);
            // 请求网络或定位
            WeatherStartup.requestLocation(context);
            // 刷新天气图标资源
            WeatherStartup.loadWeatherIcons();
            // 刷新通知栏资源
            WeatherStartup.loadNotifIcons();
            // 重载词条
            WeatherStartup.loadCodeWords();
        } catch (Exception e) {
            // Errors are printed and swallowed. Tables already filled keep their values, and a
            // table still null stays null until a later call succeeds.
            e.printStackTrace();
        }
    }

    /**
     * 定位请求
     */
    public static synchronized void requestLocation(final Context context) {

        // With the empty default, the "Location" test below is false, so the empty-list check
        // alone decides whether a location is requested.
        String name = "";
        try {
            // Only a non-empty list is indexed, using AppConfig.defaultCityIndex as it stands at
            // this moment. If the get call throws, the catch below leaves name empty, and with a
            // non-empty list that leads to the direct refresh at the end of the method.
            if (WeatherStore.getCityList().size() > 0) {
                name = WeatherStore.getCityList().get(AppConfig.defaultCityIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 当前城市为定位城市或城市列表为空时，在有网络的情况下重新定位
        if ("Location".equals(name) || WeatherStore.getCityList().size() == 0) {
            // 检测网络
            if (NetworkUtils.isNetworkAvailable(context)) {
                // Reached only with a network and either the "Location" entry selected or an empty
                // list, so the outcome of the location request decides which refresh runs.
                try {
                    // On this path no refresh thread is started directly: onSuccess or onFailure
                    // starts it. If locate itself throws, the catches below print the error and
                    // start no refresh.
                    LocationCache.getInstance().locate(new LocationListener() {

                        @Override
                        public void onSuccess(final AMapLocation location) {

                            // The fix is saved on whatever thread delivers the callback. Resolving
                            // the city and starting the refresh are moved to a new thread.
                            LocationCache.getInstance().saveLocation(location);
                            // 在新线程中解析定位并刷新天气
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // resolveCity is called and returns before the refresh thread
                                    // is created, so that refresh starts after the city for this
                                    // fix has been resolved.
                                    LocationCache.getInstance().resolveCity(location);
                                    // Passes true here, as initWeather does. Every other refresh
                                    // started in this method passes false.
                                    new WeatherRefreshThread(context,true).start();
                                }
                            }).start();
                        }

                        @Override
                        public void onFailure(int errorCode, AMapLocation location) {
                            // With an empty city list, a failure only shows a short toast and
                            // starts no refresh thread. With cities present, a refresh with false
                            // still runs.
                            if (WeatherStore.getCityList().size() == 0) {
                                Toast.makeText(context, context.getString(R.string.map_location_fail), Toast.LENGTH_SHORT).show();
                            } else {
                                // 继续刷新
                                new WeatherRefreshThread(context,false).start();
                            }
                        }
                    }, false);
                } catch (OutOfMemoryError e) {
                    // System.gc only asks the runtime to collect. The error is then printed and
                    // the method returns with no refresh started.
                    System.gc();
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {// 无网络，直接刷新
                // Without a network, the location step is skipped and the existing city data is
                // refreshed with false.
                new WeatherRefreshThread(context,false).start();
            }
        } else {// 刷新
            // A stored city other than "Location" is selected, so no location fix is requested and
            // the refresh with false starts at once.
            new WeatherRefreshThread(context,false).start();
        }
    }
}
