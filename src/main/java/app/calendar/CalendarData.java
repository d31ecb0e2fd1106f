/*
 * Static lookup tables for Chinese almanac text, where an entry's position carries its meaning.
 * ZODIAC_ANIMALS lines up index for index with EARTHLY_BRANCHES. DAILY_STEM_RULES lines up with
 * HEAVENLY_STEMS and DAILY_BRANCH_TABOOS with EARTHLY_BRANCHES, and each of their entries begins
 * with its own stem or branch. All arrays are public and their elements can be overwritten;
 * DIRECTIONS and DAILY_OMENS are also non-final, so they can be reassigned.
 */
package app.calendar;

public class CalendarData {
    public static String[] DIRECTIONS = {"东", "北", "西", "南"};

    public static final String[] ZODIAC_ANIMALS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};

    public static final String[] HEAVENLY_STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};

    public static final String[] EARTHLY_BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    public static String[] DAILY_OMENS = {"查看白话文", "宜忌", "冲煞", "值神", "五行", "吉神宜趋", "凶神宜忌", "今日胎神", "彭祖百忌", "建除十二神", "二十八星宿"};

    public static final String[] DAILY_STEM_RULES = {
        "甲不开仓财物耗亡", "乙不栽植千株不长", "丙不修灶必见灾殃", "丁不剃头头主生疮",
        "戊不受田田主不祥", "己不破券二比并亡", "庚不经络织机虚张", "辛不合酱主人不尝",
        "壬不决水更难提防", "癸不词讼理弱敌强"
    };

    public static final String[] DAILY_BRANCH_TABOOS = {
        "子不问卜自惹祸殃", "丑不冠带主不还乡", "寅不祭祀神鬼不尝", "卯不穿井水泉不香",
        "辰不哭泣必主重丧", "巳不远行财物伏藏", "午不苫盖屋主更张", "未不服药毒气入肠",
        "申不安床鬼祟入房", "酉不宴客醉坐颠狂", "戌不吃犬作怪上床", "亥不嫁娶不利新郎"
    };

    /**
     * Thirty entries, so an index taken from a sixty-item cycle must be halved or reduced into
     * 0..29 before lookup.
     */
    public static final String[] NAYIN_ELEMENTS = {
        "海中", "炉中", "大林", "路旁", "剑锋", "山头", "涧下", "城头", "白蜡", "杨柳",
        "井泉", "屋上", "霹雳", "松柏", "长流", "沙石", "山下", "平地", "壁上", "金箔",
        "覆灯", "天河", "大驿", "钗钏", "桑拓", "大溪", "沙中", "天上", "石榴", "大海"
    };

    public static final String[] DAY_OFFICERS_OPEN_FIRST = {
        "开", "闭", "建", "除", "满", "平", "定", "执", "破", "危", "成", "收"
    };
    /**
     * Holds the same twelve officers as DAY_OFFICERS_OPEN_FIRST, rotated by two positions: index 0
     * here equals index 2 there.
     */
    public static final String[] DAY_OFFICERS_BUILD_FIRST = {
        "建", "除", "满", "平", "定", "执", "破", "危", "成", "收", "开", "闭"
    };

    public static final String[] TWELVE_GODS = {
        "青龙", "明堂", "天刑", "朱雀", "金匮", "天德", "白虎", "玉堂", "天牢", "玄武", "司命", "勾陈"
    };
    public static final String[] HOUSE_SPOTS = {"占门", "碓磨", "厨灶", "仓库", "房床"};
    public static final String[] HOUSE_FIXTURES = {"碓", "厕", "炉", "门", "栖", "床"};
}
