package lib.init.app.core;

import android.content.Context;

/**
 * Start-up hook run by MainServerManager in every process: keeps the application context for
 * code that runs before the Application is reachable.
 */
public class Initializer {
    private static Context appContext;

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Context getContext() {
        return appContext;
    }
}
