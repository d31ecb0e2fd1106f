package com.lu.news.download.bean;

import com.lu.rxdownload.entity.DownloadRecord;

/**
 * 下载列表中的一行：一条下载记录，加上编辑模式下是否选中。
 */
public class DownloadEntity {
    private DownloadRecord downloadRecord;
    private boolean checked;

    public DownloadRecord getDownloadRecord() {
        return downloadRecord;
    }

    public void setDownloadRecord(DownloadRecord downloadRecord) {
        this.downloadRecord = downloadRecord;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        return "DownloadEntity{" + downloadRecord + ", checked=" + checked + "}";
    }
}
