/*
 * Builds a general dialog with a title, a message, a hidden input field and up to three buttons,
 * fixed at 284dp wide. The constructor inflates the layout and looks up the views, then applies
 * theme colours, text sizes and click handlers; subclasses override applyStyles and applyTextSize
 * to extend those steps. Callers set heights and listeners first, then call setTexts, which stores
 * the strings and runs updateViews to fill or hide each part. Each button click calls its listener
 * and then closes the dialog, unless setDismissOnClick(false) was called.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lu.autoupdate.R;
import com.lu.textsize.TextSizeManager;

import app.device.DensityUtils;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.textsize.TextSizeHelper;

/**
 * 通用弹窗
 */
public class MessageDialog extends Dialog {

    public RelativeLayout bottomLayout;

    public TextView titleView;
    public TextView contentView;
    public EditText inputEdit;
    public TextView leftButton;
    public TextView centerButton;
    public TextView rightButton;

    public String titleText;
    public String contentText;
    public String leftText;
    public String centerText;
    public String rightText;

    public LinearLayout contentLayout;
    public View viewLayer;

    /**
     * -1 means keep the layout's own height. Any other value is a height in px, applied by
     * updateViews.
     */
    public int titleHeight = -1;
    public int bottomHeight = -1;
    public OnLeftClickListener leftClickListener;
    public OnCenterClickListener centerClickListener;
    public OnRightInputListener rightClickListener;
    /**
     * Set to true in initView, so by default every button closes the dialog.
     */
    public boolean isDismiss;


    /**
     * 设置左按钮点击事件
     * @param l 左按钮点击事件
     */
    public void setLeftClickListener(OnLeftClickListener l) {
        this.leftClickListener = l;
    }

    /**
     * 设置右按钮点击事件
     * @param l 右按钮点击事件
     */
    public void setRightClickListener(OnRightInputListener l) {
        this.rightClickListener = l;
    }


    /**
     * 点击事件（单次设置多个）
     * @param left 左侧点击
     * @param center 中间点击
     * @param right  右侧点击
     */
    public void setClickListeners(OnLeftClickListener left, OnCenterClickListener center, OnRightInputListener right){
        this.leftClickListener = left;
        this.centerClickListener = center;
        this.rightClickListener = right;
    }

    /**
     * 设置点击关闭状态
     * @param dismissOnClick true：点击后关闭，false：点击后不关闭
     */
    public void setDismissOnClick(boolean dismissOnClick) {
        isDismiss = dismissOnClick;
    }

    /**
     * 设置标题高度
     * @param height 高度，单位px
     */
    public void setTitleHeight(int height) {
        // Only updateViews reads this value, so it has to be set before setTexts.
        this.titleHeight = height;
    }

    /**
     * 设置底部按钮高度
     * @param height 高度，单位px
     */
    public void setBottomHeight(int height) {
        this.bottomHeight = height;
    }

    /**
     * 设置显示内容和按钮文字内容，不显示的部分不传即可
     * @param titleText 标题
     * @param contentText 内容
     * @param leftText 左按钮
     * @param centerText 中间按钮
     * @param rightText 右按钮
     */
    public void setTexts(String titleText,String contentText,String leftText,String centerText,String rightText) {
        this.titleText = titleText;
        this.contentText = contentText;
        this.leftText = leftText;
        this.centerText = centerText;
        this.rightText = rightText;
        // Views are updated right away, so height setters called later have no effect until
        // setTexts runs again.
        updateViews();
    }

    public MessageDialog(Context context) {
        super(context, R.style.first_dialog_style);
        initView(context);
    }

    public MessageDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public final void initView(Context context) {
        View view = View.inflate(context, R.layout.layout_dialog_first, null);
        // The dialog's own width, fixed at 284dp whatever the screen size. The height follows the
        // content.
        int dialogWidth = DensityUtils.dpToPx(context, 284.0F);
        this.setContentView(view, new ViewGroup.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        contentLayout = findViewById(R.id.ll_all);
        viewLayer = findViewById(R.id.viewLayer);

        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        inputEdit = findViewById(R.id.et_content);
        // The input field starts hidden, but the right button's handler still reads its text for
        // onInput.
        inputEdit.setVisibility(View.GONE);
        rightButton = findViewById(R.id.tv_bottom_right);
        leftButton = findViewById(R.id.tv_bottom_left);
        centerButton = findViewById(R.id.tv_bottom_center);
        bottomLayout = findViewById(R.id.rl_bottom);

        // The default is that clicks close the dialog; setDismissOnClick can turn this off.
        isDismiss = true;

        // These are overridable, so subclass overrides run here before the subclass constructor
        // body has set its own fields. ScrollDialog calls both again after it sets up its views.
        applyStyles();
        applyTextSize();
        setButtonListeners();
    }

    public void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void updateViews() {
        // The title hides only when it has no text and no custom height. A height alone keeps an
        // empty title visible as blank space; RateDialog uses this by passing "" with a 32dp
        // height.
        if (TextUtils.isEmpty(titleText) && titleHeight == -1) {
            titleView.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(titleText)) {
                titleView.setText(titleText);
            }

            if (titleHeight != -1) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
                layoutParams.height = titleHeight;
                titleView.setLayoutParams(layoutParams);
            }
        }

