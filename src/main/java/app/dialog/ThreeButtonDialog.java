/*
 * Shows up to three themed choice texts, and tapping any of them runs its optional listener and
 * then dismisses. The constructor finds the views, then applies ReadModeTheme colours, the text
 * size and the click handlers, in that order because each step reads the view fields. setTexts
 * hides any choice that is given no text, so the same dialog serves one, two or three options.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lu.autoupdate.R;
import com.lu.textsize.TextSizeManager;

import app.device.DensityUtils;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.textsize.TextSizeHelper;

public class ThreeButtonDialog extends Dialog {
    public LinearLayout contentLayout;
    public View layerView;
    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;

    public FirstClickListener firstListener;
    public SecondClickListener secondListener;
    public ThirdClickListener thirdListener;

    public ThreeButtonDialog(Context context) {
        super(context, R.style.second_dialog_style);
        ViewGroup dialogView = (ViewGroup) View.inflate(context, R.layout.layout_dialog_second, null);
        setContentView(dialogView, new ViewGroup.LayoutParams(DensityUtils.dpToPx(context, 284.0F), ViewGroup.LayoutParams.WRAP_CONTENT));

        contentLayout = findViewById(R.id.ll_all);
        layerView = findViewById(R.id.viewLayer);
        firstText = findViewById(R.id.tv_first);
        secondText = findViewById(R.id.tv_second);
        thirdText = findViewById(R.id.tv_third);
        applyTheme();
        applyTextSize();
        bindClicks();
    }

    /**
     * Each named size (SMALL, MIDDLE, LARGE and MAX) applies the medium size to all three texts,
     * so the choices keep one size whatever the setting. Any other value keeps the layout sizes.
     */
    public void applyTextSize() {
        switch (TextSizeManager.currentSize){
            case SMALL:
                TextSizeHelper.applyMedium(firstText,secondText,thirdText);
                break;
            case MIDDLE:
            case LARGE:
                TextSizeHelper.applyMedium(firstText,secondText,thirdText);
                break;
            case MAX:
                TextSizeHelper.applyMedium(firstText,secondText,thirdText);
                break;
            default:
                break;
        }
    }

    /**
     * Any argument may be null, in which case that choice only dismisses.
     */
    public void setListeners(FirstClickListener firstListener, SecondClickListener secondListener, ThirdClickListener thirdListener) {
        this.firstListener = firstListener;
        this.secondListener = secondListener;
        this.thirdListener = thirdListener;
    }

    /**
     * Each handler reads its listener at tap time, so setListeners may be called after
     * construction. A tap with a null listener still dismisses.
     */
    public final void bindClicks() {
        firstText.setOnClickListener(v -> {
            if (firstListener != null) {
                firstListener.onClick(v);
            }
            dismiss();
        });
        secondText.setOnClickListener(v -> {
            if (secondListener != null) {
                secondListener.onClick(v);
            }
            dismiss();
        });
        thirdText.setOnClickListener(v -> {
            if (thirdListener != null) {
                thirdListener.onClick(v);
            }
            dismiss();
        });
    }

    /**
     * A null or empty value hides that text with GONE. A later call with text sets it but leaves
     * it hidden.
     */
    public void setTexts(String firstContent, String secondContent, String thirdContent) {
        if (!TextUtils.isEmpty(firstContent)) {
            firstText.setText(firstContent);
        } else {
            firstText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(secondContent)) {
            secondText.setText(secondContent);
        } else {
            secondText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(thirdContent)) {
            thirdText.setText(thirdContent);
        } else {
            thirdText.setVisibility(View.GONE);
        }
    }

    public void applyTheme() {
        ReadModeViews.setBackgroundResources(ReadModeTheme.dialogBackground, contentLayout);
        // The layer view is made visible before it is coloured with the theme's layer colour.
        layerView.setVisibility(View.VISIBLE);
        ReadModeViews.setBackgroundResources(ReadModeTheme.layerColor, layerView);
        // All three choices share the single theme text colour.
        ReadModeViews.setTextViewColors(ReadModeTheme.textColor, firstText, secondText, thirdText);
    }

    public interface FirstClickListener {
        void onClick(View view);
    }

    public interface SecondClickListener {
        void onClick(View view);
    }

    public interface ThirdClickListener {
        void onClick(View view);
    }
}
