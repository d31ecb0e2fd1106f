package com.lu.weather.bean.gaofen;

import java.io.Serializable;

/**
 * One life index: type xc|uv|ct|gm|yd|tr|co|cl|ls|ag|gj|pp|jt.
 */
public class IndexesDetails implements Serializable {
    private String type;
    private String brief;
    private String detail;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
