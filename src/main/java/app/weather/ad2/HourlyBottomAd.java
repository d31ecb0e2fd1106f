/*
 * Fills a caller-supplied container with this slot's native ad. The ad info object is made and
 * card-styled on first use and kept in its field for later calls. Each call then takes parameters
 * from AdParamFactory.weatherHourDownParam and hands them to the inherited loadAd, and a thrown
 * exception hides the container.
 */
package app.weather.ad2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.lu.figerflyads.bean.AdParameter;
import com.lu.figerflyads.bean.NativeAdsInfo;

import app.device.ViewUtils;
import ad.params.AdFactory;
import ad.params.AdParamFactory;
import ad.params.UrlUtils;

/**
 *逐时预报底部大图广告
 *
 */
public class HourlyBottomAd extends AdVisibilityController{
    public NativeAdsInfo nativeAdsInfo;
    public AdParameter adParameter;
    public String adName="小时预报底部大图广告";

    public HourlyBottomAd(Activity activity) {
        super(activity);
    }

    @Override
    public void showAd(ViewGroup containerAd) {
        try{
            if(containerAd!=null&&UrlUtils.isParamValid(adParameter)){
                if(nativeAdsInfo==null){
                    nativeAdsInfo = AdFactory.createNativeAdsInfo(activity,adName);
                    applyCardStyle(nativeAdsInfo);
                }
                // Replaced on every call, after the guard has already tested the previous value.
                adParameter= AdParamFactory.weatherHourDownParam();
                loadAd(containerAd,nativeAdsInfo,adParameter,adName);
            }
        }catch (Exception e){
            ViewUtils.setViewVisibility(containerAd,View.GONE);
        }
    }

}
