package com.lu.weather.bean.heweather.oldheweather;

import java.io.Serializable;

/**
 * Update time, loc as "yyyy-MM-dd HH:mm".
 */
public class OldHeUpdateInfo implements Serializable {
    private String loc;
    private String utc;

    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public String getUtc() {
        return utc;
    }

    public void setUtc(String utc) {
        this.utc = utc;
    }
}
