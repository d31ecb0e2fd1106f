/*
 * Frame layout that stops its ancestors from intercepting touches passing through it and can pin
 * its own height. A positive tagHeight replaces the height spec with an exact one; zero or
 * negative leaves the parent's spec as given. setTagHeight stores the value and requests a new
 * layout so it takes effect.
 */
package com.valletix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class VideoLayout extends FrameLayout {
    public int tagHeight;

    public VideoLayout(Context context) {
        super(context);
    }

    public VideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Keeps a scrolling ancestor from taking over a gesture that reaches this layout.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (tagHeight > 0){
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(tagHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTagHeight(int tagHeight) {
        this.tagHeight = tagHeight;
        requestLayout();
    }
}
