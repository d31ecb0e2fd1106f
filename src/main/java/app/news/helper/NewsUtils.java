/*
 * Static helpers for the news screens. They read feed-source settings from SpUtils storage, format
 * timestamps, durations and counts for display, size native and web text from a saved text-size
 * mode, and fill Intents for the detail, video and web activities. Most methods stand alone and
 * share state only through preferences. saveLocation writes the "lat_alt_city" string that
 * getSavedLocation splits, and getTextSizePx reads "uc_text_mode". putShareExtras builds on
 * putTitleBarExtras, and setVideoPlayIntent calls putShareExtras when AdSwitch is enabled.
 */
package app.news.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.amap.api.location.AMapLocation;
import com.lu.base.BaseApplication;
import com.lu.downloadapp.entity.RecommendAppEntity;
import com.lu.news.NewsDetailActivity;
import com.lu.news.R;
import com.lu.news.VideoNewsDetailActivity;
import com.lu.news.entity.NewsMessage;
import com.lu.news.quickvideo.activity.VideoPlayActivity;
import com.lu.news.uc.activity.UcNewsDetailActivity;
import com.valletix.calendar.utils.DateStyle;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.device.DensityUtils;
import app.device.DateUtils;
import app.device.DeviceInfoCache;
import app.device.LocaleUtils;
import app.support.MarketLauncher;
import ad.promo.RewardVideoHelper;
import app.config.mode.AdSwitch;
import app.core.stats.event.EventTracker;
import app.common.SpUtils;
import ad.promo.AppDownloader;
import app.core.sdk.UserSession;

import org.json.JSONObject;

public class NewsUtils {
    static final String BAIDU_NEWS_URL = "baidu";
    static final String UC_NEWS_URL = "uc";
    static final String BAIDU_VIDEO_NEWS_URL = "baidu";
    static final String TOUTIAO_VIDEO_NEWS_URL = "toutiao";
    static final String NEWS_URL_KEY_V2 = "NEWS_URL_V2";
    static final String NEWS_URL_KEY_V3 = "NEWS_URL_V3";
    static final String UC_VIDEO_NEWS_URL_KEY_V2 = "UC_VIDEO_NEWS_URL_V2";
    static final String UC_VIDEO_NEWS_URL_KEY_V3 = "UC_VIDEO_NEWS_URL_V3";
    /**
     * WEB_URL accepts loose lowercase host forms, with or without a scheme. Commas, semicolons and
     * characters in the CJK range are excluded from the path part, so text containing them fails
     * this pattern.
     */
    private static final Pattern WEB_URL = Pattern.compile("(((https|http)?://)?([a-z0-9]+[.])|(www.))\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4e00-\u9fa5]]+)+)?([.][a-z0-9]{0,}+|/?)");
    /**
     * APP_URL requires an explicit http or https scheme in any letter case and anchors the whole
     * string. isUrl tries it only when WEB_URL does not match.
     */
    private static final Pattern APP_URL = Pattern.compile("^([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://)(([A-Za-z0-9-~]+).)+([A-Za-z0-9-~\\/])+$");

    /**
     * Both matches run on the trimmed input, so url must be non-null or trim throws
     * NullPointerException.
     */
    public static boolean isUrl(String url) {
        Pattern p = WEB_URL;
        Matcher matcher = p.matcher(url.trim());
        if (matcher.matches()) {
            return true;
        } else {
            p = APP_URL;
            matcher = p.matcher(url.trim());
            return matcher.matches();
        }
    }

    /**
     * With forUc, the V2 key is read directly and defaults to UC_NEWS_URL. Otherwise the V3 key is
     * read with its own key name as the default, which acts as an "unset" marker. If the marker
     * comes back, the V2 value is returned; otherwise V3 is read again and returned, so a stored
     * V3 value always wins over V2.
     */
    public static String getNewsUrl(boolean forUc) {
        if (forUc) {
            return SpUtils.getString(BaseApplication.getAppContext(), NEWS_URL_KEY_V2, UC_NEWS_URL);
        } else {
            String url = SpUtils.getString(BaseApplication.getAppContext(), NEWS_URL_KEY_V3, NEWS_URL_KEY_V3);
            if (url.equals(NEWS_URL_KEY_V3)) {
                return SpUtils.getString(BaseApplication.getAppContext(), NEWS_URL_KEY_V2, UC_NEWS_URL);
            } else {
                return SpUtils.getString(BaseApplication.getAppContext(), NEWS_URL_KEY_V3, NEWS_URL_KEY_V3);
            }
        }
    }

