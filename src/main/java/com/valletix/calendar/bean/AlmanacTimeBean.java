package com.valletix.calendar.bean;

/**
 * 一个时辰的吉凶：时间段、农历时辰名、吉凶、宜忌、冲煞和值神。
 */
public class AlmanacTimeBean {

    public String time;
    public String nongTime;
    public int type;
    public String yi;
    public String ji;
    public String chongSha;
    public String zhuShen;
}
