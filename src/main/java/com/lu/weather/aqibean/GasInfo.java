/*
 * Describes one pollutant or index for display. It holds four Android string resource ids, for the
 * name, main sources, health effects and unit. It also holds two ordered lists of level boundaries
 * and range labels, which callers fill through addLevel and addRange.
 */
package com.lu.weather.aqibean;

import java.util.ArrayList;
import java.util.List;

public class GasInfo {
    private int nameStrId;                  //气体名称名称
    private int primarySourceDescStrId;     //主要来源描述
    private int aboutHealthDescStrId;       //对健康影响描述
    private int unitStrId;                  //单位

    /**
     * Both lists keep insertion order. The getters hand back these live lists, so a caller that
     * edits a returned list changes this object.
     */
    private List<Integer> levelList;
    private List<String> rangeList;

    public GasInfo(int nameStrId, int primarySourceDescStrId, int aboutHealthDescStrId, int unitStrId) {
        this.nameStrId = nameStrId;
        this.primarySourceDescStrId = primarySourceDescStrId;
        this.aboutHealthDescStrId = aboutHealthDescStrId;
        this.unitStrId = unitStrId;
        levelList = new ArrayList<>();
        rangeList = new ArrayList<>();
    }

    public void addLevel(int level) {
        levelList.add(level);
    }

    public void addRange(String range) {
        rangeList.add(range);
    }

    public int getAboutHealthDescStrId() {
        return aboutHealthDescStrId;
    }

    public List<Integer> getLevelList() {
        return levelList;
    }

    public int getNameStrId() {
        return nameStrId;
    }

    public int getPrimarySourceDescStrId() {
        return primarySourceDescStrId;
    }

    public List<String> getRangeList() {
        return rangeList;
    }

    public int getUnitStrId() {
        return unitStrId;
    }
}
