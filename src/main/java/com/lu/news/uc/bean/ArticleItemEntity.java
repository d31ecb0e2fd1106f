/*
 * Wraps one UC feed ArticleItem and turns its item_type, title, summary and thumbnail count into
 * the style_type that selects its list layout. updateStyleType must run before the item is shown:
 * it returns whether the item may be displayed and writes the chosen style straight into the
 * wrapped ArticleItem. getStyleType and itemType then read that value back, falling back to the
 * no-image style when nothing is wrapped. A style_type of 0 is recomputed in setStyleType, and
 * other values are kept with a few corrections.
 */
package com.lu.news.uc.bean;

import android.text.TextUtils;

import com.uc.application.infoflow.model.bean.dataitem.Thumbnail;
import com.uc.application.infoflow.model.bean.dataitem.carditem.ArticleItem;
import com.uc.application.infoflow.model.bean.dataitem.carditem.CommonItem;

import java.io.Serializable;
import java.util.List;

import app.core.webtheme.list.AdEntity2;

import app.core.webtheme.list.AdEntity2;

/**
 * 功  能：新闻资讯列表实体
 */
public class ArticleItemEntity implements AdEntity2, Serializable {
    /**
     * Values of ArticleItem.item_type; when style_type is 0, setStyleType rejects types 5, 7, 8, 9
     * and 15 and maps the rest by thumbnail count.
     */
    public static final int ItemType0 = 0;
    public static final int ItemType1 = 1;
    public static final int ItemType2 = 2;
    public static final int ItemType3 = 3;
    public static final int ItemType5 = 5;
    public static final int ItemType6 = 6;
    public static final int ItemType7 = 7;
    public static final int ItemType8 = 8;
    public static final int ItemType9 = 9;

    public static final int ItemType15 = 15;
    public static final int ItemType30 = 30;

    public static final int ItemType111 = 111;
    public static final int ItemType112 = 112;
    public static final int ItemType113 = 113;
    public static final int ItemType114 = 114;

    /**
     * Values of ArticleItem.style_type, which itemType hands to the adapter as the layout key.
     */
    public static final int Style0 = 0;
    public static final int Style1 = 1;
    public static final int Style2 = 2;
    public static final int Style3 = 3;
    public static final int Style4 = 4;//无图
    public static final int Style5 = 5;
    public static final int Style6 = 6;

    public static final int Style27 = 27;

    public static final int Style10 = 10;

    public static final int Style111 = 111;
    public static final int Style112 = 112;
    public static final int Style113 = 113;
    public static final int Style114 = 114;
    public static final int Style115 = 115;

    public static final int Style1000 = 1000;

    /**
     * Mutable SDK object; updateStyleType writes style_type into it, so every holder of the same
     * ArticleItem sees the change.
     */
    private ArticleItem articleItem;

    /**
     * Treats an item as a self ad only if its title is empty, its thumbnails list is null (an
     * empty list does not count) and its style is 111, 112 or 113; 114 and 115 do not match.
     */
    private boolean checkIsSelfAd() {
        if (articleItem != null) {
            if (TextUtils.isEmpty(articleItem.title) && articleItem.thumbnails == null) {
                if (articleItem.style_type == Style111 || articleItem.style_type == Style112 || articleItem.style_type == Style113)
                    return true;
            }
        }
        return false;
    }

    /**
     * 功  能：更新新闻资讯列表布局样式
     * <p>返  回：true表示可以显示，false 不可以显示</p>
     */
    public boolean updateStyleType() {
        // A style_type of 0 means no style was assigned, so it is computed; any other value is
        // kept and only checked and adjusted.
        if (getArticleItem() != null) {
            if (getArticleItem().style_type == 0) {
                return setStyleType();
            } else {
                // Checked before the title test, because self ads have no title and would
                // otherwise be rejected.
                if (checkIsSelfAd()) {
                    return true;
                }
                // An empty title rejects the item unless its style is Style6.
                if (TextUtils.isEmpty(getArticleItem().title) && getArticleItem().style_type != Style6) {
                    return false;
                }

                List<Thumbnail> thumbnails = getArticleItem().thumbnails;

                // No thumbnails forces the no-image style, and a three-image style with too few
                // images drops to Style1; for example style 5 with 2 thumbnails becomes 1.
                if (thumbnails == null || thumbnails.size() == 0) {
                    getArticleItem().style_type = Style4;
                } else if (getArticleItem().style_type == Style5) {
                    if (thumbnails.size() < 3) {
                        getArticleItem().style_type = 1;
                    }
                }

                // Items whose title contains this weather forecast text always use Style1,
                // whatever their thumbnails.
                if (!TextUtils.isEmpty(articleItem.title) && articleItem.title.contains("中央电视台全国天气预报")) {//天气预报
                    articleItem.style_type = 1;
                }
                return true;
            }
        }

        return false;
    }

