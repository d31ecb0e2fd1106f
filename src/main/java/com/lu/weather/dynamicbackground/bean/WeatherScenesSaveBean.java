/*
 * Carries a version number, a save path and an older save directory, set together by the
 * constructor or one at a time by setters; the string fields keep whatever was given, null
 * included.
 */
package com.lu.weather.dynamicbackground.bean;

public class WeatherScenesSaveBean {
    private int version;
    private String savePath;
    private String oldSaveDir;

    public WeatherScenesSaveBean(int version,String savePath,String oldSaveDir){
        this.version = version;
        this.savePath = savePath;
        this.oldSaveDir = oldSaveDir;
    }

    public String getOldSaveDir() {
        // Null is turned into an empty string here, so callers can append to or compare the result
        // without a null check.
        return oldSaveDir == null ? "":oldSaveDir;
    }

    public String getSavePath() {
        // Same null-to-empty rule as getOldSaveDir; an unset path reads as empty, never null.
        return savePath == null ? "":savePath;
    }

    public int getVersion() {
        return version;
    }

    public void setOldSaveDir(String oldSaveDir) {
        this.oldSaveDir = oldSaveDir;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
