package com.lu.news.uc.enums;

/**
 * 百度内容联盟（CPU）频道enum：频道id与名称
 */
public enum BaiDuChannel {
    Recommend(1022, "推荐"),
    Entertainment(1001, "娱乐"),
    Sports(1002, "体育"),
    Car(1007, "汽车"),
    Fashion(1009, "时尚"),
    Military(1012, "军事"),
    Technology(1013, "科技"),
    Finance(1006, "财经"),
    Life(1035, "生活"),
    Health(1043, "健康"),

    RecommendVideo(1057, "推荐视频"),
    XiaoPinVideo(1085, "小品"),
    MoviesVideo(1062, "影视"),
    EntertainmentVideo(1059, "娱乐"),
    AFunnyGuyVideo(1060, "搞笑"),
    MusicVideo(1058, "音乐"),
    GameVideo(1061, "游戏"),
    AdorableVideo(1065, "萌宠");

    private final int value;
    private final String label;

    BaiDuChannel(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public Integer getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    /**
     * An unknown id gives null.
     */
    public static BaiDuChannel parse(int value) {
        for (BaiDuChannel channel : values()) {
            if (channel.value == value) {
                return channel;
            }
        }
        return null;
    }
}
