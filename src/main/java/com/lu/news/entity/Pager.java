package com.lu.news.entity;

import com.lu.news.view.zlist.widget.ZListView;

/**
 * 分页状态：页码（从1开始）、每页条数、总条数，以及正在加载/刷新标记
 */
public class Pager {
    public final int firstPage = 1;
    /** 正在上拉加载下一页 */
    public boolean isLoading;
    /** 正在下拉刷新 */
    public boolean isRefresh;
    private int pageNo = firstPage;
    private int pageSize = 20;
    private int total;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * 一次加载结束后复位列表：收起刷新头部，清除加载标记；还有未显示的数据（已显示count条，少于总数）时才允许上拉加载。
     */
    public void returnUpdateStatus(ZListView listView, int count) {
        if (isRefresh) {
            listView.refreshing = false;
            listView.header.setState(ZListView.STATE_NORMAL, listView.normalHintText);
            listView.resetHeader(true);
        }
        isRefresh = false;
        isLoading = false;
        listView.setPullLoadEnable(count < total);
    }
}
