/*
 * Bottom row of ZListView, inflated from a layout holding a content area, a progress view and a
 * hint text. setState shows either the progress view or the hint with a fixed string.
 * setBottomMargin and getBottomMargin expose the content's bottom margin, which ZListView grows on
 * pull-up and animates back to 0. show and hide switch the content height between wrap-content and
 * 0.
 */
package com.valletix.calendar.common.view.component.zlist.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lu.calendar.R;

public class ZListViewFooter extends LinearLayout {
    public View progressView;
    public View contentView;
    public TextView hintView;

    public ZListViewFooter(Context context) {
        super(context);
        initView(context);
    }

    public ZListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @SuppressLint("InflateParams")
    public final void initView(Context context) {
        // Inflated without a parent, so addView and the explicit params below decide its layout.
        RelativeLayout moreView = (RelativeLayout) LayoutInflater.from(context).inflate(
                2131493757, null);
        addView(moreView);

        // Set after addView, replacing the params that addView generated.
        moreView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // The margin accessors cast this view's params to LinearLayout.LayoutParams, so its parent
        // in the layout must be a LinearLayout.
        contentView = moreView.findViewById(R.id.zlist_footer_content);
        progressView = moreView.findViewById(R.id.zlist_footer_progressbar);
        hintView = (TextView) moreView.findViewById(R.id.zlist_footer_hint_textview);
    }

    /**
     * @param state
     */
    public void setState(int state) {
        // Both views are hidden first so only the one matching the state becomes visible; an
        // unknown state leaves both hidden.
        progressView.setVisibility(View.INVISIBLE);
        hintView.setVisibility(View.INVISIBLE);
        if (state == STATE_READY) {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(2131822037);
        } else if (state == STATE_LOADING) {
            progressView.setVisibility(View.VISIBLE);
        } else if (state == STATE_NORMAL) {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(2131822036);
        }
    }

    public void setBottomMargin(int height) {
        // Only non-negative heights are applied; a negative value keeps the previous margin.
        if (height >= 0) {
            LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
            lp.bottomMargin = height;
            contentView.setLayoutParams(lp);
        }
    }

    /**
     * Read from the layout params, so it reflects the last value set even before layout runs.
     */
    public int getBottomMargin() {
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        return lp.bottomMargin;
    }

    public TextView getmHintView() {
        return hintView;
    }

    public void show() {
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(lp);
    }

    public void hide() {
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        // Height 0 collapses the content while the footer row stays in the list.
        lp.height = 0;
        contentView.setLayoutParams(lp);
    }

    /**
     * 准备
     */
    public final static int STATE_READY = 1;
    /**
     * 正在加载更多
     */
    public final static int STATE_LOADING = 2;
    /**
     * 正常
     */
    public final static int STATE_NORMAL = 0;
}