    public static boolean isBaiduChannel() {
        return BAIDU_NEWS_URL.equals(getNewsUrl(false));
    }

    public static boolean isUcChannel() {
        // This is true when either the V3-then-V2 value or the raw V2 value equals UC_NEWS_URL.
        return UC_NEWS_URL.equals(getNewsUrl(false)) || UC_NEWS_URL.equals(getNewsUrl(true));
    }

    public static boolean isBaiduVideoChannel() {
        return BAIDU_VIDEO_NEWS_URL.equals(getVideoNewsUrl(false));
    }

    public static boolean isToutiaoVideoChannel() {
        return TOUTIAO_VIDEO_NEWS_URL.equals(getVideoNewsUrl(false)) || TOUTIAO_VIDEO_NEWS_URL.equals(getVideoNewsUrl(true));
    }

    /**
     * Mirrors getNewsUrl for the video keys, with the same self-named marker default on the V3
     * key. Both V2 reads fall back to the same default constant.
     */
    public static String getVideoNewsUrl(boolean forUc) {
        if (forUc) {
            return SpUtils.getString(BaseApplication.getAppContext(), UC_VIDEO_NEWS_URL_KEY_V2, BAIDU_VIDEO_NEWS_URL);
        } else {
            String url = SpUtils.getString(BaseApplication.getAppContext(), UC_VIDEO_NEWS_URL_KEY_V3, UC_VIDEO_NEWS_URL_KEY_V3);
            if (url.equals(UC_VIDEO_NEWS_URL_KEY_V3)) {
                return SpUtils.getString(BaseApplication.getAppContext(), UC_VIDEO_NEWS_URL_KEY_V2, BAIDU_VIDEO_NEWS_URL);
            } else {
                return SpUtils.getString(BaseApplication.getAppContext(), UC_VIDEO_NEWS_URL_KEY_V3, UC_VIDEO_NEWS_URL_KEY_V3);
            }
        }
    }

