package com.lu.figerflyads.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.lu.view.CountDownProgressView;

/**
 * 开屏广告上层的遮罩：右上角的跳过倒计时，以及“用户按合规提示点击了广告”的标记
 * （从广告落地页返回时据此继续跳转）。
 */
public class SplashCoverView extends FrameLayout {
    private final CountDownProgressView skipView;
    private boolean clickAppCompliance;

    public SplashCoverView(Context context) {
        this(context, null);
    }

    public SplashCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        skipView = new CountDownProgressView(context);
        int size = (int) (44 * context.getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size, Gravity.TOP | Gravity.END);
        lp.topMargin = size / 2;
        lp.rightMargin = size / 3;
        addView(skipView, lp);
    }

    public CountDownProgressView getSkipView() {
        return skipView;
    }

    public boolean isClickAppCompliance() {
        return clickAppCompliance;
    }

    public void setClickAppCompliance(boolean clickAppCompliance) {
        this.clickAppCompliance = clickAppCompliance;
    }
}
