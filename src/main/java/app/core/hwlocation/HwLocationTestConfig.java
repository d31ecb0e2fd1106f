package app.core.hwlocation;

import android.content.Context;

import com.lu.base.BaseApplication;

/**
 * 华为定位测试：让华为定位结果成功或失败。
 */
public class HwLocationTestConfig {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILURE = 1;
    private static final String KEY = "TEST_HW_LOCATION_RESULT";

    public static int getLocationResult() {
        return BaseApplication.getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE).getInt(KEY, RESULT_SUCCESS);
    }

    public static void setLocationResult(int result) {
        BaseApplication.getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putInt(KEY, result).apply();
    }
}
