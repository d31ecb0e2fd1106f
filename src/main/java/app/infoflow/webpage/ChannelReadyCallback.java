package app.infoflow.webpage;

/**
 * Called once the news source (remote media config) has been settled, whether it loaded or not.
 */
public interface ChannelReadyCallback {
    void onReady();
}
