package app.ad.test;

import com.lu.base.BaseApplication;

import app.common.SpUtils;

/**
 * 资讯数据源测试开关（测试包里强制使用某个数据源）：测试模式强制UC，调试模式强制百度。
 */
public class AdTestConfig {

    public static boolean isTestMode() {
        return SpUtils.getBoolean(BaseApplication.getAppContext(), "TEST_NEWS_SOURCE_UC", false);
    }

    public static void setTestMode(boolean on) {
        SpUtils.putBoolean(BaseApplication.getAppContext(), "TEST_NEWS_SOURCE_UC", on);
    }

    public static boolean isDebugMode() {
        return SpUtils.getBoolean(BaseApplication.getAppContext(), "TEST_NEWS_SOURCE_BAIDU", false);
    }

    public static void setDebugMode(boolean on) {
        SpUtils.putBoolean(BaseApplication.getAppContext(), "TEST_NEWS_SOURCE_BAIDU", on);
    }
}
