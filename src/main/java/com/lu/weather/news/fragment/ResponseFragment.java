/*
 * News list fragment built on SimpleResponseFragment. It turns off focus on the list, sets the
 * extras for the intent that opens an article, and decides which items are dropped. Articles open
 * with the title, collection and day-night/font-size controls switched off, and they carry the app
 * name and logo. When weatherOnly is set, top news whose title contains 天气预报 is skipped.
 */
package com.lu.weather.news.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.lu.news.uc.bean.ArticleItemTypeEntity;
import com.lu.news.uc.fragment.SimpleResponseFragment;
import com.uc.application.infoflow.model.bean.dataitem.carditem.ArticleItem;

import app.news.ui.card.ArticleFragmentConfig;
import news.braterio.ui.DefaultArticleFragmentConfig;

public class ResponseFragment extends SimpleResponseFragment {
    /**
     * Defaults to false, and then shouldSkipItem skips nothing.
     */
    public boolean weatherOnly; //是否对置顶的天气预报新闻做判断

    @Override
    public void initViews() {
        super.initViews();
        // Focus is turned off both on recyclerView and on the view returned by its get().
        recyclerView.setFocusable(false);
        recyclerView.get().setFocusable(false);
    }
    @Override
    public void onBuildIntent(ArticleItem item, Intent intent) {
        intent.putExtra("is_vis_title", false);
        intent.putExtra("is_Show_Collection", false);
        intent.putExtra("is_Show_day_night_fontsize", false);
        intent.putExtra("appName",appName);
        intent.putExtra("applogo",appLogo);
    }

    @Override
    public ArticleFragmentConfig createAdapter() {
        ArticleFragmentConfig articleFragmentConfig = new DefaultArticleFragmentConfig();
        articleFragmentConfig.setAppLogo(appLogo);
        articleFragmentConfig.setAppName(appName);
        return articleFragmentConfig;
    }

    @Override
    public boolean shouldSkipItem(ArticleItemTypeEntity itemTypeEntity) {
        // Despite the variable name, true means the item is skipped. For example, with weatherOnly
        // true, a top item titled 今日天气预报 returns true, while the same title on a non-top item
        // returns false. The empty check runs before contains, so a null title never reaches it.
        boolean shouldShowItem = weatherOnly && itemTypeEntity != null && itemTypeEntity.isTopNews()
                && !TextUtils.isEmpty(itemTypeEntity.getArticleItem().title)
                && itemTypeEntity.getArticleItem().title.contains("天气预报")
        ;
        return shouldShowItem;
    }



}
