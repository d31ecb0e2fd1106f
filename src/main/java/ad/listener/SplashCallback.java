package ad.listener;

import android.view.View;

import com.lu.figerflyads.bean.MediaInfo;
import com.lu.figerflyads.bean.SplashAd;

/**
 * 开屏广告回调
 */
public interface SplashCallback {

    /**
     * 广告被点击, splashAd 与 mediaInfo 其中之一非空
     */
    void onAdClick(View clickView, SplashAd splashAd, MediaInfo mediaInfo);

    void onAdError(View errorView, String message);

    /**
     * 广告展示结束
     */
    void onAdDismissed();

    /**
     * 点击跳过
     */
    void onAdSkip();
}
