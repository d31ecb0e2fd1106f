/*
 * A LinearLayout showing a guidance view that takes every touch in its subtree until the guide is
 * dismissed. Each finished tap increments a click count that is saved through VideoPrefs and
 * restored at construction. When the count reaches 2, or on a double tap, dismissGuide locks the
 * layout, hides the guide and stores a flag. Background setters are redirected to the guidance
 * view.
 */
package com.lu.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.lu.news.R;

import ad.promo.VideoPrefs;

public class PagerLayoutNoSroll extends LinearLayout {

	public View guideView;

	public boolean locked = false;

	public GestureDetector mGestureDetector;
	public Context mContext;
	
	/**
	 * Saved click count; it starts from the stored value, so progress carries over to new
	 * instances.
	 */
	public int times = 0 ;

	public PagerLayoutNoSroll(Context context) {
		this(context, null);
	}

	public PagerLayoutNoSroll(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PagerLayoutNoSroll(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		LayoutInflater mInflater = LayoutInflater.from(context);
		guideView = mInflater.inflate(R.layout.layout_guidance, this, false);
		addView(guideView);
		mGestureDetector = new GestureDetector(context, new GestureHandler());
		times=VideoPrefs.getVideoClickCount(mContext);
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
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {	
		// Always intercepting means children never receive touches; this view handles them all,
		// even after locking.
		return true;
	}	
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (!locked) {
			switch (e.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				e.getY();
				return mGestureDetector.onTouchEvent(e);
			}
			case MotionEvent.ACTION_UP: {
				// 第二次点击后关闭引导
				times++;
				// Only the release that makes the count exactly 2 dismisses; a count restored at 2
				// or more passes it without dismissing.
				if(times == 2){
					dismissGuide();					
				}
				// The count is saved on every release, including the one that dismisses.
				VideoPrefs.setVideoClickCount(mContext,times);	
				return super.onTouchEvent(e);
			}
			case MotionEvent.ACTION_MOVE: {
				 return mGestureDetector.onTouchEvent(e);
			}
			}
			return mGestureDetector.onTouchEvent(e);
		}
		return super.onTouchEvent(e);
	}

	public void dismissGuide() {
		// After locking, touches get the default LinearLayout handling, so the count stops
		// changing.
		locked = true;
		guideView.setVisibility(View.GONE);
		VideoPrefs.setJalsaVoOpen(mContext, true);		
	}

	public class GestureHandler extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onDoubleTap(MotionEvent e) {
			// A double tap locks the layout and hides the guide.
			dismissGuide();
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
		public void onShowPress(MotionEvent e) {

		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return false;
		}

	}

}
