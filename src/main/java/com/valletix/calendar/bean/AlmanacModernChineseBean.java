package com.valletix.calendar.bean;

import java.util.ArrayList;

/**
 * 白话黄历的一项（宜、忌、冲煞 …）：标题、说明和内容段落。
 */
public class AlmanacModernChineseBean {

    public String title;
    public String decs;
    public ArrayList<AlmanacContentBean> almanacContentBeanArrayList = new ArrayList<>();
}
