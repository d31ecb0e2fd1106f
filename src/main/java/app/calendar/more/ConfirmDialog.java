/*
 * Sets up a two-button dialog that shows the recovery-warning message with an empty title and
 * cancel and OK buttons. It widens the message margins, sets the text colors through ReadModeViews
 * and applies the medium text size.
 */
package app.calendar.more;

import android.content.Context;
import android.widget.LinearLayout;

import com.lu.calendar.R;

import app.device.DensityUtils;
import app.dialog.TwoButtonDialog;
import app.readmode3.ReadModeViews;
import app.textsize.TextSizeHelper;

public class ConfirmDialog extends TwoButtonDialog {

    public ConfirmDialog(Context context) {
        super(context);
        // Runs after super(context), so the base dialog's contentView and button fields already
        // exist. The method is final, so no subclass override can run during construction.
        setupViews();
    }

    public final void setupViews() {
        setTexts("", getContext().getString(R.string.setting_recovery_warn), getContext().getString(R.string.cancel), getContext().getString(R.string.ok));
        // The cast requires contentView to sit inside a LinearLayout in the base dialog's layout.
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        contentParams.topMargin = DensityUtils.dpToPx(28);
        contentParams.leftMargin = DensityUtils.dpToPx(32);
        contentParams.rightMargin = DensityUtils.dpToPx(32);
        contentParams.bottomMargin = DensityUtils.dpToPx(32);
        contentView.setLayoutParams(contentParams);

        ReadModeViews.setTextViewColors(R.color.text_color_black_80, contentView);
        ReadModeViews.setTextViewColors(R.color.color_setting_title, leftButton);
        ReadModeViews.setTextViewColors(R.color.color_app_main, rightButton);

        TextSizeHelper.applyMedium(contentView);
        TextSizeHelper.applyMedium(leftButton, rightButton);
    }

}
