/*
 * Fetches remote configuration, writes it into the "pref" SharedPreferences file and reads values
 * back with local defaults per key. fetchRemoteConfig calls the primary endpoint and, on a null
 * body or a parse error, the backup endpoint once. Both successful paths go through applyResponse,
 * which parses the body as JSON, passes it to saveConfig and records the start time.
 * getConfigValue supplies a default for known keys and getConfigString does the lookup, so values
 * saved earlier win over defaults. Errors while saving or reading are swallowed.
 */
package app.ad;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import ad.params.UrlUtils;
import app.config.CalendarConfig;
import app.device.HttpParams;
import app.device.StartCounter;
import app.network.CalendarApiClient;
import app.network.callback.TimedListener;
import app.core.net.state.NetworkUtils;
import com.valletix.calendar.base.MyApplication;

import java.util.HashMap;
import java.util.Iterator;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class RemoteConfigManager {

    /**
     * Exceptions from parsing propagate to the caller.
     */
    public static void parseConfigBody(ResponseBody responseBody, long start) throws Exception {
        applyResponse(responseBody, start);
    }

    public static void fetchRemoteConfig(Context context) {
        // Without a connection no request is made and previously stored values stay in use.
        if (!NetworkUtils.isNetworkConnected(context)) {
            return;
        }
        // The same params map, with the appid added, is reused for the backup request.
        HashMap<String, String> params = HttpParams.createBaseParams(1);
        params.put("appid", CalendarConfig.calendarTag);
        CalendarApiClient.getInstance().fetchConfig(params, new TimedListener<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody, long start) {
                if (responseBody != null) {
                    try {
                        // A parse failure is routed to onError, which starts the backup request.
                        parseConfigBody(responseBody, start);
                    } catch (Exception e) {
                        onError("");
                    }
                } else {
                    onError("");
                }
            }

            @Override
            public void onError(String info) {
                // Errors and parse failures from the backup endpoint are ignored, so there is no
                // further retry.
                CalendarApiClient.getInstance().fetchConfigBackups(params, new TimedListener<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response, long start) {
                        if (response != null) {
                            try {
                                parseConfigBody(response, start);
                            } catch (Exception ignored) {
                            }
                        }
                    }

                    @Override
                    public void onError(String info) {
                    }
                });
            }
        });
    }

    // 云控参数未下发时使用的本地默认值
    public static String getConfigValue(Context context, String key) {
        // Unknown keys default to an empty string; the first matching branch sets the default.
        String defVal = "";
        if ("AD_PACKAGE_NAME".equals(key)) {
            defVal = "com.market2345";
        } else if ("BANNERAD_SWITCH_ZHCN".equals(key)) {
            defVal = "baidu";
        } else if ("WIFI_AUTO_UPDATE_SWITCH".equals(key) || "NEWS_SWITCH".equals(key)) {
            defVal = "off";
        } else if ("CALENDAR".equals(key)) {
            defVal = "http://yun.rili.cn/wnl/m/index.html";
        } else if ("CALENDAR_APP_DOWNLOAD_URL".equals(key)) {
            defVal = "http://download.vendor.example/APP-INF/com.lu.calendar/apk.apk";
        } else if ("NEWS_APK_DOWNLOAD_URL".equals(key)) {
            defVal = "http://download.vendor.example/APP-INF/com.lu.newsbanner/apk.apk";
        } else if ("NEWS_URL_V2".equals(key)) {
            defVal = "uc";
        } else if ("NEWS_URL_V2".equals(key)) {
            defVal = "NEWS_URL_V2";
        } else if ("SHOPPING_URL".equals(key)) {
            defVal = "https://temai.m.taobao.com/search.htm?q={productName}&pid=YOUR_TAOBAO_PID";
        } else if ("AD_LOGIC".equals(key)) {
            defVal = "2+10x;6+10x;10+10x;2+4x;1+4x;;3+4x;4+4x;7+12x;2+4x;2+6x";
        } else if ("URL_SEARCH_BAIDU".equals(key)) {
            defVal = "http://m.baidu.com/s?from=YOUR_BAIDU_FROM_ID&word=%s";
        } else if ("UC_VIDEO_NEWS_URL_V2".equals(key)) {
            defVal = "https://cpu.baidu.com/1033/YOUR_BAIDU_CPU_APP_ID?scid=YOUR_BAIDU_CPU_SCID";
        } else if ("UC_VIDEO_NEWS_URL_V3".equals(key)) {
            defVal = "UC_VIDEO_NEWS_URL_V3";
        } else if ("VIDEO_NEWS_URL_V3".equals(key)) {
            defVal = "https://cpu.baidu.com/1033/YOUR_BAIDU_CPU_APP_ID?scid=YOUR_BAIDU_CPU_SCID";
        } else if ("VIDEO_NEWS_URL_V4".equals(key)) {
            defVal = "VIDEO_NEWS_URL_V4";
        } else if ("AD_GDT_APPID".equals(key)) {
            defVal = "YOUR_GDT_APP_ID";
        } else if ("AD_GDT_OPEN_SCREEN_POSID".equals(key)) {
            defVal = "YOUR_GDT_OPEN_SCREEN_POSID";
        } else if ("AD_GDT_BOTTOM_BANNER_POSID".equals(key)) {
            defVal = "YOUR_GDT_BOTTOM_BANNER_POSID";
        } else if ("AD_GDT_UCNEWS_DETAIL_TOP_SMALL_POSID".equals(key)) {
            defVal = "YOUR_GDT_UCNEWS_DETAIL_POSID";
        } else if ("AD_GDT_UCNEWS_DETAIL_BIG_POSID".equals(key)) {
            defVal = "YOUR_GDT_UCNEWS_DETAIL_BIG_POSID";
        } else if ("AD_GDT_UCNEWS_DETAIL_THREE_POSID".equals(key) || "AD_GDT_UCNEWS_DETAIL_SMALL_POSID".equals(key)) {
            defVal = "YOUR_GDT_UCNEWS_DETAIL_POSID";
        } else if ("AD_GDT_NEWS_LIST_BIG_POSID".equals(key)) {
            defVal = "YOUR_GDT_NEWS_LIST_BIG_POSID";
        } else if ("AD_GDT_NEWS_LIST_THREE_POSID".equals(key) || "AD_GDT_NEWS_LIST_SMALL_POSID".equals(key)) {
            defVal = "YOUR_GDT_NEWS_LIST_POSID";
        } else if ("AD_GDT_ME_SMALL_POSID".equals(key)) {
            defVal = "YOUR_GDT_ME_SMALL_POSID";
        } else if ("AD_GDT_HOME_PAGE_BIG_POSID".equals(key)) {
            defVal = "YOUR_GDT_HOME_PAGE_BIG_POSID";
        } else if ("HOROSCOPE_URL".equals(key)) {
            defVal = "https://www.xzw.com/";
        }else if ("CALENDAR_MODE_SWITCH".equals(key)) {
            defVal = "on";
        }else if ("CALENDAR_DISPLAY_MODE".equals(key)) {
            defVal = "calendar_month";
        }else if ("AD_INTERSTITIAL_TIMER".equals(key)) {
            // Read by InterstitialAdManager.loadIntervals as page and tab intervals in seconds.
            defVal = "600;10";
        }else if ("AD_EXIT_TIME".equals(key)) {
            defVal = "10";
        }
        return getConfigString(context, key, defVal);
    }

    public static String getConfigString(Context context, String key, String defVal) {
        // If opening or reading the preferences throws, an empty string is returned, not defVal.
        String val = "";
        try {
            SharedPreferences sp = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
            // This key is read from the stored "adPlatform" entry, not under its own name.
            if ("BANNERAD_SWITCH_ZHCN".equals(key)) {
                val = sp.getString("adPlatform", defVal);
            } else {
                val = sp.getString(key, defVal);
            }
        } catch (Exception ignored) {
        }
        return val;
    }

    public static void applyResponse(ResponseBody responseBody, long start) throws Exception {
        // string() reads the whole body. Empty content skips parsing and saving, and malformed
        // JSON throws here, before the start time is recorded.
        String content = responseBody.string();
        if (!TextUtils.isEmpty(content)) {
            JSONObject jsObj = new JSONObject(content);
            saveConfig(MyApplication.getContext(), jsObj);
        }
        // The start time is recorded only when positive, after the save attempt.
        if (start > 0) {
            StartCounter.getInstance().recordStart(start);
        }
    }


    /**
     * 将云控参数保存到sp
     */
    public static void saveConfig(Context context, JSONObject jsObj) {
        if (context == null || jsObj == null) {
            return;
        }
        try {
            SharedPreferences sp = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();

            // Only five named keys are copied from the "SAME" section, through
            // UrlUtils.putJsonValue.
            if (jsObj.has("SAME")) {
                JSONObject sameObj = jsObj.getJSONObject("SAME");
                putConfigValue(editor, "AD_PACKAGE_NAME", sameObj);
                putConfigValue(editor, "CALENDAR", sameObj);
                putConfigValue(editor, "CALENDAR_APP_DOWNLOAD_URL", sameObj);
                putConfigValue(editor, "URL_SEARCH_BAIDU", sameObj);
                putConfigValue(editor, "NEWS_APK_DOWNLOAD_URL", sameObj);
            }
            // From the app's own section, every key except the two banner keys is stored as a
            // string, overwriting any SAME value with the same name.
            if (jsObj.has(CalendarConfig.calendarTag)) {
                JSONObject jObj = jsObj.getJSONObject(CalendarConfig.calendarTag);
                Iterator<String> it = jObj.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    if ("ADID_BANNER_BAIDU".equals(key) || "ADID_BANNER_POS_BAIDU".equals(key))
                        continue;
                    editor.putString(key, jObj.getString(key));
                }
            }
            // commit writes synchronously; an exception before this line drops every edit from the
            // response, since none is committed.
            editor.commit();
        } catch (Exception e) {
        }
    }

    public static void putConfigValue(SharedPreferences.Editor editor, String key, JSONObject sameObj) {
        UrlUtils.putJsonValue(editor, key, sameObj);
    }
}
