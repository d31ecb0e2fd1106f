package ad.params;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

    /**
     * A native ad card for the slot named pageName, built in code: a picture with the title and
     * description beside it, the ad tag and logo under them and a close button in the corner. The
     * loader fills it when an ad comes, or hides it.
     */
    public static NativeAdsInfo createNativeAdsInfo(Activity activity, String pageName) {
        RelativeLayout root = new RelativeLayout(activity);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return createLayoutAdsInfo(root, pageName);
    }

    /**
     * The card's views put into the given layout, which becomes the card's root.
     */
    public static NativeAdsInfo createLayoutAdsInfo(ViewGroup layout, String pageName) {
        Context context = layout.getContext();
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(pad, pad, pad, pad);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        row.addView(imageView, new LinearLayout.LayoutParams(pad * 14, pad * 9));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, pad * 3, 0);
        TextView titleView = new TextView(context);
        TextView descriptionView = new TextView(context);
        TextView adTagView = new TextView(context);
        adTagView.setText("广告");
        ImageView logoView = new ImageView(context);
        LinearLayout tagLayout = new LinearLayout(context);
        tagLayout.addView(adTagView);
        tagLayout.addView(logoView, new LinearLayout.LayoutParams(pad * 2, pad * 2));
        texts.addView(titleView);
        texts.addView(descriptionView);
        texts.addView(tagLayout);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView closeView = new ImageView(context);
        closeView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        if (layout instanceof RelativeLayout) {
            RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(pad * 3, pad * 3);
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            layout.addView(closeView, closeParams);
        } else {
            row.addView(closeView, new LinearLayout.LayoutParams(pad * 3, pad * 3));
        }

        NativeAdsInfo info = new NativeAdsInfo();
        info.setRootViewRelativeLayout(layout);
        info.setFirstImageView(imageView);
        info.setTitleView(titleView);
        info.setDescriptionView(descriptionView);
        info.setAdTagLayout(tagLayout);
        info.setAdTagView(adTagView);
        info.setLogoView(logoView);
        info.setDelteView(closeView);
        info.setPageName(pageName);
        return info;
    }
}
