/*
 * Shows a configurable prompt with a title, content and positive/negative buttons, or, in
 * permission mode, an inflated list of permission rows with its own buttons. The constructor only
 * inflates the layout at the width held at that moment. Every other setting is stored in fields
 * and read once in onCreate, which runs on the first show. So setters and setDialogData must be
 * called before the first show. In the numeric fields, -1 means keep the layout's value. Clicks go
 * to the listeners, or dismiss the dialog when no listener is set.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lu.autoupdate.R;

import app.device.DensityUtils;

/**
 * 定制权限
 */
public class PermissionDialog extends Dialog {
    public View rootView;
    public TextView titleView;
    public TextView contentView;
    public Button positiveButton;
    public Button negativeButton;
    //是否是权限显示样式
    public boolean  permissionMode;

    // 标题下方分割线
    public View titleBottomLine;

    public String titleText;
    public String contentText;
    public String positiveText;
    public String negativeText;
    public OnPositiveClickListener positiveListener;
    public OnNegativeClickListener negativeListener;
    /**
     * Used as content only when contentText is empty.
     */
    public SpannableStringBuilder spannableContent;

    public TextView permissionListView;
    public View permissionOkButton;
    public View permissionCancelButton;
    public View viewLayer;


    /**
     * Null until onCreate has run with permissionMode on, because the view comes from the inflated
     * stub.
     */
    public TextView getPermissionListView() {
        return permissionListView;
    }
    /**
     * 标题高度
     */
    public int titleHeight = -1;
    /**
     * 标题是否显示KEEP住
     */
    public boolean keepTitle;
    /**
     * 内容高度
     */
    public int contentHeight = -1;
    /**
     * 标题对齐方式
     */
    public int titleGravity = Gravity.CENTER_VERTICAL;
    /**
     * 标题是否有分割线
     */
    public boolean titleLineVisible;
    /**
     * -1 keeps the layout's margin. Any other value is a px margin applied to both the left and
     * right sides.
     */
    public int titleHorizontalMargin = -1;
    public int titleTopMargin = -1;
    public int contentTopMargin = -1;
    public int contentHorizontalMargin = -1;
    public boolean hideCalendar;
    public boolean hideDevice;
    public boolean hideLocation;
    /**
     * Applied in sp units when set; -1 keeps the layout's text size.
     */
    public int contentTextSize = -1;
    /**
     * Extra line spacing passed to setLineSpacing with a multiplier of 1.0; -1 leaves spacing
     * unchanged.
     */
    public float lineSpacing = -1;
    /**
     * 内容文本对齐方式
     */
    public int contentGravity = -1;
    /**
     * Computed from 332dp before the constructor body runs. The constructor reads it there, so a
     * later setDialogWidth does not change the width already applied.
     */
    public int dialogWidth = DensityUtils.dpToPx(332.0F);
    public void setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
    }

    public void setTitleGravity(int titleGravity) {
        this.titleGravity = titleGravity;
    }

    public void setContentHorizontalMargin(int marginHorizontal) {
        this.contentHorizontalMargin = marginHorizontal;
    }

    public void setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
    }

    public void setDialogWidth(int dialogWidth) {
        this.dialogWidth = dialogWidth;
    }

    public void setHideCalendar(boolean hideCalendar) {
        this.hideCalendar = hideCalendar;
    }

    public void setHideDevice(boolean hideDevice) {
        this.hideDevice = hideDevice;
    }

    /**
     * Read in initViews to decide whether the stub's permission list replaces the two-button row,
     * so it must be set before the first show.
     */
    public void setPermissionMode(boolean permissionMode) {
        this.permissionMode = permissionMode;
    }
    public void setTitleHorizontalMargin(int titleHorizontalMargin) {
        this.titleHorizontalMargin = titleHorizontalMargin;
    }

    public PermissionDialog(Context context) {
        this(context, R.style.permission_dialog_style);
    }

    public PermissionDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Inflated at construction so that rootView exists when onCreate looks up views in it.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_permission,null);
        this.setContentView(rootView , new ViewGroup.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs once, on the first show, so field values changed after that never reach the views.
        super.onCreate(savedInstanceState);

        initViews(rootView);
        applyTexts();
        setButtonListeners();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            // Suppress Exception
        }
    }

    public final void initViews(View rootView) {
        LinearLayout allLayout = rootView.findViewById(R.id.ll_all);
        viewLayer = rootView.findViewById(R.id.viewLayer);
        titleBottomLine = rootView.findViewById(R.id.line_title_bottom);
        titleView = rootView.findViewById(R.id.tv_title);
        // Gravity is applied here, at init time, so setTitleGravity only matters before the first
        // show.
        titleView.setGravity(titleGravity);
        contentView = rootView.findViewById(R.id.tv_content);
        positiveButton = rootView.findViewById(R.id.tv_ok);
        negativeButton = rootView.findViewById(R.id.tv_cancel);


        // Each override replaces the layout value only when it is not -1. The params are set back
        // on the view so the changes apply.
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        if (titleHeight != -1){
            titleParams.height = titleHeight;
        }
        if (titleHorizontalMargin != -1){
            titleParams.leftMargin = titleHorizontalMargin;
            titleParams.rightMargin = titleHorizontalMargin;
        }
        if (titleTopMargin != -1){
            titleParams.topMargin = titleTopMargin;
        }
        titleView.setLayoutParams(titleParams);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        if (contentHorizontalMargin != -1){
            params.leftMargin = contentHorizontalMargin;
            params.rightMargin = contentHorizontalMargin;
        }
        if (contentTopMargin != -1){
            params.topMargin = contentTopMargin;
        }
        if (contentHeight != -1){
            params.height = contentHeight;
        }
        contentView.setLayoutParams(params);

        if (contentGravity != -1){
            contentView.setGravity(contentGravity);
        }

        if (permissionMode){
            // Hides the ordinary two-button row, because the stub brings its own OK and cancel
            // views.
            View permissionLayout = rootView.findViewById(R.id.rl_tw_button);
            permissionLayout.setVisibility(View.GONE);
            ViewStub permissionStubs = rootView.findViewById(R.id.vs_permission_item);
            // A ViewStub can be inflated only once, which matches onCreate running a single time.
            View permission = permissionStubs.inflate();
            // The device row is hidden on Android 10 (API 29) and later whatever hideDevice says;
            // before that, only hideDevice hides it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || hideDevice){
                View permissionDevice = permission.findViewById(R.id.permission_device_layout);
                permissionDevice.setVisibility(View.GONE);
            }
            if (hideCalendar){
                View permissionCalendar = permission.findViewById(R.id.permission_calendar_layout);
                permissionCalendar.setVisibility(View.GONE);
            }
            if (hideLocation){
                View permissionLocation = permission.findViewById(R.id.permission_location_layout);
                permissionLocation.setVisibility(View.GONE);
            }
            permissionListView = permission.findViewById(R.id.tv_three_list);
            permissionOkButton = permission.findViewById(R.id.tv_permission_ok);
            permissionCancelButton = permission.findViewById(R.id.tv_permission_cancel);

        }
        updateVisibility();
        applyTexts();
        setButtonListeners();
    }

    /**
     * Net effect: the content view ends up visible in every case, the title shows when it has text
     * or keepTitle is true, and the divider follows titleLineVisible.
     */
    public final void updateVisibility() {
        if (TextUtils.isEmpty(contentText) && spannableContent == null) {
            contentView.setVisibility(View.GONE);
        }else {
            contentView.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(View.GONE);
        }

        contentView.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(titleText) && !keepTitle) {
            titleView.setVisibility(View.GONE);
        }else {
            titleView.setVisibility(View.VISIBLE);
        }

        titleBottomLine.setVisibility(titleLineVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Only stores the values; they reach the views in onCreate, so call this before the first
     * show. A null listener makes its buttons simply dismiss.
     */
    public void setDialogData(String title, String content, String positiveText, String negativeText,
                              OnPositiveClickListener positiveListener, OnNegativeClickListener negativeListener) {
        this.titleText = title;
        this.contentText = content;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
    }

    public interface OnPositiveClickListener {
        /**
         * This class's buttons always pass an empty string as content.
         */
        void onClick(View view,String content);
    }

    public interface OnNegativeClickListener {
        void onClick(View view,String content);
    }

    /**
     * Empty texts leave the layout's default text in place. contentText takes priority over
     * spannableContent.
     */
    public final void applyTexts() {
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
        if (!TextUtils.isEmpty(contentText)) {
            contentView.setText(contentText);
        }else {
            if (spannableContent != null){
                contentView.setText(spannableContent);
            }
        }
        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
        }
        // The value is added as extra spacing in px between lines.
        if (lineSpacing != -1){
            contentView.setLineSpacing(lineSpacing,1.0f);
        }
        if (contentTextSize != -1){
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP,contentTextSize);
        }
    }

    /**
     * With a listener set, the listener alone decides whether to dismiss; without one, the button
     * just dismisses. The permission buttons reuse the same listeners and are null outside
     * permission mode, hence the null checks.
     */
    public final void setButtonListeners() {
        negativeButton.setOnClickListener(v -> {
            if (negativeListener != null) {
                negativeListener.onClick(v,"");
            } else {
                dismiss();
            }
        });

        positiveButton.setOnClickListener(v -> {
            if (positiveListener != null) {
                positiveListener.onClick(v,"");
            } else {
                dismiss();
            }
        });
        if (permissionOkButton != null){
            permissionOkButton.setOnClickListener(v -> {
                if (positiveListener != null) {
                    positiveListener.onClick(v,"");
                } else {
                    dismiss();
                }
            });
        }
        if (permissionCancelButton != null){
            permissionCancelButton.setOnClickListener(v -> {
                if (negativeListener != null) {
                    negativeListener.onClick(v,"");
                } else {
                    dismiss();
                }
            });
        }
    }
}
