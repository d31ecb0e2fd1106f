package com.lu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一个运营位（typeId，如 "sharedialog_ad"、"uc_local_top_ad"）及其内容列表。
 */
public class BottomTableEntity implements Serializable {
    private String typeId;
    private List<BottomTableAdEntity> advertsSet;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public List<BottomTableAdEntity> getAdvertsSet() {
        return advertsSet;
    }

    public void setAdvertsSet(List<BottomTableAdEntity> advertsSet) {
        this.advertsSet = advertsSet;
    }
}
