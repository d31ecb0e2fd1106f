/*
 * Reports every scroll-offset change of a standard ScrollView to one optional listener, passing
 * the new and old x and y offsets. The listener can be set through setScrollViewListener or
 * through the public field, and only the most recently set one is called.
 */
package com.valletix.calendar.function.almanac.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ETScrollView extends ScrollView {

    public ScrollViewListener scrollViewListener = null;

    public ETScrollView(Context context) {
        super(context);
    }

    public ETScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ETScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // A null listener is allowed and simply skips the callback, leaving scrolling to
        // ScrollView alone.
        if (scrollViewListener != null) {
            scrollViewListener.onScroll(x, y, oldx, oldy);
        }
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public interface ScrollViewListener {
        public abstract void onScroll(int x, int y, int oldx, int oldy);
    }
}
