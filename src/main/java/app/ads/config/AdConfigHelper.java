package app.ads.config;

import android.content.Context;

/**
 * Keeps the application context for the ad configuration helpers.
 */
public class AdConfigHelper {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }
}
