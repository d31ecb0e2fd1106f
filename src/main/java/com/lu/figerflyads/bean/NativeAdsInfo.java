package com.lu.figerflyads.bean;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 自渲染广告要填充的一组视图：根布局、标题、描述、图片、关闭按钮、下载类广告的应用信息等，
 * 由页面创建后交给广告加载器。
 */
public class NativeAdsInfo {
    private ViewGroup rootViewRelativeLayout; // 根布局
    private TextView titleView;
    private TextView descriptionView;
    private ImageView firstImageView;
    private FrameLayout containerFrameLayout; // 模板广告容器
    private View delteView; // 关闭按钮
    private ImageView secondImageView; // 三图广告的第二、三张图
    private ImageView thirdImageView;
    private ImageView intoView;
    private ImageView logoView;
    private TextView checkOrDownTextView; // 查看/下载按钮
    private View adTagLayout;
    private TextView adTagView;
    private TextView otherAdTagTextView;
    private View appMessageRootView; // 下载类广告的应用信息
    private TextView company;
    private TextView appVersion;
    private View privacyView;
    private View permissionView;
    private View functionDescView;
    private View viewClickPrompt;
    private View verticalView; // 竖版视频素材
    private TextView verticalTitle;
    private TextView verticalDes;
    private ImageView verticalIcon;
    private View verticalLayer;
    private ImageView blueImage;
    private RelativeLayout bottomLayout;
    private ProgressBar progressBar;
    private View lineView;
    private String pageName;

    public NativeAdsInfo() {
    }

    public NativeAdsInfo(RelativeLayout rootViewRelativeLayout, TextView titleView, TextView descriptionView, ImageView firstImageView) {
        this.rootViewRelativeLayout = rootViewRelativeLayout;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.firstImageView = firstImageView;
    }

    public ViewGroup getRootViewRelativeLayout() {
        return rootViewRelativeLayout;
    }

    public void setRootViewRelativeLayout(ViewGroup rootViewRelativeLayout) {
        this.rootViewRelativeLayout = rootViewRelativeLayout;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    public TextView getDescriptionView() {
        return descriptionView;
    }

    public void setDescriptionView(TextView descriptionView) {
        this.descriptionView = descriptionView;
    }

    public ImageView getFirstImageView() {
        return firstImageView;
    }

    public void setFirstImageView(ImageView firstImageView) {
        this.firstImageView = firstImageView;
    }

    public FrameLayout getContainerFrameLayout() {
        return containerFrameLayout;
    }

    public void setContainerFrameLayout(FrameLayout containerFrameLayout) {
        this.containerFrameLayout = containerFrameLayout;
    }

    public View getDelteView() {
        return delteView;
    }

    public void setDelteView(View delteView) {
        this.delteView = delteView;
    }

    public ImageView getIntoView() {
        return intoView;
    }

    public void setIntoView(ImageView intoView) {
        this.intoView = intoView;
    }

    public ImageView getLogoView() {
        return logoView;
    }

    public void setLogoView(ImageView logoView) {
        this.logoView = logoView;
    }

    public TextView getCheckOrDownTextView() {
        return checkOrDownTextView;
    }

    public void setCheckOrDownTextView(TextView checkOrDownTextView) {
        this.checkOrDownTextView = checkOrDownTextView;
    }

    public View getAdTagLayout() {
        return adTagLayout;
    }

    public void setAdTagLayout(View adTagLayout) {
        this.adTagLayout = adTagLayout;
    }

    public TextView getAdTagView() {
        return adTagView;
    }

    public void setAdTagView(TextView adTagView) {
        this.adTagView = adTagView;
    }

    public TextView getOtherAdTagTextView() {
        return otherAdTagTextView;
    }

    public void setOtherAdTagTextView(TextView otherAdTagTextView) {
        this.otherAdTagTextView = otherAdTagTextView;
    }

    public View getAppMessageRootView() {
        return appMessageRootView;
    }

    public void setAppMessageRootView(View appMessageRootView) {
        this.appMessageRootView = appMessageRootView;
    }

    public TextView getCompany() {
        return company;
    }

    public void setCompany(TextView company) {
        this.company = company;
    }

    public TextView getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(TextView appVersion) {
        this.appVersion = appVersion;
    }

    public View getPrivacyView() {
        return privacyView;
    }

    public void setPrivacyView(View privacyView) {
        this.privacyView = privacyView;
    }

    public View getPermissionView() {
        return permissionView;
    }

    public void setPermissionView(View permissionView) {
        this.permissionView = permissionView;
    }

    public View getFunctionDescView() {
        return functionDescView;
    }

    public void setFunctionDescView(View functionDescView) {
        this.functionDescView = functionDescView;
    }

    public View getViewClickPrompt() {
        return viewClickPrompt;
    }

    public void setViewClickPrompt(View viewClickPrompt) {
        this.viewClickPrompt = viewClickPrompt;
    }

    public View getVerticalView() {
        return verticalView;
    }

    public void setVerticalView(View verticalView) {
        this.verticalView = verticalView;
    }

    public TextView getVerticalTitle() {
        return verticalTitle;
    }

    public void setVerticalTitle(TextView verticalTitle) {
        this.verticalTitle = verticalTitle;
    }

    public TextView getVerticalDes() {
        return verticalDes;
    }

    public void setVerticalDes(TextView verticalDes) {
        this.verticalDes = verticalDes;
    }

    public ImageView getVerticalIcon() {
        return verticalIcon;
    }

    public void setVerticalIcon(ImageView verticalIcon) {
        this.verticalIcon = verticalIcon;
    }

    public View getVerticalLayer() {
        return verticalLayer;
    }

    public void setVerticalLayer(View verticalLayer) {
        this.verticalLayer = verticalLayer;
    }

    public ImageView getBlueImage() {
        return blueImage;
    }

    public void setBlueImage(ImageView blueImage) {
        this.blueImage = blueImage;
    }

    public RelativeLayout getBottomLayout() {
        return bottomLayout;
    }

    public void setBottomLayout(RelativeLayout bottomLayout) {
        this.bottomLayout = bottomLayout;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public View getLineView() {
        return lineView;
    }

    public void setLineView(View lineView) {
        this.lineView = lineView;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public ImageView getSecondImageView() {
        return secondImageView;
    }

    public void setSecondImageView(ImageView secondImageView) {
        this.secondImageView = secondImageView;
    }

    public ImageView getThirdImageView() {
        return thirdImageView;
    }

    public void setThirdImageView(ImageView thirdImageView) {
        this.thirdImageView = thirdImageView;
    }
}
