/*
 * Application base class that holds process-wide static state: the application context, a string
 * key-value map, and flags for SDK initialization and app start. onCreate stores the context
 * first, then records the process name, initializes the path provider, installs a default image
 * loader and configures the SDK builder. getResources pins the font scale to 1.0 on every call, so
 * the system font-size setting does not resize the app's text. initPlatformSettings and
 * initImageCache are not called from onCreate here.
 */
package com.lu.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.multidex.MultiDexApplication;

import java.util.HashMap;

import app.device.ProcessUtils;
import lib.core.image.DefaultImageLoader;
import lib.core.image.ImageLoadHelper;
import lib.core.image.ImageLoader;
import lib.core.path.PathProvider;
import lib.core.platform.PlatformSettings;
import lib.sdk.init.SdkInitializer;
import lib.sdk.init.config.SdkInitBuilder;
import lib.storage.cache.utils.StorageUtils;

public class BaseApplication extends MultiDexApplication {
    /**
     * Assigned in onCreate and null before that, so until then getAppContext returns null and
     * isDebug returns false.
     */
    public static Context appContext;
    public static boolean sdkInitialized = false;
    /**
     * Static string store read by getStringValue and written by putValue; a missing key reads as
     * null, and putting an existing key overwrites its value.
     */
    public static HashMap<String, String> valueMap = new HashMap<String, String>();
    public String processName;
    public static boolean appStarted = false;

    /**
     * Changes the given Resources' configuration in place and returns the same instance; any
     * exception is swallowed, so callers always get the object back.
     */
    public static Resources resetFontScale(Resources resources)
    {
        try
        {
            Configuration cfg = resources.getConfiguration();
            cfg.fontScale = 1.0f;
            resources.updateConfiguration(cfg, resources.getDisplayMetrics());
        }
        catch (Exception e)
        {
        }
        return resources;
    }

    public static Context getAppContext()
    {
        return appContext;
    }

    public static String getStringValue(String key)
    {
        return valueMap.get(key);
    }

    /**
     * Whether the app is a debuggable build.
     */
    public static boolean isDebug() {
        return appContext != null
                && (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isSdkInitialized() {
        return sdkInitialized;
    }

    public static boolean isAppStarted() {
        return appStarted;
    }

    public static void putValue(String key, String value)
    {
        valueMap.put(key, value);
    }

    public static void setAppStarted(boolean started) {
        appStarted = started;
    }

    public void initPlatformSettings() {
        // Applied only on Android 10 (API 29) and above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            PlatformSettings.getInstance().apply();
        }
    }
    public void initImageCache() {
        try {
            // Any exception while resolving the cache directory or initializing the loader is
            // ignored, so startup goes on without the cache.
            ImageLoader.init(StorageUtils
                            .getDiskCacheDir(getApplicationContext(), "sampleApp/app/downloads//imageCache"),
                    this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        this.processName = ProcessUtils.getProcessName();
        PathProvider.getInstance().init(this);
        ImageLoadHelper.setLoader(new DefaultImageLoader());
        initSdk();
    }
    public final void initSdk() {
        SdkInitBuilder builder = SdkInitializer.builder();
        builder.setContext(this);
        builder.setDebug(false);
    }

    /**
     * 恢复正常的字体大小
     */
    @Override
    public Resources getResources()
    {
        Resources res = super.getResources();
        resetFontScale(res);
        return res;
    }

    /**
     * Instance method that writes a static flag, so the value is shared by every caller of
     * isSdkInitialized.
     */
    public void setSdkInitialized(boolean isInitialized)
    {
        BaseApplication.sdkInitialized = isInitialized;
    }
}
