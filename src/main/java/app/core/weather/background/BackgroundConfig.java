package app.core.weather.background;

import app.weather.background.WeatherBackgroundManager;

/**
 * The dynamic background style in use; its tag goes with the background statistics.
 */
public final class BackgroundConfig {

    /** 背景标记: the name of the built-in background style */
    public static String bgTag = WeatherBackgroundManager.windFlowerSnowMoonName;

    private BackgroundConfig() {
    }
}
