/*
 * Holds preference key names and launcher helpers for a home-screen shortcut and a 1x1 weather
 * widget. Pinning is offered only on API 26+ and only for a fixed set of device makers.
 * requestPinWidget asks the launcher to pin AppWidgetProvider_1x1, passing a broadcast
 * PendingIntent as the callback, and records a preference flag. hasShortcut and createShortcut
 * hand the app name and the icon preference key to the ShortcutHelper base class.
 */
package app.weather.util;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.lu.base.BaseApplication;
import com.lu.weather.receiver.AppWidgetProvider_1x1;
import com.lu.weather.sdk.activity.StartWeatherActivity;
import com.lu.weatherlib.R;

import app.common.SpUtils;
import app.support.ShortcutHelper;

public class AppWidgetHelper extends ShortcutHelper {
    public static String adBaiduUnitIdKey = "ad_baiduunit_id";
    public static String adBaiduBannerPosIdKey = "ad_baidubannerpos_id";
    public static String adBaiduNativePosIdKey = "ad_baidunativepos_id";
    public static String adBaiduNativeNewsPosIdKey = "ad_baidunative_news_pos_id";
    public static String adTengxunAppIdKey = "ad_tengxunapp_id";
    public static String adTengxunPosIdKey = "ad_tengxunpos_id";
    public static String adNativeMiddleGoogleKey = "ad_nativemiddlegoogle";
    public static String adNativeBottomGoogleKey = "ad_nativebottomgoogle";
    public static String adNativeMiddleNewsGoogleKey = "ad_nativemiddlenewsgoogle";
    public static String shareFlagKey = "isShare";
    public static String appLogoKey = "app_logo";
    public static String shareAppNameKey = "share_appname";
    public static String shareWxAppKeyIdKey = "share_wXAppKeyId";
    public static String shareWxAppKeySecretKey = "share_wXAppKeySecret";
    public static String shareQzAppKeyIdKey = "share_qZAppKeyId";
    public static String shareQzAppKeySecretKey = "share_qZAppKeySecret";
    public static String shareWbAppKeyIdKey = "share_wBAppKeyId";
    public static String shareWbAppKeySecretKey = "share_wBAppKeySecret";
    public static String showCreateWeatherIconKey = "IS_SHOW_CREATE_WEATHER_ICON";

    public static String getAppName(Context context) {
        return context.getString(R.string.weather_app_name);
    }

    public static Class getStartActivityClass() {
        return StartWeatherActivity.class;
    }

    /**
     * Both conditions must hold: the platform pin API appears in API 26 (O), and the maker check
     * below must also pass.
     */
    public static boolean supportsPinWidget() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && isSpecialLauncherBrand();

    }

    public static boolean isSpecialLauncherBrand() {
        // Lower-casing makes the match ignore case; for example, a maker string in upper case
        // still hits its lower-case case label.
        String brand = android.os.Build.MANUFACTURER.toLowerCase();
        // Four makers always qualify; a fifth qualifies only above API 28; any other maker falls
        // through to false.
        switch (brand) {
            case "huawei":
            case "honor":
            case "samsung":
            case "oneplus":
                return true;

            case "oppo":
                return Build.VERSION.SDK_INT > 28;
        }
        return false;
    }

    public static boolean hasShortcut(Context context) {
        // True if the base helper has a shortcut recorded under the app name and key, or if the
        // 1x1 provider reports its launcher icon as enabled.
        return hasShortcut(context, getAppName(context),showCreateWeatherIconKey)
                || AppWidgetProvider_1x1.isLauncherIconEnabled();
    }
    public static void createShortcut(Context context) {
            // Passes the start activity, the app name and the icon preference key to
            // ShortcutHelper.removeShortcut.
            ShortcutHelper.removeShortcut(context, getStartActivityClass(),
                    getAppName(context), showCreateWeatherIconKey);
    }
    public static void requestPinWidget() {

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(BaseApplication.getAppContext());
            ComponentName myProvider = new ComponentName(BaseApplication.getAppContext(), AppWidgetProvider_1x1.class);

            // isRequestPinAppWidgetSupported depends on the current launcher, so the request is
            // skipped when the launcher cannot pin.
            if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {
                Intent pinnedWidgetCallbackIntent = new Intent();
                pinnedWidgetCallbackIntent.setAction("com.lu.weather.create_weather_launcher_con");


                PendingIntent pi;
                // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
                // added there; request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse
                // one PendingIntent.
                if (Build.VERSION.SDK_INT >= 31){
                    pi = PendingIntent.getBroadcast(BaseApplication.getAppContext(), 0, pinnedWidgetCallbackIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT |
                                    PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pi = PendingIntent.getBroadcast(BaseApplication.getAppContext(), 0, pinnedWidgetCallbackIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                }
                // The null bundle means no extra provider options; the launcher fires pi only if
                // the user accepts the pin.
                appWidgetManager.requestPinAppWidget(myProvider, null, pi);
                // The flag is written as soon as the request is sent, whether or not the user
                // accepts the pin.
                SpUtils.putBoolean(BaseApplication.getAppContext(), "has_create_shortcut_news_launcher_ionc", true);

            }
        }
    }

}
