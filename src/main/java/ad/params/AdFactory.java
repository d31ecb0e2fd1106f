package ad.params;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lu.figerflyads.bean.NativeAdsInfo;
import com.lu.figerflyads.view.SplashCoverView;
import com.lu.view.CountDownProgressView;

/**
 * Builds the NativeAdsInfo (the views an ad fills) of the pages' ad slots.
 */
public class AdFactory {

    /**
     * The views of a splash ad: its image, the container of template ads, the skip button, the
     * app's own name and logo under the ad, and the cover laid over the ad.
     */
    public static NativeAdsInfo createNativeAdsInfo(ImageView imageView, FrameLayout container, CountDownProgressView skipView,
                                                    View welcomeLayout, SplashCoverView coverView) {
        NativeAdsInfo info = new NativeAdsInfo();
        info.setFirstImageView(imageView);
        info.setContainerFrameLayout(container);
        info.setDelteView(skipView);
        info.setAppMessageRootView(welcomeLayout);
        info.setRootViewRelativeLayout(coverView);
        return info;
    }
}
