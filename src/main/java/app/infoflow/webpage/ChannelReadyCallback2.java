package app.infoflow.webpage;

/**
 * Tells a channel panel's host whether the channel tabs are ready to show, or whether the panel
 * has nothing to show and should be hidden (the host may then fall back to a web page).
 */
public interface ChannelReadyCallback2 {
    void onReady();

    void onHide();
}
