package com.valletix.calendar.bean;

import java.util.ArrayList;

/**
 * 白话黄历的一段：类型及成对的小标题与正文。
 */
public class AlmanacContentBean {

    public int type;
    public ArrayList<String> titleList = new ArrayList<>();
    public ArrayList<String> contentList = new ArrayList<>();
}
