package com.lu.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 只接管横向滑动的 ViewPager，竖向滑动留给外层滚动视图；可指定固定高度。
 */
public class ViewPagerHorizontal extends ViewPager {

    /** 指定的高度（像素），0 为按布局测量 */
    public int tagHeight;
    private float downX, downY;

    public ViewPagerHorizontal(Context context) {
        super(context);
    }

    public ViewPagerHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagHeight(int height) {
        this.tagHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (tagHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(tagHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 竖向为主的滑动不拦截
                if (Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX)) {
                    return false;
                }
                break;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
