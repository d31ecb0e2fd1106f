/*
 * Adapts the simple response list for UC channels. It supplies the UC view-holder factory, puts a
 * table ad item on the Local channel instead of the parent's channel ads, and, when
 * interceptWeather is set, drops top-news items whose title contains "天气预报".
 */
package com.lu.news.city.uc;

import android.content.Intent;
import android.text.TextUtils;

import com.lu.news.uc.bean.ArticleItemTypeEntity;
import com.lu.news.uc.enums.UcChannel;
import com.lu.news.uc.fragment.SimpleResponseFragment;
import com.uc.application.infoflow.model.bean.dataitem.carditem.ArticleItem;

import app.news.uc.channel.ad.UcViewHolderFactory;
import app.news.ui.card.ArticleFragmentConfig;

public class ResponseFragment extends SimpleResponseFragment {
    @Override
    public ArticleFragmentConfig createAdapter() {
        return new UcViewHolderFactory();
    }

    @Override
    public void addChannelTableAds() {
        UcChannel channelEnum = UcChannel.parse(channel.getId());
        if (channelEnum == UcChannel.Local) {
            addTableAdItem();
        } else {
            super.addChannelTableAds();
        }
    }

    @Override
    public boolean shouldSkipItem(ArticleItemTypeEntity articleItem) {
        // The item is skipped only when all of these hold; a null item or an empty title keeps it.
        return interceptWeather && articleItem != null && articleItem.isTopNews()
                && !TextUtils.isEmpty(articleItem.getArticleItem().title) && articleItem.getArticleItem().title.contains("天气预报");
    }

    @Override
    public void onBuildIntent(ArticleItem articleItem, Intent intent) {
    }
}
