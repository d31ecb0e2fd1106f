package app.ad.bid;

import com.lu.figerflyads.bean.NativeAdsInfo;

/**
 * 开屏竞价前整理视图：竞价时由胜出的广告重新填充容器，先清空上一次的内容。
 */
public class AdBidHelper {

    public static void applyBidding(NativeAdsInfo adsInfo, boolean isBidding) {
        if (isBidding && adsInfo != null && adsInfo.getContainerFrameLayout() != null) {
            adsInfo.getContainerFrameLayout().removeAllViews();
        }
    }
}
