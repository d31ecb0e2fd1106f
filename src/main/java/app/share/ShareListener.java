/*
 * Receives share lifecycle events from the Umeng share SDK and drives a loading dialog around them
 * for the given activity. onStart lazily builds the dialog, also publishing it through
 * AppConfig.loadingDialog, and shows it; onResult, onCancel and onError hide it once it exists.
 * The dialog is created only in onStart, so a finish event that arrives before any start finds it
 * null and does nothing.
 */
package app.share;

import android.app.Activity;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.overlay.LoadingDialog;
import app.weather.AppConfig;

public class ShareListener implements UMShareListener {
    /**
     * Null until the first onStart; reused for every later share through this listener.
     */
    public LoadingDialog loadingDialog;
    public Activity activity;

    public ShareListener(Activity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        // Guards against a cancel that arrives without a preceding start.
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
        }
        if (!(share_media.name().equals("WEIXIN_FAVORITE")
                || share_media == SHARE_MEDIA.MORE
                || share_media == SHARE_MEDIA.SMS
                || share_media == SHARE_MEDIA.EMAIL
                || share_media == SHARE_MEDIA.FLICKR
                || share_media == SHARE_MEDIA.FOURSQUARE
                || share_media == SHARE_MEDIA.TUMBLR
                || share_media == SHARE_MEDIA.POCKET
                || share_media == SHARE_MEDIA.PINTEREST
                || share_media == SHARE_MEDIA.LINKEDIN
                || share_media == SHARE_MEDIA.INSTAGRAM
                || share_media == SHARE_MEDIA.YNOTE)) {
            SHARE_MEDIA evernote = SHARE_MEDIA.EVERNOTE;
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable th) {
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
        }
        if (!(share_media == SHARE_MEDIA.MORE
                || share_media == SHARE_MEDIA.SMS
                || share_media == SHARE_MEDIA.EMAIL
                || share_media == SHARE_MEDIA.FLICKR
                || share_media == SHARE_MEDIA.FOURSQUARE
                || share_media == SHARE_MEDIA.TUMBLR
                || share_media == SHARE_MEDIA.POCKET
                || share_media == SHARE_MEDIA.PINTEREST
                || share_media == SHARE_MEDIA.LINKEDIN
                || share_media == SHARE_MEDIA.INSTAGRAM
                || share_media == SHARE_MEDIA.YNOTE)) {
            SHARE_MEDIA evernote = SHARE_MEDIA.EVERNOTE;
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        if (loadingDialog == null) {
            // The same instance is stored in AppConfig, so other code can reach the dialog this
            // listener shows.
            AppConfig.loadingDialog = loadingDialog = new LoadingDialog(activity);
        }
        loadingDialog.display();
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
        }
    }

}
