package app.news.channel;

import android.content.Context;
import android.widget.RelativeLayout;

import com.lu.figerflyads.bean.NativeAdsInfo;
import com.lu.news.R;

import app.device.DensityUtils;

public class NativeAdLayouts {

    /**
     * Does nothing unless context and the title, description and delete views exist. The bottom
     * layout is optional.
     */
    public static void layoutAdBottom(NativeAdsInfo adsInfo, Context context) {
        if (context == null || adsInfo == null || adsInfo.getTitleView() == null || adsInfo.getDescriptionView() == null || adsInfo.getDelteView() == null) {
            return;
        }
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                (int) context.getResources().getDimension(R.dimen.ad_bottom_height));
        // Width is switched to MATCH_PARENT after construction. Height stays at ad_bottom_height.
        p.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        p.addRule(RelativeLayout.BELOW, R.id.iv_ad);
        adsInfo.getTitleView().setMaxWidth((int) context.getResources().getDimension(R.dimen.ad_title_max_width_has_down));

        // The -10dp top margin pulls the bottom layout up over the edge of iv_ad. There is a 15dp
        // gap on the right.
        p.setMargins(0, DensityUtils.dpToPx(context, -10), DensityUtils.dpToPx(context, 15), 0);

        if (adsInfo.getBottomLayout() != null) {
            adsInfo.getBottomLayout().setLayoutParams(p);
        }
    }
}
