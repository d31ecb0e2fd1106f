package app.common.weather.mode;

import android.app.Activity;

import app.core.stats.event.EventTracker;

/**
 * Marks a screen opened straight from outside the app (e.g. a widget's configure screen) as an
 * app start for the statistics.
 */
public class WeatherMode {

    public static void apply(Activity activity) {
        EventTracker.onResume(activity);
    }
}
