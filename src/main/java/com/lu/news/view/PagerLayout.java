/*
 * A LinearLayout that inflates a guidance view as its child and lets the user drag it vertically,
 * animating the scroll with a Scroller. Drags go to a GestureDetector, whose onScroll scrolls by
 * half the drag distance. On release the content returns to 0 if scrolled less than 300px;
 * otherwise it scrolls a full measured height and locks. Once locked, touches get the default
 * LinearLayout handling. Background setters are redirected to the guidance view.
 */
package com.lu.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.lu.news.R;

import ad.promo.VideoPrefs;

public class PagerLayout extends LinearLayout {

	public View guideView;

	/**
	 * Y of the last down, used to tell upward from downward drags.
	 */
	public float touchDownY = 0;
	/**
	 * Set after a full scroll or a double tap; nothing in this class clears it.
	 */
	public boolean locked = false;
	/**
	 * Height from the last measure pass, used as the scroll target when the guide is moved away.
	 */
	public int measuredHeight = 0;

	public Scroller mScroller;
	public GestureDetector mGestureDetector;
	public Context mContext;

	public PagerLayout(Context context) {
		this(context, null);
	}

	public PagerLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PagerLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		LayoutInflater mInflater = LayoutInflater.from(context);
		guideView = mInflater.inflate(R.layout.layout_guidance, this, false);
		addView(guideView);
		mScroller = new Scroller(context);
		mGestureDetector = new GestureDetector(context, new GestureHandler());
	}

	public void smoothScrollBy(int dx, int dy) {
		// Starting from the Scroller's final position rather than its current one lets calls
		// accumulate: each new scroll adds to where the previous one was heading.
		mScroller.startScroll(mScroller.getFinalX(), mScroller.getFinalY(), dx,
				dy);
		invalidate();
	}

	public void smoothScrollTo(int fx, int fy) {
		smoothScrollBy(fx - mScroller.getFinalX(), fy - mScroller.getFinalY());
	}

	public void computeScroll() {
		// Runs during drawing; while the Scroller is still animating it applies the current offset
		// and asks for another frame.
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		}
		super.computeScroll();
	}

	@Override
	public void setBackgroundColor(int color) {
		guideView.setBackgroundColor(color);		
	}

	@Override
	public void setBackgroundResource(int resid) {
		guideView.setBackgroundResource(resid);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		measuredHeight = heightSize;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (!locked) {
			switch (e.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				touchDownY = e.getY();
				return mGestureDetector.onTouchEvent(e);
			}
			case MotionEvent.ACTION_UP: {
				if (getScrollY() < 300) {
					smoothScrollTo(0, 0);
				} else {
					smoothScrollTo(0, measuredHeight);
					locked = true;
				}
				return super.onTouchEvent(e);
			}
			case MotionEvent.ACTION_MOVE: {
				// An upward drag, or any drag once scrolled, goes to the detector; a downward drag
				// at the top scrolls nothing and sets the video preference instead.
				if (e.getY() - touchDownY < 0 || getScrollY() > 0) {
					return mGestureDetector.onTouchEvent(e);
				} else {
					VideoPrefs.setVideoV3Open(mContext, true);
				}				
				return true;
			}
			}
			// Other actions also go to the detector.
			return mGestureDetector.onTouchEvent(e);
		}
		return super.onTouchEvent(e);
	}

	public class GestureHandler extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			locked = true;
			return true;
		}

		@Override
		public boolean onDown(MotionEvent e) {
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			return false;
		}

		@Override
		public void onLongPress(MotionEvent e) {

		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
		        float distanceX, float distanceY)
		    {
		        // Half the drag distance is used, truncated toward zero. For example, distanceY 10
		        // scrolls 5px and distanceY -10 scrolls -5px.
		        smoothScrollBy(0, (int) (distanceY / 2.0));
		        return false;
		    }
		@Override
		public void onShowPress(MotionEvent e) {

		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return false;
		}

	}

}
