package com.lu.figerflyads.bean;

/**
 * 列表广告插入规则：从第 defaultLocation 条起，每隔 multiple 条插入一条 type 样式的广告。
 * multiple 为 0 表示该规则不插入。
 */
public class ListAdShowArithmetic {
    private AdParameter.Location_Type type;
    private int defaultLocation;
    private int multiple;

    public ListAdShowArithmetic(AdParameter.Location_Type type, int defaultLocation, int multiple) {
        this.type = type;
        this.defaultLocation = defaultLocation;
        this.multiple = multiple;
    }

    public AdParameter.Location_Type getType() {
        return type;
    }

    public int getDefaultLocation() {
        return defaultLocation;
    }

    public int getMultiple() {
        return multiple;
    }
}
