package app.core.ad.test;

import android.content.Context;

import com.lu.base.BaseApplication;

/**
 * 新闻源测试：0 按线上配置，1 百度，2 UC。
 */
public class NewsSourceConfig {
    private static final String KEY = "TEST_NEWS_SOURCE";

    public static int getNewsSource() {
        return BaseApplication.getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE).getInt(KEY, 0);
    }

    public static void setNewsSource(int source) {
        BaseApplication.getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putInt(KEY, source).apply();
    }
}
