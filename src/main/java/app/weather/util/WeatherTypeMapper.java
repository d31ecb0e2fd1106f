/*
 * Maps current weather to a WeatherType, then maps a WeatherType to the names and resources used
 * to show it. getWeatherType reads the condition code string from a WeatherInfo's NowInfo. For
 * several code groups it calls DateUtils.isDaytime at the current time to choose a day or a night
 * variant. The other methods are switches from that type to an icon key, a resource name, a
 * drawable id or a share image file name. A missing object or an unlisted code yields CLEAR_D.
 */
package app.weather.util;

import com.lu.weather.bean.heweather.NowInfo;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weather.dynamicbackground.WeatherType;
import com.lu.weatherlib.R;

import java.util.Date;

public class WeatherTypeMapper {

    /**
     * All intensities of one precipitation kind share a key, so heavy, moderate and light rain by
     * day all give "rain". An unmatched type gives "sunny", and a null type throws
     * NullPointerException from the switch.
     */
    public static String getIconKey(WeatherType type) {
        switch (type) {
            case CLEAR_D: return "sunny";
            case CLEAR_N: return "sunny_night";
            case RAIN_D_H: case RAIN_D_M: case RAIN_D_L: return "rain";
            case RAIN_N_H: case RAIN_N_M: case RAIN_N_L: return "rain_night";
            case THUNDER_SHOWER: return "thundershower";
            case SNOW_D_H: case SNOW_D_M: case SNOW_D_L: return "snow";
            case SNOW_N_H: case SNOW_N_M: case SNOW_N_L: return "snow_night";
            case SANDSTORM: return "duststorm";
            case SANDBLOWING: return "sandstream";
            case OVERCAST: return "overcast";
            case CLOUDY_D: return "cloudy";
            case CLOUDY_N: return "cloudy_night";
            case SMOG_D: return "haze";
            case FOG_D: return "fog";
            case DUST: return "dust";
            default: return "sunny";
        }
    }

    /**
     * Unlike getIconKey, this keeps intensity, with separate names for the heavy, moderate and
     * light variants. An unmatched type gives an empty string instead of "sunny".
     */
    public static String getResourceName(WeatherType type) {
        switch (type) {
            case CLEAR_D: return "sunny";
            case CLEAR_N: return "sunny_night";
            case RAIN_D_H: return "rain_da";
            case RAIN_D_M: return "rain_zhong";
            case RAIN_D_L: return "rain_xiao";
            case RAIN_N_H: return "rain_night_da";
            case RAIN_N_M: return "rain_night_zhong";
            case RAIN_N_L: return "rain_night_xiao";
            case THUNDER_SHOWER: return "thundershower";
            case SNOW_D_H: return "snow_da";
            case SNOW_D_M: return "snow_zhong";
            case SNOW_D_L: return "snow_xiao";
            case SNOW_N_H: return "snow_night_da";
            case SNOW_N_M: return "snow_night_zhong";
            case SNOW_N_L: return "snow_night_xiao";
            case SANDSTORM: return "duststorm";
            case SANDBLOWING: return "sandstream";
            case OVERCAST: return "overcast";
            case CLOUDY_D: return "cloudy";
            case CLOUDY_N: return "cloudy_night";
            case SMOG_D: return "haze";
            case FOG_D: return "fog";
            case DUST: return "dust";
            default: return "";
        }
    }

