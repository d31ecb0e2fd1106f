package app.core.news.video.tracker;

import android.content.Context;

import app.core.stats.event.EventTracker;

/**
 * 视频模块的统计事件：打开视频，以及从某个视频频道打开。
 */
public class VideoTracker {

    public static void trackOpen(Context context) {
        EventTracker.onEvent(context, "Video_click");
    }

    public static void trackChannelOpen(Context context, String channelName) {
        EventTracker.onEvent(context, "Video_Channel_Details", "channel", channelName);
    }
}
