package app.news.helper.util;

import static org.junit.Assert.assertEquals;

import com.lu.news.uc.bean.ChannelItemEntity;
import com.lu.news.uc.enums.UcChannel;
import com.uc.application.infoflow.model.bean.channellist.ChannelItem;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.SpUtils;

public class ChannelListUtilsTest {

    private static ChannelItem item(UcChannel channel) {
        ChannelItem item = new ChannelItem();
        item.setId((Long) channel.getValue());
        item.setName(channel.getLabel());
        return item;
    }

    @Test
    public void firstLoadPutsLocalFirstAndDefaultChannelsInMyList() {
        SpUtils.localCityName = "杭州";
        List<ChannelItemEntity> my = new ArrayList<>();
        List<ChannelItemEntity> recommend = new ArrayList<>();
        ChannelListUtils.fillChannels(my, recommend, Arrays.asList(
                item(UcChannel.Recommend), item(UcChannel.Local), item(UcChannel.Anecdote), item(UcChannel.Car)));

        assertEquals(3, my.size());
        assertEquals("杭州", my.get(0).getName());
        assertEquals(UcChannel.Recommend.getLabel(), my.get(1).getName());
        assertEquals(UcChannel.Car.getLabel(), my.get(2).getName());
        assertEquals(1, recommend.size());
        assertEquals(UcChannel.Anecdote.getLabel(), recommend.get(0).getName());
    }

    @Test
    public void mergeDropsChannelsTheServerNoLongerHas() {
        List<ChannelItemEntity> my = new ArrayList<>(Arrays.asList(
                new ChannelItemEntity(100, "推荐"), new ChannelItemEntity(12345, "旧频道")));
        List<ChannelItemEntity> recommend = new ArrayList<>();
        ChannelListUtils.mergeChannels(my, recommend, Arrays.asList(item(UcChannel.Recommend), item(UcChannel.Game)));

        assertEquals(1, my.size());
        assertEquals(100, my.get(0).getId());
        assertEquals(1, recommend.size());
        assertEquals(UcChannel.Game.getLabel(), recommend.get(0).getName());
    }
}
