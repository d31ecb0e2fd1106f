/*
 * Holds the current observed conditions: a weather code and text, actual and feels-like
 * temperature, humidity, rainfall, pressure, visibility and four wind values. The code, text and
 * wind values are flattened from the nested cond and wind objects of the sample, and everything is
 * stored as plain strings. Nothing is parsed or checked, so a numeric reading such as tmp 7 or vis
 * 10 stays text. toString prints all twelve fields.
 */
package com.lu.weather.bean.heweather;

import java.io.Serializable;

public class NowInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * cond : {"code":"100","txt":"晴"}
     * fl : 5
     * hum : 21
     * pcpn : 0
     * pres : 1012
     * tmp : 7
     * vis : 10
     * wind : {"deg":"50","dir":"东北风","sc":"微风","spd":"5"}
     */

    private String code;
    /**
     * code and txt come from the cond object, e.g. code 100 with txt 晴 in the sample, and are set
     * separately, so a change to one leaves the other as it was.
     */
    private String txt;
    /**
     * fl is the feels-like temperature per the toString label, kept apart from tmp.
     */
    private String fl;
    private String hum;
    private String pcpn;
    private String pres;
    private String tmp;
    private String vis;
    /**
     * deg is the wind angle and dir its named direction, e.g. 50 and 东北风; setting one does not
     * update the other.
     */
    private String deg;
    private String dir;
    private String sc;
    private String spd;

    public String getCode() {
        return code;
    }

    public String getDeg() {
        return deg;
    }

    public String getDir() {
        return dir;
    }

    public String getFl() {
        return fl;
    }

    public String getHum() {
        return hum;
    }

    public String getPcpn() {
        return pcpn;
    }

    public String getPres() {
        return pres;
    }

    public String getSc() {
        return sc;
    }

    public String getSpd() {
        return spd;
    }

    public String getTmp() {
        return tmp;
    }

    public String getTxt() {
        return txt;
    }

    public String getVis() {
        return vis;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeg(String deg) {
        this.deg = deg;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setFl(String fl) {
        this.fl = fl;
    }

    public void setHum(String hum) {
        this.hum = hum;
    }

    public void setPcpn(String pcpn) {
        this.pcpn = pcpn;
    }

    public void setPres(String pres) {
        this.pres = pres;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }

    public void setSpd(String spd) {
        this.spd = spd;
    }

    public void setTmp(String tmp) {
        this.tmp = tmp;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setVis(String vis) {
        this.vis = vis;
    }

    @Override
    public String toString() {
        // Prints every field to standard output as a side effect, then returns Object's default
        // text, not the printed lines.
        System.out.println("实况天气:");
        System.out.println("    当前温度(摄氏度):" + tmp);
        System.out.println("    体感温度:" + fl);
        System.out.println("    风速(Kmph):" + spd);
        System.out.println("    风力等级:" + sc);
        System.out.println("    风向(角度):" + deg);
        System.out.println("    风向(方向):" + dir);
        System.out.println("    天气代码:" + code);
        System.out.println("    天气描述:" + txt);
        System.out.println("    降雨量(mm):" + pcpn);
        System.out.println("    湿度(%):" + hum);
        System.out.println("    气压:" + pres);
        System.out.println("    能见度(km):" + vis);
        return super.toString();
    }
}
