package com.lu.autoupdate.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 升级接口返回的一个应用版本：包名、版本号、下载地址与备用地址、更新说明、
 * 是否强制升级及需要强制升级的旧版本号。
 */
public class AppInfoEntity implements Serializable {
    private String packageName;
    private int versionCode;
    private String versionName;
    private String url;
    private String bakurl;
    private String updateLog;
    private boolean isForcedUpdate;
    private List<Integer> forceVersionList;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBakurl() {
        return bakurl;
    }

    public void setBakurl(String bakurl) {
        this.bakurl = bakurl;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public boolean isForcedUpdate() {
        return isForcedUpdate;
    }

    public void setForcedUpdate(boolean forcedUpdate) {
        isForcedUpdate = forcedUpdate;
    }

    public List<Integer> getForceVersionList() {
        return forceVersionList;
    }

    public void setForceVersionList(List<Integer> forceVersionList) {
        this.forceVersionList = forceVersionList;
    }
}
