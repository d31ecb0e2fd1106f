package app.ad.bid;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.MediaInfo;
import com.lu.figerflyads.bean.NativeAdsInfo;

import ad.listener.SplashCallback;
import ad.listener.AdListener;
import app.device.Logger;

/**
 * 开屏广告加载。本构建没有接入任何广告平台 SDK，所以请求总是“无广告”：
 * 在主线程依次通知 callback.onAdError 和 listener.onAdFailed，页面走自己的无广告流程。
 */
public class OpenScreenAdLoader {
    private final Activity activity;
    private final NativeAdsInfo adsInfo;
    private final AdParameter parameter;
    private final SplashCallback callback;
    private AdListener<MediaInfo> adListener;

    public OpenScreenAdLoader(Activity activity, NativeAdsInfo adsInfo, AdParameter parameter, SplashCallback callback) {
        this.activity = activity;
        this.adsInfo = adsInfo;
        this.parameter = parameter;
        this.callback = callback;
    }

    public void setAdListener(AdListener<MediaInfo> adListener) {
        this.adListener = adListener;
    }

    public void load(String name) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Logger.info(name + " 无广告");
            if (callback != null) {
                callback.onAdError(adsInfo != null ? adsInfo.getContainerFrameLayout() : null, "no ad");
            }
            if (adListener != null) {
                adListener.onAdFailed();
            }
        });
    }
}
