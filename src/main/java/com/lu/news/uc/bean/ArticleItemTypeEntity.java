/*
 * Extends the feed entity with list metadata: news source type, an insert count, an ad bean, a
 * top-news flag, UC and Baidu channels, and Baidu CPU data. It only stores these values through
 * getters and setters and adds no logic of its own. Layout selection still comes from the parent's
 * style type, and toString prints only the wrapped ArticleItem.
 */
package com.lu.news.uc.bean;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.lu.figerflyads.bean.ReforceAdBean;
import com.lu.news.uc.enums.BaiDuChannel;
import com.lu.news.uc.enums.UcChannel;

import lib.common.adapter.entity.ItemTypeProvider;

public class ArticleItemTypeEntity extends ArticleItemEntity implements ItemTypeProvider {
    private int newsSourceType;
    private int insertCount;
    private ReforceAdBean reforceAdBean;
    private boolean isTopNews;
    private UcChannel ucChannel;
    private BaiDuChannel baiDuChannel;

    private IBasicCPUData iBasicCPUData;

    public BaiDuChannel getBaiDuChannel() {
        return baiDuChannel;
    }

    public int getInsertCount() {
        return insertCount;
    }

    public int getNewsSourceType() {
        return newsSourceType;
    }

    public ReforceAdBean getReforceAdBean() {
        return reforceAdBean;
    }

    public UcChannel getUcChannel() {
        return ucChannel;
    }

    public IBasicCPUData getiBasicCPUData() {
        return iBasicCPUData;
    }

    public boolean isTopNews() {
        return isTopNews;
    }

    /**
     * Same result as the parent: the layout key is the wrapped item's style_type, and none of the
     * fields added here change it.
     */
    @Override
    public int itemType() {
        return getStyleType();
    }

    public void setBaiDuChannel(BaiDuChannel baiDuChannel) {
        this.baiDuChannel = baiDuChannel;
    }

    public void setInsertCount(int insertCount) {
        this.insertCount = insertCount;
    }

    public void setNewsSourceType(int newsSourceType) {
        this.newsSourceType = newsSourceType;
    }

    public void setReforceAdBean(ReforceAdBean reforceAdBean) {
        this.reforceAdBean = reforceAdBean;
    }

    public void setTopNews(boolean topNews) {
        isTopNews = topNews;
    }

    public void setUcChannel(UcChannel ucChannel) {
        this.ucChannel = ucChannel;
    }

    public void setiBasicCPUData(IBasicCPUData iBasicCPUData) {
        this.iBasicCPUData = iBasicCPUData;
    }

    @Override
    public String toString() {
        // Delegates to the parent, so the fields added here do not appear in the output.
        return super.toString();
    }
}