        // Hiding only goes one way here. A later call with text sets the text but leaves a part
        // that was already GONE hidden.
        if (!TextUtils.isEmpty(contentText)) {
            contentView.setText(contentText);
        } else {
            contentView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(leftText)) {
            leftButton.setText(leftText);
        } else {
            leftButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(centerText)) {
            centerButton.setText(centerText);
        } else {
            centerButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(rightText)) {
            rightButton.setText(rightText);
        } else {
            rightButton.setVisibility(View.GONE);
        }

        // Same -1 rule as the title: only a set bottomHeight overrides the button row's layout
        // height.
        if (bottomHeight != -1) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomLayout.getLayoutParams();
            layoutParams.height = bottomHeight;
            bottomLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void show() {
        // Any exception raised while showing is swallowed, so show never throws to the caller.
        try {
            super.show();
        } catch (Exception e) {
            // Suppress Exception
        }
    }

    /**
     * The right and center buttons share the accent colour, the left button uses the hint colour,
     * and the overlay layer is made visible and tinted.
     */
    public void applyStyles() {
        ReadModeViews.setBackgroundResources(ReadModeTheme.dialogBackground, contentLayout);
        viewLayer.setVisibility(View.VISIBLE);
        ReadModeViews.setBackgroundResources(ReadModeTheme.layerColor, viewLayer);

        ReadModeViews.setTextViewColors(ReadModeTheme.textColor, titleView);
        ReadModeViews.setTextViewColors(ReadModeTheme.hintTextColor, leftButton);
        ReadModeViews.setTextViewColors(ReadModeTheme.textAlpha66, contentView);
        ReadModeViews.setEditTextColors(ReadModeTheme.textColor, inputEdit);
        ReadModeViews.setEditHintColors(ReadModeTheme.subtextColor, inputEdit);
        ReadModeViews.setTextViewColors(ReadModeTheme.accentColor, rightButton, centerButton);
    }

    /**
     * Each handler reads its listener field at click time, so listeners can be set or replaced
     * after construction. Dismissal happens after the listener has run.
     */
    public final void setButtonListeners() {
        leftButton.setOnClickListener(v -> {
            if (leftClickListener != null) {
                leftClickListener.onClick(v);
            }

            if (isDismiss) {
                dismiss();
            }
        });

        centerButton.setOnClickListener(v -> {
            if (centerClickListener != null) {
                centerClickListener.onClick(v);
            }

            if (isDismiss) {
                dismiss();
            }
        });

        rightButton.setOnClickListener(v -> {
            if (rightClickListener != null) {
                // Both callbacks fire on the right button: onClick first, then onInput with the
                // current text of the input field.
                rightClickListener.onClick(v);
                rightClickListener.onInput(v,inputEdit.getText().toString());
            }

            if (isDismiss) {
                dismiss();
            }
        });
    }

    public interface OnLeftClickListener {
        void onClick(View view);
    }

    public interface OnCenterClickListener {
        void onClick(View view);
    }

    public interface OnRightInputListener {
        void onClick(View view);
        void onInput(View view, String result);
    }

    /**
     * Maps the global text size setting. SMALL gives an extra-large title with small body and
     * buttons; MIDDLE and LARGE give a large title with medium body; MAX makes everything
     * extra-large.
     */
    public void applyTextSize() {
        switch (TextSizeManager.currentSize) {
            case SMALL:
                TextSizeHelper.applyExtraLarge(this.titleView);
                TextSizeHelper.applySmall(contentView, inputEdit, leftButton, centerButton, rightButton);
                break;

            case MIDDLE:
            case LARGE:
                TextSizeHelper.applyLarge(this.titleView);
                TextSizeHelper.applyMedium(contentView, inputEdit, leftButton, centerButton, rightButton);
                break;

            case MAX:
                TextSizeHelper.applyExtraLarge(this.titleView);
                TextSizeHelper.applyExtraLarge(contentView, inputEdit, leftButton, centerButton, rightButton);
                break;
        }
    }
}
