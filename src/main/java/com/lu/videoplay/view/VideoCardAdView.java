package com.lu.videoplay.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 视频播完后盖在播放器上的广告卡片：广告内容放进 getAdRootView()，"查看详情/下载"按钮为 getCheckOrDownView()。
 */
public class VideoCardAdView extends FrameLayout {
    private final FrameLayout adRootView;
    private final TextView checkOrDownView;

    public VideoCardAdView(Context context) {
        super(context);
        setBackgroundColor(0x99000000);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        adRootView = new FrameLayout(context);
        card.addView(adRootView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        checkOrDownView = new TextView(context);
        checkOrDownView.setTextColor(0xffffffff);
        checkOrDownView.setGravity(Gravity.CENTER);
        card.addView(checkOrDownView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(card, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    public ViewGroup getAdRootView() {
        return adRootView;
    }

    public TextView getCheckOrDownView() {
        return checkOrDownView;
    }

    /**
     * @param withButton 广告里没有自带的按钮区域时显示卡片自己的"查看详情/下载"按钮
     */
    public void refreshAdLayout(boolean withButton) {
        checkOrDownView.setVisibility(withButton ? VISIBLE : GONE);
        requestLayout();
    }
}
