/*
 * Binds a news-list native ad with one large image, a video container, an app info block and a
 * floating vertical card with its own title, description, icon and overlay. The constructor looks
 * up every view once. bindData picks a loading drawable by page tag, delegates to the base holder,
 * then adjusts the card's text size and shows the close button. createAdsInfo gathers all these
 * views into one NativeAdsInfo, and getAdParameter supplies the large-image parameters built from
 * source.
 */
package app.ad.nativeview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.NativeAdsInfo;
import com.lu.news.R;

import ad.params.AdParamFactory;
import app.core.ads.params.NativeAdsInfoBuilder;
import app.news.helper.NewsUtils;
import app.core.webtheme.list.AdEntity2;
import app.core.webtheme.list.BaseAdapter2;

public class BigPicNewsAd extends NativeAdHolder {

    /**
     * Handed to the ad info as the frame that wraps video playback.
     */
    public FrameLayout videoContainer;

    /**
     * Views of the floating vertical card; they are only stored here and passed to the ad info in
     * createAdsInfo.
     */
    public View afloatAdRoot;
    public TextView afloatAdTitle;
    public TextView afloatAdDes;
    public ImageView afloatAdIcon;
    public View afloatAdLayer;
    public ImageView blueImage;

    /**
     * Views of the app info block (company, version, privacy, function description, permissions),
     * likewise only passed on to the ad info.
     */
    public View appMessageRoot;
    public TextView company;
    public TextView appVersion;
    public View privacyView;
    public View functionDescView;
    public View permissionView;


    public BigPicNewsAd(ViewGroup parent, BaseAdapter2 adapter, Activity activity, String source) {
        super(parent, R.layout.ad_news_list_big_pic, adapter, activity, source);
        imageFrame1 = findView(R.id.iv_ad);
        videoContainer = findView(R.id.fl_video);
        logoImage = findView(R.id.iv_logo);
        appMessageRoot=findView(R.id.rl_ad_app_message);
        company=findView(R.id.tv_company);
        appVersion=findView(R.id.tv_version);
        privacyView=findView(R.id.tv_app_privacy);
        functionDescView=findView(R.id.tv_app_function_des);
        permissionView=findView(R.id.tv_app_permission);
        placeholderView = findView(R.id.ll_click_prompt);

        afloatAdRoot=findView(R.id.rl_vertical);
        afloatAdTitle=findView(R.id.title_vertical);
        afloatAdDes=findView(R.id.des_vertical);
        afloatAdIcon=findView(R.id.icon_vertical);
        afloatAdLayer=findView(R.id.iv_vertical_layer);
        blueImage=findView(R.id.iv_pic_blue);

        subtitleText=findView(R.id.tv_adTag_other);
    }

    @Override
    public void bindData(AdEntity2 entity) {
        // The news table page gets its own loading drawable, and every other page tag, null
        // included, gets the generic large one. It is set before super.bindData so the base
        // binding sees the value for this page.
        if ("from_table_news".equals(pageTag)) {
            this.position = R.drawable.loading_uc_news_big_default_weather_news;
        } else {
            this.position = R.drawable.loading_uc_news_big_default;
        }
        super.bindData(entity);

        // Of this holder's own views, only the floating card's description follows the text size
        // setting here.
        NewsUtils.setTextSizeForViews(afloatAdDes);

        closeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public AdParameter getAdParameter() {
        return AdParamFactory.newsListBigParam(source);
    }

    @Override
    public NativeAdsInfo createAdsInfo() {
        // The two nulls fill the second and third image slots, which this one-image layout does
        // not have.
        NativeAdsInfo nativeAdsInfo = new NativeAdsInfoBuilder(container, titleView, contentText, imageFrame1, null,
                null, logoImage).build();
        //视频播放包裹容器
        nativeAdsInfo.setContainerFrameLayout(videoContainer);
        //查看或者下载的Button
        nativeAdsInfo.setCheckOrDownTextView(checkOrDownView);
        //广告\下载包裹容器
        nativeAdsInfo.setAdTagLayout(adTagLayout);

        //设置应用信息包裹层
        nativeAdsInfo.setAppMessageRootView(appMessageRoot);
        //设置公司名称
        nativeAdsInfo.setCompany(company);
        //设置应用版本
        nativeAdsInfo.setAppVersion(appVersion);
        //设置隐私协议
        nativeAdsInfo.setPrivacyView(privacyView);
        //权限说明
        nativeAdsInfo.setPermissionView(permissionView);
        //广告标识
        nativeAdsInfo.setAdTagView(adMarkText);
        //设置应用信息包裹层
        nativeAdsInfo.setAppMessageRootView(appMessageRoot);
        //设置公司名称
        nativeAdsInfo.setCompany(company);
        //设置应用版本
        nativeAdsInfo.setAppVersion(appVersion);

        nativeAdsInfo.setViewClickPrompt(placeholderView);
        nativeAdsInfo.setPermissionView(permissionView);
        nativeAdsInfo.setFunctionDescView(functionDescView);
        nativeAdsInfo.setDelteView(closeButton);

        nativeAdsInfo.setVerticalView(afloatAdRoot);
        nativeAdsInfo.setVerticalTitle(afloatAdTitle);//标题
        nativeAdsInfo.setVerticalDes(afloatAdDes);//描述
        nativeAdsInfo.setVerticalIcon(afloatAdIcon);//图标
        nativeAdsInfo.setVerticalLayer(afloatAdLayer);//蒙层
        nativeAdsInfo.setBlueImage(blueImage);

        nativeAdsInfo.setOtherAdTagTextView(subtitleText);

        return nativeAdsInfo;
    }


    @Override
    public void onAdTextChanged() {
        // The title is capped at the width meant for a layout with a download button; getDimension
        // returns pixels as a float and the cast drops the fraction, so 240.75 becomes 240.
        titleView.setMaxWidth((int) activity.getResources().getDimension(R.dimen.ad_title_max_width_has_down));
    }

    @Override
    public String getAdType() {
        return "新闻列表一张大图广告";
    }


}
