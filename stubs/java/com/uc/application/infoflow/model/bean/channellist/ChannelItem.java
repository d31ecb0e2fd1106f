package com.uc.application.infoflow.model.bean.channellist;

import org.json.JSONObject;

/** Stand-in for the UC infoflow SDK's channel: an id and a name. */
public class ChannelItem {
    private long id;
    private String name;

    public static ChannelItem parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        ChannelItem item = new ChannelItem();
        item.id = json.optLong("id");
        item.name = json.optString("name", null);
        return item;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
