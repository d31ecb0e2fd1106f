/*
 * Builds the persistent weather notification. build picks RemoteViews layouts by locale and device
 * brand, and fillViews writes current conditions, publish time and air quality, plus three
 * forecast days for the expanded layout. createNotification then wraps the views for the running
 * API level, and the colour and forecast-visibility steps adjust the views afterwards. The views
 * and the last notification are kept in static fields, so getNotification, applyColorToViews and
 * updateForecastVisibility act on whatever the latest build produced. Icon lookup maps in
 * AppConfig are loaded lazily whenever they are found null.
 */
package weather.notification;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;

import com.lu.weather.bean.heweather.AqiInfo;
import com.lu.weather.bean.heweather.BasicInfo;
import com.lu.weather.bean.heweather.DailyForecastInfo;
import com.lu.weather.bean.heweather.NowInfo;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weather.utils.BaseArrayList;
import com.lu.weatherlib.R;

import androidx.core.app.NotificationCompat;

import java.util.Date;

import app.device.DensityUtils;
import app.device.IntParser;
import app.weather.AppConfig;
import app.weather.util.AqiUtils;
import app.weather.util.DateUtils;
import app.weather.util.NotificationUtil;
import app.weather.util.WeatherStartup;
import app.weather.util.WeatherStore;
import app.common.SpUtils;

public class WeatherNotificationBuilder {
    /**
     * detailViews is the expanded layout. Within this class, currentViews, the collapsed one, is
     * assigned only for Chinese-locale Huawei or Honor devices.
     */
    public static RemoteViews currentViews, detailViews;
    public static Notification notification;

    public static void initialize(Context context) {
    }


    /**
     * Returns null when createNotification does; otherwise the notification carries tapIntent as
     * its content intent. The steps run in the order fill, wrap, recolour, then forecast
     * visibility.
     */
    @SuppressLint("NewApi")
    public static Notification build(Context context, WeatherInfo weatherInfo, int textColor, PendingIntent tapIntent) {
        if (AppConfig.notifNightIconMap == null) {
            WeatherStartup.loadNotifNightIcons();
        }
        // Judging that it is Huawei
        boolean huawei = DensityUtils.isDeviceBrand(new String[]{"huawei", "honor"});
        // In a Chinese locale, Huawei or Honor devices use separate collapsed and expanded
        // layouts. Other Chinese-locale devices, and all non-Chinese locales, get only an expanded
        // layout.
        if (WeatherStore.isChineseLocale()) {
            if (huawei) {
                currentViews = new RemoteViews(context.getPackageName(), R.layout.weather_notification_current_huawei);
                detailViews = new RemoteViews(context.getPackageName(), R.layout.weather_notification_huawei);
            } else {
                detailViews = new RemoteViews(context.getPackageName(), R.layout.weather_notification);
            }
        } else {
            detailViews = new RemoteViews(context.getPackageName(), R.layout.weather_notification_en);
        }
        // abroad english version has not two layout
        fillViews(context, weatherInfo, textColor, currentViews, false);
        // Only the expanded layout gets forecast days; fillViews returns at once for a null
        // currentViews.
        fillViews(context, weatherInfo, textColor, detailViews, true);

        if (AppConfig.notifNightIconMap == null) {
            WeatherStartup.loadNotifNightIcons();
        }

        // The brand flag also serves as the switch for the decorated custom view style on API 26
        // and later.
        notification = createNotification(context, weatherInfo, currentViews, detailViews, huawei);
        if (notification == null) return null;
        notification.contentIntent = tapIntent;
        // Below API 26 the expanded view is set on the notification field directly, since that
        // path of createNotification sets only the content view.
        if (Build.VERSION.SDK_INT < 26) {
            notification.bigContentView = detailViews;
        }

        applyColorToViews(context, textColor);

        updateForecastVisibility(context);

        return notification;
    }

    /**
     * Matches the colour int exactly against six values, each with its own arrow drawable. Any
     * other colour, for example -16777216, falls through to arrow_right_black.
     */
    public static int getArrowDrawable(int color) {
        int notif_arrow_id;
        switch (color) {
            case -46236:
                notif_arrow_id = R.drawable.arrow_right_red;
                break;
            case -2508223:
                notif_arrow_id = R.drawable.arrow_right_yellow;
                break;
            case -12078506:
                notif_arrow_id = R.drawable.arrow_right_green;
                break;
            case -6710887:
                notif_arrow_id = R.drawable.arrow_right_grey;
                break;
            case -1946372:
                notif_arrow_id = R.drawable.arrow_right_purple;
                break;
            case -11743233:
                notif_arrow_id = R.drawable.arrow_right_blue;
                break;
            default:
                notif_arrow_id = R.drawable.arrow_right_black;
        }
        return notif_arrow_id;
    }

