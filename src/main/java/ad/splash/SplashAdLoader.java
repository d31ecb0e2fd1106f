package ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.NativeAdsInfo;

import ad.listener.SplashCallback;
import app.device.Logger;

/**
 * 资讯等独立入口的开屏广告加载。本构建没有接入广告平台 SDK，请求总是“无广告”：
 * 在主线程通知 callback.onAdError。
 */
public class SplashAdLoader {
    private final Activity activity;
    private final NativeAdsInfo adsInfo;
    private final AdParameter parameter;
    private final SplashCallback callback;

    public SplashAdLoader(Activity activity, NativeAdsInfo adsInfo, AdParameter parameter, SplashCallback callback) {
        this.activity = activity;
        this.adsInfo = adsInfo;
        this.parameter = parameter;
        this.callback = callback;
    }

    public void load(String name) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Logger.info(name + " 无广告");
            if (callback != null) {
                callback.onAdError(adsInfo != null ? adsInfo.getContainerFrameLayout() : null, "no ad");
            }
        });
    }
}
