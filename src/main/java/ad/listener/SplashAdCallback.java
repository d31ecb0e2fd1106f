package ad.listener;

import android.view.View;

import com.lu.figerflyads.bean.MediaInfo;
import com.lu.figerflyads.bean.SplashAd;

/**
 * 开屏广告的回调。页面只覆写它关心的几项，其余为空实现。
 */
public interface SplashAdCallback {

    /** 广告已展示，providerName 为广告来源 */
    default void onAdShow(View splashView, String providerName) {
    }

    /** 广告被点击：自有开屏为 splashAd，联盟广告为 mediaInfo */
    default void onAdClick(View clickView, SplashAd splashAd, MediaInfo mediaInfo) {
    }

    /** 没有广告或请求出错 */
    default void onAdError(View errorView, String message) {
    }

    /** 广告展示结束 */
    default void onAdDismissed() {
    }

    /** 用户点了跳过 */
    default void onAdSkip() {
    }
}
