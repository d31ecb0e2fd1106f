package ad.params;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lu.figerflyads.bean.NativeAdsInfo;

/**
 * Builds the NativeAdsInfo of a self-rendered ad card from its main views: the root layout, the
 * title, the description, up to three pictures (single-picture cards pass null for the second and
 * third) and the platform logo. The page sets the card's other views on the result.
 */
public class NativeAdBuilder {
    private final NativeAdsInfo info = new NativeAdsInfo();

    public NativeAdBuilder(ViewGroup rootLayout, TextView titleView, TextView descriptionView, ImageView firstImage,
                           ImageView secondImage, ImageView thirdImage, ImageView logoView) {
        info.setRootViewRelativeLayout(rootLayout);
        info.setTitleView(titleView);
        info.setDescriptionView(descriptionView);
        info.setFirstImageView(firstImage);
        info.setSecondImageView(secondImage);
        info.setThirdImageView(thirdImage);
        info.setLogoView(logoView);
    }

    public NativeAdsInfo build() {
        return info;
    }
}
