package com.lu.weather.dynamicbackground;

/**
 * Each constant has a display name, a unique identify string and a label. Rain and snow split into
 * H, M and L intensities that share one label: RAIN_D_H, RAIN_D_M and RAIN_D_L all give "rain_d".
 */
public enum WeatherType {

    /* 晴 白天 */
    CLEAR_D("晴 白天", "clear_d", "clear_d"),

    /* 晴 夜晚 */
    CLEAR_N("晴 夜晚", "clear_n", "clear_n"),

    /* 多云 白天 */
    CLOUDY_D("多云 白天", "cloudy_d", "cloudy_d"),

    /* 多云 夜晚 */
    CLOUDY_N("多云 夜晚", "cloudy_n", "cloudy_n"),

    /* 雨 白天 */
    RAIN_D_H("雨 白天", "rain_d_h", "rain_d"),

    /* 雨 白天 */
    RAIN_D_M("雨 白天", "rain_d_m", "rain_d"),

    /* 雨 白天 */
    RAIN_D_L("雨 白天", "rain_d_l", "rain_d"),

    /* 雨 夜晚 */
    RAIN_N_H("雨 夜晚", "rain_n_h", "rain_n"),

    /* 雨 夜晚 */
    RAIN_N_M("雨 夜晚", "rain_n_m", "rain_n"),

    /* 雨 夜晚 */
    RAIN_N_L("雨 夜晚", "rain_n_l", "rain_n"),

    /* 雪 白天 */
    SNOW_D_H("雪 白天", "snow_d_h", "snow_d"),

    /* 雪 白天 */
    SNOW_D_M("雪 白天", "snow_d_m", "snow_d"),

    /* 雪 白天 */
    SNOW_D_L("雪 白天", "snow_d_l", "snow_d"),

    /* 雪 夜晚 */
    SNOW_N_H("雪 夜晚", "snow_n_h", "snow_n"),

    /* 雪 夜晚 */
    SNOW_N_M("雪 夜晚", "snow_n_m", "snow_n"),

    /* 雪 夜晚 */
    SNOW_N_L("雪 夜晚", "snow_n_l", "snow_n"),

    /* 阴 */
    OVERCAST("阴", "overcast", "overcast"),

    /* 雷阵雨 */
    THUNDER_SHOWER("雷阵雨", "thunder_shower", "thunder_shower"),

    /* 雾霾 */
    SMOG_D("雾霾", "smog_d", "smog"),

    /* 雾 */
    FOG_D("雾", "fog_d", "fog"),

    /* 浮尘 白天 */
    DUST("浮尘 白天", "dust", "dust"),
    /* 扬沙 */
    SANDBLOWING("扬沙", "sandblowing", "sandblowing"),

    /* 沙尘暴 */
    SANDSTORM("沙尘暴", "sandstorm", "sandstorm"),

    /* 默认 */
    DEFAULT("默认", "default", "default");

    /**
     * getName() returns this Chinese text. The built-in name() still returns the constant name,
     * such as "CLEAR_D".
     */
    private String name; // 中文名：晴 白天
    private String identify; // 标识符：clear_d
    private String label; // 背景属于哪类天气：rain_d

    /**
     * Arguments are in the order name, identify, label.
     */
    WeatherType(String name,String identify,String label) {
        this.name = name;
        this.identify = identify;
        this.label = label;
    }

    /**
     * 得到标识符
     *
     * @return 天气加日夜标识
     */
    public String getIdentify() {
        return identify;
    }

    /**
     * 得到天气Label
     *
     * @return 背景所属的天气类别
     */
    public String getLabel() {
        return label;
    }

    /**
     * 得到中文名
     * 
     * @return 天气中文+日夜
     */
    public String getName() {
        return name;
    }
}