    /**
     * Sets style_type from item_type and the thumbnail count, and returns false for items that
     * must not be shown. On every false return style_type stays 0.
     */
    private boolean setStyleType() {
        boolean ret = true;
        // An item needs a title or a summary; with neither it is rejected and its style is left at
        // 0.
        if (TextUtils.isEmpty(getArticleItem().title) && TextUtils.isEmpty(getArticleItem().summary)) {
            ret = false;
        } else {
            int style_type;

            int item_type = getArticleItem().item_type;
            if (item_type == ItemType5 || item_type == ItemType15 || item_type == ItemType7 || item_type == ItemType8 || item_type == ItemType9) {
                ret = false;
            } else {
                List<Thumbnail> thumbnails = getArticleItem().thumbnails;
                // A null list differs from an empty one only for ItemType2: null is rejected here,
                // while type 0 with null gets style 4 just as with an empty list.
                if (thumbnails == null) {
                    if (getArticleItem().item_type == ItemType2) {
                        ret = false;
                    } else {
                        getArticleItem().style_type = 4;
                    }
                } else {
                    final int size = thumbnails.size();
                    // For example, type 0 or 1 with 3 or more images gets 5, with 1 or 2 gets 1
                    // and with none gets 4; type 2 matches except that none is rejected; type 30
                    // gets 27 or 4; type 6 and other types get 1 or 4.
                    switch (getArticleItem().item_type) {
                        case ItemType2:
                            if (size == 0) {
                                return false;
                            }
                            if (size >= 3) {
                                style_type = 5;
                            } else {
                                style_type = 1;
                            }
                            break;
                        case ItemType1:
                        case ItemType0: {
                            if (size >= 3) {
                                style_type = 5;
                            } else if (size > 0 && size < 3) {
                                style_type = 1;
                            } else {
                                style_type = 4;
                            }
                            break;
                        }
                        case ItemType30: {
                            if (size > 0) {
                                style_type = 27;
                            } else {
                                style_type = 4;
                            }
                            break;
                        }
                        case ItemType6: {
                            style_type = thumbnails.size() > 0 ? 1 : 4;
                            break;
                        }
                        default:
                            if (size > 0) {
                                style_type = 1;
                            } else {
                                style_type = 4;
                            }
                            break;
                    }

                    getArticleItem().style_type = style_type;
                }
            }
        }
        return ret;
    }

    public ArticleItem getArticleItem() {
        return articleItem;
    }

    /**
     * Style4 is the fallback when no ArticleItem is wrapped, so an empty entity still maps to the
     * no-image layout.
     */
    public int getStyleType() {
        if (articleItem != null) {
            return articleItem.style_type;
        }
        return Style4;
    }

    /**
     * The adapter's view type equals style_type, so it is only meaningful after updateStyleType
     * has run.
     */
    @Override
    public int itemType() {
        return getStyleType();
    }

    public void setArticleItem(ArticleItem articleItem) {
        this.articleItem = articleItem;
    }

    /**
     * 功  能：重置 toString()工具
     */
    @Override
    public String toString() {
        // Gives an empty string when no item is wrapped; otherwise it lists the wrapped item's
        // fields one per line.
        String sbString = "";
        if (articleItem != null) {
            sbString = "ArticleItemEntity{" +
                    "id=" + articleItem.id + "\n" + " title=" + articleItem.title + "\n" + " title_icon=" + articleItem.title_icon + "\n" + " url=" + articleItem.url + "\n" +
                    " content=" + articleItem.content + "\n" + " cmt_url=" + articleItem.cmt_url + "\n" + " mZzdUrl=" + articleItem.mZzdUrl + "\n" + " original_url=" + articleItem.original_url + "\n" +
                    " read_id=" + articleItem.read_id + "\n" + " share_url=" + articleItem.share_url + "\n" + " special_id=" + articleItem.special_id + "\n" + " summary=" + articleItem.summary + "\n" +
                    " wm_head_url=" + articleItem.wm_head_url + "\n" + " wm_id=" + articleItem.wm_id + "\n" + " wm_name=" + articleItem.wm_name + "\n" + " aggregatedId=" + articleItem.aggregatedId + "\n" +
                    " app_download_desc=" + articleItem.app_download_desc + "\n" + " download_type=" + articleItem.download_type + "\n" + " editor_icon=" + articleItem.editor_icon + "\n" + " editor_nickname=" + articleItem.editor_nickname + "\n" +
                    " op_info=" + articleItem.op_info + "\n" + " op_mark=" + articleItem.op_mark + "\n" + " op_mark_iurl=" + articleItem.op_mark_iurl + "\n" + " op_mark_icolor=" + articleItem.op_mark_icolor + "\n" +
                    " post_dislike_url=" + articleItem.post_dislike_url + "\n" + " post_like_url=" + articleItem.post_like_url + "\n" + " recoid=" + articleItem.recoid + "\n" + " show_impression_url=" + articleItem.show_impression_url + "\n" +
                    " subhead=" + articleItem.subhead + "\n" + " adContent=" + articleItem.adContent + "\n" + " readStatus=" + articleItem.readStatus + "\n" + " clickable_url=" + articleItem.clickable_url + "\n" +
                    " item_type=" + articleItem.item_type + "\n" + " style_type=" + articleItem.style_type + "\n" + " source_name=" + articleItem.source_name + "\n" + " publish_time=" + articleItem.publish_time + "\n" +
                    " cmt_cnt=" + articleItem.cmt_cnt + "\n" + " cmt_enabled=" + articleItem.cmt_enabled + "}";
        }
        return sbString;
    }
}
