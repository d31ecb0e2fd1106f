package app.core.push.config;

import android.content.Context;

import com.lu.base.BaseApplication;

/**
 * 推送标签设置：友盟推送使用的标签。
 */
public class WeatherMode {
    private static final String KEY = "UMENG_PUSH_TAG";

    public static void saveUmengTag(String tag) {
        BaseApplication.getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putString(KEY, tag).apply();
    }

    public static String getUmengTag() {
        return BaseApplication.getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE).getString(KEY, "");
    }
}
