/*
 * Maps each UC news channel to a numeric channel id, a Chinese display label and an order number.
 * The INameEnum accessors expose these values: getValue returns the id boxed as a Long, and
 * getLabel returns the label. parse runs the reverse lookup from an id back to a constant.
 */
package com.lu.news.uc.enums;

import com.lu.news.enums.INameEnum;

import java.io.Serializable;

/**
 * UC新闻频道enum
 */
public enum UcChannel implements INameEnum {
    Recommend(100L, "推荐", 1),
    Local(200L, "本地", 2),
    AgricultureNews(-1L, "农村", 2),
    Military(1105405272L, "军事", 3),
    HotSpots(51830095L, "热点", 4),
    QuickPlay(24L, "视频", 5),
    Home(90003L, "生活", 1),
    Health(472933935L, "养生", 2),
    Entertainment(179223212L, "娱乐", 3),
    History(701104723L, "历史", 8),
    Constellation(10008L, "星座", 9),
    Society(1192652582L, "社会", 10),
    Food(10000L, "美食", 11),
    Car(323644874L, "汽车", 12),
    International(1001932710L, "国际", 13),

    Anecdote(715945925L, "奇闻", 0),
    FunFigure(10013L, "趣图", 0),
    Boudoir(1099189934L, "情感", 0),

    AFunnyGuy(1670553277L, "搞笑", 0),
    Dryoods(1911322354L, "知识", 0),
    PhysicalEducation(923258246L, "体育", 0),
    Technology(1525483516L, "科技", 3),
    Finance(26325229L, "财经", 0),
    Image(1964289243L, "图片", 0),
    Game(169476544L, "游戏", 0),
    Internet(242677432L, "互联网", 0),
    Parenting(408250330L, "育儿", 0),
    RealEstate(586710362L, "房产", 0),
    Education(681723207L, "教育", 0),
    DomesticFootball(684625112L, "国内足球", 0),
    InternationalFootball(701538712L, "国际足球", 0),
    Fashion(1213442674L, "时尚", 0),
    Tourism(1972619079L, "旅游", 0),
    /**
     * This id is larger than the int range, so it is built as a long from a string when the class
     * initializes.
     */
    Film(Long.parseLong("1404457531635"), "电影", 0),
    American(10001L, "美文", 0),
    Collection(10005L, "收藏", 0),
    Workplace(10006L, "职场", 0),
    ScientificExploration(10007L, "科学探索", 0),
    Anime(10012L, "动漫", 0),
    CBA(66498L, "CBA", 0),
    Stock(90001L, "股票", 0),
    NBA(90002L, "NBA", 0),
    StudyAbroad(90004L, "留学", 0),
    BeautySlimming(90005L, "美容瘦身", 0),
    LeftScreen(100000L, "左屏专用", 0),
    Fitness(674534L, "健身", 0),
    Business(696724L, "商业", 0),
    Digital(835729L, "数码", 0),
    JustAsk(1211676L, "问啊", 0),
    OlympicGames(23154031L, "奥运会", 0);

    /**
     * Channel id that parse compares against; getValue boxes it as a Long.
     */
    private long value;
    private String name;
    /**
     * Not unique: several constants share 1, 2 or 3, and most use 0.
     */
    private int orderNum;

    private UcChannel(long value, String name, int orderNum) {
        this.value = value;
        this.name = name;
        this.orderNum = orderNum;
    }

    /**
     * 根据value解析{@link UcChannel}
     */
    public static UcChannel parse(long channelValue) {
        // Linear scan over values() in declaration order, so the first match wins. An unknown id
        // returns null, so callers must check for it; for example, parse(24) returns QuickPlay.
        for (UcChannel channel : UcChannel.values()) {
            // The cast cannot fail, because getValue always boxes the long field into a Long.
            if (channelValue == ((Long) channel.getValue()).longValue()) {
                return channel;
            }
        }
        return null;
    }

    @Override
    public String getLabel() {
        return name;
    }

    @Override
    public Serializable getValue() {
        return value;
    }

    /**
     * Returns the Chinese label, so string concatenation and adapters show the label and not the
     * constant name.
     */
    @Override
    public String toString() {
        return getLabel();
    }

    public int getOrderNum() {
        return orderNum;
    }

}
