package app.core.news.helper.prefs;

import com.lu.news.uc.bean.ChannelItemEntity;
import com.lu.news.uc.enums.BaiDuChannel;

import java.util.List;

/**
 * 百度资讯频道的默认"我的频道"/"推荐频道"
 */
public class ChannelPrefs {

    private static final BaiDuChannel[] DEFAULT_SELECTED = {
            BaiDuChannel.Recommend, BaiDuChannel.Entertainment, BaiDuChannel.Sports, BaiDuChannel.Car,
            BaiDuChannel.Finance, BaiDuChannel.Technology, BaiDuChannel.Health
    };

    private static final BaiDuChannel[] DEFAULT_UNSELECTED = {
            BaiDuChannel.Fashion, BaiDuChannel.Life
    };

    /** 我的频道应排在第一位的频道名 */
    public static String getFirstChannelName() {
        return BaiDuChannel.Recommend.getLabel();
    }

    /** 把不在"我的频道"里的资讯频道（军事、视频频道除外）放入推荐频道 */
    public static void fillUnselected(List<ChannelItemEntity> selected, List<ChannelItemEntity> unselected) {
        for (BaiDuChannel channel : DEFAULT_SELECTED) {
            addIfAbsent(selected, unselected, channel);
        }
        for (BaiDuChannel channel : DEFAULT_UNSELECTED) {
            addIfAbsent(selected, unselected, channel);
        }
    }

    public static void fillDefaultSelected(List<ChannelItemEntity> selected) {
        for (BaiDuChannel channel : DEFAULT_SELECTED) {
            selected.add(new ChannelItemEntity(channel.getValue(), channel.getLabel()));
        }
    }

    public static void fillDefaultUnselected(List<ChannelItemEntity> unselected) {
        for (BaiDuChannel channel : DEFAULT_UNSELECTED) {
            unselected.add(new ChannelItemEntity(channel.getValue(), channel.getLabel()));
        }
    }

    private static void addIfAbsent(List<ChannelItemEntity> selected, List<ChannelItemEntity> unselected, BaiDuChannel channel) {
        for (ChannelItemEntity entity : selected) {
            if (entity.getId() == channel.getValue()) {
                return;
            }
        }
        unselected.add(new ChannelItemEntity(channel.getValue(), channel.getLabel()));
    }
}
