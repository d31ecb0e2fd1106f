/*
 * Big-picture variant of the native ad card. It inflates the big-picture layout and adds the video
 * container and logo views. Any change to the download button's text makes the button visible and
 * caps the title width at the dimension meant for cards that show a download button.
 */
package app.ads.nativead;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lu.news.R;

import app.news.helper.EmptyTextWatcher;

public abstract class BigPicNativeAd extends BaseNativeAd {

    public ImageView logoView;

    public BigPicNativeAd(ViewGroup parent, Activity activity, String sourceTag) {
        super(parent, R.layout.ad_video_list_big_pic, activity, sourceTag);
        containerView = findView(R.id.fl_video);

        logoView = findView(R.id.iv_logo);
        downloadView.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The activity is needed to read the dimension, so without it the text change is
                // ignored.
                if (BigPicNativeAd.this.activity == null) {
                    return;
                }
                downloadView.setVisibility(View.VISIBLE);
                int maxWidth = (int) BigPicNativeAd.this.activity.getResources().getDimension(R.dimen.ad_title_max_width_has_down);
                getTitleView(BigPicNativeAd.this).setMaxWidth(maxWidth);
            }
        });
    }

    /**
     * Static accessor the anonymous watcher uses to reach the inherited title view.
     */
    public static TextView getTitleView(BigPicNativeAd bigPicNativeAd) {
        return bigPicNativeAd.titleView;
    }

}
