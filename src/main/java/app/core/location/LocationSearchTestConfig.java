package app.core.location;

/**
 * 城市搜索测试：让搜索结果成功或失败。
 */
public class LocationSearchTestConfig {
    private static final String KEY = "TEST_LOCATION_SEARCH_SUCCESS";

    public static boolean isSearchSuccess() {
        return TestPrefs.get().getBoolean(KEY, true);
    }

    public static void setSearchSuccess(boolean success) {
        TestPrefs.get().edit().putBoolean(KEY, success).apply();
    }
}
