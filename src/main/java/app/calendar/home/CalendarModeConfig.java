/*
 * Decides whether the home screen shows the calendar mode or the day mode, and stores that choice
 * as the boolean "calendar_mode" in the "config" shared preferences. getCalendarMode reads the
 * stored flag and falls back to a remote-config default when no flag has been stored yet.
 * enableCalendarMode and enableDayMode write the flag and then broadcast the change. Whichever of
 * these three methods runs first opens the preferences and keeps them in a static field for the
 * others.
 */
package app.calendar.home;

import android.content.Context;
import android.content.SharedPreferences;

import com.valletix.calendar.enums.CalendarModeType;
import com.lu.base.BaseApplication;

import app.ad.RemoteConfigManager;
import app.receiver.ChanceModeManager;

public class CalendarModeConfig {

    /**
     * Null until one of the three context-taking methods first opens the preferences.
     */
    public static SharedPreferences prefs;
    public static CalendarModeType calendarMode = CalendarModeType.CALENDAR;

    /**
     * 获取日历模式
     *
     * @return the calendar mode
     */
    public static CalendarModeType getCalendarMode(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        // Used only when "calendar_mode" has never been written.
        boolean defaultMode = isCalendarDisplay();
        if (prefs.getBoolean("calendar_mode", defaultMode)) {
            calendarMode = CalendarModeType.CALENDAR;
        } else {
            calendarMode = CalendarModeType.DAY;
        }
        return calendarMode;
    }

    public static boolean isCalendarDisplay() {
        String displayMode = RemoteConfigManager.getConfigValue(BaseApplication.getAppContext(),
                "CALENDAR_DISPLAY_MODE");
        boolean defaultMode = true;
        // Before the app has started, remote config is ignored and calendar mode is the default.
        if (!BaseApplication.isAppStarted()) {
            defaultMode = true;
        } else {
            // Only the exact value "calendar_tradition" selects day mode; any other value, or none
            // at all, selects calendar mode.
            defaultMode = !("calendar_tradition".equals(displayMode));
        }
        return defaultMode;
    }

    public static boolean isCalendarModeSwitchOn() {
        String on = RemoteConfigManager.getConfigValue(BaseApplication.getAppContext(), "CALENDAR_MODE_SWITCH");
        if ("on".equals(on)) {
            return true;
        } else {
            return false;
        }
    }

    public static void enableCalendarMode(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("calendar_mode", true);
        // commit writes before it returns, so the new flag is already stored when the broadcast
        // goes out.
        editor.commit();
        ChanceModeManager.sendChanceModeBroadcast(context);
    }

    public static void enableDayMode(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("calendar_mode", false);
        editor.commit();
        ChanceModeManager.sendChanceModeBroadcast(context);
    }
}
