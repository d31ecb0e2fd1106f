package com.lu.weather.bean.heweather.oldheweather;

import java.io.Serializable;

/**
 * Current conditions.
 */
public class OldHeNowInfo implements Serializable {
    private String fl;
    private String hum;
    private String pcpn;
    private String pres;
    private String tmp;
    private String vis;
    private OldHeCondInfo cond;
    private OldHeWindInfo wind;

    public OldHeNowInfo() {
    }

    public OldHeNowInfo(String fl, String hum, String pcpn, String pres, String tmp, String vis, OldHeCondInfo cond, OldHeWindInfo wind) {
        this.fl = fl;
        this.hum = hum;
        this.pcpn = pcpn;
        this.pres = pres;
        this.tmp = tmp;
        this.vis = vis;
        this.cond = cond;
        this.wind = wind;
    }

    public String getFl() {
        return fl;
    }

    public void setFl(String fl) {
        this.fl = fl;
    }

    public String getHum() {
        return hum;
    }

    public void setHum(String hum) {
        this.hum = hum;
    }

    public String getPcpn() {
        return pcpn;
    }

    public void setPcpn(String pcpn) {
        this.pcpn = pcpn;
    }

    public String getPres() {
        return pres;
    }

    public void setPres(String pres) {
        this.pres = pres;
    }

    public String getTmp() {
        return tmp;
    }

    public void setTmp(String tmp) {
        this.tmp = tmp;
    }

    public String getVis() {
        return vis;
    }

    public void setVis(String vis) {
        this.vis = vis;
    }

    public OldHeCondInfo getCond() {
        return cond;
    }

    public void setCond(OldHeCondInfo cond) {
        this.cond = cond;
    }

    public OldHeWindInfo getWind() {
        return wind;
    }

    public void setWind(OldHeWindInfo wind) {
        this.wind = wind;
    }
}
