/*
 * Mutable holder of one video's share and collection flags and counts.
 */
package com.lu.news.toutiao.bean;

public class TempVideoBean {

    public String videoId;
    public boolean isCollection;
    public long shareCount;
    public long collectionCount;
    public boolean isShare;

}
