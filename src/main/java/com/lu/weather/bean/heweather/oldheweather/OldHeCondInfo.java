package com.lu.weather.bean.heweather.oldheweather;

import java.io.Serializable;

/**
 * Condition code and text.
 */
public class OldHeCondInfo implements Serializable {
    private String code;
    private String txt;

    public OldHeCondInfo() {
    }

    public OldHeCondInfo(String code, String txt) {
        this.code = code;
        this.txt = txt;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
