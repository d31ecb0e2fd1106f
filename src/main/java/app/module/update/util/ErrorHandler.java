package app.module.update.util;

import android.app.Activity;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import app.calendar.TaskExecutor;
import app.support.ShortcutHelper;
import update.ui.AppUpdater;
import update.ui.CheckTask;

/**
 * App-level actions of the update module: the manual update check, the launcher shortcut, and
 * ending the process after every screen was closed.
 */
public class ErrorHandler {

    /** Key under which the launcher shortcut is remembered when the caller gives none. */
    private static final String SHORTCUT_PREF_KEY = "has_create_shortcut_app";

    /** Told when a download or install step fails. */
    public interface ErrorCallback {
        void onError(String message);
    }

    /**
     * Asks the update server for a newer version of this app; shows the update dialog when there
     * is one, else (with {@code showTip}) says the app is up to date.
     */
    public static void checkUpdate(Activity activity, String className, String appName, int iconRes, boolean showTip) {
        AppUpdater updater = new AppUpdater(activity, activity.getPackageName(), appName);
        TaskExecutor.getExecutor().execute(new CheckTask(updater, getVersionCode(activity), new boolean[]{showTip}));
    }

    /**
     * Puts a launcher shortcut to {@code className} on the home screen once.
     *
     * @param prefKey key remembering that the shortcut was made; null for the app's own
     */
    public static void createShortcut(Context context, String prefKey, String className, String name, int iconRes) {
        try {
            Class<?> target = Class.forName(className);
            ShortcutHelper.createShortcut(context, target, iconRes, name,
                    TextUtils.isEmpty(prefKey) ? SHORTCUT_PREF_KEY : prefKey);
        } catch (ClassNotFoundException e) {
            // no such screen
        }
    }

    /** Ends the process; called after all screens were finished. */
    public static void killProcess() {
        Process.killProcess(Process.myPid());
    }

    private static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
