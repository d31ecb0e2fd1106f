package app.core.util.common;

import android.content.Context;

import app.device.DensityUtils;

/**
 * This app's version as the user sees it.
 */
public class AppInfo {

    public static String getVersionName(Context context) {
        return DensityUtils.getVersionName(context, context.getPackageName());
    }
}
