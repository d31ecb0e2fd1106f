package ad.listener;

import android.view.View;

import com.lu.figerflyads.bean.MediaInfo;
import com.lu.figerflyads.bean.SplashAd;

/**
 * 开屏广告结束回调: what the splash screen does when its ad is tapped, closed or skipped.
 */
public interface AdCompleteListener {

    /**
     * 广告被点击
     */
    void onAdClicked(View view, String description);

    /**
     * 广告展示结束
     */
    void onAdClosed();

    /**
     * 打开广告落地页, splashAd 与 mediaInfo 其中之一非空
     */
    void onAdAction(View view, SplashAd splashAd, MediaInfo mediaInfo);

    /**
     * 点击跳过
     */
    void onAdSkip();
}
