package com.lu.rxdownload.entity;

/**
 * 一条下载记录：地址、保存的文件名与目录、显示名、进度和状态（flag）。
 */
public class DownloadRecord {
    /** 状态：等待中、下载中、已暂停、失败、已完成 */
    public static final int FLAG_WAITING = 9991;
    public static final int FLAG_STARTED = 9992;
    public static final int FLAG_PAUSED = 9993;
    public static final int FLAG_FAILED = 9994;
    public static final int FLAG_COMPLETED = 9995;

    private int id;
    private String url;
    private String fileName;
    private String filePath;
    private String showName;
    private int flag = FLAG_WAITING;
    private long downloadSize;
    private long totalSize;
    private long date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    @Override
    public String toString() {
        return "DownloadRecord{id=" + id + ", url=" + url + ", fileName=" + fileName + ", flag=" + flag
                + ", " + downloadSize + "/" + totalSize + "}";
    }
}
