/*
 * Binds a news-list native ad with one small image and a bottom bar. Whenever the content text
 * changes, through its watcher or through onAdTextChanged, NativeAdLayouts lays out the bottom
 * area again from the current ad info, so the layout follows the text.
 */
package app.ad.nativeview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.NativeAdsInfo;
import com.lu.news.R;

import ad.params.AdParamFactory;
import app.core.ads.params.NativeAdsInfoBuilder;
import app.news.channel.NativeAdLayouts;
import app.news.helper.EmptyTextWatcher;
import app.core.webtheme.list.AdEntity2;
import app.core.webtheme.list.BaseAdapter2;

public class SmallPicNewsAd extends NativeAdHolder {

    public RelativeLayout bottomLayout;

    public SmallPicNewsAd(ViewGroup parent, BaseAdapter2 adapter, Activity activity, String source) {
        super(parent, R.layout.ad_news_list_samll_pic, adapter, activity, source);
        imageFrame1 = findView(R.id.iv_ad);
        logoImage = findView(R.id.iv_logo);

        bottomLayout = findView(R.id.rl_bottom);

        // Fires on every content text change, including those made while binding, so the bottom
        // layout is redone each time the ad text is set.
        contentText.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                refreshAdView();

            }
        });
    }

    @Override
    public void bindData(AdEntity2 entity) {
        // News table pages get the weather-news small loading drawable, and any other tag gets the
        // generic one. It is set before super.bindData so the base binding sees it.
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
        return AdParamFactory.newsListSmallParam(source);
    }

    @Override
    public NativeAdsInfo createAdsInfo() {
        // The two nulls fill the second and third image slots, which this one-image layout does
        // not use.
        NativeAdsInfo nativeAdsInfo = new NativeAdsInfoBuilder(container,
                titleView, contentText,
                imageFrame1,
                null,
                null,
                logoImage).build();
        // The bottom bar is registered with the ad info alongside the other views.
        nativeAdsInfo.setBottomLayout(bottomLayout);
        nativeAdsInfo.setCheckOrDownTextView(checkOrDownView);
        nativeAdsInfo.setDelteView(closeButton);
        nativeAdsInfo.setAdTagLayout(adTagLayout);

        nativeAdsInfo.setAdTagView(adMarkText);
        return nativeAdsInfo;
    }


    @Override
    public void onAdTextChanged() {
        refreshAdView();
    }

    /**
     * Passes the current adsInfo and activity; it is called both from the text watcher and from
     * onAdTextChanged.
     */
    public final void refreshAdView() {

        NativeAdLayouts.layoutAdBottom(adsInfo, activity);
    }

    @Override
    public String getAdType() {
        return "新闻列表一张小图广告";
    }

}
