package com.lu.figerflyads.bean;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 自渲染广告要填充的一组视图：根布局、标题、描述、图片等，由页面创建后交给加载器。
 */
public class NativeAdsInfo {
    private RelativeLayout rootViewRelativeLayout;
    private TextView titleView;
    private TextView descriptionView;
    private ImageView firstImageView;

    public NativeAdsInfo() {
    }

    public NativeAdsInfo(RelativeLayout rootViewRelativeLayout, TextView titleView, TextView descriptionView, ImageView firstImageView) {
        this.rootViewRelativeLayout = rootViewRelativeLayout;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.firstImageView = firstImageView;
    }
}
