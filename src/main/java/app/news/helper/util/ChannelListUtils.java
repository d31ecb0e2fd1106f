package app.news.helper.util;

import android.text.TextUtils;

import com.lu.news.uc.bean.ChannelItemEntity;
import com.lu.news.uc.enums.UcChannel;
import com.uc.application.infoflow.model.bean.channellist.ChannelItem;

import java.util.List;

import app.common.SpUtils;

/**
 * 把服务端返回的UC频道列表整理成"我的频道"和"推荐频道"两个列表
 */
public class ChannelListUtils {

    /** 已定位的本地城市名，未定位时为 null */
    public static String getLocalCityName() {
        return SpUtils.localCityName;
    }

    /**
     * 首次加载：本地频道排第一（已定位时以城市名显示），其余有默认排序（orderNum &gt; 0）的已知频道按服务端顺序进入"我的频道"，
     * 其他频道进入"推荐频道"。
     */
    public static void fillChannels(List<ChannelItemEntity> myChannels, List<ChannelItemEntity> recommendChannels, List<ChannelItem> items) {
        for (ChannelItem item : items) {
            UcChannel channel = UcChannel.parse(item.getId());
            ChannelItemEntity entity = toEntity(item);
            if (channel == UcChannel.Local) {
                myChannels.add(0, entity);
            } else if (channel != null && channel.getOrderNum() > 0) {
                myChannels.add(entity);
            } else {
                recommendChannels.add(entity);
            }
        }
    }

    /**
     * 已有"我的频道"时：保留其中服务端仍提供的频道（名称以服务端为准，本地频道除外），
     * 服务端其他频道都进入"推荐频道"。
     */
    public static void mergeChannels(List<ChannelItemEntity> myChannels, List<ChannelItemEntity> recommendChannels, List<ChannelItem> items) {
        for (int i = myChannels.size() - 1; i >= 0; i--) {
            ChannelItemEntity mine = myChannels.get(i);
            ChannelItem match = find(items, mine.getId());
            if (match == null) {
                myChannels.remove(i);
            } else if (UcChannel.parse(mine.getId()) != UcChannel.Local) {
                mine.setName(match.getName());
            }
        }
        for (ChannelItem item : items) {
            if (!contains(myChannels, item.getId())) {
                recommendChannels.add(toEntity(item));
            }
        }
    }

    private static ChannelItemEntity toEntity(ChannelItem item) {
        ChannelItemEntity entity = new ChannelItemEntity();
        entity.setId(item.getId());
        String name = item.getName();
        if (UcChannel.parse(item.getId()) == UcChannel.Local) {
            entity.setIs_fixed(true);
            if (!TextUtils.isEmpty(getLocalCityName())) {
                name = getLocalCityName();
            }
        }
        entity.setName(name);
        return entity;
    }

    private static ChannelItem find(List<ChannelItem> items, long id) {
        for (ChannelItem item : items) {
            if (item.getId() == id) {
                return item;
            }
        }
        return null;
    }

    private static boolean contains(List<ChannelItemEntity> list, long id) {
        for (ChannelItemEntity entity : list) {
            if (entity.getId() == id) {
                return true;
            }
        }
        return false;
    }
}
