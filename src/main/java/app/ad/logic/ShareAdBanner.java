/*
 * Fills and drives an ad slot inside the share dialog from operational config. The constructor
 * finds the title and image views and binds the click. loadAd picks the "sharedialog_ad" entry,
 * and fillContent shows the view and sets adShown only when that entry has a small image URL.
 * refreshVisibility later hides the slot when AdManager reports ad-free, or re-shows it and logs a
 * show event once content was filled. A click dismisses the dialog and opens the entry's URL.
 */
package app.ad.logic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lu.bean.BottomTableAdEntity;
import com.lu.news.R;
import com.lu.news.view.ShareDialog;

import ad.params.AdManager;
import lib.core.image.ImageLoadHelper;
import app.news.helper.WebLauncher;
import app.core.stats.event.EventTracker;

/**
 * Share dialog ad controller.
 */
public class ShareAdBanner {
    public ShareDialog shareDialog;
    public BottomTableAdEntity adEntity;
    public Context context;
    public View adView;
    public TextView titleView;
    public ImageView imageView;
    public boolean advertDisabled;
    public boolean adShown;

    /**
     * adContainer must be non-null. advertDisabled is passed on to pickAd, so true excludes
     * entries flagged as adverts.
     */
    public ShareAdBanner(Context context, View adContainer, boolean advertDisabled, ShareDialog dialog) {
        this.context = context;
        this.adView = adContainer;
        this.advertDisabled = advertDisabled;
        this.shareDialog = dialog;
        this.titleView = adContainer.findViewById(R.id.tv_ad);
        this.imageView = adContainer.findViewById(R.id.iv_ad);
        bindClick();
    }

    public void loadAd() {
        adEntity = BottomTableAdSelector.pickAd("sharedialog_ad", advertDisabled);
        fillContent();
    }

    public final void bindClick() {
        if (adView != null) {
            // The click is bound before any ad is picked; openAd checks adEntity at tap time, so
            // an early tap only dismisses the dialog.
            adView.setOnClickListener(v -> openAd());
        }
    }

    public void refreshVisibility() {
        if (AdManager.getInstance().isAdFree()) {
            if (adView != null) {
                adView.setVisibility(View.GONE);
            }
            return;
        }
        // When no content was filled, nothing changes and the view keeps its current visibility.
        // The show event is logged on every call that reaches this branch.
        if (adShown) {
            if (adView != null) {
                adView.setVisibility(View.VISIBLE);
                EventTracker.onEvent(context, "NewsDetailPage_More_AD_Show");
            }
        }
    }

    public final void fillContent() {
        // Mirrors the small-image check in BottomTableAdSelector.selectValidAd, except that a null
        // image entity is also rejected here.
        if (adEntity == null || adEntity.getImageEntity() == null || TextUtils.isEmpty(adEntity.getImageEntity().getImgSmall())) {
            return;
        }
        String text = adEntity.getTitle();
        ImageLoadHelper.getInstance().loadImage(adEntity.getImageEntity().getImgSmall(), imageView,
                R.drawable.uc_local_default_pic, R.drawable.uc_local_default_pic);
        titleView.setText(TextUtils.isEmpty(text) ? "" : text);
        adView.setVisibility(View.VISIBLE);
        adShown = true;
    }

    public final void openAd() {
        if (shareDialog != null) shareDialog.dismissDialog();
        if (adEntity != null) {
            WebLauncher.openWeb(context, adEntity.getUrl(), adEntity.getTitle(), "");
            EventTracker.onEvent(context, "NewsDetailPage_More_AD_Click");
        }
    }
}
