package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.lu.base.BaseApplication;

/**
 * 进程内缓存的应用设置（sp "pref"）；重置应用状态时置空，下次使用时重新读取。
 */
public class AppSettings {
    public static AppSettings instance;

    public final SharedPreferences prefs;

    private AppSettings(Context context) {
        prefs = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    public static synchronized AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings(BaseApplication.getAppContext());
        }
        return instance;
    }
}
