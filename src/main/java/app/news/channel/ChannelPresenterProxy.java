/*
 * Picks one ChannelPresenter implementation from a numeric channel type at construction and
 * forwards every interface call to it unchanged. The proxy keeps no state of its own beyond that
 * single delegate, so any rule about call order is the rule of the chosen implementation.
 */
package app.news.channel;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lu.enums.WifiConnStatus;

import app.infoflow.webpage.ChannelReadyCallback2;
import app.news.uc.channel.ad.UcChannelTabAdapter;

public class ChannelPresenterProxy implements ChannelPresenter {
    /**
     * Delegate chosen in the constructor; it is public, so callers can reach the concrete
     * presenter directly.
     */
    public ChannelPresenter presenter;

    public ChannelPresenterProxy(int channelType, FragmentActivity activity, ChannelViewHolder viewHolder,
                                 FragmentManager fragmentManager, double lat, double lng, String city) {
        // Only types 7, 2, 4 and 5 assign a delegate; any other value leaves presenter null, and
        // every forwarding method below dereferences it, so callers must pass one of these four.
        // Type 4 gets the stored channel list and type 5 the fixed video tabs.
        switch (channelType) {
            case 7:
                presenter = new UcChannelTabAdapter(activity, viewHolder, fragmentManager, lat, lng, city);
                break;
            case 2:
                presenter = new ChannelTabController(activity, viewHolder, fragmentManager, lat, lng, city);
                break;
            case 4:
                presenter = new ChannelTabPresenter(activity, viewHolder, fragmentManager);
                break;
            case 5:
                presenter = new VideoChannelPresenter(activity, viewHolder, fragmentManager);
                break;
        }
    }

    @Override
    public boolean init() {
        // Returns the delegate's result, which for ChannelTabPresenter is false when tabs were
        // already built.
        return presenter.init();
    }

    @Override
    public void onWifiStatusChanged(WifiConnStatus wifiStatus) {
        presenter.onWifiStatusChanged(wifiStatus);
    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean isCurrentTab) {
        presenter.onVisibilityChanged(visible, isCurrentTab);
    }

    @Override
    public void setAppLogo(int drawableId) {
        presenter.setAppLogo(drawableId);
    }

    @Override
    public void setReadyCallback(ChannelReadyCallback2 callback) {
        presenter.setReadyCallback(callback);
    }

    @Override
    public void setFromTag(String fromTag) {
        presenter.setFromTag(fromTag);
    }

    @Override
    public void setAppName(String appName) {
        presenter.setAppName(appName);
    }

    @Override
    public void onLoginChanged(boolean loggedIn) {
        presenter.onLoginChanged(loggedIn);
    }

    @Override
    public void refresh() {
        presenter.refresh();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
    }
}
