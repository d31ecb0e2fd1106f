/*
 * Decides, position by position, whether an ad or placeholder row belongs in a feed and inserts it
 * into the matching adapter. initArithmetic parses the "AD_LOGIC" preference, or a built-in
 * default, once into UserSession.adArithmetics. That is a list of rules, each carrying a default
 * location and a multiple. Each insert method picks its rules by fixed index and inserts when pos
 * minus the location is non-negative and divisible by the multiple. The video and list rules are
 * cached in static fields, which are reset only when initArithmetic reparses.
 */
package app.ad.logic;

import android.app.Activity;

import com.lu.base.BaseApplication;
import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.ListAdShowArithmetic;
import com.lu.figerflyads.bean.ReforceAdBean;
import com.lu.news.braterio.bean.VideoInfoEntity;
import com.lu.news.toutiao.bean.TouTiaoArticleBean;
import com.lu.news.uc.bean.ArticleItemTypeEntity;
import com.uc.application.infoflow.model.bean.dataitem.carditem.ArticleItem;

import java.util.List;

import app.core.sdk.UserSession;
import ad.params.AdLogicParser;
import ad.params.AdParamFactory;
import app.core.webtheme.list.AdEntity2;
import app.news.jalsavo.JalsaVoAdapter;
import app.news.ui.card.ArticleFragmentConfig;
import app.braterio.holder.BrateRioAdapter;

/**
 * 列表广告插入实现类
 */
public class ListAdInserter {
    /**
     * Cached rule at index 6 for insertArticleAd; cleared by initArithmetic whenever the rule list
     * is rebuilt.
     */
    public static ListAdShowArithmetic listArithmetic = null;
    /**
     * Cached rule at index 3 for insertVideoAd; cleared alongside listArithmetic.
     */
    public static ListAdShowArithmetic videoArithmetic = null;


    /**
     * 创建广告对象
     *
     * @param arithmetic
     * @param activity
     * @param from
     * @return
     */
    public static ArticleItemTypeEntity buildArticleAd(ListAdShowArithmetic arithmetic, Activity activity, String from) {
        ArticleItem articleItem = new ArticleItem();
        // The style type comes from the rule's location type via styleTypeOf, so an unknown type
        // yields the big-image code.
        articleItem.style_type = styleTypeOf(arithmetic.getType());
        // 1. 创建广告条目实体类并绑定对象
        ArticleItemTypeEntity feedAdEntity = new ArticleItemTypeEntity();
        feedAdEntity.setArticleItem(articleItem);
        // 2. 创建重构类
        ReforceAdBean reforceAdBean = new ReforceAdBean();
        feedAdEntity.setReforceAdBean(reforceAdBean);
        return feedAdEntity;
    }

    public static TouTiaoArticleBean buildToutiaoAd() {
        TouTiaoArticleBean feedAdEntity = new TouTiaoArticleBean();

        ReforceAdBean reforceAdBean = new ReforceAdBean();
        feedAdEntity.setReforceAdBean(reforceAdBean);

        feedAdEntity.setItemType(300);
        return feedAdEntity;
    }

    /**
     * The codes UcViewHolderFactory reads: 111 three images, 112 small image, 113 big image. A
     * null or unlisted type falls back to 113, the same as the big-image type.
     */
    public static int styleTypeOf(AdParameter.Location_Type adType) {
        if (adType == AdParameter.Location_Type.NATIVE_BIG_IMG) {
            return 113;
        } else if (adType == AdParameter.Location_Type.NATIVE_THREE_SMALL_IMG) {
            return 111;
        } else if (adType == AdParameter.Location_Type.NATIVE_SMALL_IMG) {
            return 112;
        }
        return 113;
    }


    public static void initArithmetic() {
        if (UserSession.adArithmetics == null) {
            // Double-checked locking: the outer test skips the lock once rules exist. The inner
            // test stops two threads that both saw null from parsing twice. The cached rules are
            // cleared so they are re-read from the new list.
            synchronized (ListAdInserter.class) {
                if (UserSession.adArithmetics == null) {
                    listArithmetic = null;
                    videoArithmetic = null;
                    UserSession.adArithmetics = AdLogicParser.parse(
                            AdParamFactory.getPrefStringOrDefault("AD_LOGIC", "2+10x;6+10x;10+10x;2+4x;1+4x;;3+4x;4+4x;7+12x;2+4x;2+6x"));
                }
            }
        }
    }


    public static void insertFeedAd(int pos, Activity activity, JalsaVoAdapter adapter, String from) {
        if (adapter == null) {
            return;
        }
        // This path reads index 7, so it needs at least eight rules. Unlike the other insert
        // methods it does not call initArithmetic, so it does nothing until another path has
        // parsed the rules.
        if (UserSession.adArithmetics == null || UserSession.adArithmetics.size() < 8) {
            return;
        }
        ListAdShowArithmetic arithmetic = UserSession.adArithmetics.get(7);
        // Example: a default location of 4 and a multiple of 10 insert at positions 4, 14, 24.
        // Position 3 gives a negative offset and is skipped.
        int offset = pos - arithmetic.getDefaultLocation();
        if (offset < 0) {
            return;
        }
        // A zero multiple disables the rule and also avoids a division by zero in the modulo
        // below.
        if (arithmetic.getMultiple() == 0) {
            return;
        }
        if (offset % arithmetic.getMultiple() == 0) {
            adapter.insertItem(pos, buildToutiaoAd(), false);
            return;
        }
    }

