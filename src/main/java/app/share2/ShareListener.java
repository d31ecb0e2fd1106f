/*
 * Handles Umeng share callbacks for one share action. onStart shows a LoadingDialog, creating it
 * on the first call and picking the image-loading message when showLoading is set. It then logs
 * the chosen platform through EventTracker when channelName is non-empty. onResult closes the
 * dialog if it is showing. setShowLoading affects the message only if called before the first
 * onStart, because the dialog's message is set when the dialog is created.
 */
package app.share2;

import android.app.Activity;
import android.text.TextUtils;

import com.lu.autoupdate.R;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.core.AppConfig;
import app.core.stats.event.EventTracker;

public class ShareListener implements UMShareListener {
    public Activity activity;
    /**
     * Selects only the dialog message; the dialog opens on every start either way.
     */
    public boolean showLoading;

    public LoadingDialog loadingDialog;
    /**
     * An empty or null value turns off event logging but not the loading dialog.
     */
    public String channelName;

    public ShareListener(Activity activity, String channelName) {
        super();
        this.activity = activity;
        this.channelName = channelName;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        // Compared by enum name rather than by constant.
        if (platform.name().equals("WEIXIN_FAVORITE")) {

        } else if (platform == SHARE_MEDIA.MORE) {

        } else if (platform == SHARE_MEDIA.SMS) {

        } else if (platform == SHARE_MEDIA.EMAIL) {

        } else if (platform == SHARE_MEDIA.FLICKR) {

        } else if (platform == SHARE_MEDIA.FOURSQUARE) {

        } else if (platform == SHARE_MEDIA.TUMBLR) {

        } else if (platform == SHARE_MEDIA.POCKET) {

        } else if (platform == SHARE_MEDIA.PINTEREST) {

        } else if (platform == SHARE_MEDIA.LINKEDIN) {

        } else if (platform == SHARE_MEDIA.INSTAGRAM) {

        } else if (platform == SHARE_MEDIA.YNOTE) {

        } else if (platform == SHARE_MEDIA.EVERNOTE) {

        } else {

        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable throwable) {
        if (platform == SHARE_MEDIA.MORE) {

        } else if (platform == SHARE_MEDIA.SMS) {

        } else if (platform == SHARE_MEDIA.EMAIL) {

        } else if (platform == SHARE_MEDIA.FLICKR) {

        } else if (platform == SHARE_MEDIA.FOURSQUARE) {

        } else if (platform == SHARE_MEDIA.TUMBLR) {

        } else if (platform == SHARE_MEDIA.POCKET) {

        } else if (platform == SHARE_MEDIA.PINTEREST) {

        } else if (platform == SHARE_MEDIA.LINKEDIN) {

        } else if (platform == SHARE_MEDIA.INSTAGRAM) {

        } else if (platform == SHARE_MEDIA.YNOTE) {

        } else if (platform == SHARE_MEDIA.EVERNOTE) {

        } else {

        }
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // isShowing guards against dismissing a dialog that was never opened or is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.close();
        }
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        // One dialog is made per listener and reused by later starts. It is also stored in
        // AppConfig.shareProgressDialog, replacing whatever was there.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
            if (showLoading) {
                // Must come before the first open, because LoadingDialog reads its message
                // resource in onCreate.
                loadingDialog.setMessageRes(R.string.wait_a_moment_loading_pic);
            }

            AppConfig.shareProgressDialog = loadingDialog;
        }
        loadingDialog.open();

        // Runs after the dialog is opened, so an empty channel still shows loading and only skips
        // logging.
        if (TextUtils.isEmpty(channelName)) {
            return;
        }
        //统计分享渠道
        if (platform == SHARE_MEDIA.WEIXIN) {
            // Only these six platforms are logged, each with a fixed label under "SHARE_CHANNEL";
            // any other platform records nothing.
            EventTracker.onEvent(activity, channelName, "SHARE_CHANNEL", "微信");
        } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            EventTracker.onEvent(activity, channelName, "SHARE_CHANNEL", "微信朋友圈");
        } else if (platform == SHARE_MEDIA.QQ) {
            EventTracker.onEvent(activity, channelName, "SHARE_CHANNEL", "qq");
        } else if (platform == SHARE_MEDIA.QZONE) {
            EventTracker.onEvent(activity, channelName, "SHARE_CHANNEL", "空间");
        } else if (platform == SHARE_MEDIA.SINA) {
            EventTracker.onEvent(activity, channelName, "SHARE_CHANNEL", "微博");
        } else if (platform == SHARE_MEDIA.SMS) {
            EventTracker.onEvent(activity, channelName, "SHARE_CHANNEL", "短信");
        }
    }

}
