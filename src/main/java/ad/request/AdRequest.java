package ad.request;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.MediaInfo;
import com.lu.figerflyads.bean.NativeAdsInfo;

import java.util.ArrayList;

import ad.listener.AdCompleteListener;
import ad.listener.AdListener;

/**
 * 聚合平台（倍业）的广告请求：一次取回若干条素材（如“更多”页的推荐标签），
 * 或为一个开屏位取一条。本构建没有接入该平台，请求总是“无广告”，在主线程通知失败。
 */
public class AdRequest {
    private final Context context;
    private NativeAdsInfo adsInfo;
    private AdParameter parameter;
    private AdCompleteListener completeListener;
    private String title;
    private boolean enabled;
    private AdListener<ArrayList<MediaInfo>> listener;

    public AdRequest(Context context) {
        this.context = context;
    }

    public AdRequest(Activity activity, NativeAdsInfo adsInfo, AdParameter parameter, AdCompleteListener completeListener) {
        this.context = activity;
        this.adsInfo = adsInfo;
        this.parameter = parameter;
        this.completeListener = completeListener;
        this.enabled = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setListener(AdListener<ArrayList<MediaInfo>> listener) {
        this.listener = listener;
    }

    /** 按应用 id、广告位 id 和密钥请求素材列表 */
    public void load(String appId, String posId, String appKey) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailed();
            }
        });
    }

    /** 按 parameter 请求一条广告；没有广告时页面由自己的超时继续 */
    public void request(String name) {
    }
}
