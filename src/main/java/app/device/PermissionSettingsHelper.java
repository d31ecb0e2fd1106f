/*
 * Opens vendor-specific system screens for permissions, auto-start and launcher shortcuts by
 * naming their activities explicitly, and answers package and permission queries. Each opener
 * builds one Intent and tries one or more component names in order. When every start throws, it
 * falls back to this app's application-details settings page. Two entry points pick an opener from
 * the device brand: openPermissionPage through DensityUtils.isBrand, and openBrandPermissionPage
 * through substring matches on the brand string. Most openers return true even after falling back;
 * the exceptions are noted where they occur.
 */
package app.device;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.lu.base.BaseApplication;

import androidx.core.content.ContextCompat;

public class PermissionSettingsHelper {

    /**
     * 跳转到当前APP应用权限详情页
     */
    public static void openPermissionPage(Activity activity) {
        // Only four brand keys are handled, and any other brand opens nothing. The first two share
        // the generic details page, while the other two go to launcher-specific screens.
        if (DensityUtils.isBrand("huawei") || DensityUtils.isBrand("xiaomi")) {
            openAppDetailsSettings(activity);
        } else if (DensityUtils.isBrand("vivo")) {
            openVivoLauncherPurview(activity);
        } else if (DensityUtils.isBrand("oppo")) {
            openOppoShortcutSettings(activity);
        }
    }

