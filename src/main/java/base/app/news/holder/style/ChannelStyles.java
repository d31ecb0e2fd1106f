package base.app.news.holder.style;

import com.lu.news.uc.enums.UcChannel;

/**
 * 频道列表的样式：本地频道的列表顶部有城市栏（切换城市），视频频道只有视频卡片，其余为普通资讯列表。
 */
public class ChannelStyles {
    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_LOCAL = 1;
    public static final int STYLE_VIDEO = 2;

    public static int fromChannelId(long channelId) {
        UcChannel channel = UcChannel.parse(channelId);
        if (channel == UcChannel.Local) {
            return STYLE_LOCAL;
        }
        if (channel == UcChannel.QuickPlay) {
            return STYLE_VIDEO;
        }
        return STYLE_NORMAL;
    }
}
