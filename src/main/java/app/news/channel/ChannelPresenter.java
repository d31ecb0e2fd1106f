/*
 * Defines the contract for a channel tab presenter: one-time setup through init, configuration
 * setters, forwarding of wifi, visibility and login changes, refresh of the visible page, and
 * teardown.
 */
package app.news.channel;

import com.lu.enums.WifiConnStatus;

import app.infoflow.webpage.ChannelReadyCallback2;

/**
 * 管理类
 */
public interface ChannelPresenter {
    boolean init();

    void onWifiStatusChanged(WifiConnStatus wifiStatus);

    void onVisibilityChanged(boolean visible, boolean isCurrentTab);

    void setAppLogo(int drawableId);

    void setReadyCallback(ChannelReadyCallback2 callback);

    void setFromTag(String fromTag);

    void setAppName(String appName);

    void onLoginChanged(boolean loggedIn);

    void refresh();

    void onDestroy();
}
