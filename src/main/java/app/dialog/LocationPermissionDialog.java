/*
 * Shows a 284dp-wide permission prompt with a title, body text, open and cancel texts, and a
 * Lottie animation chosen by device brand. On Android O and later the animation is clipped to
 * rounded corners, loaded and started at construction, and stopped when the dialog is dismissed;
 * on older versions it is hidden. The open and cancel texts each notify the SizeListener, if one
 * is set, and then dismiss the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Outline;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.lu.autoupdate.R;
import com.lu.base.BaseApplication;

import app.device.DeviceInfoCache;
import app.device.DensityUtils;
import app.receiver.SizeListener;

public class LocationPermissionDialog extends Dialog {


    public TextView notationTitle, notationContent, openButton, cancelButton;

    public SizeListener listener;
    /**
     * Started in the constructor and cancelled by the dismiss listener, so the animation does not
     * keep running after the dialog closes.
     */
    public com.airbnb.lottie.LottieAnimationView animationView;

    public LocationPermissionDialog(Context context, int style) {
        super(context, style);

        setContentView((ViewGroup) View.inflate(context, R.layout.layout_dialog_location_permission_dialog, null), new ViewGroup.LayoutParams(DensityUtils.dpToPx(context, 284.0F), ViewGroup.LayoutParams.WRAP_CONTENT));
        notationTitle = findViewById(R.id.tv_notation);
        notationContent = findViewById(R.id.notation_content);
        openButton = findViewById(R.id.tv_open);
        cancelButton = findViewById(R.id.tv_cancel);
        animationView = findViewById(R.id.animation_lead);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (animationView != null) {
                animationView.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        // The corner radius comes from a dimension resource in pixels and the
                        // outline covers the whole view, so setClipToOutline below trims the
                        // animation's corners to that radius.
                        int corners = BaseApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.bg_corner_10);
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), corners);
                    }
                });
                animationView.setClipToOutline(true);
            }
            applyAnimation(animationView);
            animationView.playAnimation();
        } else {
            animationView.setVisibility(View.GONE);
        }
        findViewById(R.id.tv_open).setOnClickListener(this::onOpenClick);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (animationView != null) {
                    animationView.cancelAnimation();
                }
            }
        });
    }

    /**
     * Open runs onSizeAdjusted, while cancel below runs onSizeChanged. Both dismiss the dialog
     * whether or not a listener is set.
     */
    private void onOpenClick(View v) {
        if (listener != null) {
            listener.onSizeAdjusted();
        }
        dismiss();
    }

    private void onCancelClick(View v) {
        if (listener != null) {
            listener.onSizeChanged();
        }
        dismiss();
    }

    /**
     * Matches the value returned by getModel() against lowercase brand names. Xiaomi and Redmi
     * share one file, as do Oppo, OnePlus and Realme, and also Huawei and Honor. Any value that
     * matches no case falls back to the Huawei animation.
     */
    public final void applyAnimation(LottieAnimationView animationView) {
        String brand = DeviceInfoCache.getInstance().getModel();
        switch (brand) {
            case "xiaomi":
            case "redmi": {
                animationView.setAnimation("app_xiaomi_day.json");
                break;
            }
            case "samsung": {
                animationView.setAnimation("app_samsung_day.json");
                break;
            }
            case "oppo":
            case "oneplus":
            case "realme": {
                animationView.setAnimation("app_oppo_day.json");
                break;
            }
            case "vivo": {
                animationView.setAnimation("app_vivo_day.json");
                break;
            }
            case "huawei":
            case "honor": {
                animationView.setAnimation("app_huawei_day.json");
                break;
            }
            default:
                animationView.setAnimation("app_huawei_day.json");
                break;
        }
    }

    public void setListener(SizeListener listener) {
        this.listener = listener;
    }

    /**
     * Each argument that is null or empty is skipped and the layout's text stays for that view, so
     * callers may override only some of the four.
     */
    public void setTexts(String title, String content, String open, String cancel) {
        if (!TextUtils.isEmpty(title)) {
            notationTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            notationContent.setText(content);
        }
        if (!TextUtils.isEmpty(open)) {
            openButton.setText(open);
        }
        if (!TextUtils.isEmpty(cancel)) {
            cancelButton.setText(cancel);
        }
    }
}
