/*
 * Top row of ZListView, a content layout added with height 0 so it starts collapsed.
 * setVisiableHeight resizes that layout as the user pulls, and getVisiableHeight reports its
 * laid-out height. setState swaps the hint text for normal, ready or refreshing, using the
 * caller's message when it is non-empty and a default string otherwise. show and hide toggle
 * visibility without changing the height.
 */
package com.valletix.calendar.common.view.component.zlist.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lu.calendar.R;

public class ZListViewHeader extends LinearLayout {

    public RelativeLayout contentLayout;
    public TextView hintText;
    public int state;

    public ZListViewHeader(Context context) {
        super(context);
        initView(context);
    }

    public ZListViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @SuppressLint("InflateParams")
    public final void initView(Context context) {
        // 初始情况，设置下拉刷新view高度为0
        state = STATE_NORMAL;
        contentLayout = (RelativeLayout) LayoutInflater.from(context).inflate(
                2131493758, null);
        // Height 0 keeps the header closed until a pull sets a height.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        addView(contentLayout, lp);
        // Searched from this view, which now contains the inflated content.
        hintText = (TextView) findViewById(R.id.zlist_header_hint_text);
    }

    public void setState(int state, String msg) {
        if (state == STATE_REFRESHING) {
            if (TextUtils.isEmpty(msg)) {
                hintText.setText(2131821708);
            } else {
                hintText.setText(msg);
            }
        } else if (state == STATE_READY) {
            // Ready text is written only on entering the state, so repeated move events do not
            // rewrite it.
            if (this.state != STATE_READY) {
                if (TextUtils.isEmpty(msg)) {
                    hintText.setText(2131821709);
                } else {
                    hintText.setText(msg);
                }
            }
        } else if (state == STATE_NORMAL) {
            if (TextUtils.isEmpty(msg)) {
                hintText.setText(2131821707);
            } else {
                hintText.setText(msg);
            }
        }
        // Stored after the text update, so the ready check above compares against the previous
        // state.
        this.state = state;
    }

    public void setVisiableHeight(int height) {
        // Negative heights from upward drags or animation are clamped to 0.
        if (height < 0) {
            height = 0;
        }
        LayoutParams lp = (LayoutParams) contentLayout.getLayoutParams();
        lp.height = height;
        contentLayout.setLayoutParams(lp);
    }

    public int getVisiableHeight() {
        // Returns the laid-out height, which can lag a value just set until the next layout pass.
        return contentLayout.getHeight();
    }

    public void show() {
        contentLayout.setVisibility(View.VISIBLE);
    }

    public void hide() {
        // INVISIBLE keeps the space, so a header that still has height goes on taking room.
        contentLayout.setVisibility(View.INVISIBLE);
    }


    /**
     * 刷新
     */
    public final static int STATE_REFRESHING = 2;
    /**
     * 准备
     */
    public final static int STATE_READY = 1;
    /**
     * 正常
     */
    public final static int STATE_NORMAL = 0;
}
