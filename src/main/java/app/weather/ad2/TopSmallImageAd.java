/*
 * Shows this slot's native ad as a small image in a container the caller supplies. It starts from
 * the parameters of AdParamFactory.weatherLive2NewsParam, then overrides the location type, the ad
 * tag placement and the location name before calling the inherited loadAd. No card styling is
 * applied here, and any exception hides the container.
 */
package app.weather.ad2;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.lu.base.BaseApplication;
import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.NativeAdsInfo;

import app.device.ViewUtils;
import app.device.DensityUtils;
import ad.params.AdFactory;
import ad.params.AdParamFactory;
import ad.params.UrlUtils;

/**
 *顶部小图广告
 *
 */
public class TopSmallImageAd extends AdVisibilityController{
    public NativeAdsInfo nativeAdsInfo;
    public AdParameter adParameter;
    public String adName="顶部小图广告";

    public TopSmallImageAd(Activity activity) {
        super(activity);
    }

    @Override
    public void showAd(ViewGroup containerAd) {
        try{
            if(containerAd!=null&&UrlUtils.isParamValid(adParameter)){
                if(nativeAdsInfo==null){
                    // The info object is created once and reused; card styling is skipped for this
                    // slot.
                    nativeAdsInfo = AdFactory.createNativeAdsInfo(activity,adName);
                }
                adParameter= AdParamFactory.weatherLive2NewsParam();
                adParameter.locationType = AdParameter.Location_Type.NATIVE_SMALL_IMG;
                adParameter.adTagGravity = Gravity.LEFT | Gravity.TOP;
                // Both tag margins are given in dp and converted to pixels for the device density,
                // so the tag keeps the same visual offset from the top-left corner on every
                // screen.
                adParameter.adTagLeftMargin = DensityUtils.dpToPx(BaseApplication.getAppContext(),135);
                adParameter.adTagTopMargin = DensityUtils.dpToPx(BaseApplication.getAppContext(),81);
                adParameter.locationName=adName;
                loadAd(containerAd,nativeAdsInfo,adParameter,adName);
            }
        }catch (Exception e){
            ViewUtils.setViewVisibility(containerAd,View.GONE);
        }
    }

}
