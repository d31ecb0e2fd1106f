package com.valletix.calendar.common.view.component.zlist.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

import app.ui.swipe.listener.SelectionApplier;
import app.ui.swipe.listener.SwipeListener;

/**
 * A list row whose front view (the last child) slides left to show the actions behind it (the
 * first child, laid out at the right edge).
 */
public class ZSwipeItem extends FrameLayout {

    public enum Status {
        Open, Close, Middle
    }

    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final List<SelectionApplier> selectionAppliers = new ArrayList<>();
    private Status lastStatus = Status.Close;

    public ZSwipeItem(Context context) {
        this(context, null);
    }

    public ZSwipeItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZSwipeItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void addSelectionApplier(SelectionApplier applier) {
        selectionAppliers.add(applier);
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int getDragDistance() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    public Status getOpenStatus() {
        View surface = getSurfaceView();
        if (surface == null || surface.getLeft() == 0) {
            return Status.Close;
        }
        if (surface.getLeft() == -getDragDistance()) {
            return Status.Open;
        }
        return Status.Middle;
    }

    public void open() {
        open(true, true);
    }

    public void close() {
        close(true, true);
    }

    /**
     * @param smooth animate the slide
     * @param notify tell the swipe listeners
     */
    public void open(boolean smooth, boolean notify) {
        moveSurfaceTo(-getDragDistance(), smooth, notify);
    }

    public void close(boolean smooth, boolean notify) {
        moveSurfaceTo(0, smooth, notify);
    }

    private void moveSurfaceTo(int left, boolean smooth, boolean notify) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        if (smooth) {
            if (dragHelper.smoothSlideViewTo(surface, left, surface.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            surface.offsetLeftAndRight(left - surface.getLeft());
            if (notify) {
                dispatchStatus();
            } else {
                lastStatus = getOpenStatus();
            }
        }
    }

    private void dispatchStatus() {
        Status status = getOpenStatus();
        if (status == lastStatus) {
            return;
        }
        Status previous = lastStatus;
        lastStatus = status;
        for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
            if (status == Status.Open) {
                listener.onOpened(this);
            } else if (status == Status.Close) {
                listener.onClosed(this);
            } else if (previous == Status.Close) {
                listener.onStartOpen(this);
            } else {
                listener.onStartClose(this);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View bottomView = getBottomView();
        View surface = getSurfaceView();
        int width = right - left;
        if (bottomView != null) {
            int w = bottomView.getMeasuredWidth();
            bottomView.layout(width - w, 0, width, bottomView.getMeasuredHeight());
        }
        if (surface != null) {
            surface.layout(0, 0, width, surface.getMeasuredHeight());
            if (lastStatus == Status.Open) {
                surface.offsetLeftAndRight(-getDragDistance());
            }
        }
        for (SwipeListener listener : swipeListeners) {
            listener.onLayoutChanged(this, left, top);
        }
        for (SelectionApplier applier : selectionAppliers) {
            applier.applySelection(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dispatchStatus();
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == getSurfaceView();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(-getDragDistance(), Math.min(0, left));
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getDragDistance();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            for (SwipeListener listener : swipeListeners) {
                listener.onDragging(ZSwipeItem.this, dx, dy);
            }
            dispatchStatus();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Past half way, or flung left, it opens; otherwise it closes.
            boolean open = xvel < 0 || (xvel == 0 && releasedChild.getLeft() < -getDragDistance() / 2);
            dragHelper.settleCapturedViewAt(open ? -getDragDistance() : 0, 0);
            ViewCompat.postInvalidateOnAnimation(ZSwipeItem.this);
        }
    }
}
