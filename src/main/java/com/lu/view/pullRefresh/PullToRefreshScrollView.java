package com.lu.view.pullRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import app.core.view.scroll.ScrollViewListener;

/**
 * Pull-to-refresh around a ScrollView; reports the inner scroll position to a ScrollViewListener.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public ScrollViewListener scrollViewListener;
    /** The content is scrolled past its top part: pulling down does not refresh. */
    public boolean isBottom;
    /** The scroll view takes the touch events from its children. */
    public boolean isIntercept;

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new ScrollView(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return isIntercept || super.onInterceptTouchEvent(ev);
            }
        };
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
        return !isBottom && refreshableView.getScrollY() == 0;
    }

    public void setIsBottom(boolean isBottom) {
        this.isBottom = isBottom;
    }

    public void setIsIntercept(boolean isIntercept) {
        this.isIntercept = isIntercept;
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        this.scrollViewListener = listener;
    }
}
