/*
 * Provides a 284dp-wide dialog with a title, content and two buttons separated by themed lines.
 * The constructor inflates the layout and finds the views, then applies theme colours, text size
 * and click handlers. Texts arrive through setTexts, which sets each part or hides it when empty.
 * Unlike MessageDialog, a button click always dismisses the dialog after its listener has run.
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

/**
 * 两个按钮
 */
public class TwoButtonDialog extends Dialog {

    public TextView titleView;
    public TextView contentView;
    public TextView leftButton;
    public TextView rightButton;

    public LinearLayout contentLayout;
    public View viewLayer;
    public View firstLine;
    public View secondLine;

    /**
     * Read at click time, so setClickListeners can be called at any point before the click.
     */
    public OnLeftClickListener leftClickListener;
    public OnRightClickListener rightClickListener;


    public TwoButtonDialog(Context context) {
        super(context, R.style.fourth_dialog_style);
        View view = View.inflate(context, R.layout.layout_dialog_fourth, null);
        int dialogWidth = DensityUtils.dpToPx(context,284.0F);
        this.setContentView(view, new ViewGroup.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        contentLayout = findViewById(R.id.ll_all);
        viewLayer = findViewById(R.id.viewLayer);

        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        rightButton = findViewById(R.id.tv_bottom_right);
        leftButton = findViewById(R.id.tv_bottom_left);
        firstLine = findViewById(R.id.viewLine1);
        secondLine = findViewById(R.id.viewLine2);
        // These are overridable, so subclass versions would run here before the subclass
        // constructor body.
        applyStyles();
        applyTextSize();
        setButtonListeners();
    }

    /**
     * 左侧点击
     */
    public interface OnLeftClickListener {
        void onClick(View view);
    }

    /**
     * 右侧点击
     */
    public interface OnRightClickListener {
        void onClick(View view);
    }


    /**
     * Same mapping as MessageDialog, minus the input and center views: SMALL gives an extra-large
     * title with small text, MIDDLE and LARGE give a large title with medium text, and MAX makes
     * everything extra-large.
     */
    public void applyTextSize() {
        switch (TextSizeManager.currentSize) {
            case SMALL:
                TextSizeHelper.applyExtraLarge(this.titleView);
                TextSizeHelper.applySmall(contentView, leftButton, rightButton);
                break;

            case MIDDLE:
            case LARGE:
                TextSizeHelper.applyLarge(this.titleView);
                TextSizeHelper.applyMedium(contentView, leftButton, rightButton);
                break;

            case MAX:
                TextSizeHelper.applyExtraLarge(this.titleView);
                TextSizeHelper.applyExtraLarge(contentView, leftButton, rightButton);
                break;
        }
    }


    /**
     * 点击事件（单次设置多个）
     * @param left 左侧点击
     * @param right  右侧点击
     */
    public void setClickListeners(OnLeftClickListener left, OnRightClickListener right){
        this.leftClickListener = left;
        this.rightClickListener = right;
    }

    public final void setButtonListeners() {
        // The listener runs before dismiss, so the dialog is still showing during the callback.
        leftButton.setOnClickListener(v -> {
            if (leftClickListener != null) {
                leftClickListener.onClick(v);
            }

            dismiss();
        });

        rightButton.setOnClickListener(v -> {
            if (rightClickListener != null) {
                rightClickListener.onClick(v);
            }

            dismiss();
        });
    }


    /**
     * 设置显示内容和按钮文字内容，不显示的部分不传即可
     * @param title 标题
     * @param content 内容
     * @param left 左侧按钮
     * @param right 右侧按钮
     */
    public void setTexts(String title,String content,String left,String right) {
        // Hiding only goes one way: a part hidden by an empty string stays hidden on a later call
        // that passes text.
        if (!TextUtils.isEmpty(title))
            titleView.setText(title);
        else
            titleView.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(content))
            contentView.setText(content);
        else
            contentView.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(left))
            leftButton.setText(left);
        else
            leftButton.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(right))
            rightButton.setText(right);
        else
            rightButton.setVisibility(View.GONE);
    }

    /**
     * The divider lines take the theme line colour, the right button the accent colour, and the
     * left button the hint colour.
     */
    public void applyStyles() {
        ReadModeViews.setBackgroundResources(ReadModeTheme.dialogBackground, contentLayout);
        viewLayer.setVisibility(View.VISIBLE);
        ReadModeViews.setBackgroundResources(ReadModeTheme.layerColor, viewLayer);

        ReadModeViews.setTextViewColors(ReadModeTheme.textColor, titleView);
        ReadModeViews.setTextViewColors(ReadModeTheme.hintTextColor, leftButton);
        ReadModeViews.setTextViewColors(ReadModeTheme.textAlpha66, contentView);
        ReadModeViews.setTextViewColors(ReadModeTheme.accentColor, rightButton);
        ReadModeViews.setBackgroundResources(ReadModeTheme.lineColor, firstLine, secondLine);
    }

}
