package com.lu.view.pullRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.core.view.scroll.ScrollViewListener;

/**
 * Pull-to-refresh around a ScrollView; reports the inner scroll position to a ScrollViewListener.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public ScrollViewListener scrollViewListener;

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new ScrollView(context);
        scrollView.setFillViewport(true);
        scrollView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            if (scrollViewListener != null) {
                scrollViewListener.onScrollChanged(PullToRefreshScrollView.this, x, y, oldX, oldY);
            }
        });
        return scrollView;
    }

    @Override
    protected boolean isReadyForPull() {
        return refreshableView.getScrollY() == 0;
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        this.scrollViewListener = listener;
    }
}
