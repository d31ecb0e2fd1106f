package app.ad.bid;

import com.lu.base.BaseApplication;
import com.lu.figerflyads.bean.AdParameter;

import app.device.DensityUtils;

/**
 * 开屏广告的默认设置：默认广告类型、底部留白（dp 换算为 px）、是否竞价。
 */
public class AdDefaults {

    public static AdParameter.Ad_Type getSplashDefaultAd() {
        return AdParameter.Ad_Type.LOAD_TOUTIAO_NATIVE_AD;
    }

    public static int getSplashMarginBottom() {
        return DensityUtils.dip2px(BaseApplication.getAppContext(), 100);
    }

    public static boolean isBiddingEnabled() {
        return true;
    }
}
