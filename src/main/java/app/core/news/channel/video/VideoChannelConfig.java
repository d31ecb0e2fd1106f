package app.core.news.channel.video;

import app.news.helper.NewsUtils;

/**
 * Which video channel a page opens on, from the video source set in the remote config.
 */
public final class VideoChannelConfig {

    private VideoChannelConfig() {
    }

    /** The recommended-video channel while the video source is Baidu's feed. */
    public static boolean isRecommendEnabled() {
        return NewsUtils.isBaiduVideoChannel();
    }
}
