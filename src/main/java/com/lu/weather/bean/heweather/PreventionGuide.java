/*
 * Lists the guidance items as constants, each pairing an int label with its Chinese text. Labels
 * run consecutively from 111 to 136, one per constant, and nothing here maps a label back to its
 * constant.
 */
package com.lu.weather.bean.heweather;

/**
 * 防御指南的枚举
 */

public enum PreventionGuide {

    CARRY_RAINGEAR(111, "携带雨具"),  //携带雨具
    ATTENTION_ROAD_CONDITIONS(112, "关注路况"),   //关注路况
    CAREFUL_FALL(113, "小心坠物"),    //小心坠物
    CUT_POWER(114, "切断电源"),       //切断电源
    REINFORCED_DOORS(115, "加固门窗"),    //加固门窗
    ATTENTION_FIRE(116, "注意防火"),   //防火
    INDOOR_ACTIVITIES(117, "室内活动"),   //室内活动
    AWAY_TREES(118, "远离树木"),        //远离树木
    ATTENTION_TO_SLIP(119, "注意防滑"),    //注意防滑
    DRIVE_CAREFULLY(120, "小心驾驶"),    //小心驾驶
    REINFORCED_SCAFFOLDING(121, "加固棚架"),   //加固棚架
    TRAFFIC_OUTAGE(122, "交通停运"),       //交通停运
    KEEP_WARM(123, "注意保暖"),        //注意保暖
    ATTENTION_PROTECTION(124, "注意防护"),  //注意防护
    ATTENTION_WINDPROOF(125, "注意防风"),   //注意防风
    ATTENTION_ANTIFREEZE(126, "注意防冻"),  //注意防冻
    ADD_WATER(127, "补充水分"),         //补充水分
    ATTENTION_SUN(128, "注意防晒"),       //防热防晒
    HEATSTROKE_PREVENTION(129, "防暑降温"),   //防暑降温
    RESERVE_WATER(130, "储备用水"),      //储备用水
    RESTRICT_WATER_USE(131, "限制用水"),     //限制用水
    ARTIFICIAL_PRECIPITATION(132, "人工增雨"),//人工增雨
    NO_ELECTRICAL_APPLIANCES(133, "不用电器"),//不用电器
    AWAY_WIRES(134, "远离电线"),            //远离电线
    CLOSE_PHONE(135, "关闭手机"),          //关闭手机
    CLOSE_DOWER(136, "关闭门窗");         //关闭门窗

    /**
     * Runs once per constant when the enum loads; with no setters, label and value keep these
     * values afterwards.
     */
    PreventionGuide(int label, String value) {
        this.label = label;
        this.value = value;
    }

    private int label;
    private String value;

    /**
     * Returns the numeric code, e.g. 111 for CARRY_RAINGEAR, while getValue gives the display
     * text.
     */
    public int getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
