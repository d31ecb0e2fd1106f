/*
 * Holds one saved news item as a serializable record whose public fields are read and written
 * directly by list code such as the collection screen. newsSourceType holds one of the
 * NewsSourceType codes and decides which detail screen, if any, an item can open. The private
 * isCheck flag, reached through isCheck and setCheck, carries a checked state kept apart from the
 * stored content fields.
 */
package com.lu.news.entity;

import java.io.Serializable;

public class NewsMessage implements Serializable {
    public Integer id;
    /*唯一的链接是关键标志*/
    public  String url;
    public String title;
    public long channelId;
    /*文章编号*/
    public String articleId;
    public long timestamp;
    public int cmtNum;
    public boolean isShare;
    /**
     * CollectionFragment treats UcType as openable only when articleId is non-empty; CommonType
     * and BrateRio open without further checks.
     */
    public int newsSourceType;
    public String resource;
    public  String resourceAvatar;
    public  int playCnt;
    public String reserveField;

    public int group;



    /**
     * Codes stored in newsSourceType. 8 is not defined here. The collection list opens detail
     * screens only for CommonType, UcType and BrateRio.
     */
    public interface NewsSourceType {
        int CommonType = 1;
        int UcType = 2;
        int BrateRio = 3;
        int BaiDu = 4;
        int BaiDuVideos = 5;
        int TouTiaoVideo = 6;
        int ucMainType=7;
        int WebNews=9;
    }

    /**
     * Starts false for every new instance and is printed by toString along with the content
     * fields.
     */
    private boolean isCheck = false;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    @Override
    public String toString() {
        // resourceAvatar and playCnt are not printed, so two messages that differ only in those
        // fields give the same string.
        return "NewsMessage{" +
                "id=" + id +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", channelId=" + channelId +
                ", articleId='" + articleId + '\'' +
                ", timestamp=" + timestamp +
                ", isShare=" + isShare +
                ", newsSourceType=" + newsSourceType +
                ", resource='" + resource + '\'' +
                ", cmtNum=" + cmtNum +
                ", reserveField='" + reserveField + '\'' +
                ", group=" + group +
                ", isCheck=" + isCheck +
                '}';
    }
}