    /**
     * 插入广告
     *
     * @param pos
     * @param activity
     * @param mAdapter
     * @param from
     */
    public static void insertListAd(int pos, Activity activity, ArticleFragmentConfig mAdapter, boolean fromConfig, String from) {
        initArithmetic();
        if (mAdapter == null) {
            return;
        }
        if (UserSession.adArithmetics == null || UserSession.adArithmetics.size() == 0) {
            return;
        }
        // 算法最多只获取 3组
        int arithmeticSize = UserSession.adArithmetics.size() > 3 ? 3 : UserSession.adArithmetics.size();
        ListAdShowArithmetic arithmetic;

        // 遍历规则，进行插值
        for (int i = 0; i < arithmeticSize; i++) {

            arithmetic = UserSession.adArithmetics.get(i);
            // fromConfig shifts every location one place later. With location 2 and multiple 10,
            // it matches positions 3, 13, 23 instead of 2, 12, 22.
            int offset = pos - arithmetic.getDefaultLocation() - (fromConfig ? 1 : 0);
            if (offset < 0) {
                continue;
            }
            if (arithmetic.getMultiple() == 0) {
                continue;
            }
            if (offset % arithmetic.getMultiple() == 0) {
                mAdapter.insertAdItem(pos, buildArticleAd(arithmetic, activity, from), false);
                return;
            }

        }


    }

    public static void insertVideoAd(int pos, Activity activity, BrateRioAdapter mAdapter, String from) {
        initArithmetic();
        if (mAdapter == null) {
            return;
        }
        // Index 3 must exist, so fewer than four rules means no video ads.
        if (UserSession.adArithmetics == null || UserSession.adArithmetics.size() < 4) {
            return;
        }
        // The rule is fetched once and reused until initArithmetic reparses and clears it.
        if (videoArithmetic == null) {
            videoArithmetic = UserSession.adArithmetics.get(3);
        }
        int offset = pos - videoArithmetic.getDefaultLocation();
        if (offset < 0) {
            return;
        }
        if (videoArithmetic.getMultiple() == 0) {
            return;
        }
        if (offset % videoArithmetic.getMultiple() == 0) {
            VideoInfoEntity videoEntity = new VideoInfoEntity();
            videoEntity.setItem_type(1);
            ReforceAdBean reforceAdBean = new ReforceAdBean();
            videoEntity.setReforceAdBean(reforceAdBean);
            // Unlike the other paths, the video entity is appended with addItem rather than
            // inserted at pos. pos only decides whether an ad is added.
            mAdapter.addItem(videoEntity, false);
        }
    }

    /**
     * 按规则插入文章条目
     *
     * @param mAdapter
     * @param articleEntities
     * @param noAdCount
     * @return
     */
    public static boolean insertArticleAd(List<AdEntity2> articleEntities, ArticleFragmentConfig mAdapter, int noAdCount, int pos) {
        initArithmetic();
        if (mAdapter == null) {
            return false;
        }
        // Rule index 6 is needed, so fewer than seven rules returns false.
        if (UserSession.adArithmetics == null || UserSession.adArithmetics.size() < 7) {
            return false;
        }
        if (listArithmetic == null) {
            listArithmetic = UserSession.adArithmetics.get(6);
        }
        int offset = pos - listArithmetic.getDefaultLocation();
        if (offset < 0) {
            return false;
        }
        if (listArithmetic.getMultiple() == 0) {
            return false;
        }
        if (offset % listArithmetic.getMultiple() == 0) {
            // A pending entry from articleEntities is preferred and removed from that list, so the
            // caller's list shrinks by one per insertion. The cast requires its elements to be
            // ArticleItemTypeEntity.
            if (articleEntities != null && !articleEntities.isEmpty()) {
                mAdapter.insertItem(pos, (ArticleItemTypeEntity) articleEntities.remove(0), false);
            } else {
                // With nothing pending, a placeholder with style type 1000 is inserted, recording
                // noAdCount as its insert count.
                ArticleItem articleItem = new ArticleItem();
                articleItem.style_type = 1000;

                ArticleItemTypeEntity feedAdEntity = new ArticleItemTypeEntity();
                feedAdEntity.setArticleItem(articleItem);
                feedAdEntity.setInsertCount(noAdCount);
                mAdapter.insertItem(pos, feedAdEntity, false);
            }
            // true reports that a row was inserted at pos, whether a pending entry or the
            // placeholder.
            return true;
        }
        return false;
    }

}
