package app.core.news.video.loader;

import android.app.Activity;

import java.util.Map;

import app.ad.loader.AdLoader;
import app.feed.video.VideoFeedManager;
import app.infoflow.webpage.AdCallback;

/**
 * 快视频频道的数据加载：按页取头条视频（VideoFeedManager），channelId 为所属频道。
 */
public class VideoLoader implements AdLoader {
    private final long channelId;
    private VideoFeedManager feedManager;

    public VideoLoader(Activity activity, long channelId) {
        this.channelId = channelId;
        this.feedManager = new VideoFeedManager(activity.getApplicationContext());
    }

    public long getChannelId() {
        return channelId;
    }

    @Override
    public void load(boolean isFirstPage, Map<String, Object> adInfo, AdCallback callback) {
        if (feedManager != null) {
            feedManager.load(isFirstPage, adInfo, callback);
        }
    }

    @Override
    public void release() {
        if (feedManager != null) {
            feedManager.release();
            feedManager = null;
        }
    }
}
