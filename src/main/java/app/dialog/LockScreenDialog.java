/*
 * Sets up a two-button dialog for the lock-screen prompt. After the parent constructor has built
 * the views, setupViews fills the title, content and both button labels from string resources,
 * colours the right button, and widens the content's side and bottom margins to 24dp.
 */
package app.dialog;

import android.content.Context;
import android.widget.LinearLayout;

import com.lu.autoupdate.R;

import app.device.DensityUtils;

/**
 * 锁屏相关弹窗
 */
public class LockScreenDialog extends TwoButtonDialog {

    public LockScreenDialog(Context context) {
        super(context);
        setupViews();
    }

    public final void setupViews() {
        titleView.setText(getContext().getString(R.string.lock_screen_dialog_title));
        contentView.setText(getContext().getString(R.string.lock_screen_dialog_content));
        leftButton.setText(getContext().getString(R.string.cancel));
        rightButton.setText(getContext().getString(R.string.lock_screen_dialog_open));
        rightButton.setTextColor(getContext().getResources().getColor(R.color.color_e84c3d));

        // The cast only works while the content view's parent is a LinearLayout. The changed
        // params are set back on the view so the new margins take effect.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        layoutParams.leftMargin = DensityUtils.dpToPx(24.0F);
        layoutParams.rightMargin = DensityUtils.dpToPx(24.0F);
        layoutParams.bottomMargin = DensityUtils.dpToPx(24.0F);

        contentView.setLayoutParams(layoutParams);
    }
}
