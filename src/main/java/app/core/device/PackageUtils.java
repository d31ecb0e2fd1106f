package app.core.device;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Installed-app look-ups for the store launchers.
 */
public class PackageUtils {

    /**
     * The version code of an installed app, or -1 when it is not installed.
     */
    public static long getPackageVersionCode(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.getLongVersionCode();
        } catch (Exception e) {
            return -1;
        }
    }
}