    /**
     * Matching is case-sensitive and checks only "video" and "VIDEO", so a URL containing only
     * "Video" is not treated as video. Empty or null input gives false.
     */
    public static boolean isVideoUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.contains("video") || url.contains("video".toUpperCase()));
    }

    @Deprecated
    public static boolean isChinese() {
        Locale locale = Locale.getDefault();
        // Only the language code is compared, so every "zh" region counts.
        return locale != null && locale.getLanguage().equals("zh");
    }

    /**
     * The digit count decides the unit: 10 digits are read as seconds and 13 as milliseconds,
     * which are divided by 1000. Any other length returns "". The largest unit still under its
     * next threshold is chosen, and its label resource is used as a format string with that
     * number. Example: 5400 seconds elapsed is 90 minutes (not under 60) and 1 hour (under 24), so
     * the hour label is formatted with 1. A future time gives negative elapsed seconds and lands
     * in the "now" branch.
     */
    public static String formatElapsedTime(Context context, long time) {
        String prefix = "";
        int len = String.valueOf(time).length();
        if (len == 10 || len == 13) {
            if (len == 13) {
                time /= 1000;
            }

            long nowMillis = Calendar.getInstance().getTimeInMillis();
            long elapsedSeconds = nowMillis / 1000 - time;
            long elapsedMinutes = elapsedSeconds / 60;
            long elapsedHours = elapsedMinutes / 60;
            long elapsedDays = elapsedHours / 24;
            String suffix;
            long num;
            if (elapsedSeconds < 60L) {
                suffix = context.getString(R.string.label_now);
                num = elapsedSeconds;
            } else if (elapsedMinutes < 60L) {
                suffix = context.getString(R.string.label_how_minute);
                num = elapsedMinutes;
            } else if (elapsedHours < 24L) {
                suffix = context.getString(R.string.label_how_hour);
                num = elapsedHours;
            } else {
                suffix = context.getString(R.string.label_how_day);
                num = elapsedDays;
            }

            prefix = String.format(suffix, new Object[]{num});
        }

        return prefix;
    }

    /**
     * Uses the same 10/13-digit rule. Within the current year (per DateUtils.isSameYear on the raw
     * value): zero whole minutes returns the "now" label, under an hour the minute label, under a
     * day the hour label, and anything older a month-day date. Other years get a full
     * year-month-day date. Both date forms are built from the original, undivided value. Example:
     * 7260 seconds ago is 121 minutes, so the hour label with 2.
     */
    public static String formatRelativeTime(Context context, long time) {
        String result = "";
        int len = String.valueOf(time).length();
        if (len == 10 || len == 13) {
            if (DateUtils.isSameYear(time)) {
                long timeSeconds = len == 13 ? time / 1000 : time;

                long nowMillis = Calendar.getInstance().getTimeInMillis();
                long elapsedSeconds = nowMillis / 1000 - timeSeconds;
                long elapsedMinutes = elapsedSeconds / 60;
                long elapsedHours = elapsedMinutes / 60;
                String suffix;
                long num;
                if (elapsedMinutes < 60L) {
                    if (elapsedMinutes == 0L) {
                        result = context.getString(R.string.label_now);
                        return result;
                    }

                    suffix = context.getString(R.string.label_how_minute);
                    num = elapsedMinutes;
                } else if (elapsedHours < 24L) {
                    suffix = context.getString(R.string.label_how_hour);
                    num = elapsedHours;
                } else {
                    result = DateUtils.formatMillisString(String.valueOf(time), DateStyle.MM_DD_CN);
                    return result;
                }

                result = String.format(suffix, new Object[]{num});
            } else {
                result = DateUtils.formatMillisString(String.valueOf(time), DateStyle.YYYY_MM_DD_CN);
            }
        }

        return result;
    }

    /**
     * A "ClickAd" event carrying the package name is logged first. When the device brand string
     * contains none of the five listed names, the file at downloadUrl is fetched through
     * AppDownloader, using an entity whose id comes from a string resource. When it contains any
     * of them, MarketLauncher opens the store page for the package instead, and downloadUrl is
     * unused.
     */
    public static void openAppDownload(Activity activity, String packageName, String downloadUrl) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("包名", packageName);
        EventTracker.onEvent(activity, "ClickAd", hashMap);
        if (!DensityUtils.getBrand().contains("samsung") && !DensityUtils.getBrand().contains("oppo") &&
            !DensityUtils.getBrand().contains("vivo") && !DensityUtils.getBrand().contains("xiaomi") &&
            !DensityUtils.getBrand().contains("huawei")) {
            RecommendAppEntity entity = new RecommendAppEntity();
            entity.setPackagename(packageName);
            entity.setApkDownloadUrl(downloadUrl);
            entity.setId(activity.getResources().getString(R.string.news_name_ashion));
            AppDownloader.getInstance().start(activity, entity);
        } else {
            MarketLauncher.openSamsungApps(activity, packageName);
        }
    }

    /**
     * Marks the Intent as shareable and downloadable, then adds the shared title-bar extras. A
     * null Intent is ignored.
     */
    public static void putShareExtras(Context context, Intent intent) {
        if (intent != null) {
            intent.putExtra("isShare", true);
            intent.putExtra("is_web_download", true);
            intent.putExtra("is_show_downLoad_bt", true);
            putTitleBarExtras(context, intent);
        }
    }

    /**
     * Most color extras are resource ids, but "titleColor" is a resolved color int. "titleHight"
     * is the dimension in pixels, truncated to int, so the receiving activity must read each one
     * accordingly.
     */
    public static void putTitleBarExtras(Context context, Intent intent) {
        if (intent != null) {
            intent.putExtra("backBtnResId", R.drawable.pic_btn_back_news);
            intent.putExtra("close_btn_resid", R.drawable.new_discuss_close_black);
            intent.putExtra("titleHight", (int)context.getResources().getDimension(R.dimen.height_55));
            intent.putExtra("titleBgColor", R.color.color_text_white);
            intent.putExtra("statusBarColor", R.color.news_app_black_statusbur_color);
            intent.putExtra("titleColor", context.getResources().getColor(R.color.color_text33));
            intent.putExtra("underlineColor", R.color.color_line_e8);
            intent.putExtra("is_vis_title", false);
            intent.putExtra("is_open_night_mode", true);
        }
    }

    /**
     * Takes the text after the last "/", drops everything from the first "?", and percent-decodes
     * the rest, so "/dl/a%20b.apk?v=2" becomes "a b.apk". A name starting with "?" keeps it,
     * because only an index above 0 cuts. Empty input and any exception return "".
     */
    public static String getFileNameFromUrl(String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                return "";
            } else {
                String fileName = url.substring(url.lastIndexOf("/") + 1);
                int end = fileName.indexOf("?");
                if (end > 0) {
                    fileName = fileName.substring(0, end);
                }

                return Uri.decode(fileName);
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Stores "latitude,longitude,city" under "lat_alt_city", with one trailing "市" removed from
     * the city. An empty city leaves the trailing comma, and a null location writes nothing.
     */
    public static void saveLocation(Context context, AMapLocation location) {
        if (location != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            String city = location.getCity();
            String filterCity = city;
            if (city.endsWith("市")) {
                filterCity = city.substring(0, city.length() - 1);
            }

            StringBuilder locationBuilder = new StringBuilder();
            locationBuilder.append(latitude).append(",");
            locationBuilder.append(longitude).append(",");
            if (!TextUtils.isEmpty(filterCity)) {
                locationBuilder.append(filterCity);
            }

            SpUtils.putString(context, "lat_alt_city", locationBuilder.toString());
        }
    }

    public static int getTextSizePx(Context context) {
        // "large" is used when nothing is stored, which maps to 20.
        String textSizeMode = SpUtils.getString(context, "uc_text_mode", "large");
        return textSizeModeToPx(textSizeMode);
    }

    public static int textSizeModeToPx(String textSizeMode) {
        // The mapping is: "max" gives 24, "large" and "middle" both give 20, and anything else,
        // including null, gives 17.
        int textSizePx = 17;
        if ("max".equals(textSizeMode)) {
            textSizePx = 24;
        } else if ("large".equals(textSizeMode)) {
            textSizePx = 20;
        } else if ("middle".equals(textSizeMode)) {
            textSizePx = 20;
        }

        return textSizePx;
    }

    public static void setTextSizeForViews(TextView... textViews) {
        if (textViews != null) {
            TextView[] views = textViews;
            int count = textViews.length;

            for(int i = 0; i < count; ++i) {
                TextView textView = views[i];
                // Each view reads the preference through its own context, and the size is applied
                // in SP units, so the user's font scale still applies.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, getTextSizePx(textView.getContext()));
            }

        }
    }

    /**
     * Returns null when nothing is stored. String.split drops trailing empty strings, so
     * "30.5,114.3," (no city) yields two elements, not three; check the length before reading the
     * city.
     */
    public static String[] getSavedLocation(Context context) {
        String[] locationStr = null;
        String location = SpUtils.getString(context, "lat_alt_city", "");
        if (!TextUtils.isEmpty(location)) {
            locationStr = location.split(",");
        }

        return locationStr;
    }

    public static void setNewsDetailIntent(Activity activity, Intent intent, NewsMessage entity) {
        if (intent != null) {
            intent.putExtra("URL", entity.url);
            intent.putExtra("Title", entity.title);
            intent.putExtra("isShare", entity.isShare);
            intent.putExtra("is_vis_title", false);
            // The activity is chosen by isVideoUrl. entity must be non-null even though a null
            // Intent is skipped.
            intent.setClass(activity, isVideoUrl(entity.url) ? VideoNewsDetailActivity.class : NewsDetailActivity.class);
        }
    }

    public static void setUcDetailIntent(Activity activity, Intent intent, NewsMessage entity) {
        if (intent != null) {
            intent.putExtra("articleId", entity.articleId);
            intent.putExtra("cid", entity.channelId);
            intent.putExtra("url", entity.url);
            // The entity's reserveField is sent as "discussUrl". Latitude and longitude are always
            // the int 0 here, not the saved location.
            intent.putExtra("discussUrl", entity.reserveField);
            intent.putExtra("title", entity.title);
            intent.putExtra("cmt_cnt", entity.cmtNum);
            intent.putExtra("source_name", entity.resource);
            intent.putExtra("latitude", 0);
            intent.putExtra("longitude", 0);
            intent.putExtra("isShare", entity.isShare);
            intent.putExtra("is_vis_title", false);
            intent.setClass(activity, UcNewsDetailActivity.class);
        }
    }

    public static void setLoadingAnimation(ContentLoadingProgressBar contentLoadingProgressBar, Context activity) {
        if (contentLoadingProgressBar != null && activity != null) {
            // The cast requires the bar's parent to be a LinearLayout, or a ClassCastException is
            // thrown. Chinese locales get the localized animation and sizes; all others get the
            // "_en" variants.
            LinearLayout.LayoutParams rootParams = (LinearLayout.LayoutParams)contentLoadingProgressBar.getLayoutParams();
            if (LocaleUtils.isChinese()) {
                rootParams.width = (int)activity.getResources().getDimension(R.dimen.loading_news_anim_width);
                rootParams.height = (int)activity.getResources().getDimension(R.dimen.loading_news_anim_height);
                contentLoadingProgressBar.setIndeterminateDrawable(activity.getResources().getDrawable(R.drawable.anim_loading_news));
            } else {
                rootParams.width = (int)activity.getResources().getDimension(R.dimen.loading_news_anim_en_width);
                rootParams.height = (int)activity.getResources().getDimension(R.dimen.loading_news_anim_en_height);
                contentLoadingProgressBar.setIndeterminateDrawable(activity.getResources().getDrawable(R.drawable.anim_loading_news_en));
            }

        }
    }

    public static String getDeviceId(Context context) {
        // Both device lookups delegate to the DeviceInfoCache singleton.
        return DeviceInfoCache.getInstance().getImei(context);
    }

    public static String getSystemInfo(Context context) {
        return DeviceInfoCache.getInstance().fetchMacAddress(context);
    }

    public static String getStringPref(Context context, String key) {
        // These four getters share the private "pref" file (mode 0), which is separate from the
        // SpUtils store. They default to "", 0 or false when the key is absent.
        SharedPreferences preferences = context.getSharedPreferences("pref", 0);
        return preferences.getString(key, "");
    }

    public static int getIntPref(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("pref", 0);
        return preferences.getInt(key, 0);
    }

    public static boolean getBooleanPref(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("pref", 0);
        return preferences.getBoolean(key, false);
    }

    public static boolean getBooleanPrefWithDefault(Context context, String key, boolean defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences("pref", 0);
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * Uses the same mode names as textSizeModeToPx: "max" zooms to 150 percent, "large" and
     * "middle" to 120, and anything else to 100.
     */
    public static void setWebTextSizeMode(WebView webView, String textSizeMode) {
        if ("max".equals(textSizeMode)) {
            setWebTextSize(webView, 150, WebSettings.TextSize.LARGEST);
        } else if ("large".equals(textSizeMode)) {
            setWebTextSize(webView, 120, WebSettings.TextSize.LARGER);
        } else if ("middle".equals(textSizeMode)) {
            setWebTextSize(webView, 120, WebSettings.TextSize.LARGER);
        } else {
            setWebTextSize(webView, 100, WebSettings.TextSize.NORMAL);
        }
    }

    public static void setWebTextSize(WebView webView, int textSizeZoom, WebSettings.TextSize textSize) {
        // From API 14 the zoom percentage is used; older releases fall back to the coarse TextSize
        // enum.
        if (Build.VERSION.SDK_INT >= 14) {
            webView.getSettings().setTextZoom(textSizeZoom);
        } else {
            webView.getSettings().setTextSize(textSize);
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        int height = 0;

        try {
            // Looks up the platform's "status_bar_height" dimension by name. The method returns 0
            // when the lookup yields no id or the resource is missing.
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                height = activity.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        return height;
    }

    public static String getSerialNumber() {
        String serial = "";

        try {
            // Reads the "ro.serialno" system property by reflection on the hidden SystemProperties
            // class. The class is passed as the receiver of the static get, and any failure
            // returns a fixed fallback string.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", new Class[]{String.class});
            serial = (String) get.invoke(c, new Object[]{"ro.serialno"});
        } catch (Exception e) {
            e.printStackTrace();
            serial = "0000000000000000";
        }

        return serial;
    }

    public static void showAdIfNotVip(Context context) {
        // The ad-free status is refreshed through RewardVideoHelper only for non-VIP users.
        if (!isVip(context)) {
            RewardVideoHelper.refreshAdFreeStatus(context);
        }
    }

    public static boolean isVip(Context context) {
        try {
            // Parses the JSON stored in "user_message". Only a "vipStatus" of exactly 1 counts,
            // and it also sets UserSession.vip to true; this method never resets that flag. Empty,
            // missing or malformed data returns false.
            String userJsonStr = SpUtils.getString(context, "user_message", "");
            if (!TextUtils.isEmpty(userJsonStr)) {
                JSONObject obj = new JSONObject(userJsonStr);
                if (obj.has("vipStatus")) {
                    int vip = obj.getInt("vipStatus");
                    if (vip == 1) {
                        UserSession.vip = true;
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    public static String padTwoDigits(int value) {
        // Only 0 through 9 get a leading zero; negatives and values of 10 or more are returned
        // unchanged.
        return value >= 0 && value < 10 ? "0" + String.valueOf(value) : String.valueOf(value);
    }

    /**
     * Takes seconds. Under 60 gives "00:ss"; otherwise "mm:ss", with an "hh:" prefix once minutes
     * reach 60. Example: 3725 is 62 minutes 5 seconds, which becomes 1 hour and 2 minutes, so
     * "01:02:05". Hours do not wrap, so 360000 prints "100:00:00".
     */
    public static String formatDuration(int duration) {
        StringBuilder builder = new StringBuilder();
        if (duration >= 60) {
            int minute = duration / 60;
            int second = duration % 60;
            if (minute >= 60) {
                builder.append(padTwoDigits(minute / 60));
                minute %= 60;
                builder.append(":");
            }

            builder.append(padTwoDigits(minute));
            builder.append(":");
            builder.append(padTwoDigits(second));
        } else {
            builder.append("00:");
            builder.append(padTwoDigits(duration));
        }

        return builder.toString();
    }

    /**
     * Below 10000, the plain number is returned. From 10000 to 99999, ten-thousands are shown with
     * one truncated decimal: 12345 becomes "1.2万". From 100000, whole ten-thousands are shown,
     * rounded up when the thousands digit is 5 or more: 125000 gives 12 plus 1, "13万", while
     * 124999 gives "12万".
     */
    public static String formatCount(long count) {
        if (count < 10000) {
            return "" + count;
        } else {
            if (count < 100000) {
                return count / 10000 + "." + count % 10000 / 1000 + "万";
            } else {
                long p = count / 10000;
                long q = count % 10000 / 1000;
                p += q >= 5 ? 1 : 0;
                return p + "万";
            }
        }
    }

    public static void setVideoPlayIntent(Context context, Intent intent, NewsMessage entity) {
        if (intent != null) {
            // Share extras are added only when AdSwitch is enabled.
            if (AdSwitch.isEnabled()) {
                putShareExtras(context, intent);
            }

            intent.putExtra("entity", entity);
            // setFlags replaces any earlier flags with CLEAR_TOP, and SINGLE_TOP is added
            // afterwards, so an existing VideoPlayActivity on top is reused. Calling these two in
            // the other order would lose SINGLE_TOP.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setClass(context, VideoPlayActivity.class);
        }
    }
}
