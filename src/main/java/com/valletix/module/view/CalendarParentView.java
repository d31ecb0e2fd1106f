package com.valletix.module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.NestedScrollingParent2;

import app.device.DensityUtils;
import app.device.DisplayUtils;

/**
 * Outer container that scrolls itself before CalendarLayout handles drags. Its first child must be
 * a CalendarLayout.
 */
public class CalendarParentView extends LinearLayout implements NestedScrollingParent2 {

    public CalendarLayout calendarLayout;

    public int[] screenLocation = new int[2];

    public CalendarParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int getTopTitleHeight() {
        return DensityUtils.dpToPx(getContext(), 60) + DisplayUtils.getStatusBarHeight(getContext());
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        calendarLayout = (CalendarLayout) this.getChildAt(0); // first child as CalendarLayout
    }

    // 利用 nested scroll
    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes, int type) {
        return (2 & nestedScrollAxes) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int nestedScrollAxes, int type) {

    }

    @Override
    public void onStopNestedScroll(View target, int type) {

    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {

    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        // Without a content view, the location from the previous call is reused.
        if (calendarLayout.contentView != null) {
            calendarLayout.contentView.getLocationOnScreen(screenLocation);
        }
        if (dy > 0) {
            // Upward drags are taken here only while the calendar is collapsed and the content top
            // is still below the bar.
            if (!calendarLayout.isExpanded() && screenLocation[1] > getTopTitleHeight()) {
                // Inner content view isn't at the top level yet, scroll down view at first.
                scrollBy(0, dy);
                consumed[1] = dy;
            }
        } else if (dy < 0) {
            boolean isTop = calendarLayout.isContentAtTop();
            if (isTop) {
                // Uses CalendarLayout's collapseThreshold, which is -1 until that layout has
                // measured.
                if (screenLocation[1] < getTopTitleHeight() + calendarLayout.collapseThreshold) {
                    // Up/current position of the contentView isn't in a top level of title bar,
                    // so scroll overall view to make contentView at top level of title bar.
                    scrollBy(0, dy);
                } else {
                    // Return the overall view to its unscrolled state.
                    scrollTo(0, 0);
                }
                // The whole downward drag is consumed whenever the content is at its top, in both
                // branches.
                consumed[1] = dy;
            }
        }
    }

}
