package app.core.news.quickvideo.util;

import android.content.Context;

import com.lu.news.uc.bean.ChannelItemEntity;
import com.lu.news.uc.enums.BaiDuChannel;

/**
 * 快视频卡片用到的小工具：播放次数的显示文字，以及卡片应取哪个百度视频频道。
 */
public class QuickVideoHelper {

    /** 例如 856 → "856次播放"，12500 → "1.3万次播放" */
    public static String formatPlayCount(Context context, int count) {
        if (count >= 100000000) {
            return String.format(java.util.Locale.CHINA, "%.1f亿次播放", count / 100000000f);
        }
        if (count >= 10000) {
            return String.format(java.util.Locale.CHINA, "%.1f万次播放", count / 10000f);
        }
        return count + "次播放";
    }

    /**
     * 频道本身是百度视频频道时用它，否则用传入的 id；都不是百度频道时用推荐视频频道。
     */
    public static long resolveChannelId(ChannelItemEntity channel, long channelId) {
        if (channel != null && BaiDuChannel.parse((int) channel.getId()) != null) {
            return channel.getId();
        }
        if (BaiDuChannel.parse((int) channelId) != null) {
            return channelId;
        }
        return BaiDuChannel.RecommendVideo.getValue();
    }
}
