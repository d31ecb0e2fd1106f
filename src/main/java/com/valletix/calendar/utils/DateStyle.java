package com.valletix.calendar.utils;

/**
 * 日期格式。showOnly 的格式只用于显示，不参与 DateUtils.detectStyle 的格式识别。
 */
public enum DateStyle {

    YYYY_MM("yyyy-MM", false),
    YYYY_MM_DD("yyyy-MM-dd", false),
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss", false),
    YYYY_MM_DD_CN("yyyy年MM月dd日", false),
    YYYY_MM_DD_DOT("yyyy.MM.dd", false),
    YYYY_MM_DOT("yyyy.MM", false),
    YYYY_MM_DD_HH_MM_CN("yyyy年MM月dd日 HH:mm", false),
    YYYY_MM_DD_HH_MM_DOT("yyyy.MM.dd HH:mm", false),
    MM_DD_CN("MM月dd日", true),
    MM_DD_HH_MM_SS("MM-dd HH:mm:ss", true),
    HH_MM("HH:mm", true),
    EEEE_MMM_DD_YYYY_EN("EEEE, MMM dd, yyyy", true);

    private final String value;
    private final boolean showOnly;

    DateStyle(String value, boolean showOnly) {
        this.value = value;
        this.showOnly = showOnly;
    }

    public String getValue() {
        return value;
    }

    public boolean isShowOnly() {
        return showOnly;
    }
}
