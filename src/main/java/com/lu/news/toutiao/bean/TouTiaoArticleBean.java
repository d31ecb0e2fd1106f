/*
 * Holds one article or video entry with its text, links, counters, images, author and media info,
 * plus an optional ReforceAdBean and a display type. Field names keep the snake_case JSON spelling
 * so Gson can match keys by name; only abstract needs an explicit SerializedName. ItemTypeProvider
 * callers get the display type through itemType(), which returns show_itemType; setItemType and
 * setShow_itemType both write that one field, with values such as the JALSAVO_* constants at the
 * end of the class. The nested image, user and media classes all implement Serializable so they
 * can be carried inside a serialized entry.
 */
package com.lu.news.toutiao.bean;

import com.google.gson.annotations.SerializedName;
import com.lu.figerflyads.bean.ReforceAdBean;

import java.io.Serializable;
import java.util.List;

import app.core.webtheme.list.AdEntity2;
import lib.common.adapter.entity.ItemTypeProvider;

/**
 * Java serialization of an instance also serializes every non-transient field, so each object
 * stored here, including the nested beans and the lists' elements, must be Serializable for
 * writeObject to succeed.
 */
public class TouTiaoArticleBean implements AdEntity2, ItemTypeProvider, Serializable {
    /**
     * abstract is a Java keyword and can't name a field, so Gson is told to fill abstractX from
     * the JSON key "abstract" and to write it back under that key.
     */
    @SerializedName("abstract")
    private String abstractX;
    /**
     * int, unlike most numeric fields here, which are long; a JSON value beyond int range would
     * fail to parse into it, and the same holds for cover_mode and tip.
     */
    private int article_type;
    /**
     * article_url, url, share_url and comment_url are four independent strings; nothing here falls
     * back from one to another when a value is missing.
     */
    private String article_url;
    private long ban_comment;
    /**
     * behot_time and publish_time are kept as raw long values; no conversion or unit is applied in
     * this class.
     */
    private long behot_time;
    /**
     * Counters such as bury_count, comment_count, digg_count, share_count and video_watch_count
     * are long, and a JSON key that is absent leaves them at 0.
     */
    private long bury_count;
    private long cell_type;
    private long comment_count;
    private String comment_url;
    private int cover_mode;
    private long digg_count;
    /**
     * group_id_str and group_id are independent fields; setting one leaves the other unchanged, so
     * code that needs both must fill both.
     */
    private String group_id_str;
    private long group_source;
    /**
     * has_gallery and has_video are stored flags only; nothing in this class checks them against
     * the image lists or video_id.
     */
    private boolean has_gallery;
    private boolean has_video;
    private long item_id;
    private String keywords;
    /**
     * media_info and user_info hold the same eight fields but use two separate classes, so an
     * instance of one can't be assigned to the other.
     */
    private MediaInfoBean media_info;
    /**
     * Typed as LargeImageListBean, not MiddleImageBean, so the middle image carries the same
     * width, height, uri, url and url_list data as each large image.
     */
    private LargeImageListBean middle_image;
    private long publish_time;
    private long share_count;
    private String share_url;
    private String source;
    private String tag;
    private int tip;
    private String title;
    private String url;
    private UserInfoBean user_info;
    /**
     * A double, so fractional durations in the source survive parsing.
     */
    private double video_duration;
    private String video_id;
    private long video_watch_count;
    /**
     * Named in camelCase unlike the fields around it; Gson matches it only against a key spelled
     * exactly reforceAdBean, otherwise it stays null until setReforceAdBean is called.
     */
    private ReforceAdBean reforceAdBean;
    private long group_id;
    private List<String> click_url;
    /**
     * Null, not empty, when the JSON has no such key, so callers must check before iterating; the
     * same holds for click_url and large_image_list.
     */
    private List<CoverImageListBean> cover_image_list;
    private List<LargeImageListBean> large_image_list;

    /**
     * Gson fills this only if the JSON carries a key spelled show_itemType; otherwise it is set
     * through setItemType or setShow_itemType.
     */
    private int show_itemType;

    public String getAbstractX() {
        return abstractX;
    }

    public int getArticle_type() {
        return article_type;
    }

    public String getArticle_url() {
        return article_url;
    }

    public long getBan_comment() {
        return ban_comment;
    }

    public long getBehot_time() {
        return behot_time;
    }

    public long getBury_count() {
        return bury_count;
    }

