/*
 * Builds a themed dialog with a title, a body, a submit text and a close icon, where each tap runs
 * an optional listener and then dismisses. The constructor finds the views, then colours them from
 * ReadModeTheme, sizes the text from TextSizeManager.currentSize and binds the clicks. That order
 * matters because all three steps read the view fields. setTexts hides any part that is given no
 * text.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lu.autoupdate.R;
import com.lu.textsize.TextSizeManager;

import app.device.DensityUtils;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.textsize.TextSizeHelper;

public class CloseableDialog extends Dialog {
    public LinearLayout rootLayout;
    public View layerView;
    public TextView titleText;
    public ImageView closeImage;
    public TextView contentText;

    public TextView submitText;
    public CloseClickListener closeListener;
    public SubmitClickListener submitListener;

    public CloseableDialog(Context context) {
        super(context, R.style.third_dialog_style);
        ViewGroup dialogView = (ViewGroup) View.inflate(context, R.layout.layout_dialog_third, null);
        setContentView(dialogView, new ViewGroup.LayoutParams(DensityUtils.dpToPx(context, 284.0F), ViewGroup.LayoutParams.WRAP_CONTENT));

        rootLayout = findViewById(R.id.ll_all);
        layerView = findViewById(R.id.viewLayer);
        titleText = findViewById(R.id.tv_title);
        closeImage = findViewById(R.id.iv_close);
        contentText = findViewById(R.id.tv_content);
        submitText = findViewById(R.id.tv_submit);
        applyTheme();
        applyTextSize();
        bindClicks();
    }

    /**
     * The size is read only when this runs, which is once at construction, so a later change to
     * TextSizeManager.currentSize has no effect unless this is called again. For example, SMALL
     * gives a small title with a medium body and button, while MIDDLE and LARGE step both up one
     * size.
     */
    public void applyTextSize() {
        switch (TextSizeManager.currentSize){
            case SMALL:
                //大标题和正文内容
                TextSizeHelper.applySmall(titleText);
                TextSizeHelper.applyMedium(contentText,submitText);
                break;
            case MIDDLE:
            case LARGE:
                TextSizeHelper.applyMedium(titleText);
                TextSizeHelper.applyLarge(contentText,submitText);
                break;
            case MAX:
                TextSizeHelper.applyExtraLarge(titleText);
                TextSizeHelper.applyExtraLarge(contentText,submitText);
                break;
            // Any other size value keeps the layout's own text sizes.
            default:
                break;
        }
    }

    public void setListeners(CloseClickListener closeListener, SubmitClickListener submitListener) {
        this.closeListener = closeListener;
        this.submitListener = submitListener;
    }

    /**
     * Listeners are read when a tap happens, not when the handlers are bound, so setListeners may
     * be called after construction. The dialog is dismissed even when no listener is set.
     */
    public final void bindClicks() {
        closeImage.setOnClickListener(v -> {
            if (closeListener != null) {
                closeListener.onClick(v);
            }
            dismiss();
        });
        submitText.setOnClickListener(v -> {
            if (submitListener != null) {
                submitListener.onClick(v);
            }
            dismiss();
        });
    }

    /**
     * A null or empty value hides that view with GONE instead of clearing it. A non-empty value
     * sets the text but does not make a hidden view visible again.
     */
    public void setTexts(String titleContent, String contentContent, String submitContent) {
        if (!TextUtils.isEmpty(titleContent)) {
            titleText.setText(titleContent);
        } else {
            titleText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(contentContent)) {
            contentText.setText(contentContent);
        } else {
            contentText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(submitContent)) {
            submitText.setText(submitContent);
        } else {
            submitText.setVisibility(View.GONE);
        }
    }

    public void applyTheme() {
        ReadModeViews.setBackgroundResources(ReadModeTheme.dialogBackground, rootLayout);
        layerView.setVisibility(View.VISIBLE);
        ReadModeViews.setBackgroundResources(ReadModeTheme.layerColor, layerView);
        ReadModeViews.setTextViewColors(ReadModeTheme.textColor, titleText);
        ReadModeViews.setTextViewColors(ReadModeTheme.textAlpha66, contentText);

        ReadModeViews.setImageResource(closeImage, ReadModeTheme.payCloseIcon);
    }

    @Override
    public void show() {
        // Exceptions from super.show() are caught and dropped, so a failed show leaves the dialog
        // unshown without reaching the caller.
        try {
            super.show();
        } catch (Exception ignored) {
        }
    }

    public interface CloseClickListener {
        void onClick(View view);
    }

    public interface SubmitClickListener {
        void onClick(View view);
    }
}
