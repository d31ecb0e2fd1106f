/*
 * Describes one block of a detail page that the app lays out itself, as a plain bean of getters
 * and setters with no validation. dataType takes one of the five constants TITLE to AD, numbered
 * as in the comment on that field. The other fields hold the block's text, source name, publish
 * time, image URL and size, and keep their defaults until set.
 */
package com.lu.news.entity;

public class UcNewsDetailSelfRenderingEntity {

    /**
     * Values for dataType; setDataType accepts any int, so nothing here checks that a stored value
     * is one of them.
     */
    public static final int TITLE = 1;
    public static final int TEXTCONTENT = 2;
    public static final int IMAGE = 3;
    public static final int SOURCE_NAME = 4;
    public static final int AD = 5;

    private String content;
    private String source_name;
    /**
     * Kept as a raw long with no unit or conversion applied in this class; it reads 0 until set.
     */
    private long publish_time;
    private String imgUrl;
    //dataType 1：标题，2：文本内容，3：图片，4：来源&&时间，5:广告
    private int dataType;
    /**
     * width and height read 0 until set, so code sizing an image from them must expect zero.
     */
    private int width;
    private int height;


    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSource_name() {
        return source_name;
    }

    public void setSource_name(String source_name) {
        this.source_name = source_name;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }


}
