package com.uc.application.infoflow.model.bean.dataitem;

import com.uc.application.infoflow.model.bean.dataitem.carditem.ArticleItem;
import com.uc.application.infoflow.model.bean.dataitem.carditem.CommonItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the UC infoflow SDK's page of a channel: the ordered items and banners (ids) and
 * the articles they point at, keyed by id.
 */
public class Data {
    private final List<Item> items = new ArrayList<>();
    private final List<Item> banners = new ArrayList<>();
    private final Map<String, CommonItem> articles = new HashMap<>();

    /** A null object gives null. */
    public static Data parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        Data data = new Data();
        readItems(json.optJSONArray("items"), data.items);
        readItems(json.optJSONArray("banners"), data.banners);
        JSONObject articles = json.optJSONObject("articles");
        if (articles != null) {
            Iterator<String> keys = articles.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject article = articles.optJSONObject(key);
                if (article != null) {
                    ArticleItem item = ArticleItem.parse(article);
                    if (item.id == null) {
                        item.id = key;
                    }
                    data.articles.put(key, item);
                }
            }
        }
        return data;
    }

    private static void readItems(JSONArray array, List<Item> out) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o != null) {
                out.add(Item.parse(o));
            }
        }
    }

    public List<Item> getItems() {
        return items;
    }

    public List<Item> getBanners() {
        return banners;
    }

    public Map<String, CommonItem> getArticles() {
        return articles;
    }
}
