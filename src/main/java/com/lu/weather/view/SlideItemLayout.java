package com.lu.weather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.overlay.SlideManager;

/**
 * A list item that slides sideways; the item last touched becomes SlideManager's current one.
 */
public class SlideItemLayout extends FrameLayout {

    public SlideItemLayout(Context context) {
        super(context);
    }

    public SlideItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        SlideManager manager = SlideManager.getInstance();
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // sliding switched off: the item keeps the touch from its children
            if (!manager.isEnabled()) {
                return true;
            }
            manager.setCurrent(this);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
