package com.uc.application.infoflow.model.bean.dataitem.carditem;

import com.uc.application.infoflow.model.bean.dataitem.Thumbnail;
import com.uc.application.infoflow.model.bean.dataitem.Video;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the UC infoflow SDK's article card: public fields named as in the reply's JSON,
 * filled by {@link #parse(JSONObject)}.
 */
public class ArticleItem extends CommonItem {
    public String title;
    public String title_icon;
    public String url;
    public String content;
    public String cmt_url;
    public String mZzdUrl;
    public String original_url;
    public String read_id;
    public String share_url;
    public String special_id;
    public String summary;
    public String wm_head_url;
    public String wm_id;
    public String wm_name;
    public String aggregatedId;
    public String app_download_desc;
    public int download_type;
    public String editor_icon;
    public String editor_nickname;
    public String op_info;
    public String op_mark;
    public String op_mark_iurl;
    public int op_mark_icolor;
    public String post_dislike_url;
    public String post_like_url;
    public String recoid;
    public String show_impression_url;
    public String subhead;
    public String adContent;
    public int readStatus;
    public String clickable_url;
    public String source_name;
    public long publish_time;
    public long grab_time;
    public int cmt_cnt;
    public boolean cmt_enabled;
    public int content_length;
    public int content_type;
    public List<Thumbnail> thumbnails;
    public List<Video> videos;
    public boolean is_wemedia;

    public static ArticleItem parse(JSONObject json) {
        ArticleItem a = new ArticleItem();
        a.id = json.optString("id", null);
        a.item_type = json.optInt("item_type");
        a.style_type = json.optInt("style_type");
        a.title = json.optString("title", null);
        a.title_icon = json.optString("title_icon", null);
        a.url = json.optString("url", null);
        a.content = json.optString("content", null);
        a.cmt_url = json.optString("cmt_url", null);
        a.original_url = json.optString("original_url", null);
        a.share_url = json.optString("share_url", null);
        a.special_id = json.optString("special_id", null);
        a.summary = json.optString("summary", null);
        a.wm_head_url = json.optString("wm_head_url", null);
        a.wm_id = json.optString("wm_id", null);
        a.wm_name = json.optString("wm_name", null);
        a.recoid = json.optString("recoid", null);
        a.subhead = json.optString("subhead", null);
        a.source_name = json.optString("source_name", null);
        a.publish_time = json.optLong("publish_time");
        a.grab_time = json.optLong("grab_time");
        a.cmt_cnt = json.optInt("cmt_cnt");
        a.cmt_enabled = json.optBoolean("cmt_enabled", true);
        a.content_length = json.optInt("content_length");
        a.content_type = json.optInt("content_type");
        a.is_wemedia = json.optBoolean("is_wemedia");
        JSONArray thumbs = json.optJSONArray("thumbnails");
        if (thumbs != null) {
            a.thumbnails = new ArrayList<>();
            for (int i = 0; i < thumbs.length(); i++) {
                JSONObject t = thumbs.optJSONObject(i);
                if (t != null) {
                    a.thumbnails.add(Thumbnail.parse(t));
                }
            }
        }
        JSONArray videos = json.optJSONArray("videos");
        if (videos != null) {
            a.videos = new ArrayList<>();
            for (int i = 0; i < videos.length(); i++) {
                JSONObject v = videos.optJSONObject(i);
                if (v != null) {
                    a.videos.add(Video.parse(v));
                }
            }
        }
        return a;
    }
}
