package app.device;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;
import java.util.UUID;

import app.common.SpUtils;

/**
 * Screen sizes and unit conversion (dp/sp to px), and the device facts the app reports:
 * brand, model, system version, identifiers, network type.
 */
public class DensityUtils {

    /** Metrics saved by {@link #init(Context)} for the conversions that take no Context. */
    private static DisplayMetrics displayMetrics;
    private static final String DEVICE_PREFS = "device_info";
    private static final String KEY_UUID = "uuid";
    private static final String CHANNEL_META_KEY = "UMENG_CHANNEL";

    public static void init(Context context) {
        if (context != null) {
            displayMetrics = context.getResources().getDisplayMetrics();
        }
    }

    private static DisplayMetrics metrics() {
        return displayMetrics != null ? displayMetrics : Resources.getSystem().getDisplayMetrics();
    }

    private static DisplayMetrics metrics(Context context) {
        return context != null ? context.getResources().getDisplayMetrics() : metrics();
    }

    // ---- dp / sp to px ----

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dpToPx(null, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(null, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(float dp) {
        return dpToPx(null, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPx(float dp) {
        return dpToPx(null, dp);
    }

    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2pxNoContext(float dp) {
        return dpToPx(null, dp);
    }

    /** Unrounded px value of {@code dp}. */
    public static float dpFloat(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics());
    }

    public static int spToPx(Context context, float sp) {
        return (int) (sp * metrics(context).scaledDensity + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return spToPx(context, sp);
    }

    public static int sp(Context context, float sp) {
        return spToPx(context, sp);
    }

    // ---- text ----

    /**
     * Width in px of {@code text} drawn at {@code textSizeSp}.
     */
    public static int getTextWidth(Context context, String text, float textSizeSp) {
        Paint paint = new Paint();
        paint.setTextSize(spToPx(context, textSizeSp));
        return measureTextWidth(paint, text);
    }

    public static int measureText(Context context, String text, float textSizeSp) {
        return getTextWidth(context, text, textSizeSp);
    }

    public static int measureTextWidth(Paint paint, String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        return (int) Math.ceil(paint.measureText(text));
    }

    // ---- screen ----

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** Taller than 18:9 screens count as long. */
    public static boolean isLongScreen() {
        DisplayMetrics dm = metrics();
        int shortSide = Math.min(dm.widthPixels, dm.heightPixels);
        int longSide = Math.max(dm.widthPixels, dm.heightPixels);
        return shortSide > 0 && (float) longSide / shortSide >= 2.0f;
    }

    public static int getStatusBarHeight(Context context) {
        return getSystemDimen(context, "status_bar_height");
    }

    public static int getNavBarHeight(Context context) {
        return getSystemDimen(context, "navigation_bar_height");
    }

    private static int getSystemDimen(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * True when the screen's real height is larger than the part the app gets, i.e. a
     * navigation bar takes the rest.
     */
    public static boolean hasNavigationBar(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return false;
        }
        Display display = wm.getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        display.getRealMetrics(real);
        display.getMetrics(usable);
        return real.heightPixels - usable.heightPixels > 0 || real.widthPixels - usable.widthPixels > 0;
    }

    public static boolean hasNavBar(Context context) {
        return hasNavigationBar(context);
    }

    public static int getNavigationBarHeight(Context context) {
        return getNavBarHeight(context);
    }

    /**
     * Height of the navigation bar actually shown: the real screen height minus the height the
     * app gets; 0 without one.
     */
    public static int getRealNavBarHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }
        Display display = wm.getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        display.getRealMetrics(real);
        display.getMetrics(usable);
        return Math.max(0, real.heightPixels - usable.heightPixels);
    }

    public static boolean isDarkMode(Context context) {
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }

    // ---- full screen ----

    public static void enterFullscreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void exitFullscreen(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    public static void setFullScreen(Activity activity) {
        enterFullscreen(activity);
    }

    public static void quitFullScreen(Activity activity) {
        exitFullscreen(activity);
    }

    public static void hideSystemUi(Activity activity) {
        enterFullscreen(activity);
    }

    public static void showSystemUi(Activity activity) {
        exitFullscreen(activity);
    }

    /**
     * Lays the content out behind a transparent status bar.
     */
    public static void setupImmersive(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Lets the activity turn with the device again. */
    public static void releaseOrientation(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    // ---- brand / model ----

    /** Lower-case brand, e.g. "huawei". */
    public static String getBrand() {
        return Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public static String getDeviceModel() {
        return getModel();
    }

    public static String getMobileName() {
        return getModel();
    }

    /** Lower-case manufacturer, for substring tests such as contains("huawei"). */
    public static String getDeviceType() {
        return getManufacturer().toLowerCase(Locale.ROOT);
    }

    public static String getMobileType() {
        return getDeviceType();
    }

    public static String getPhoneMaker() {
        return getManufacturer();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }

    public static String getMobileVersions() {
        return getOsVersion();
    }

    public static String getPhoneSystem() {
        return "Android " + getOsVersion();
    }

    public static String getBuildId(Context context) {
        return Build.ID == null ? "" : Build.ID;
    }

    public static String getKernelVersion() {
        String version = System.getProperty("os.version");
        return version == null ? "" : version;
    }

    /**
     * True when the brand or the manufacturer contains {@code name} (case ignored).
     */
    public static boolean isBrand(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        return getBrand().contains(lower) || getDeviceType().contains(lower);
    }

    public static boolean isBrand(Context context, String name) {
        return isBrand(name);
    }

    public static boolean isManufacturer(String name) {
        return !TextUtils.isEmpty(name) && getDeviceType().contains(name.toLowerCase(Locale.ROOT));
    }

    /** True when the device is of any of the given brands. */
    public static boolean isBrandMatch(String[] names) {
        if (names != null) {
            for (String name : names) {
                if (isBrand(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isDeviceBrand(String[] names) {
        return isBrandMatch(names);
    }

    public static boolean isAnyBrand(String[] names) {
        return isBrandMatch(names);
    }

    /** Alibaba's YunOS sets the system property ro.yunos.version. */
    public static boolean isAliyunOs() {
        return !TextUtils.isEmpty(getSystemProperty("ro.yunos.version"));
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Object value = c.getMethod("get", String.class).invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * {@code market} is "googleplay" for Google Play, else a store's package name.
     */
    public static boolean isMarketInstalled(Context context, String market) {
        String pkg = "googleplay".equalsIgnoreCase(market) ? "com.android.vending" : market;
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // ---- identifiers ----

    /**
     * The IMEI, or "" where the system refuses it (Android 10 and newer, or no permission).
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        if (isImeiRestricted() || context == null) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /** The IMEI, or where it can't be read the device id that the feedback insert sends. */
    public static String getDeviceImei(Context context) {
        String imei = getImei(context);
        return TextUtils.isEmpty(imei) ? app.core.identity.DeviceIds.getDeviceId() : imei;
    }

    /** From Android 10 on, apps cannot read the IMEI. */
    public static boolean isImeiRestricted() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A random id made on first use and kept in preferences.
     */
    public static String getUuid(Context context) {
        SharedPreferences sp = context.getSharedPreferences(DEVICE_PREFS, Context.MODE_PRIVATE);
        String uuid = sp.getString(KEY_UUID, null);
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    /** The Wi-Fi MAC address, or "" when the system hides it. */
    public static String getMacAddress(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] mac = ni.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    sb.append(String.format("%02X:", b));
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // no interface list
        }
        return "";
    }

    @SuppressLint("MissingPermission")
    public static String getBssid(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            String bssid = info == null ? null : info.getBSSID();
            return bssid == null ? "" : bssid;
        } catch (Exception e) {
            return "";
        }
    }

    /** The first IPv4 address of this device that is not loopback, or "". */
    public static String getIpAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // no interface list
        }
        return "";
    }

    /** "wifi", "mobile", "none" or "unknown". */
    @SuppressLint("MissingPermission")
    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "none";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "wifi";
            }
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return "mobile";
            }
        } catch (Exception e) {
            // no permission
        }
        return "unknown";
    }

    public static String getProcessName(Context context) {
        return ProcessUtils.getProcessName();
    }

    // ---- app ----

    /** A meta-data value of the application's manifest entry, or "". */
    public static String getMetaString(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (Exception e) {
            // not found
        }
        return "";
    }

    public static String getAppType(Context context, String key) {
        return getMetaString(context, key);
    }

    /** The channel the app was published on, from the manifest meta-data. */
    public static String getChannel() {
        Context context = com.lu.base.BaseApplication.getAppContext();
        return context == null ? "" : getMetaString(context, CHANNEL_META_KEY);
    }

    public static String getFeedbackChannel(Context context) {
        return getMetaString(context, CHANNEL_META_KEY);
    }

    public static String getVersionName(Context context, String packageName) {
        try {
            String name = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /** A feature switch kept in the app's preferences, off by default. */
    public static boolean isSwitchOn(Context context, String key) {
        return SpUtils.getBoolean(context, key, false);
    }

    /** Number of the app's activities alive now. */
    public static int getActivityCount() {
        return ActivityStack.size();
    }

    /** Opens {@code url} in whatever app handles it; false when none does. */
    public static boolean openLink(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }

    /** Opens {@code url}, or {@code backupUrl} when nothing handles the first. */
    public static void openLinkWithFallback(Context context, String url, String backupUrl) {
        if (!openLink(context, url)) {
            openLink(context, backupUrl);
        }
    }
}
