package app.ad.test;

import com.lu.base.BaseApplication;

import app.common.SpUtils;

/**
 * 资讯数据源测试开关（测试包里强制使用某个数据源）：可强制UC，或强制百度。
 */
public class AdTestConfig {

    public static boolean isUcSourceForced() {
        return SpUtils.getBoolean(BaseApplication.getAppContext(), "TEST_NEWS_SOURCE_UC", false);
    }

    public static void setUcSourceForced(boolean on) {
        SpUtils.putBoolean(BaseApplication.getAppContext(), "TEST_NEWS_SOURCE_UC", on);
    }

    public static boolean isBaiduSourceForced() {
        return SpUtils.getBoolean(BaseApplication.getAppContext(), "TEST_NEWS_SOURCE_BAIDU", false);
    }

    public static void setBaiduSourceForced(boolean on) {
        SpUtils.putBoolean(BaseApplication.getAppContext(), "TEST_NEWS_SOURCE_BAIDU", on);
    }
}
