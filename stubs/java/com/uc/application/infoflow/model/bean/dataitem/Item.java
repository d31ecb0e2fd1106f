package com.uc.application.infoflow.model.bean.dataitem;

import org.json.JSONObject;

/** Stand-in for the UC infoflow SDK's list entry: the id of an article in Data.getArticles(). */
public class Item {
    private String id;
    private int type;

    public static Item parse(JSONObject json) {
        Item item = new Item();
        item.id = json.optString("id", null);
        item.type = json.optInt("type");
        return item;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
