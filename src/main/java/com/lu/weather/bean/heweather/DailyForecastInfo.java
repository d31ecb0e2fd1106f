/*
 * Holds one day's forecast, flattening the nested cond, tmp and wind groups of the sample above
 * into plain string fields, with sunrise, sunset, rain and atmosphere values alongside.
 * Temperatures exist twice: max and min as received text, and max_int and min_int as ints. No
 * setter here keeps each pair in step, so whoever fills one must also fill the other. avgAQI is
 * the only instance field with a non-default start value, and toString prints a labelled dump and
 * returns Object's default text.
 */
package com.lu.weather.bean.heweather;

import java.io.Serializable;

/**
 * 逐日天气预报实体类
 */

public class DailyForecastInfo implements Serializable {

    /**
     * date : 2016-12-15
     * cond : {"code_d":"100","code_n":"101","txt_d":"晴","txt_n":"多云"}
     * tmp : {"max":"10","min":"-1"}
     * wind : {"deg":"358","dir":"北风","sc":"微风","spd":"7"}
     */

    private static final long serialVersionUID = 1L;

    /**
     * Holds the local date as text, e.g. 2016-12-15 in the sample; nothing here checks its format.
     */
    private String date;
    //日出时间
    private String sr;
    //日落时间
    private String ss;
    /**
     * The _d fields describe daytime and the _n fields night, each as a code plus its text, e.g.
     * 100 with 晴 by day and 101 with 多云 at night in the sample.
     */
    private String code_d;
    private String code_n;
    private String txt_d;
    private String txt_n;
    private String max;
    /**
     * Both int temperatures default to 0 until set, which cannot be told apart from a real reading
     * of 0 °C.
     */
    private int max_int;//最高温度的整型值
    private String min;
    private int min_int;//最低温度的整型值
    /**
     * The wind group holds speed, scale, angle and direction text, e.g. deg 358 with dir 北风 in the
     * sample; toString labels the speed in Kmph.
     */
    private String spd;
    private String sc;
    private String deg;
    private String dir;
    //降水量
    private String pcpn;
    //降水概率
    private String pop;
    //湿度
    private String hum;
    //气压
    private String pres;
    //能见度
    private String vis;

    public double getAvgAQI() {
        return avgAQI;
    }

    /**
     * Starts at -1, so an unset average can be told apart from any real index of 0 or more;
     * toString does not print it.
     */
    private double avgAQI = -1;   //平均空气质量指数


    public String getCode_d() {
        return code_d;
    }

    public String getCode_n() {
        return code_n;
    }

    public String getDate() {
        return date;
    }

    public String getDeg() {
        return deg;
    }

    public String getDir() {
        return dir;
    }

    public String getHum() {
        return hum;
    }

    public String getMax() {
        return max;
    }

    public int getMax_int() {
        return max_int;
    }

    public String getMin() {
        return min;
    }

    public int getMin_int() {
        return min_int;
    }

    public String getPcpn() {
        return pcpn;
    }

    public String getPop() {
        return pop;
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

    public String getSr() {
        return sr;
    }

    public String getSs() {
        return ss;
    }

    public String getTxt_d() {
        return txt_d;
    }

    public String getTxt_n() {
        return txt_n;
    }

    public String getVis() {
        return vis;
    }

    public void setAvgAQI(double avgAQI) {
        this.avgAQI = avgAQI;
    }

    public void setCode_d(String code_d) {
        this.code_d = code_d;
    }

    public void setCode_n(String code_n) {
        this.code_n = code_n;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeg(String deg) {
        this.deg = deg;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setHum(String hum) {
        this.hum = hum;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setMax_int(int max_int) {
        this.max_int = max_int;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public void setMin_int(int min_int) {
        this.min_int = min_int;
    }

    public void setPcpn(String pcpn) {
        this.pcpn = pcpn;
    }

    public void setPop(String pop) {
        this.pop = pop;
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

    public void setSr(String sr) {
        this.sr = sr;
    }

    public void setSs(String ss) {
        this.ss = ss;
    }

    public void setTxt_d(String txt_d) {
        this.txt_d = txt_d;
    }

    public void setTxt_n(String txt_n) {
        this.txt_n = txt_n;
    }

    public void setVis(String vis) {
        this.vis = vis;
    }

    @Override
    public String toString() {
        // Each call writes every field except avgAQI to standard output, then returns Object's
        // default text rather than this dump.
        System.out.println("每天天气预报:");
        System.out.println("    当地日期:" + date);
        System.out.println("    日出时间:" + sr);
        System.out.println("    日落时间:" + ss);
        System.out.println("    最高温度(摄氏度):" + max);
        System.out.println("    最高温度(摄氏度)-整型:" + max_int);
        System.out.println("    最低温度(摄氏度):" + min);
        System.out.println("    最低温度(摄氏度)-整型:" + min_int);
        System.out.println("    风速(Kmph):" + spd);
        System.out.println("    风力等级:" + sc);
        System.out.println("    风向(角度):" + deg);
        System.out.println("    风向(方向):" + dir);
        System.out.println("    白天天气代码:" + code_d);
        System.out.println("    白天天气描述:" + txt_d);
        System.out.println("    夜间天气代码:" + code_n);
        System.out.println("    夜间天气描述:" + txt_n);
        System.out.println("    降雨量(mm):" + pcpn);
        System.out.println("    降水概率:" + pop);
        System.out.println("    湿度(%):" + hum);
        System.out.println("    气压:" + pres);
        System.out.println("    能见度(km):" + vis);

        return super.toString();
    }
}
