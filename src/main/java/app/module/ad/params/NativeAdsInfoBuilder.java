package app.module.ad.params;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lu.figerflyads.bean.NativeAdsInfo;

/**
 * 由一个信息流广告卡片的视图组装 NativeAdsInfo：根布局、标题、描述、最多三张图与广告来源 logo（可为 null）。
 */
public class NativeAdsInfoBuilder {
    private final ViewGroup root;
    private final TextView titleView;
    private final TextView descriptionView;
    private final ImageView firstImage;
    private final ImageView secondImage;
    private final ImageView thirdImage;
    private final ImageView logoView;

    public NativeAdsInfoBuilder(ViewGroup root, TextView titleView, TextView descriptionView,
                                ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView logoView) {
        this.root = root;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.logoView = logoView;
    }

    public NativeAdsInfo build() {
        NativeAdsInfo info = new NativeAdsInfo();
        info.setRootViewRelativeLayout(root);
        info.setTitleView(titleView);
        info.setDescriptionView(descriptionView);
        info.setFirstImageView(firstImage);
        info.setSecondImageView(secondImage);
        info.setThirdImageView(thirdImage);
        info.setLogoView(logoView);
        return info;
    }
}