    /**
     * A null weatherInfo or a missing NowInfo gives CLEAR_D without reading the code.
     */
    public static WeatherType getWeatherType(WeatherInfo weatherInfo) {
        if (weatherInfo == null) {
            return WeatherType.CLEAR_D;
        }
        NowInfo nowInfo = weatherInfo.getNowInfo();
        if (nowInfo == null) {
            return WeatherType.CLEAR_D;
        }

        // Computed once and shared by all branches. It is false whenever the forecast lacks usable
        // sunrise or sunset times, so such data picks the night variants.
        boolean isDaytime = DateUtils.isDaytime(weatherInfo, new Date());

        // Codes match as exact strings. Groups with both a day and a night variant test isDaytime,
        // and the other groups ignore it.
        switch (nowInfo.getCode()) {
            case "100":
                if (isDaytime) {
                    return WeatherType.CLEAR_D;
                }
                return WeatherType.CLEAR_N;
            case "102":
            case "103":
            case "101":
                if (isDaytime) {
                    return WeatherType.CLOUDY_D;
                }
                return WeatherType.CLOUDY_N;
            case "104":
                return WeatherType.OVERCAST;
            // The whole 200 to 213 range maps to clear sky, day or night.
            case "200":
            case "201":
            case "202":
            case "203":
            case "204":
            case "205":
            case "206":
            case "207":
            case "208":
            case "209":
            case "210":
            case "211":
            case "212":
            case "213":
                if (isDaytime) {
                    return WeatherType.CLEAR_D;
                }
                return WeatherType.CLEAR_N;
            case "300":
            case "301":
            case "302":
            case "303":
            case "304":
                return WeatherType.THUNDER_SHOWER;
            // Rain splits into three intensities. This group gives light rain, 306, 313 and 315
            // give moderate, and 307, 308, 310 to 312 and 316 to 318 give heavy.
            case "305":
            case "309":
            case "314":
            case "399":
                if (isDaytime) {
                    return WeatherType.RAIN_D_L;
                }
                return WeatherType.RAIN_N_L;
            case "306":
            case "313":
            case "315":
                if (isDaytime) {
                    return WeatherType.RAIN_D_M;
                }
                return WeatherType.RAIN_N_M;
            case "307":
            case "308":
            case "310":
            case "311":
            case "312":
            case "316":
            case "317":
            case "318":
                if (isDaytime) {
                    return WeatherType.RAIN_D_H;
                }
                return WeatherType.RAIN_N_H;
            // Snow splits the same way. This group gives light, 401 and 409 moderate, and 402, 403
            // and 410 heavy, while 404 to 406 below map to light rain.
            case "400":
            case "407":
            case "408":
            case "499":
                if (isDaytime) {
                    return WeatherType.SNOW_D_L;
                }
                return WeatherType.SNOW_N_L;
            case "401":
            case "409":
                if (isDaytime) {
                    return WeatherType.SNOW_D_M;
                }
                return WeatherType.SNOW_N_M;
            case "402":
            case "403":
            case "410":
                if (isDaytime) {
                    return WeatherType.SNOW_D_H;
                }
                return WeatherType.SNOW_N_H;
            case "404":
            case "405":
            case "406":
                if (isDaytime) {
                    return WeatherType.RAIN_D_L;
                }
                return WeatherType.RAIN_N_L;
            // These codes use the day-only fog and haze types even at night.
            case "500":
            case "501":
            case "509":
            case "510":
            case "514":
            case "515":
                return WeatherType.FOG_D;
            case "502":
            case "511":
            case "512":
            case "513":
                return WeatherType.SMOG_D;
            case "503":
                return WeatherType.SANDBLOWING;
            // 504 shows dust only by day and switches to clear night after sunset.
            case "504":
                if (isDaytime) {
                    return WeatherType.DUST;
                }
                return WeatherType.CLEAR_N;
            case "507":
            case "508":
                return WeatherType.SANDSTORM;
            case "900":
            case "901":
                if (isDaytime) {
                    return WeatherType.CLEAR_D;
                }
                return WeatherType.CLEAR_N;
            // 999 and any code not listed both end in CLEAR_D, whatever the time of day.
            case "999":
                return WeatherType.CLEAR_D;
        }

        return WeatherType.CLEAR_D;
    }

    /**
     * Background drawable for each type, collapsing intensities the way getIconKey does. An
     * unmatched type falls back to the sunny drawable.
     */
    public static int getDrawableRes(WeatherType type) {
        switch (type) {
            case CLEAR_D: return R.drawable.clear_sunny;
            case CLEAR_N: return R.drawable.clear_sunny_night;
            case RAIN_D_H: case RAIN_D_M: case RAIN_D_L: return R.drawable.clear_rain;
            case RAIN_N_H: case RAIN_N_M: case RAIN_N_L: return R.drawable.clear_rain_night;
            case THUNDER_SHOWER: return R.drawable.clear_thundershower;
            case SNOW_D_H: case SNOW_D_M: case SNOW_D_L: return R.drawable.clear_snow;
            case SNOW_N_H: case SNOW_N_M: case SNOW_N_L: return R.drawable.clear_snow_night;
            case SANDSTORM: return R.drawable.clear_duststorm;
            case SANDBLOWING: return R.drawable.clear_sandblowing;
            case OVERCAST: return R.drawable.clear_overcast;
            case CLOUDY_D: return R.drawable.clear_cloudy;
            case CLOUDY_N: return R.drawable.clear_cloudy_night;
            case SMOG_D: return R.drawable.clear_haze;
            case FOG_D: return R.drawable.clear_fog;
            case DUST: return R.drawable.clear_dust;
            default: return R.drawable.clear_sunny;
        }
    }

    /**
     * Share image file name. CLEAR_D has no case of its own, so it takes the default sunny image
     * along with any other unmatched type.
     */
    public static String getShareImageName(WeatherType type) {
        switch (type) {
            case CLEAR_N: return "share_clear_sunny_night.webp";
            case RAIN_D_H: case RAIN_D_M: case RAIN_D_L: return "share_clear_rain.webp";
            case RAIN_N_H: case RAIN_N_M: case RAIN_N_L: return "share_clear_rain_night.webp";
            case THUNDER_SHOWER: return "share_clear_thundershower.webp";
            case SNOW_D_H: case SNOW_D_M: case SNOW_D_L: return "share_clear_snow.webp";
            case SNOW_N_H: case SNOW_N_M: case SNOW_N_L: return "share_clear_snow_night.webp";
            case SANDSTORM: return "share_clear_duststorm.webp";
            case SANDBLOWING: return "share_clear_sandblowing.webp";
            case OVERCAST: return "share_clear_overcast.webp";
            case CLOUDY_D: return "share_clear_cloudy.webp";
            case CLOUDY_N: return "share_clear_cloudy_night.webp";
            case SMOG_D: return "share_clear_haze.webp";
            case FOG_D: return "share_clear_fog.webp";
            case DUST: return "share_clear_dust.webp";
            default: return "share_clear_sunny.webp";
        }
    }
}
