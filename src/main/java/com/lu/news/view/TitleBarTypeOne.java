package com.lu.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 标题栏：左边返回图标，中间标题，右边文字按钮（如"编辑/取消"）。
 */
public class TitleBarTypeOne extends RelativeLayout {

    public interface OnClickLeftImgListener {
        void onClick();
    }

    public interface OnClickRightTxtListener {
        void onClick();
    }

    private final ImageView leftImg;
    private final TextView titleView;
    private final TextView rightTv;

    public TitleBarTypeOne(Context context) {
        this(context, null);
    }

    public TitleBarTypeOne(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        leftImg = new ImageView(context);
        leftImg.setPadding(padding, padding, padding, padding);
        LayoutParams leftParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_START);
        addView(leftImg, leftParams);

        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        rightTv = new TextView(context);
        rightTv.setTextSize(16);
        rightTv.setGravity(Gravity.CENTER);
        rightTv.setPadding(padding, 0, padding, 0);
        LayoutParams rightParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_END);
        addView(rightTv, rightParams);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setLeftImg(int resId) {
        leftImg.setImageResource(resId);
    }

    public void setRightTv(CharSequence text) {
        rightTv.setText(text);
    }

    public void setOnClickLeftImgListener(final OnClickLeftImgListener listener) {
        leftImg.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick();
            }
        });
    }

    public void setOnClickRightTxtListener(final OnClickRightTxtListener listener) {
        rightTv.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick();
            }
        });
    }
}
