package app.infoflow.webpage;

/**
 * Told by a channel page when its title changes, e.g. the Local channel after locating a city.
 */
public interface ChannelTitleCallback {
    void onTitleChanged(String cityName);
}