    /**
     * 判断某个应用是否已经安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // A blank name returns false without querying the package manager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            // The flag also matches packages that were removed but had their data kept; a missing
            // package throws, and the catch maps that to false.
            pm.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * 判断应用是否授予了选择需要的权限
     *
     * @param permissions 需要判断的权限
     *
     * @return true:只有当所有权限都满足时
     */
    public static boolean hasPermissions(String... permissions) {
        //6.0以前不需要判断
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Runtime permissions exist from Marshmallow on, so on earlier versions every
            // permission is reported as granted.
            return true;
        }
        try {
            // Stops at the first denied permission; an empty argument list falls through to true.
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(BaseApplication.getAppContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when a check throws, and it then also returns true, the same answer as all
        // granted.
        return true;
    }

    public static int getPackageVersionCode(Context context, String appPkg) {
        // Returns 0 for a blank name and also when the package is not found, since the lookup
        // exception is caught and the initial 0 is kept.
        if (TextUtils.isEmpty(appPkg)) {
            return 0;
        }
        int versionCode = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(appPkg, 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 根据当前android版本，返回需要进行判断的权限
     */
    public static String[] getLocationPermissions() {
        // From Android 10 on, both coarse and fine location are checked; below it, only coarse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION};
        } else {
            return new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION};
        }
    }

    /**
     * 360手机
     */
    public static boolean openQihooSecurity(Activity activity) {
        Intent intent = new Intent();
        try {
            ComponentName componentName = new ComponentName("com.qiku.android.security", "com.qiku.android.security.ui.activity.AppSecurityMainListActivity");
            // setClassName with an explicit package and class targets exactly that activity;
            // startActivity throws when the device lacks it, and the catch then opens the details
            // page.
            intent.setClassName(componentName.getPackageName(), componentName.getClassName());
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            //抛出异常就直接打开设置页面
            openAppDetailsSettings(activity);
        }
        // Both paths end in true, so a caller cannot tell the fallback from a direct hit.
        return true;
    }

    /**
     * 跳转到当前APP应用信息详情页
     */
    public static void openAppDetailsSettings(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI is built from this app's own package name, so the settings page shows
        // this app.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * 华为
     */
    public static boolean openHuaweiStartupManager(Activity activity) {
        Intent intent = new Intent();
        try {
            // Chooses among three activities by API level: Pie and later, Marshmallow through
            // Oreo, and anything older.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ComponentName componentName = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.mainscreen.MainScreenActivity");
                intent.setClassName(componentName.getPackageName(), componentName.getClassName());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ComponentName componentName = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity");
                intent.setClassName(componentName.getPackageName(), componentName.getClassName());
            } else {
                ComponentName componentName = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.bootstart.BootStartActivity");
                intent.setClassName(componentName.getPackageName(), componentName.getClassName());
            }
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
          openAppDetailsSettings(activity);
        }
        return true;
    }

    /**
     * 阿里云手机
     */
    public static boolean openAliyunSecurityCenter(Activity activity) {
        Intent intent = new Intent();
        try {
            ComponentName componentName = new ComponentName("com.aliyun.SecurityCenter", "com.aliyun.SecurityCenter.ui.SecurityCenterActivity");
            intent.setClassName(componentName.getPackageName(), componentName.getClassName());
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            openAppDetailsSettings(activity);
        }
        // Unlike most openers here, this one returns false after falling back, and
        // openBrandPermissionPage passes that value straight to its caller.
        return false;
    }

    /**
     * 魅族
     */
    public static boolean openMeizuPermissionManager(Activity activity) {
        Intent intent = new Intent();
        try {
            ComponentName componentName = new ComponentName("com.meizu.safe", "com.meizu.safe.permission.PermissionMainActivity");
            intent.setClassName(componentName.getPackageName(), componentName.getClassName());
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            openAppDetailsSettings(activity);
        }
        return true;
    }

    /**
     * ColorOS
     */
    public static boolean openColorOsSafeCenter(Activity activity) {
        Intent intent = new Intent();
        try {
            ComponentName componentName = new ComponentName("com.coloros.safecenter", "com.coloros.privacypermissionsentry.PermissionTopActivity");
            intent.setClassName(componentName.getPackageName(), componentName.getClassName());
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            openAppDetailsSettings(activity);
        }

        return true;
    }

    /**
     * OPPO 桌面快捷方式设置
     */
    public static void openOppoShortcutSettings(Activity activity) {
        Intent intent = new Intent();
        try {
            ComponentName componentName = new ComponentName("com.oppo.launcher", "com.oppo.launcher.shortcut.ShortcutSettingsActivity");
            intent.setClassName(componentName.getPackageName(), componentName.getClassName());
            activity.startActivity(intent);
        } catch (Exception e) {
           openAppDetailsSettings(activity);
        }
    }

    /**
     * 三星
     */
    public static boolean openSamsungSmartManager(Activity activity) {
        Intent intent = new Intent();
        try {
            // Tries the first package, then the same class under a second package. The one Intent
            // is reused, and setClassName replaces its component before each attempt.
            ComponentName componentName = new ComponentName("com.samsung.android.sm_cn", "com.samsung.android.sm.ui.cstyleboard.SmartManagerDashBoardActivity");
            intent.setClassName(componentName.getPackageName(), componentName.getClassName());
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            try {
                ComponentName componentName = new ComponentName("com.samsung.android.sm", "com.samsung.android.sm.ui.cstyleboard.SmartManagerDashBoardActivity");
                intent.setClassName(componentName.getPackageName(), componentName.getClassName());
                activity.startActivity(intent);
                return true;
            } catch (Exception ee) {
               openAppDetailsSettings(activity);
            }
        }
        return true;
    }

    /**
     * VIVO
     *
     * @return true is open vivoActivity
     */
    public static boolean openVivoPermissionManager(Activity activity) {
        Intent intent = new Intent();
        try {
            // Four component names are tried in order, two in each of two packages, each nested
            // inside the previous attempt's catch. Only when all four throw does it fall back, and
            // it then returns false.
            ComponentName componentName = new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.PurviewTabActivity");
            intent.setClassName(componentName.getPackageName(), componentName.getClassName());
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            try {
                ComponentName componentName = new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
                intent.setClassName(componentName.getPackageName(), componentName.getClassName());
                activity.startActivity(intent);
                return true;
            } catch (Exception ee) {
                try {
                    ComponentName componentName = new ComponentName("com.iqoo.secure", "com.iqoo.secure.MainActivity");
                    intent.setClassName(componentName.getPackageName(), componentName.getClassName());
                    activity.startActivity(intent);
                    return true;
                } catch (Exception eee) {
                    try {
                        ComponentName componentName = new ComponentName("com.iqoo.secure", "com.iqoo.secure.safeguard.PurviewTabActivity");
                        intent.setClassName(componentName.getPackageName(), componentName.getClassName());
                        activity.startActivity(intent);
                        return true;
                    } catch (Exception eeee) {
                        openAppDetailsSettings(activity);
                    }
                }
            }
        }
        return false;
    }

    /**
     * VIVO 点击桌面图标的权限
     */
    public static void openVivoLauncherPurview(Activity activity) {
        Intent intent = new Intent();
        try {
            // Returns nothing, so openPermissionPage gets no signal about whether this screen or
            // the fallback opened.
            ComponentName componentName = new ComponentName("com.bbk.launcher2", "com.bbk.launcher2.installshortcut.PurviewActivity");
            intent.setClassName(componentName.getPackageName(), componentName.getClassName());
            activity.startActivity(intent);
        } catch (Exception e) {
            openAppDetailsSettings(activity);
        }
    }

    /**
     * 小米
     */
    public static boolean openXiaomiAutoStart(Activity activity) {
        Intent intent = new Intent();
        try {
            ComponentName componentName = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
            intent.setClassName(componentName.getPackageName(), componentName.getClassName());
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            openAppDetailsSettings(activity);
        }
        // Like most openers, it returns true whether the target screen or the fallback page
        // opened.
        return true;
    }

    public static boolean openBrandPermissionPage(Activity activity) {
        try {
            // The brand is tested with contains, so the order of the chain matters: the first key
            // found in the string wins.
            String brand = DensityUtils.getBrand();
            if (DensityUtils.isAliyunOs()) {
                // On this OS, only a brand containing the one checked key opens a screen. Any
                // other brand here opens nothing and returns false.
                if (brand.contains("konka")) {
                    //阿里云手机厂商
                    return openAliyunSecurityCenter(activity);
                }
            } else if (!TextUtils.isEmpty(brand)) {
                if (brand.contains("xiaomi")) {
                    //小米
                    return openXiaomiAutoStart(activity);
                } else if (brand.contains("huawei")) {
                    return openHuaweiStartupManager(activity);
                } else if (brand.contains("oppo")) {
                    return openColorOsSafeCenter(activity);
                } else if (brand.contains("vivo")) {
                    return openVivoPermissionManager(activity);
                } else if (brand.contains("meizu")) {
                    return openMeizuPermissionManager(activity);
                } else if (brand.contains("samsung")) {
                    return openSamsungSmartManager(activity);
                } else if (brand.contains("360")) {
                    return openQihooSecurity(activity);
                } else {
                    // An unmatched non-empty brand gets the details page, but the method still
                    // returns false.
                    openAppDetailsSettings(activity);
                }
            }
        } catch (Exception ignored) {
        }

        // Reached by every branch that does not return early, and by the catch. On the checked OS,
        // a null brand throws in contains and also ends here with false.
        return false;
    }

}
