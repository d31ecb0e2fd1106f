package app.core.location;

/**
 * 定位测试：指定定位结果码（0 成功，-100 仅经纬度成功，其他为失败码）和测试经纬度（"纬度,经度"）。
 */
public class LocationTestConfig {
    private static final String KEY_ERROR_CODE = "TEST_LOCATION_ERROR_CODE";
    private static final String KEY_LAT_LON = "TEST_LOCATION_LAT_LON";

    public static int getErrorCode() {
        return TestPrefs.get().getInt(KEY_ERROR_CODE, 0);
    }

    public static void setErrorCode(int code) {
        TestPrefs.get().edit().putInt(KEY_ERROR_CODE, code).apply();
    }

    public static String getLatLon() {
        return TestPrefs.get().getString(KEY_LAT_LON, "");
    }

    public static void saveLatLon(String latitude, String longitude) {
        TestPrefs.get().edit().putString(KEY_LAT_LON, latitude + "," + longitude).apply();
    }
}
