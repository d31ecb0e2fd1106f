/*
 * ScrollView that reports reaching the bottom edge, relays scroll changes, records where each
 * touch began and can be told to ignore touches. dispatchTouchEvent stores the raw down position
 * and onTouchEvent clears it on up or cancel. onOverScrolled sets isBottom when vertical scroll is
 * clamped at a nonzero offset and fires onScrollBottomListener. When isIntercept is true,
 * onInterceptTouchEvent and onTouchEvent both return false and the gesture goes to children or
 * parents.
 */
package com.valletix.frame.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 监听滑动到底部
 * 
 */
public class MyScrollView extends ScrollView {

	public interface OnScrollBottomListener {

		public void onScrollBottom();
	}

	public interface ScrollViewListener {
		void onScrollChanged2(int l, int t, int oldl, int oldt);
	}

	/**
	 * Set while clamped at the bottom; cleared once the user scrolls back 25 or more pixels from
	 * lastScrollY.
	 */
	public boolean isBottom;

	public boolean isIntercept;

	public OnScrollBottomListener onScrollBottomListener;

	public ScrollViewListener scrollViewListener = null;

	public int lastScrollY;// 上一次自定义ScrollView的滚动距离

	/**
	 * Raw screen x and y of the latest ACTION_DOWN; 0 and 0 after an up or cancel reaches
	 * onTouchEvent.
	 */
	public float[] actionDownPosition = new float[2];

	/**
	 * 重置保存ACTION_DOWN的位置数组
	 */
	public final void resetActionDownPosition() {
		actionDownPosition[0] = 0;
		actionDownPosition[1] = 0;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Recorded here rather than in onTouchEvent so the position is captured even when a
			// child consumes the event.
			actionDownPosition[0] = ev.getRawX();
			actionDownPosition[1] = ev.getRawY();
			break;
		}

		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 获取ACTION_DOWN的位置数组
	 */
	public float[] getActionDownPosition() {
		return actionDownPosition;
	}

	public MyScrollView(Context context) {
		super(context, null);
	}

	/**
	 * Returning 0 keeps the view from scrolling itself to bring a newly focused child on screen.
	 */
	@Override
	public int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
		return 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (isIntercept) {
			// 不拦截
			return false;
		}

		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

		// A clamp at a nonzero offset is the bottom edge, since the top edge has scrollY 0. The
		// listener fires on every such call, not only the first.
		if (scrollY != 0 && clampedY) {
			isBottom = true;
			lastScrollY = scrollY;

			if (onScrollBottomListener != null) {
				onScrollBottomListener.onScrollBottom();
			}
		} else if (isBottom) {
			// Small reverse moves are tolerated: with lastScrollY 1200, scrollY 1185 keeps
			// isBottom but scrollY 1170 clears it.
			if (lastScrollY - scrollY < 25) {
				// 不处理
			} else {
				isBottom = false;
			}
		} else {
			isBottom = false;
		}
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		if (scrollViewListener != null) {
			scrollViewListener.onScrollChanged2(l, t, oldl, oldt);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (isIntercept) {
			// 不拦截
			return false;
		}

		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			resetActionDownPosition();
			break;
		}

		return super.onTouchEvent(ev);
	}

	public void setIsBottom(boolean isBottom) {
		this.isBottom = isBottom;
	}

	public void setIsIntercept(boolean isIntercept) {
		this.isIntercept = isIntercept;
	}

	public void setOnScrollBottomListener(OnScrollBottomListener onScrollBottomListener) {
		this.onScrollBottomListener = onScrollBottomListener;
	}

	public void setScrollViewListener(ScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}
}
