package com.valletix.calendar.dialog;

/**
 * 循环翻页时前一页、当前页、后一页的位置及其对应的预加载页序号。
 */
public class PreloadPageBean {

    public int previousPosition;
    public int previousItem;
    public int selectPosition;
    public int selectItem;
    public int nextPosition;
    public int nextItem;

    public PreloadPageBean(int previousPosition, int previousItem, int selectPosition, int selectItem,
                           int nextPosition, int nextItem) {
        this.previousPosition = previousPosition;
        this.previousItem = previousItem;
        this.selectPosition = selectPosition;
        this.selectItem = selectItem;
        this.nextPosition = nextPosition;
        this.nextItem = nextItem;
    }
}
