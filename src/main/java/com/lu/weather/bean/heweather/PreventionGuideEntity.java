/*
 * Pairs an int type with a text, both supplied to the constructor and changeable later through
 * setters; there is no no-argument constructor.
 */
package com.lu.weather.bean.heweather;

import java.io.Serializable;

public class PreventionGuideEntity implements Serializable {
    private int type;

    private String txt;

    public PreventionGuideEntity(int type, String txt) {
        this.type = type;
        this.txt = txt;
    }

    public String getTxt() {
        return txt;
    }

    public int getType() {
        return type;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setType(int type) {
        this.type = type;
    }
}
