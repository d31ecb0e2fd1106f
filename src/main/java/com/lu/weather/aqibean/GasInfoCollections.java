/*
 * Builds GasInfo descriptions keyed by pollutant title and caches them. getGasInfo normalizes the
 * title, then on first use calls createGasDesc, which dispatches to one of seven builders (six
 * pollutants plus AQI). It stores the result in a static map shared by all callers, so each key's
 * description is built at most once for the life of the class. Each builder adds seven level
 * boundaries and six range labels, where label i runs from boundary i (plus one, after the first)
 * up to boundary i+1.
 */
package com.lu.weather.aqibean;

import com.lu.weatherlib.R;

import java.util.HashMap;
import java.util.Map;

public class GasInfoCollections {
    /**
     * Process-wide cache from normalized title to description. Unknown titles are stored with a
     * null value, which HashMap permits.
     */
    private static Map<String, GasInfo> map = new HashMap<>();

    private static GasInfo createAQIDesc() {
        // The AQI entry passes 0 for the health-effect and unit string ids. Since 0 is not a valid
        // Android resource id, those two fields carry no string.
        GasInfo gasInfo = new GasInfo(R.string.aqi_desc_str, R.string.aqi_what_content, 0, 0);
        gasInfo.addLevel(0);
        gasInfo.addLevel(50);
        gasInfo.addLevel(100);
        gasInfo.addLevel(150);
        gasInfo.addLevel(200);
        gasInfo.addLevel(300);
        gasInfo.addLevel(500);

        // Example: boundaries 0 and 50 give "0-50", then 50 and 100 give "51-100", so the six
        // labels cover 0 to 500 without overlap.
        gasInfo.addRange("0-50");
        gasInfo.addRange("51-100");
        gasInfo.addRange("101-150");
        gasInfo.addRange("151-200");
        gasInfo.addRange("201-300");
        gasInfo.addRange("301-500");

        return gasInfo;
    }

    private static GasInfo createCODesc() {
        GasInfo gasInfo = new GasInfo(R.string.co_all_str
                , R.string.co_primary_source_str
                , R.string.co_health_effect_str
                , R.string.co_monitor_unit);
        gasInfo.addLevel(0);
        gasInfo.addLevel(5);
        gasInfo.addLevel(10);
        gasInfo.addLevel(35);
        gasInfo.addLevel(60);
        gasInfo.addLevel(90);
        gasInfo.addLevel(150);

        gasInfo.addRange("0-5");
        gasInfo.addRange("6-10");
        gasInfo.addRange("11-35");
        gasInfo.addRange("36-60");
        gasInfo.addRange("61-90");
        gasInfo.addRange("91-150");

        return gasInfo;

    }

    /**
     * Keys are matched exactly and case-sensitively, so they must already be in the uppercase form
     * produced by getGasInfo. Any other key, such as "NH3", falls through and returns null.
     */
    private static GasInfo createGasDesc(String gas) {
        switch (gas) {
            case "SO2":
                return createSo2Desc();
            case "NO2":
                return createNO2Desc();
            case "CO":
                return createCODesc();
            case "O3":
                return createO3Desc();
            case "PM2.5":
                return createPM2_5Desc();
            case "PM10":
                return createPM10Desc();
            case "AQI":
                return createAQIDesc();
        }
        return null;
    }

    private static GasInfo createNO2Desc() {
        GasInfo gasInfo = new GasInfo(R.string.no2_all_str
                , R.string.no2_primary_source_str
                , R.string.no2_health_effect_str
                , R.string.no2_monitor_unit);
        gasInfo.addLevel(0);
        gasInfo.addLevel(100);
        gasInfo.addLevel(200);
        gasInfo.addLevel(700);
        gasInfo.addLevel(1200);
        gasInfo.addLevel(2340);
        gasInfo.addLevel(3840);

        gasInfo.addRange("0-100");
        gasInfo.addRange("101-200");
        gasInfo.addRange("201-700");
        gasInfo.addRange("701-1200");
        gasInfo.addRange("1201-2340");
        gasInfo.addRange("2341-3840");

        return gasInfo;
    }

