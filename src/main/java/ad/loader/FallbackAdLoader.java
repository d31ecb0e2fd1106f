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

/**
 * 兜底广告（境外或受限时的备用广告位）。本构建没有接入广告平台 SDK，请求总是“无广告”：
 * 在主线程隐藏兜底视图并通知 listener.onAdFailed。
 */
public class FallbackAdLoader {
    private final Activity activity;
    private final ViewGroup container;
    private final AdParameter parameter;
    private final NativeAdsInfo adsInfo;
    private final NativeAdsInfo fallbackInfo;
    private final String from;
    private final AdListener<MediaInfo> listener;
    private final AdCallback<MediaInfo> clickCallback;
    private final ParameterListener<AdParameter> parameterListener;

    public FallbackAdLoader(Activity activity, ViewGroup container, AdParameter parameter, NativeAdsInfo adsInfo,
                            NativeAdsInfo fallbackInfo, String from, AdListener<MediaInfo> listener,
                            AdCallback<MediaInfo> clickCallback, ParameterListener<AdParameter> parameterListener) {
        this.activity = activity;
        this.container = container;
        this.parameter = parameter;
        this.adsInfo = adsInfo;
        this.fallbackInfo = fallbackInfo;
        this.from = from;
        this.listener = listener;
        this.clickCallback = clickCallback;
        this.parameterListener = parameterListener;
    }

    /** cached 为上次缓存的广告素材，可为 null */
    public void start(MediaInfo cached) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adsInfo != null && adsInfo.getRootViewRelativeLayout() != null) {
                adsInfo.getRootViewRelativeLayout().setVisibility(View.GONE);
            }
            if (container != null) {
                container.setVisibility(View.GONE);
            }
            if (listener != null) {
                listener.onAdFailed();
            }
        });
    }
}
