package ad.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.MediaInfo;
import com.lu.figerflyads.bean.NativeAdsInfo;

import ad.listener.AdCallback;
import ad.listener.AdListener;
import app.ad.listener.ParameterListener;
import app.core.sdk.listener.RewardVideoListener;
import app.device.Logger;

/**
 * 信息流/横幅/插屏广告位的加载。本构建没有接入任何广告平台 SDK，所以请求总是“无广告”：
 * 在主线程隐藏广告位并通知 listener.onAdFailed，页面走自己的无广告流程；点击回调和
 * 参数回调因此不会被调用。
 */
public class NativeAdLoader {
    private final Activity activity;
    private final ViewGroup container;
    private final AdParameter parameter;
    private final NativeAdsInfo adsInfo;
    private final NativeAdsInfo reformInfo;
    private final String from;
    private AdListener<MediaInfo> adListener;
    private AdCallback<MediaInfo> clickCallback;
    private ParameterListener<AdParameter> parameterListener;
    private boolean destroyed;

    /**
     * @param container  广告容器，可为 null
     * @param adsInfo    广告位的视图（标题、描述、关闭按钮等），可为 null
     * @param reformInfo 兜底广告用的视图，可为 null
     * @param from       广告位名称（日志用）
     */
    public NativeAdLoader(Activity activity, ViewGroup container, AdParameter parameter, NativeAdsInfo adsInfo,
                          NativeAdsInfo reformInfo, String from) {
        this.activity = activity;
        this.container = container;
        this.parameter = parameter;
        this.adsInfo = adsInfo;
        this.reformInfo = reformInfo;
        this.from = from;
    }

    public void setAdListener(AdListener<MediaInfo> adListener) {
        this.adListener = adListener;
    }

    public void setClickCallback(AdCallback<MediaInfo> clickCallback) {
        this.clickCallback = clickCallback;
    }

    public void setParameterListener(ParameterListener<AdParameter> parameterListener) {
        this.parameterListener = parameterListener;
    }

    public NativeAdsInfo getNativeAdsInfo() {
        return adsInfo;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            Logger.info(from + " 无广告");
            if (adsInfo != null && adsInfo.getRootViewRelativeLayout() != null) {
                adsInfo.getRootViewRelativeLayout().setVisibility(View.GONE);
            }
            if (container != null) {
                container.setVisibility(View.GONE);
            }
            if (adListener != null) {
                adListener.onAdFailed();
            }
        });
    }

    /** 页面销毁时调用，之后不再通知 */
    public void destroy() {
        destroyed = true;
        adListener = null;
        clickCallback = null;
        parameterListener = null;
    }

    /** 激励视频：没有广告，在主线程通知 callback.onVideoError */
    public static void load(Activity activity, AdParameter adParameter, RewardVideoListener callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Logger.info("激励视频 无广告");
            if (callback != null) {
                callback.onVideoError();
            }
        });
    }
}
