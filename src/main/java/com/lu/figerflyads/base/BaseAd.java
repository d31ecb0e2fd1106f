package com.lu.figerflyads.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.MediaInfo;
import com.lu.figerflyads.bean.NativeAdsInfo;

import java.lang.ref.SoftReference;

import ad.listener.AdListener;

/**
 * 各广告平台单个广告的基类：持有页面、素材、广告位参数、要填充的视图和回调。
 * 子类负责请求与展示；销毁后 isFinished 为 true。
 */
public abstract class BaseAd<T> {

    /** 广告展示回调 */
    public interface ShowListener {
        void onShow(AdParameter parameter);
    }

    /** 广告点击回调 */
    public interface ClickListener {
        void onClick(MediaInfo mediaInfo);
    }

    public SoftReference<Activity> activityRef;
    public MediaInfo mediaInfo;
    public AdParameter parameter;
    public NativeAdsInfo nativeAdsInfo;
    public AdListener<T> listener;
    public ShowListener showListener;
    public ClickListener clickListener;
    private boolean finished;

    public BaseAd(SoftReference<Activity> activityRef, MediaInfo mediaInfo, AdParameter parameter,
                  NativeAdsInfo nativeAdsInfo, AdListener<T> listener) {
        this.activityRef = activityRef;
        this.mediaInfo = mediaInfo;
        this.parameter = parameter;
        this.nativeAdsInfo = nativeAdsInfo;
        this.listener = listener;
    }

    public void setShowListener(ShowListener showListener) {
        this.showListener = showListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** 通知广告被点击 */
    public void notifyClick() {
        if (clickListener != null) {
            clickListener.onClick(mediaInfo);
        }
    }

    /** 不在当前页展示的广告先存进广告位的缓存，回到该页时再展示；positionId 为该广告的平台位置 id */
    public void cacheLoadedAd(T ad, String positionId) {
        if (parameter != null && parameter.reforceAdBean != null) {
            parameter.reforceAdBean.objectAd = ad;
            parameter.reforceAdBean.mediaInfo = mediaInfo;
        }
    }

    public void onResume() {
    }

    public void destroy() {
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }

    /** 广告根视图为 ViewGroup 时返回它，否则返回 null */
    public static ViewGroup toViewGroup(View view) {
        return view instanceof ViewGroup ? (ViewGroup) view : null;
    }
}
