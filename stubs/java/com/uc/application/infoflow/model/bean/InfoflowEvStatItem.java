package com.uc.application.infoflow.model.bean;

import org.json.JSONObject;

/** Stand-in for the UC infoflow SDK's read statistic: one event about one article. */
public class InfoflowEvStatItem {
    private long eventDuration;
    private long eventTime;
    private int eventType;
    private String articleId;
    private String recoId;
    private int dlType;
    private long chId;

    public void setEventDuration(long eventDuration) {
        this.eventDuration = eventDuration;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setRecoId(String recoId) {
        this.recoId = recoId;
    }

    public void setDlType(int dlType) {
        this.dlType = dlType;
    }

    public void setChId(long chId) {
        this.chId = chId;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("ev_ct", eventType);
            json.put("tm", eventTime);
            json.put("duration", eventDuration);
            json.put("aid", articleId == null ? "" : articleId);
            json.put("recoid", recoId == null ? "" : recoId);
            json.put("item_type", dlType);
            json.put("cid", chId);
        } catch (Exception ignored) {
        }
        return json;
    }
}
