package com.lu.news.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏/历史列表中同一天的一组记录，以及整组是否勾选
 */
public class NewsDateGroup {
    public int groupId;
    private final List<NewsMessage> newsList = new ArrayList<>();
    private boolean check;

    public List<NewsMessage> getNewsList() {
        return newsList;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
