package com.lu.weather.bean.heweather;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import app.core.webtheme.list.AdEntity2;

/**
 * One weather alert. It is also a row of the alert list (AlarmsAdapter): alarm type 2 marks the ad row.
 */
public class AlarmsInfo implements AdEntity2, Serializable {
    private String level;
    private String stat;
    private String title;
    private String txt;
    private String type;
    private ArrayList<PreventionGuideEntity> guide;
    /**
     * Row type in the alert list; 0 = alert, 2 = ad.
     */
    private int alarmType;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getStat() {
        return stat;
    }

    public void setStat(String stat) {
        this.stat = stat;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<PreventionGuideEntity> getGuide() {
        return guide;
    }

    public void setGuide(ArrayList<PreventionGuideEntity> guide) {
        this.guide = guide;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public int itemType() {
        return alarmType;
    }
}
