package app;

import android.content.Context;

import app.common.SpUtils;

/**
 * Whether the system calendar's events were copied into the app's own calendar.
 */
public class MigrationState {

    public static final String KEY_MIGRATED = "CALENDAR_DATA_MIGRATED";
    private static MigrationState instance;

    public static synchronized MigrationState getInstance() {
        if (instance == null) {
            instance = new MigrationState();
        }
        return instance;
    }

    public boolean isMigrationNeeded(Context context) {
        return !SpUtils.getBoolean(context, KEY_MIGRATED, false);
    }

    public void setMigrated(Context context, boolean migrated) {
        SpUtils.putBoolean(context, KEY_MIGRATED, migrated);
    }
}
