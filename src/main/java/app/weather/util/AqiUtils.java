/*
 * Converts an air-quality index into a description, icon, colour or background drawable using the
 * same band limits of 50, 100, 150, 200 and 300. The methods treat the value -1 as "no data" in
 * description, colour and background, and handle values above 300 differently from each other. It
 * also resolves the current-condition icon through the configured icon-variant map.
 */
package app.weather.util;

import android.content.Context;

import com.lu.base.BaseApplication;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weatherlib.R;

import app.weather.AppConfig;

public class AqiUtils {
    /**
     * Bands are upper-inclusive, so 50 gives the first text and 51 the second. -1 and any value
     * above 500 return an empty string.
     */
    public static String getAqiDescription(Context context, int aqi) {
        if (aqi == -1) {
            return "";
        }
        String desc = "";
        if (aqi <= 50) {
            desc = context.getString(R.string.weather_aqi_1);
        } else if (aqi <= 100) {
            desc = context.getString(R.string.weather_aqi_2);
        } else if (aqi <= 150) {
            desc = context.getString(R.string.weather_aqi_3);
        } else if (aqi <= 200) {
            desc = context.getString(R.string.weather_aqi_4);
        } else if (aqi <= 300) {
            desc = context.getString(R.string.weather_aqi_5);
        } else if (aqi <= 500) {
            desc = context.getString(R.string.weather_aqi_6);
        }
        return desc;
    }
    /**
     * Ignores its argument and returns the same drawable for any input.
     */
    public static int getWeatherIcon(WeatherInfo weatherInfo) {
        return R.drawable.clear_sunny;
    }

    /**
     * No -1 check here, so -1 and other negatives fall into the first band. Anything above 300
     * gets the last icon.
     */
    public static int getAqiIcon(int aqi) {
        if (aqi <= 50) {
            return R.drawable.weather_aqi_icon_01;
        }
        if (aqi <= 100) {
            return R.drawable.weather_aqi_icon_02;
        }
        if (aqi <= 150) {
            return R.drawable.weather_aqi_icon_03;
        }
        if (aqi <= 200) {
            return R.drawable.weather_aqi_icon_04;
        }
        if (aqi <= 300) {
            return R.drawable.weather_aqi_icon_05;
        }
        return R.drawable.weather_aqi_icon_06;
    }

    /**
     * Loads the icon variant, maps the provider code, and looks up the resource. Any exception
     * falls back to the key "999".
     */
    public static int getWeatherCodeIcon(WeatherInfo weatherInfo) {
        try {
            WeatherStartup.loadIconsVariant();
            String code = weatherInfo.getNowInfo().getCode();
            String newCode = WeatherStore.mapWeatherCode(BaseApplication.getAppContext(),code,true);
            if (!DateUtils.isDaytimeNow(weatherInfo)) {
                // Night icons use the mapped code with a leading "1" as their key.
                newCode = "1" + newCode;
            }
            return AppConfig.iconVariantMap.getResId(newCode);
        } catch (Exception e) {
        }
        return AppConfig.iconVariantMap.getResId("999");
    }

    public static int getAqiColor(int aqi) {
        return getAqiColorWithAlpha(aqi, false);
    }

    /**
     * -1 returns 0, a fully transparent colour int. Unlike the description and background methods,
     * every value above 300 gets maroon. withAlpha selects the translucent variants.
     */
    public static int getAqiColorWithAlpha(int aqi, boolean withAlpha) {
        if (aqi == -1) {
            return 0;
        }
        int color = 0;
        if (aqi <= 50) {
            color = BaseApplication.getAppContext().getResources().getColor(withAlpha ? R.color.aqi_green_a_60 : R.color.aqi_green);
        } else if (aqi <= 100) {
            color = BaseApplication.getAppContext().getResources().getColor(withAlpha ? R.color.aqi_yellow_a_60 : R.color.aqi_yellow);
        } else if (aqi <= 150) {
            color = BaseApplication.getAppContext().getResources().getColor(withAlpha ? R.color.aqi_orange_a_60 : R.color.aqi_orange);

        } else if (aqi <= 200) {
            color = BaseApplication.getAppContext().getResources().getColor(withAlpha ? R.color.aqi_red_a_60 : R.color.aqi_red);

        } else if (aqi <= 300) {
            color = BaseApplication.getAppContext().getResources().getColor(withAlpha ? R.color.aqi_purple_a_60 : R.color.aqi_purple);

        } else {
            color = BaseApplication.getAppContext().getResources().getColor(withAlpha ? R.color.aqi_maroon_a_60 : R.color.aqi_maroon);
        }
        return color;
    }

    /**
     * -1 and values above 500 keep the error drawable; other values take the upper-inclusive
     * bands.
     */
    public static int getAqiBackground(int aqi) {
        int background = R.drawable.aqi_error_round_solid;
        if (aqi == -1) {
            return background;
        }
        if (aqi <= 50) {
            background = R.drawable.aqi_50_round_solid;
        } else if (aqi <= 100) {
            background = R.drawable.aqi_100_round_solid;
        } else if (aqi <= 150) {
            background = R.drawable.aqi_150_round_solid;
        } else if (aqi <= 200) {
            background = R.drawable.aqi_200_round_solid;
        } else if (aqi <= 300) {
            background = R.drawable.aqi_300_round_solid;
        } else if (aqi <= 500) {
            background = R.drawable.aqi_500_round_solid;
        }
        return background;
    }
}
