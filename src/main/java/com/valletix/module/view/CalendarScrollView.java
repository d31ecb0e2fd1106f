/*
 * A NestedScrollView whose touch handling can be switched off and which reports reaching the
 * bottom once per arrival. While interceptDisabled is set, both intercept and touch handling
 * return false, so the events reach other views. onOverScrolled fires the listener when the
 * vertical scroll is clamped at a nonzero position, and rearms after the view moves back.
 */
package com.valletix.module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class CalendarScrollView extends NestedScrollView {
    public OnScrollBottomListener onScrollBottomListener;
    public boolean interceptDisabled;
    public int bottomOverscrollY;
    public boolean bottomTriggered;

    public CalendarScrollView(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptDisabled)
            return false;
        return super.onInterceptTouchEvent(ev);
    }

    public CalendarScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rearms after moving back at least 25 px. Example: clamped at 1200 fires and stores 1200;
     * 1190 leaves it disarmed, and 1175 rearms it.
     */
    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

        //上拉到达底部
        if (scrollY != 0 && clampedY && !bottomTriggered) {
            bottomTriggered = true;
            bottomOverscrollY = scrollY;
            if (onScrollBottomListener != null) {
                onScrollBottomListener.onScrollBottom();
            }
        } else if (!bottomTriggered || bottomOverscrollY - scrollY >= 25) {
            //回退超过25个像素后可再次触发
            bottomTriggered = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (interceptDisabled)
            return false;
        return super.onTouchEvent(ev);
    }

    /**
     * Passing true makes the view ignore all touch events.
     */
    public void setIsIntercept(boolean isIntercept) {
        this.interceptDisabled = isIntercept;
    }

    public void setOnScrollBottomListener(OnScrollBottomListener onScrollBottomListener) {
        this.onScrollBottomListener = onScrollBottomListener;
    }

    public interface OnScrollBottomListener {
        void onScrollBottom();
    }
}
