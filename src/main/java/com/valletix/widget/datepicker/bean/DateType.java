package com.valletix.widget.datepicker.bean;

/**
 * 日期选择器显示哪些滚轮。格式中含 "12" 的为12小时制，含 "lunar" 的按农历选择。
 */
public enum DateType {
    TYPE_ALL("yyyy-MM-dd HH:mm"),
    TYPE_YMD("yyyy-MM-dd"),
    TYPE_YMD_LUNAR("yyyy-MM-dd lunar"),
    TYPE_HM("HH:mm"),
    TYPE_DHM("dd HH:mm"),
    TYPE_MD("MM-dd"),
    TYPE_MDHM("MM-dd HH:mm"),
    TYPE_MDHM_LUNAR("MM-dd HH:mm lunar"),
    TYPE_MD12HM("MM-dd hh:mm 12h"),
    TYPE_MD12HM_LUNAR("MM-dd hh:mm 12h lunar"),
    TYPE_YMDH("yyyy-MM-dd HH"),
    TYPE_YM("yyyy-MM"),
    TYPE_YMDHM("yyyy-MM-dd HH:mm"),
    TYPE_YMD12HM("yyyy-MM-dd hh:mm 12h"),
    TYPE_YMD12HM_LUNAR("yyyy-MM-dd hh:mm 12h lunar");

    private final String format;

    DateType(String format) {
        this.format = format;
    }

    public String getFormat() {
        return format;
    }
}
