/*
 * News-specific wrappers over app.support.ShortcutHelper. They create a one-time home-screen
 * shortcut to the mini-video activity, remove an alias shortcut for MainActivity, and supply the
 * app name and main activity class used there.
 */
package app.news.helper;

import android.content.Context;

import com.lu.news.MainActivity;
import com.lu.news.R;
import com.lu.news.toutiao.StartHotJalsaVoMainActivity;

import app.common.SpUtils;

public class ShortcutHelper extends app.support.ShortcutHelper {
    
    public static void createShortcut(Context context) {
        String shortcutName = context.getString(R.string.hot_mini_video);
        // The flag is written only after the create call, so the shortcut is requested at most
        // once while that preference remains stored.
        if (!SpUtils.getBoolean(context, "IS_CREATEMINIVIDEOSHORTCUT", false)) {
            app.support.ShortcutHelper.createShortcut(context, StartHotJalsaVoMainActivity.class, 
                R.drawable.hot_mini_video, shortcutName, "JALSAVO_SHORTCUT");
            SpUtils.putBoolean(context, "IS_CREATEMINIVIDEOSHORTCUT", true);
        }
    }
    
    public static void refreshAliasShortcut(Context context) {
        app.support.ShortcutHelper.removeShortcut(context, getMainActivityClass(), 
            getAppName(context), "com.lu.news.AliasActivity");
    }
    
    public static String getAppName(Context context) {
        return context.getString(R.string.news_name);
    }
    
    public static Class getMainActivityClass() {
        return MainActivity.class;
    }
}
