package com.valletix.calendar.base;

import android.content.Context;
import android.widget.Toast;

import com.lu.base.BaseApplication;
import com.lu.calendar.R;

import app.device.ActivityStack;
import app.device.CrashHandler;

/**
 * 日历应用 Application
 */
public class MyApplication extends BaseApplication {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    public static MyApplication getApp() {
        return instance;
    }

    public static MyApplication t() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Set first, so everything started from onCreate can reach the application.
        instance = this;
        super.onCreate();
        // Logging and stack traces are on in debuggable builds only.
        setSdkInitialized(isDebug());
        initPlatformSettings();
        initImageCache();
        ActivityStack.register(this);
        CrashHandler.init(this);
        // The calendar's colours and festival switches, as the settings saved them.
        calendar.settings.FestivalColors.loadColors();
        calendar.settings.FestivalColors.loadSwitches();
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * ICP 备案号
     */
    public String getRegisteredNumber() {
        return getString(R.string.registered_number);
    }
}
