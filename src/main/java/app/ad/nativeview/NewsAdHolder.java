package app.ad.nativeview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.NativeAdsInfo;
import com.lu.news.uc.bean.ArticleItemTypeEntity;
import com.uc.application.infoflow.model.bean.dataitem.carditem.ArticleItem;

import app.news.adapter.ChannelViewHolder;
import app.core.webtheme.list.AdEntity2;

/**
 * Base for native news-ad rows. Subclasses supply the ad parameter and the view map for the SDK.
 */
public abstract class NewsAdHolder extends ChannelViewHolder {

    public Activity activity;
    public ViewGroup container;
    public ArticleItemTypeEntity entity;
    public ArticleItem articleItem;
    public TextView checkOrDownView;
    public NativeAdsInfo adsInfo;

    public AdParameter adParameter;

    public NewsAdHolder(ViewGroup parent, int res) {
        super(parent, res);
    }

    @Override
    public void bindData(AdEntity2 newsAdEntity) {

        // The entity must be a non-null ArticleItemTypeEntity. Any other type throws
        // ClassCastException here.
        entity = (ArticleItemTypeEntity) newsAdEntity;

        articleItem = entity.getArticleItem();

        // INVISIBLE keeps the divider's space, so the first row has the same layout as the rest.
        // NO_POSITION (-1) counts as visible.
        if (getAdapterPosition() == 0) {
            dividerView.setVisibility(View.INVISIBLE);

        } else {

            dividerView.setVisibility(View.VISIBLE);
        }
        titleView.setTag("uc_list");

        // the ad parameter and ad info are created only once per holder
        if (adParameter == null) {
            // adParameter is the only guard, so if getAdParameter returns null both are rebuilt on
            // every bind.
            adParameter = getAdParameter();
            adsInfo = createAdsInfo();
        }
    }

    public abstract AdParameter getAdParameter();

    public abstract NativeAdsInfo createAdsInfo();

}