    public long getCell_type() {
        return cell_type;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean.
     */
    public List<String> getClick_url() {
        return click_url;
    }

    public long getComment_count() {
        return comment_count;
    }

    public String getComment_url() {
        return comment_url;
    }

    public List<CoverImageListBean> getCover_image_list() {
        return cover_image_list;
    }

    public int getCover_mode() {
        return cover_mode;
    }

    public long getDigg_count() {
        return digg_count;
    }

    public long getGroup_id() {
        return group_id;
    }

    public String getGroup_id_str() {
        return group_id_str;
    }

    public long getGroup_source() {
        return group_source;
    }

    public long getItem_id() {
        return item_id;
    }

    public String getKeywords() {
        return keywords;
    }

    public List<LargeImageListBean> getLarge_image_list() {
        return large_image_list;
    }

    public MediaInfoBean getMedia_info() {
        return media_info;
    }

    public LargeImageListBean getMiddle_image() {
        return middle_image;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public ReforceAdBean getReforceAdBean() {
        return reforceAdBean;
    }

    public long getShare_count() {
        return share_count;
    }

    public String getShare_url() {
        return share_url;
    }

    /**
     * Reads the same field that itemType() returns.
     */
    public int getShow_itemType() {
        return show_itemType;
    }

    public String getSource() {
        return source;
    }

    public String getTag() {
        return tag;
    }

    public int getTip() {
        return tip;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public double getVideo_duration() {
        return video_duration;
    }

    public String getVideo_id() {
        return video_id;
    }

    /**
     * Returns show_itemType, so one of the JALSAVO_* values must be set before the item is
     * shown. An unset item reports 0.
     */
    @Override
    public int itemType() {
        return show_itemType;
    }

    public long getVideo_watch_count() {
        return video_watch_count;
    }

    public boolean isHas_gallery() {
        return has_gallery;
    }

    public boolean isHas_video() {
        return has_video;
    }

    /**
     * Takes the text the JSON carries under "abstract".
     */
    public void setAbstractX(String abstractX) {
        this.abstractX = abstractX;
    }

    public void setArticle_type(int article_type) {
        this.article_type = article_type;
    }

    public void setArticle_url(String article_url) {
        this.article_url = article_url;
    }

    public void setBan_comment(long ban_comment) {
        this.ban_comment = ban_comment;
    }

    public void setBehot_time(long behot_time) {
        this.behot_time = behot_time;
    }

    public void setBury_count(long bury_count) {
        this.bury_count = bury_count;
    }

    public void setCell_type(long cell_type) {
        this.cell_type = cell_type;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setClick_url(List<String> click_url) {
        this.click_url = click_url;
    }

    public void setComment_count(long comment_count) {
        this.comment_count = comment_count;
    }

    public void setComment_url(String comment_url) {
        this.comment_url = comment_url;
    }

    public void setCover_image_list(List<CoverImageListBean> cover_image_list) {
        this.cover_image_list = cover_image_list;
    }

    public void setCover_mode(int cover_mode) {
        this.cover_mode = cover_mode;
    }

    public void setDigg_count(long digg_count) {
        this.digg_count = digg_count;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public void setGroup_id_str(String group_id_str) {
        this.group_id_str = group_id_str;
    }

    public void setGroup_source(long group_source) {
        this.group_source = group_source;
    }

    public void setHas_gallery(boolean has_gallery) {
        this.has_gallery = has_gallery;
    }

    public void setHas_video(boolean has_video) {
        this.has_video = has_video;
    }

    /**
     * Writes show_itemType exactly as setShow_itemType does; either name may be used.
     */
    public void setItemType(int show_itemType) {
        this.show_itemType = show_itemType;
    }

    public void setItem_id(long item_id) {
        this.item_id = item_id;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLarge_image_list(List<LargeImageListBean> large_image_list) {
        this.large_image_list = large_image_list;
    }

    public void setMedia_info(MediaInfoBean media_info) {
        this.media_info = media_info;
    }

    /**
     * Stores the reference as given; passing null clears the middle image.
     */
    public void setMiddle_image(LargeImageListBean middle_image) {
        this.middle_image = middle_image;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }

    public void setReforceAdBean(ReforceAdBean reforceAdBean) {
        this.reforceAdBean = reforceAdBean;
    }

    public void setShare_count(long share_count) {
        this.share_count = share_count;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setShow_itemType(int show_itemType) {
        this.show_itemType = show_itemType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTip(int tip) {
        this.tip = tip;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public void setVideo_duration(double video_duration) {
        this.video_duration = video_duration;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public void setVideo_watch_count(long video_watch_count) {
        this.video_watch_count = video_watch_count;
    }

    /**
     * Declares no fields or methods, and no field of the outer class uses this type.
     */
    public static class MiddleImageBean {
    }

    /**
     * One image with its size, uri, primary url and a list of url entries; used both for each
     * element of large_image_list and for middle_image.
     */
    public static class LargeImageListBean  implements Serializable{
        private int width;
        private int height;
        /**
         * uri and url are separate strings and both are kept exactly as given.
         */
        private String uri;
        private String url;
        private int image_type;
        /**
         * Elements are UrlListBeanX, a type distinct from CoverImageListBean's UrlListBean even
         * though both hold one url string.
         */
        private List<UrlListBeanX> url_list;

        public int getHeight() {
            return height;
        }

        public int getImage_type() {
            return image_type;
        }

        public String getUri() {
            return uri;
        }

        public String getUrl() {
            return url;
        }

        public List<UrlListBeanX> getUrl_list() {
            return url_list;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setImage_type(int image_type) {
            this.image_type = image_type;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUrl_list(List<UrlListBeanX> url_list) {
            this.url_list = url_list;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        /**
         * Wraps a single url string so each list element maps to a JSON object with one url key.
         */
        public static class UrlListBeanX implements Serializable {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * Same fields as LargeImageListBean but a separate class, so a cover image list and a large
     * image list can't be assigned to each other.
     */
    public static class CoverImageListBean implements Serializable{
        private int width;
        private int height;
        private String uri;
        private String url;
        private int image_type;
        private List<UrlListBean> url_list;

        public int getHeight() {
            return height;
        }

        public int getImage_type() {
            return image_type;
        }

        public String getUri() {
            return uri;
        }

        public String getUrl() {
            return url;
        }

        public List<UrlListBean> getUrl_list() {
            return url_list;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setImage_type(int image_type) {
            this.image_type = image_type;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUrl_list(List<UrlListBean> url_list) {
            this.url_list = url_list;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public static class UrlListBean implements Serializable {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * Author data nested under user_info; identical in shape to MediaInfoBean below.
     */
    public static class UserInfoBean implements Serializable {
        private long media_id;
        private String name;
        private String description;
        private String avatar_url;
        private boolean follow;
        private long user_id;
        private String home_page;
        private long followers_count;

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getDescription() {
            return description;
        }

        public long getFollowers_count() {
            return followers_count;
        }

        public String getHome_page() {
            return home_page;
        }

        public long getMedia_id() {
            return media_id;
        }

        public String getName() {
            return name;
        }

        public long getUser_id() {
            return user_id;
        }

        public boolean isFollow() {
            return follow;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }

        public void setFollowers_count(long followers_count) {
            this.followers_count = followers_count;
        }

        public void setHome_page(String home_page) {
            this.home_page = home_page;
        }

        public void setMedia_id(long media_id) {
            this.media_id = media_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * Data nested under media_info; field for field the same as UserInfoBean.
     */
    public static class MediaInfoBean implements Serializable {
        private long media_id;
        private String name;
        private String description;
        private String avatar_url;
        private boolean follow;
        private long user_id;
        private String home_page;
        private long followers_count;

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getDescription() {
            return description;
        }

        public long getFollowers_count() {
            return followers_count;
        }

        public String getHome_page() {
            return home_page;
        }

        public long getMedia_id() {
            return media_id;
        }

        public String getName() {
            return name;
        }

        public long getUser_id() {
            return user_id;
        }

        public boolean isFollow() {
            return follow;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }

        public void setFollowers_count(long followers_count) {
            this.followers_count = followers_count;
        }

        public void setHome_page(String home_page) {
            this.home_page = home_page;
        }

        public void setMedia_id(long media_id) {
            this.media_id = media_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }
    }


    //-------------------小视频------------------------------

    /**
     * 小视频 列表中的视频项
     */
    public static final int JALSAVO_LIST_VIDEO_ITEM = 100;

    /**
     * 小视频 推荐中的视频项
     */
    public static final int JALSAVO_RECOMMEND_VIDEO_ITEM = 200;

    /**
     * 小视频 推荐中的广告项
     */
    public static final int JALSAVO_RECOMMEND_VIDEO_ADD_ITEM = 300;

    /**
     * Static accessors exist for the list and recommend values only; the ad value, 300, is read as
     * JALSAVO_RECOMMEND_VIDEO_ADD_ITEM directly. The three values 100, 200 and 300 differ so
     * itemType() can tell the three row kinds apart.
     */
    public static int getJalsavoListVideoItem() {
        return JALSAVO_LIST_VIDEO_ITEM;
    }

    public static int getJalsavoRecommendVideoItem() {
        return JALSAVO_RECOMMEND_VIDEO_ITEM;
    }
}