    /**
     * A null collapsed view falls back to the expanded one, so the custom content view is set
     * whenever detailViews is. The notification is made ongoing and timestamped only when
     * NotificationUtil.isSupported allows it.
     */
    public static Notification createNotification(Context context, WeatherInfo weatherInfo, RemoteViews currentViews, RemoteViews detailViews, boolean shouldShowDecoratedLayout) {

        if (currentViews == null) currentViews = detailViews;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // From API 26 a channel id is required. The ticker shows the current temperature, so a
            // tmp of "23" becomes "23℃".
            Notification.Builder builder = new Notification.Builder(context, "com.lu.aweather_weather");
            NowInfo nowInfo = weatherInfo.getNowInfo();

            if (NotificationUtil.isSupported(context)) {
                builder.setOngoing(true).setWhen(System.currentTimeMillis());
            }

            // Use decorated layout for the Huawei/Honor layouts
            if (shouldShowDecoratedLayout) {
                builder.setStyle(new Notification.DecoratedCustomViewStyle());
            }
            builder.setCustomContentView(currentViews)
                    .setCustomBigContentView(detailViews)
                    .setTicker(nowInfo.getTmp() + "\u2103")
                    .setSmallIcon(R.drawable.notify_logo);
            return builder.build();

        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            NowInfo nowInfo = weatherInfo.getNowInfo();

            if (NotificationUtil.isSupported(context)) {
                builder.setOngoing(true).setWhen(System.currentTimeMillis());
            }
            // Before API 26 the expanded layout is the only content view, and the priority is set
            // to maximum.
            builder.setContent(detailViews).setTicker(nowInfo.getTmp() + "\u2103").setSmallIcon(R.drawable.notify_logo).setPriority(NotificationCompat.PRIORITY_MAX);
            return builder.build();
        }
    }

    public static Notification getNotification() {
        return notification;
    }

    /**
     * Fill a layout's views with text and images.
     * 填充Views
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void fillViews(Context context, WeatherInfo weatherInfo, int mainColor, RemoteViews views, boolean shouldFillForecast) {
        // Sanity-check input to avoid NPEs
        if (weatherInfo == null || views == null) return;

        // A null WeatherInfo or views, missing now, basic or forecast data, or a null entry for
        // today leaves the views untouched.
        NowInfo nowInfo = weatherInfo.getNowInfo();
        BasicInfo basicInfo = weatherInfo.getBasicInfo();
        AqiInfo aqiInfo = weatherInfo.getAqiInfo();
        BaseArrayList<DailyForecastInfo> dailyForecastList = weatherInfo.getDailyForecastInfoList();

        // Ensure we have the data needed to fill the views
        if (nowInfo == null || basicInfo == null || dailyForecastList == null) return;
        // Forecast entries are addressed relative to today's index: today's entry gives the range
        // caption, and the next three give the forecast columns.
        int currentDailyForecastIndex = WeatherStore.findCurrentDayIndex(weatherInfo);
        DailyForecastInfo todaysDailyForecast = dailyForecastList.get(currentDailyForecastIndex);
        if (todaysDailyForecast == null) return;

        // The key is looked up in iconVariantMap below, where the night form of a key k appears as
        // "1" + k.
        String iconKey = WeatherStore.mapWeatherCode(context, nowInfo.getCode(), true);

        if (!DateUtils.isDaytimeNow(weatherInfo)) {
            // 晚上之后<1>前缀
            iconKey = "1" + iconKey;
        }
        // Fill background

        if (NotificationUtil.isLightNotification(context)) {
        } else {
            // Dark notifications get the weather background and 5 dp of padding around the icon;
            // light ones keep the layout's own styling.
            if (views != null) {
                views.setInt(R.id.currentWeatherContainer, "setBackgroundResource", R.drawable.weather_bg_weather);
                int pad = DensityUtils.dpToPx(context, 5.0F);
                views.setViewPadding(R.id.currentWeatherImg, pad, pad, pad, pad);
            }
        }

        // iconVariantMap is loaded lazily. The forecast icons below rely on this same load.
        if (AppConfig.iconVariantMap == null) {
            WeatherStartup.loadIconsVariant();
        }
        // weather icon
        views.setImageViewResource(R.id.currentWeatherImg, AppConfig.iconVariantMap.getIconRes(iconKey));

        // City name fill
        String city = WeatherStore.getCityFromBasicInfo(context, basicInfo);
        views.setTextViewText(R.id.currentCity, city);

        // Max and min temperature
        String tempCaption = todaysDailyForecast.getMax() + "\u2103 / " + todaysDailyForecast.getMin() + "\u2103";
        // Weather description
        String weatherCaption = WeatherStore.getWeatherDescText(context, nowInfo.getCode(), true);
        views.setTextViewText(R.id.currentWeatherWord, weatherCaption);
        // Current temperature
        if (WeatherStore.isChineseLocale()) {
            // Chinese layouts are given only the number and the range; tv_symbol is left as the
            // layout sets it.
            views.setTextViewText(R.id.currentTemp, nowInfo.getTmp());
            views.setTextViewText(R.id.currentTempRange, tempCaption);
        } else if (WeatherStore.isEnglishLocale()) {
            // English locales first write Fahrenheit values, then overwrite all three with Celsius
            // when the stored showTempKey preference is true. The preference defaults to false for
            // the US locale and true otherwise, so a UK user with no saved choice sees Celsius.
            views.setTextViewText(R.id.currentTemp, WeatherStore.celsiusToFahrenheit(nowInfo.getTmp()));
            views.setTextViewText(R.id.tv_symbol, "\u2109");
            views.setTextViewText(R.id.currentTempRange, WeatherStore.celsiusToFahrenheit(todaysDailyForecast.getMax()) + "\u2109/" +
                    WeatherStore.celsiusToFahrenheit(todaysDailyForecast.getMin()) + "\u2109");
            boolean showC = SpUtils.getBoolean(context, AppConfig.showTempKey, WeatherStore.isUsLocale() ? false : true);
            if (showC) {
                views.setTextViewText(R.id.currentTemp, nowInfo.getTmp());
                views.setTextViewText(R.id.tv_symbol, "\u2103");
                views.setTextViewText(R.id.currentTempRange, tempCaption);
            }
        } else {
            // Locales that are neither Chinese nor English show Celsius with its symbol.
            views.setTextViewText(R.id.currentTemp, nowInfo.getTmp());
            views.setTextViewText(R.id.tv_symbol, "\u2103");
            views.setTextViewText(R.id.currentTempRange, tempCaption);
        }

        // Update time
        if (basicInfo != null) {
            // A refresh time of 0 means no refresh was recorded, so the time is parsed from
            // basicInfo.getLoc() instead.
            Date date = new Date();
            if (weatherInfo.getRefreshTime() == 0) {
                date = DateUtils.parseDateTime(basicInfo.getLoc());

            } else {
                date.setTime(weatherInfo.getRefreshTime());
            }

            String formattedTime = null;
            if (DateUtils.isToday(date)) {
                // "Just released" needs a refresh within the last 5 * 1000 ms. With a refresh time
                // of 0 the difference is huge, so this never fires. A date on the day before today
                // is labelled yesterday; older dates show their month and day.
                if (System.currentTimeMillis() - weatherInfo.getRefreshTime() < 5 * 1000) {
                    formattedTime = " " + context.getString(R.string.just_release);

                } else formattedTime = " " + DateUtils.formatTime(date) + " " + context.getString(R.string.current_release);
            } else {
                if (DateUtils.isYesterday(date)) {
                    formattedTime = " " + context.getString(R.string.yesterday) + DateUtils.formatTime(date) + " " + context.getString(R.string.current_release);
                } else {
                    formattedTime = " " + DateUtils.formatMonthDay(date) + " " + DateUtils.formatTime(date) + " " + context.getString(R.string.current_release);
                }
            }
            
                /*城区*/
            views.setTextViewText(R.id.tv_city, basicInfo.getCity());
            // tv_city gets the raw city from basicInfo, while currentCity above holds the name
            // that WeatherStore derives from it.
            views.setTextViewText(R.id.currentPublishTime, formattedTime);

            views.setViewVisibility(R.id.currentPublishTime, View.VISIBLE);
        } else {
            views.setViewVisibility(R.id.currentPublishTime, View.GONE);
        }

        // Air quality shows only in a Chinese locale when AQI data is present. The bands end at
        // 50, 100, 150, 200 and 300, with one more band above that; a text of "120" parses to 120
        // and picks the third band's image.
        if (WeatherStore.isChineseLocale() && (aqiInfo != null)) {
            String aqiText = aqiInfo.getAqi();
            int aqi = IntParser.toInt(aqiText);
            if (aqi <= 50) {
                views.setImageViewResource(R.id.currentAqiImg, R.drawable.weather_notif_you);
            } else if (aqi <= 100) {
                views.setImageViewResource(R.id.currentAqiImg, R.drawable.weather_notif_liang);

            } else if (aqi <= 150) {
                views.setImageViewResource(R.id.currentAqiImg, R.drawable.weather_notif_qingdu);
            } else if (aqi <= 200) {
                views.setImageViewResource(R.id.currentAqiImg, R.drawable.weather_notif_zhongdu);
            } else if (aqi <= 300) {
                views.setImageViewResource(R.id.currentAqiImg, R.drawable.weather_notif_heavy);
            } else {
                views.setImageViewResource(R.id.currentAqiImg, R.drawable.weather_notif_yanzhong);
            }

            // The label joins the description for the parsed value with the raw text, so the
            // image, label and background all follow the same aqi.
            views.setTextViewText(R.id.tv_aqi, AqiUtils.getAqiDescription(context, aqi) + " " + aqiText);
            views.setInt(R.id.tv_aqi, "setBackgroundResource", AqiUtils.getAqiBackground(aqi));
            views.setViewVisibility(R.id.tv_aqi, View.VISIBLE);
            views.setViewVisibility(R.id.currentAqiImg, View.VISIBLE);
        } else {
            views.setViewVisibility(R.id.currentAqiImg, View.GONE);
            views.setViewVisibility(R.id.tv_aqi, View.GONE);
        }
        // The three entries after today fill the forecast columns, each with its max/min in
        // Celsius, a weekday name from the parsed date and the icon for the night code.
        if (shouldFillForecast) {

            // Fill text for day 1
            DailyForecastInfo day1DailyForecast = dailyForecastList.get(currentDailyForecastIndex + 1);
            String tempString1 = day1DailyForecast.getMax() + "\u2103/" + day1DailyForecast.getMin() + "\u2103";
            views.setTextViewText(R.id.forecastTempRange, tempString1);

            Date d = DateUtils.parseDate(day1DailyForecast.getDate());
            views.setTextViewText(R.id.forecastWeekday, DateUtils.getWeekdayName(d));
            // Fill icon for day 1
            views.setImageViewResource(R.id.forecastWeatherImg, AppConfig.iconVariantMap.getIconRes(day1DailyForecast.getCode_n()));
            // Fill text for day 2
            DailyForecastInfo day2DailyForecast = dailyForecastList.get(currentDailyForecastIndex + 2);
            String tempString2 = day2DailyForecast.getMax() + "\u2103/" + day2DailyForecast.getMin() + "\u2103";
            views.setTextViewText(R.id.forecastTempRange2, tempString2);

            d = DateUtils.parseDate(day2DailyForecast.getDate());
            views.setTextViewText(R.id.forecastWeekday2, DateUtils.getWeekdayName(d));
            // Fill icon for day 2
            views.setImageViewResource(R.id.forecastWeatherImg2, AppConfig.iconVariantMap.getIconRes(day2DailyForecast.getCode_n()));

            DailyForecastInfo day3DailyForecast = dailyForecastList.get(currentDailyForecastIndex + 3);
            String tempString3 = day3DailyForecast.getMax() + "\u2103/" + day3DailyForecast.getMin() + "\u2103";
            views.setTextViewText(R.id.forecastTempRange3, tempString3);

            d = DateUtils.parseDate(day3DailyForecast.getDate());
            views.setTextViewText(R.id.forecastWeekday3, DateUtils.getWeekdayName(d));
            // Fill icon for day 3
            views.setImageViewResource(R.id.forecastWeatherImg3, AppConfig.iconVariantMap.getIconRes(day3DailyForecast.getCode_n()));

            // The arrow and tv_left take the caller's colour here too, the same values
            // recolorGroup later sets.
            views.setImageViewResource(R.id.iv_right, getArrowDrawable(mainColor));
            views.setTextColor(R.id.tv_left, mainColor);
            // Forecast ranges follow the same Fahrenheit-then-Celsius rule as the current
            // temperature.
            if (WeatherStore.isEnglishLocale()) {
                views.setTextViewText(R.id.forecastTempRange, WeatherStore.celsiusToFahrenheit(day1DailyForecast.getMax()) + "\u2109/" + WeatherStore.celsiusToFahrenheit(day1DailyForecast.getMin()) + "\u2109");
                views.setTextViewText(R.id.forecastTempRange2, WeatherStore.celsiusToFahrenheit(day2DailyForecast.getMax()) + "\u2109/" + WeatherStore.celsiusToFahrenheit(day2DailyForecast.getMin()) + "\u2109");
                views.setTextViewText(R.id.forecastTempRange3, WeatherStore.celsiusToFahrenheit(day3DailyForecast.getMax()) + "\u2109/" + WeatherStore.celsiusToFahrenheit(day3DailyForecast.getMin()) + "\u2109");
                boolean showC = SpUtils.getBoolean(context, AppConfig.showTempKey, WeatherStore.isUsLocale() ? false : true);
                if (showC) {
                    views.setTextViewText(R.id.forecastTempRange, tempString1);
                    views.setTextViewText(R.id.forecastTempRange2, tempString2);
                    views.setTextViewText(R.id.forecastTempRange3, tempString3);
                }
            } else {
                views.setTextViewText(R.id.forecastTempRange, tempString1);
                views.setTextViewText(R.id.forecastTempRange2, tempString2);
                views.setTextViewText(R.id.forecastTempRange3, tempString3);
            }
        }
    }

    /**
     * Shows or hides the expanded layout's forecast block according to the stored setting, and
     * does nothing before a build has set detailViews.
     */
    public static void updateForecastVisibility(Context context) {
        if (detailViews == null) return;
        if (WeatherStore.isFutureWeatherShown(context)) {
            detailViews.setViewVisibility(R.id.forecastLayout, View.VISIBLE);
        } else {
            detailViews.setViewVisibility(R.id.forecastLayout, View.GONE);
        }
    }

    /**
     * Inflates a plain layout only as a template to find the ids of views tagged "target", then
     * applies the colour to those ids in each RemoteViews. The template is the generic Chinese or
     * English layout, even when the RemoteViews came from a Huawei layout.
     */
    public static void applyColorToViews(Context context, int color) {
        // Apply color to all views based on their tag
        View currentBaseView = View.inflate(
                context,
                WeatherStore.isChineseLocale() ? R.layout.weather_notification : R.layout.weather_notification_en,
                null);
        recolorGroup(context, (ViewGroup) currentBaseView, color, currentViews);
        View detailBaseView = View.inflate(
                context,
                WeatherStore.isChineseLocale() ? R.layout.weather_notification : R.layout.weather_notification_en,
                null);
        recolorGroup(context, (ViewGroup) detailBaseView, color, detailViews);
    }

    /**
     * Given a viewgroup, changes color of each direct or indirect
     * child tagged TAG_TARGET.
     *
     */
    public static void recolorGroup(Context context, ViewGroup targetView, int color, RemoteViews views) {
        // Walks the tree depth first: groups recurse, and each leaf tagged "target" that has an id
        // gets its text colour set in views. Leaves without an id are skipped, because RemoteViews
        // addresses views by id.
        String TAG_TARGET = "target";
        // Avoid NPEs
        if (views == null) return;

        // Iterate through direct and indirect children
        for (int i = 0; i < targetView.getChildCount(); i++) {
            View childView = targetView.getChildAt(i);

            if (childView instanceof ViewGroup) {
                // Indirect child
                recolorGroup(context, (ViewGroup) childView, color, views);
            } else {
                // Direct child
                String viewTag = (String) childView.getTag();
                // Set color when tag matches
                if (TAG_TARGET.equals(viewTag) && childView.getId() != View.NO_ID) {
                    views.setTextColor(childView.getId(), color);
                }
            }

        }

        // These two calls run at the end of every call, recursive ones included, so the arrow and
        // tv_left always end with the given colour.
        views.setImageViewResource(R.id.iv_right, getArrowDrawable(color));
        views.setTextColor(R.id.tv_left, color);
    }
}
