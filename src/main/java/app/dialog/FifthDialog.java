/*
 * Shows a themed, 284dp-wide dialog with a title, a title suffix, body text and two action texts,
 * styled from the current read-mode theme and text size setting. The constructor looks up the
 * views, then applies theme, text sizes and click handling in that order; setContent later fills
 * the texts and stores the two listeners. A click on either action runs one listener and, while
 * dismissable is true, closes the dialog. Any other dismissal, such as dismiss() called elsewhere
 * or a cancel gesture, runs the watch listener instead, which notifyOnDismiss arranges.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lu.autoupdate.R;
import com.lu.textsize.TextSizeManager;

import app.device.DensityUtils;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.textsize.TextSizeHelper;

public class FifthDialog extends Dialog {
    public final RelativeLayout rootLayout;
    public final View viewLayer;
    public final TextView titleText;
    public final TextView titleEndText;
    public final TextView contentText;
    public final TextView watchButton;

    public final TextView closeAdButton;
    public CloseAdListener closeListener;
    public WatchListener watchListener;
    /**
     * When false, taps on the two action texts run their listener but leave the dialog open.
     */
    public boolean dismissable;


    public FifthDialog(Context context) {
        super(context, R.style.fifth_dialog_style);
        setContentView((ViewGroup) View.inflate(context, R.layout.layout_dialog_fifth, null), new ViewGroup.LayoutParams(DensityUtils.dpToPx(context, 284.0F), ViewGroup.LayoutParams.WRAP_CONTENT));
        rootLayout = findViewById(R.id.rlv_out_dialogFifth);
        viewLayer = findViewById(R.id.viewLayer_dialogFifth);
        titleText = findViewById(R.id.tv_title_dialogFifth);
        titleEndText = findViewById(R.id.tv_titleEnd_dialogFifth);
        contentText = findViewById(R.id.tv_content_dialogFifth);
        watchButton = findViewById(R.id.tv_watch_dialogFifth);
        closeAdButton = findViewById(R.id.tv_closeAd_dialogFifth);
        dismissable = true;
        applyTheme();
        applyTextSizes();
        bindListeners();
    }

    public final void applyTextSizes() {
        // Reads the size setting once, so a later change is not reflected unless this is called
        // again. MIDDLE and LARGE share the same sizes, and SMALL keeps both titles one step above
        // the body.
        switch (TextSizeManager.currentSize) {
            case SMALL:
                TextSizeHelper.applyMedium(titleText);
                TextSizeHelper.applySmall(contentText, watchButton, closeAdButton);
                TextSizeHelper.applyMedium(titleEndText);
                break;
            case MIDDLE:
            case LARGE:
                TextSizeHelper.applyLarge(titleText);
                TextSizeHelper.applyMedium(contentText, watchButton, closeAdButton);
                TextSizeHelper.applyLarge(titleEndText);
                break;
            case MAX:
                TextSizeHelper.applyExtraLarge(titleText);
                TextSizeHelper.applyExtraLarge(contentText, watchButton, closeAdButton);
                TextSizeHelper.applyExtraLarge(titleEndText);
                break;
        }
    }

    public final void bindListeners() {
        // A button click skips the dismiss notification once
        watchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared before dismiss() so the dismiss listener below knows this close came
                // from a button and skips its own callback.
                notifyOnDismiss = false;
                if (closeListener != null) {
                    closeListener.onCloseAd();
                }
                if (dismissable) {
                    dismiss();
                }
            }
        });
        closeAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyOnDismiss = false;
                if (watchListener != null) {
                    watchListener.onWatch();
                }
                if (dismissable) {
                    dismiss();
                }
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // True for every dismissal not started by a button, so onWatch runs then. After a
                // button-driven dismissal the flag is set back to true here, ready for the next
                // showing. If dismissable is false, a button click leaves the flag false, so the
                // next dismissal of any kind is silent and only restores it.
                if (notifyOnDismiss) {
                    if (watchListener != null) {
                        watchListener.onWatch();
                    }
                } else {
                    notifyOnDismiss = true;
                }
            }
        });
    }

    /**
     * Declared here but initialised with the other fields before the constructor body runs, so it
     * is already true when bindListeners is called.
     */
    public boolean notifyOnDismiss = true;

    /**
     * Overwrites both listeners, which may be null; the click and dismiss handlers check them at
     * the time of each event.
     */
    public void setContent(String title, String titleEnd, String contentText, String watchText, String closeAd, CloseAdListener closeListener, WatchListener watchListener) {
        this.closeListener = closeListener;
        this.watchListener = watchListener;
        this.titleText.setText(title);
        this.titleEndText.setText(titleEnd);
        this.contentText.setText(contentText);
        this.watchButton.setText(watchText);
        this.closeAdButton.setText(closeAd);
    }

    public final void applyTheme() {
        ReadModeViews.setBackgroundResources(ReadModeTheme.dialogBackground, rootLayout);
        viewLayer.setVisibility(View.VISIBLE);
        ReadModeViews.setBackgroundResources(ReadModeTheme.layerColor, viewLayer);
        ReadModeViews.setTextViewColors(ReadModeTheme.textColor, titleText);
        ReadModeViews.setTextViewColors(ReadModeTheme.textAlpha66, contentText);
        ReadModeViews.setTextViewColors(ReadModeTheme.textAlpha99, titleEndText, closeAdButton);
    }

    public interface CloseAdListener {
        void onCloseAd();
    }

    public interface WatchListener {
        void onWatch();
    }
}
