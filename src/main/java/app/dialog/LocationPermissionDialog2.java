/*
 * Shows a permission prompt with open and cancel texts. On Android O and later it also adds a
 * background and a Lottie animation, both chosen from the getModel value of DeviceInfoCache. While
 * the animation plays, an update listener shows the background only once the animation is at least
 * a fifth done, and dismissing the dialog cancels the animation. Both buttons report to an
 * optional SizeListener and then dismiss.
 */
package app.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.lu.autoupdate.R;

import app.device.DensityUtils;
import app.device.DeviceInfoCache;
import app.receiver.SizeListener;

public class LocationPermissionDialog2 extends Dialog {
    public SizeListener listener;
    public TextView notationText;
    public TextView notationContentText;
    public TextView openText;
    public TextView cancelText;
    public LottieAnimationView animationView;

    /**
     * The theme is supplied by the caller, unlike the fixed styles of the other dialogs.
     */
    public LocationPermissionDialog2(Context context, int themeResId) {
        super(context, themeResId);
        ViewGroup dialogView = (ViewGroup) View.inflate(context, R.layout.layout_dialog_location_permission_dialog, null);
        setContentView(dialogView, new ViewGroup.LayoutParams(DensityUtils.dpToPx(context, 284.0F), ViewGroup.LayoutParams.WRAP_CONTENT));

        notationText = findViewById(R.id.tv_notation);
        notationContentText = findViewById(R.id.notation_content);
        openText = findViewById(R.id.tv_open);
        cancelText = findViewById(R.id.tv_cancel);

        FrameLayout frameBg = findViewById(R.id.fram_bg);
        animationView = findViewById(R.id.animation_lead);
        // On API 26 and up, the background is added before the animation starts, so the update
        // listener has a frame to toggle. Below that level both views are hidden and no animation
        // runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            frameBg.addView(createBackground(frameBg,context));
            setAnimationForBrand(animationView);
            animationView.playAnimation();
            // 用于设置动画播放进度监听事件
            animationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // A fraction of 0.1 hides the frame and a fraction of 0.2 or 0.5 shows it, so
                    // the background appears after the first fifth of the animation.
                    if (valueAnimator.getAnimatedFraction() >= 0.2F){
                        frameBg.setVisibility(View.VISIBLE);
                    } else {
                        frameBg.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            frameBg.setVisibility(View.GONE);
            animationView.setVisibility(View.GONE);
        }

        findViewById(R.id.tv_open).setOnClickListener(this::onOpenClick);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        // Cancelling on dismiss stops the animation and its update callbacks once the dialog is
        // gone.
        setOnDismissListener(dialog -> {
            if (animationView != null) {
                animationView.cancelAnimation();
            }
        });
    }

    public void setListener(SizeListener listener) {
        this.listener = listener;
    }

    /**
     * A null or empty argument keeps the text from the layout, whereas the other dialogs hide such
     * views.
     */
    public void setTexts(String notation, String notationContent, String open, String cancel) {
        if (!TextUtils.isEmpty(notation)) {
            notationText.setText(notation);
        }
        if (!TextUtils.isEmpty(notationContent)) {
            notationContentText.setText(notationContent);
        }

        if (!TextUtils.isEmpty(open)) {
            openText.setText(open);
        }

        if (!TextUtils.isEmpty(cancel)) {
            cancelText.setText(cancel);
        }
    }

    /**
     * Open reports through onSizeAdjusted and cancel reports through onSizeChanged. In both cases
     * the dialog then dismisses, with or without a listener.
     */
    private void onOpenClick(View view) {
        if (listener != null) {
            listener.onSizeAdjusted();
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        if (listener != null) {
            listener.onSizeChanged();
        }
        dismiss();
    }

    /**
     * Picks a background layout by matching the model string exactly, so case matters. Several
     * values share one layout, and any unlisted value falls back to a layout that one listed case
     * also uses. A switch on a null String throws NullPointerException, so getModel must not
     * return null here.
     */
    public final View createBackground(ViewGroup viewGroup, Context context) {
        String brand  = DeviceInfoCache.getInstance().getModel();
        switch (brand) {
            case "samsung":
                return LayoutInflater.from(context).inflate(R.layout.layout_dialog_bg_samsung, viewGroup, false);
            case "xiaomi":
                return LayoutInflater.from(context).inflate(R.layout.layout_dialog_bg_xiaomi, viewGroup, false);
            case "redmi":
                return LayoutInflater.from(context).inflate(R.layout.layout_dialog_bg_hongmi, viewGroup, false);
            case "huawei":
            case "honor":
                return LayoutInflater.from(context).inflate(R.layout.layout_dialog_bg_huawei, viewGroup, false);
            case "vivo":
                return LayoutInflater.from(context).inflate(R.layout.layout_dialog_bg_vivo, viewGroup, false);
            case "realme":
            case "oneplus":
            case "oppo":
                return LayoutInflater.from(context).inflate(R.layout.layout_dialog_bg_oppo, viewGroup, false);
            default:
                return LayoutInflater.from(context).inflate(R.layout.layout_dialog_bg_huawei, viewGroup, false);
        }
    }

    /**
     * Maps the same model string to a Lottie asset name. The grouping differs from
     * createBackground, because two values that get separate background layouts share one
     * animation here. Unlisted values get the default asset.
     */
    public final void setAnimationForBrand(LottieAnimationView animationView) {
        String brand = DeviceInfoCache.getInstance().getModel();
        switch (brand) {
            case "samsung":
                animationView.setAnimation("samsung.json");
                break;
            case "xiaomi":
            case "redmi":
                animationView.setAnimation("hongmi.json");
                break;
            case "vivo":
                animationView.setAnimation("vivo.json");
                break;
            case "realme":
            case "oneplus":
            case "oppo":
                animationView.setAnimation("oppo.json");
                break;
            case "huawei":
            default:
                animationView.setAnimation("huawei.json");
                break;
        }
    }
}