    private static GasInfo createO3Desc() {
        GasInfo gasInfo = new GasInfo(R.string.o3_all_str
                , R.string.o3_primary_source_str
                , R.string.o3_health_effect_str
                , R.string.o3_monitor_unit);
        gasInfo.addLevel(0);
        gasInfo.addLevel(160);
        gasInfo.addLevel(200);
        gasInfo.addLevel(300);
        gasInfo.addLevel(400);
        gasInfo.addLevel(800);
        gasInfo.addLevel(1200);

        gasInfo.addRange("0-160");
        gasInfo.addRange("161-200");
        gasInfo.addRange("201-300");
        gasInfo.addRange("301-400");
        gasInfo.addRange("401-800");
        gasInfo.addRange("801-1200");

        return gasInfo;
    }

    private static GasInfo createPM10Desc() {
        GasInfo gasInfo = new GasInfo(R.string.pm10_all_str
                , R.string.pm10_primary_source_str
                , R.string.pm10_health_effect_str
                , R.string.pm10_monitor_unit);

        gasInfo.addLevel(0);
        gasInfo.addLevel(50);
        gasInfo.addLevel(150);
        gasInfo.addLevel(250);
        gasInfo.addLevel(350);
        gasInfo.addLevel(420);
        gasInfo.addLevel(600);

        gasInfo.addRange("0-50");
        gasInfo.addRange("51-150");
        gasInfo.addRange("151-250");
        gasInfo.addRange("251-350");
        gasInfo.addRange("351-420");
        gasInfo.addRange("421-600");

        return gasInfo;
    }

    private static GasInfo createPM2_5Desc() {

        GasInfo gasInfo = new GasInfo(R.string.pm25_all_str
                , R.string.pm25_primary_source_str
                , R.string.pm25_health_effect_str
                , R.string.pm25_monitor_unit);

        gasInfo.addLevel(0);
        gasInfo.addLevel(35);
        gasInfo.addLevel(75);
        gasInfo.addLevel(115);
        gasInfo.addLevel(150);
        gasInfo.addLevel(250);
        gasInfo.addLevel(500);

        gasInfo.addRange("0-35");
        gasInfo.addRange("36-75");
        gasInfo.addRange("76-115");
        gasInfo.addRange("116-150");
        gasInfo.addRange("151-250");
        gasInfo.addRange("251-500");

        return gasInfo;
    }

    private static GasInfo createSo2Desc() {
        GasInfo gasAqi = new GasInfo(R.string.so2_all_str
                , R.string.so2_primary_source_str
                , R.string.so2_health_effect_str
                , R.string.so2_monitor_unit);
        gasAqi.addLevel(0);
        gasAqi.addLevel(50);
        gasAqi.addLevel(150);
        gasAqi.addLevel(475);
        gasAqi.addLevel(800);
        gasAqi.addLevel(1600);
        gasAqi.addLevel(2100);

        gasAqi.addRange("0-50");
        gasAqi.addRange("51-150");
        gasAqi.addRange("151-475");
        gasAqi.addRange("476-800");
        gasAqi.addRange("801-1600");
        gasAqi.addRange("1601-2100");
        return gasAqi;
    }

    public static GasInfo getGasInfo(String title) {
        // Example: " pm2.5\n" becomes "PM2.5" after uppercasing, removing newlines and trimming,
        // and it then matches the PM2.5 case. A null title throws NullPointerException here.
        title = title.toUpperCase().replaceAll("\n", "").trim();
        // The check uses containsKey rather than testing get for null, so a cached null counts as
        // present. An unknown title therefore reaches the switch only once and is answered with
        // null from the map after that.
        if (!map.containsKey(title)) {
            GasInfo info = createGasDesc(title);
            map.put(title, info);
        }
        // Returns the shared cached instance. Any edits a caller makes through its live lists are
        // seen by every later caller for the same title.
        return map.get(title);
    }

}
