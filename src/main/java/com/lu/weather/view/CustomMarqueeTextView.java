/*
 * A TextView whose marquee keeps scrolling without real focus: it always reports itself as focused
 * and forwards only focus gains to TextView, so a focus loss never reaches the code that would
 * stop the scroll. AutoScrollViewFlipper relies on this for its single-alarm marquee.
 */
package com.lu.weather.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomMarqueeTextView extends TextView {
	 public CustomMarqueeTextView(Context context, AttributeSet attrs,
		        int defStyle) {
		        super(context, attrs, defStyle);
		    }
	 public CustomMarqueeTextView(Context context, AttributeSet attrs) {
		       super(context, attrs);
		    }
	 public CustomMarqueeTextView(Context context) {
		       super(context);
		    }
	   /**
	     * 是否需要跑动，这里直接返回true，表示一直允许跑动，所以这个类就是为跑动而写的
	     */
	    @Override
	    public boolean isFocused() {
	        return true;
	    }
	    
	    /**
	     * 只处理获得焦点，忽略失去焦点，使跑马灯不会停止
	     */
	    @Override
	    public void onFocusChanged(boolean isFocused, int direction,
	            Rect previouslyFocusedRect){
	        if(isFocused)
	            super.onFocusChanged(isFocused, direction,
	                    previouslyFocusedRect);
	    }
}
