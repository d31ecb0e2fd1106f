package app.infoflow.webpage;

import com.uc.application.infoflow.model.bean.channellist.ChannelList;

/**
 * Result of a channel list request: the list (may be null when the reply had no result), or a
 * failure.
 */
public interface ChannelListCallback {
    void onChannelListLoaded(ChannelList list);

    void onChannelListFailed();
}
