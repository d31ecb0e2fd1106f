package com.lu.weather.bean.gaofen;

import java.io.Serializable;

/**
 * One weather alert; level holds the colour word.
 */
public class Alerts implements Serializable {
    private String level;
    private String type;
    private String title;
    private String desc;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
