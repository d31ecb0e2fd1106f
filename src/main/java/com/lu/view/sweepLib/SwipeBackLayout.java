package com.lu.view.sweepLib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

/**
 * 右滑返回：包住页面内容，从左边缘向右拖过三分之一宽度松手即关闭页面。
 * translucent 表示窗口已转为透明（能看到下层页面），swiping 表示正在拖动，
 * enterAnimPending 表示进场动画结束后还要把窗口恢复为不透明。
 * setDirectionMode 换成其它边（ViewDragHelper 的 EDGE_* 位）：从上边缘向下拖（EDGE_TOP）同样可关闭页面。
 */
public class SwipeBackLayout extends FrameLayout {
    public boolean translucent;
    public boolean swiping;
    public boolean enterAnimPending = true;

    private final ViewDragHelper dragHelper;
    private Activity activity;
    private View content;
    private boolean enableGesture = true;
    private int directionMode = ViewDragHelper.EDGE_LEFT;

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // 从上边缘的拖动由 onEdgeDragStarted 接住，这里只接横向的右滑
                return child == content && enableGesture && (directionMode & ViewDragHelper.EDGE_LEFT) != 0
                        && dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
            }

            @Override
            public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                if (content != null && enableGesture && (edgeFlags & directionMode & ViewDragHelper.EDGE_TOP) != 0) {
                    dragHelper.captureChildView(content, pointerId);
                }
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return (directionMode & ViewDragHelper.EDGE_LEFT) != 0 ? Math.max(0, Math.min(left, getWidth())) : 0;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return (directionMode & ViewDragHelper.EDGE_TOP) != 0 ? Math.max(0, Math.min(top, getHeight())) : 0;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return (directionMode & ViewDragHelper.EDGE_LEFT) != 0 ? getWidth() : 0;
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return (directionMode & ViewDragHelper.EDGE_TOP) != 0 ? getHeight() : 0;
            }

            @Override
            public void onViewDragStateChanged(int state) {
                swiping = state != ViewDragHelper.STATE_IDLE;
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                if (child.getTop() > 0) {
                    boolean close = child.getTop() > getHeight() / 3 || yvel > 2000;
                    dragHelper.settleCapturedViewAt(0, close ? getHeight() : 0);
                } else {
                    boolean close = child.getLeft() > getWidth() / 3 || xvel > 2000;
                    dragHelper.settleCapturedViewAt(close ? getWidth() : 0, 0);
                }
                invalidate();
            }

            @Override
            public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
                if ((left >= getWidth() || top >= getHeight()) && activity != null && !activity.isFinishing()) {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
            }
        });
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /** The edges (ViewDragHelper.EDGE_LEFT, EDGE_TOP, ...) a drag to close the page starts from. */
    public void setDirectionMode(int directionMode) {
        this.directionMode = directionMode;
        dragHelper.setEdgeTrackingEnabled(directionMode);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    /** 把页面的内容视图移入本布局 */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        if (decorChild == null || decorChild == this) {
            return;
        }
        decor.removeView(decorChild);
        addView(decorChild);
        content = decorChild;
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return enableGesture && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }
}
