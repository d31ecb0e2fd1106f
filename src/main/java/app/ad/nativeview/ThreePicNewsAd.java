/*
 * Binds a news-list native ad that shows three small images under a title, filling all three image
 * slots of the ad info builder.
 */
package app.ad.nativeview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.NativeAdsInfo;
import com.lu.news.R;

import ad.params.AdParamFactory;
import app.core.ads.params.NativeAdsInfoBuilder;
import app.core.webtheme.list.AdEntity2;
import app.core.webtheme.list.BaseAdapter2;

public class ThreePicNewsAd extends NativeAdHolder {

    /**
     * Only the three image frames and the logo are looked up here; the other views used below are
     * fields inherited from the base holder.
     */
    public ThreePicNewsAd(ViewGroup parent, BaseAdapter2 adapter, Activity activity, String source) {
        super(parent, R.layout.ad_news_list_three_samll_pic, adapter, activity, source);
        imageFrame1 = findView(R.id.iv_ad_1);
        imageFrame2 = findView(R.id.iv_ad_2);
        imageFrame3 = findView(R.id.iv_ad_3);
        logoImage = findView(R.id.iv_logo);
    }

    @Override
    public void bindData(AdEntity2 entity) {
        // News table pages get the weather-news small loading drawable, any other tag the generic
        // one; it is set before super.bindData so the base binding sees it.
        if ("from_table_news".equals(pageTag)) {
            this.position = R.drawable.loading_uc_news_small_default_weather_news;
        } else {
            this.position = R.drawable.loading_uc_news_small_default;
        }
        super.bindData(entity);

        closeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public AdParameter getAdParameter() {
        return AdParamFactory.newsListThreeParam(source);
    }

    @Override
    public NativeAdsInfo createAdsInfo() {
        NativeAdsInfo nativeAdsInfo = new NativeAdsInfoBuilder(container, titleView,
                contentText,
                imageFrame1,
                imageFrame2,
                imageFrame3,
                logoImage).build();

        nativeAdsInfo.setCheckOrDownTextView(checkOrDownView);
        nativeAdsInfo.setAdTagLayout(adTagLayout);

        nativeAdsInfo.setAdTagView(adMarkText);
        return nativeAdsInfo;
    }


    @Override
    public void onAdTextChanged() {
        // The title is capped at the width meant for a layout with a download button; the float
        // pixel size is truncated by the cast, so 180.6 becomes 180.
        titleView.setMaxWidth((int) activity.getResources().getDimension(R.dimen.ad_title_max_width_has_down));
    }

    @Override
    public String getAdType() {
        return "新闻列表有三张图的广告";
    }
}
