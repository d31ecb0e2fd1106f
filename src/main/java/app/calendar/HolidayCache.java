/*
 * Keeps, for each year, the dates of the three 伏 summer periods and the nine 九 winter periods.
 * They are persisted in a JsonCache under keys such as 2024HOT1 and 2024COLD9, and each date
 * string is registered with its label through BaseApplication.putValue so a later lookup by date
 * can find it. getInstance creates the shared instance and store on its first call, then calls
 * prepareYear. prepareYear loads the year from the cache or, when an entry is missing, has
 * SolarTermDates compute and save both sets. The instance and store are static and shared, and
 * only getInstance is synchronized.
 */
package app.calendar;

import android.content.Context;
import android.text.TextUtils;

import app.search.cache.JsonCache;
import com.lu.base.BaseApplication;

public class HolidayCache {

    /**
     * These prefixes have to match the literal HOT and COLD keys written by SolarTermDates,
     * otherwise cached years are never found.
     */
    public static String hotPrefix = "HOT";
    public static String coldPrefix = "COLD";
    public static HolidayCache instance;
    public static JsonCache store;


    public static synchronized HolidayCache getInstance(Context context,int year) {
        if (instance == null) {
            instance = new HolidayCache();
            store = JsonCache.get(context);
        }
        prepareYear(year);
        return instance;
    }

    // 从缓存读取三伏和数九日期，缺少任一项时返回 false
    public static boolean loadYearDates(int year) {
        // Entries are registered as they are read. A year missing COLD5, for example, still has
        // its three hot dates and first four cold dates registered before false is returned.
        for (int i = 1; i <= 3; i++) {
            String value = store.getString(year + hotPrefix + i);
            if (TextUtils.isEmpty(value)) {
                return false;
            }
            if(i==1){
                BaseApplication.putValue(store.getString(year + hotPrefix + i),"初伏");
            }else if(i==2){
                BaseApplication.putValue(store.getString(year + hotPrefix + i),"中伏");
            }else if(i==3){
                BaseApplication.putValue(store.getString(year + hotPrefix + i),"末伏");
            }
        }
        for (int i = 1; i <= 9; i++) {
            String value = store.getString(year + coldPrefix + i);
            if (TextUtils.isEmpty(value)) {
                return false;
            }
            if(i==1){
                BaseApplication.putValue(store.getString(year + coldPrefix + i),"一九");
            }else if(i==2){
                BaseApplication.putValue(store.getString(year + coldPrefix + i),"二九");
            }else if(i==3){
                BaseApplication.putValue(store.getString(year + coldPrefix + i),"三九");
            }else if(i==4){
                BaseApplication.putValue(store.getString(year + coldPrefix + i),"四九");
            }else if(i==5){
                BaseApplication.putValue(store.getString(year + coldPrefix + i),"五九");
            }else if(i==6){
                BaseApplication.putValue(store.getString(year + coldPrefix + i),"六九");
            }else if(i==7){
                BaseApplication.putValue(store.getString(year + coldPrefix + i),"七九");
            }else if(i==8){
                BaseApplication.putValue(store.getString(year + coldPrefix + i),"八九");
            }else if(i==9){
                BaseApplication.putValue(store.getString(year + coldPrefix + i),"九九");
            }

        }
        return true;
    }

    public static void prepareYear(int year) {
        // Years outside 1901–2100 are ignored without touching the store.
        if (!isYearInRange(year)) {
            return;
        }
        // Creating the store lazily lets prepareYear run before getInstance has ever been called.
        if (store == null) {
            store = JsonCache.get(BaseApplication.getAppContext());
        }
        // A single missing entry triggers recomputation of both the hot and cold sets, which
        // overwrites entries that were already present.
        if (!loadYearDates(year)) {
            SolarTermDates.saveHotDates(store, year);
            SolarTermDates.saveColdDates(store, year);
        }
    }



    public static boolean isYearInRange(int year) {
        return year >= 1901 && year <= 2100;
    }

}
