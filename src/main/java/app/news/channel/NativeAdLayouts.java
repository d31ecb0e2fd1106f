package app.news.channel;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lu.figerflyads.bean.NativeAdsInfo;
import com.lu.news.R;

import app.device.DensityUtils;

public class NativeAdLayouts {

    /** One ad placed in an article page, laid out and hidden through the instance methods. */
    private final Context context;
    private NativeAdsInfo adsInfo;

    public NativeAdLayouts(Context context, NativeAdsInfo adsInfo) {
        this.context = context;
        this.adsInfo = adsInfo;
    }

    /** Lays the ad out again (after a text size or mode change) and shows it. */
    public void prepareAd() {
        if (adsInfo == null) {
            return;
        }
        layoutAdBottom(adsInfo, context);
        if (adsInfo.getRootViewRelativeLayout() != null) {
            adsInfo.getRootViewRelativeLayout().setVisibility(View.VISIBLE);
        }
    }

    public void hideAd() {
        if (adsInfo != null && adsInfo.getRootViewRelativeLayout() != null) {
            adsInfo.getRootViewRelativeLayout().setVisibility(View.GONE);
        }
    }

    /** The page is closing: the ad's views are let go. */
    public void recycleAd() {
        hideAd();
        adsInfo = null;
    }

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
