package com.lu.news.braterio.enums;

import com.lu.news.uc.enums.BaiDuChannel;

/**
 * 视频模块频道：与百度视频频道同id，名称用于页面统计
 */
public enum BrateRioChannel {
    Recommend(BaiDuChannel.RecommendVideo),
    XiaoPin(BaiDuChannel.XiaoPinVideo),
    Movies(BaiDuChannel.MoviesVideo),
    Entertainment(BaiDuChannel.EntertainmentVideo),
    AFunnyGuy(BaiDuChannel.AFunnyGuyVideo),
    Music(BaiDuChannel.MusicVideo),
    Game(BaiDuChannel.GameVideo),
    Adorable(BaiDuChannel.AdorableVideo);

    private final BaiDuChannel channel;

    BrateRioChannel(BaiDuChannel channel) {
        this.channel = channel;
    }

    public long getValue() {
        return channel.getValue();
    }

    public String getLabel() {
        return channel.getLabel();
    }

    /**
     * An unknown id gives null.
     */
    public static BrateRioChannel parse(long value) {
        for (BrateRioChannel c : values()) {
            if (c.getValue() == value) {
                return c;
            }
        }
        return null;
    }
}
