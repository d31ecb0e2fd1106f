/*
 * Stacks up to four children vertically (an optional header, a first scrolling view, an optional
 * middle view and an optional second scrolling view) and routes every vertical drag or fling delta
 * through a four-value ScrollState machine. Touch moves and Scroller ticks both go into
 * dispatchScroll, which passes the delta to the handler for currentState. That handler consumes
 * what it can, either by moving the whole container (headerOffset, applied as
 * scrollTo(-headerOffset)) or by scrolling the first or second child internally. When a limit is
 * crossed, changeScrollState switches state and re-dispatches the leftover distance. initViews
 * must run after the children are added and before measuring or touching, because it assigns the
 * child roles and creates both Scrollers.
 */
package com.lu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Scroller;

import com.lu.autoupdate.R;

import androidx.core.widget.EdgeEffectCompat;

import java.lang.reflect.Method;
import java.util.Timer;

/**
 * Children keep fixed positions from layoutChildren; the container's own vertical scroll of
 * -headerOffset is what slides them past the viewport, so headerOffset is kept at zero or below.
 */
public class DoubleScrollViewVertical extends ViewGroup {

	public static final String TAG = DoubleScrollViewVertical.class
			.getSimpleName();

	/**
	 * Tells dispatchScroll what absorbs a delta. Scroll_Header moves the container between offset
	 * 0 and -headerHeight. Scroll_First scrolls the first view internally. Scroll_Inner moves the
	 * container between -headerHeight and -(headerHeight + firstViewHeight + middleViewHeight).
	 * Scroll_Second scrolls the second view internally.
	 */
	public enum ScrollState {
		Scroll_Header, Scroll_First, Scroll_Inner, Scroll_Second
	}

	/**
	 * Has no fields; getCurState hands out a fresh empty instance each call.
	 */
	public static class ScrollSnapshot {
	}

	/**
	 * Callbacks fired from touch handling, dispatchScroll and computeScroll; every call site
	 * checks the listener for null first.
	 */
	public interface ScrollListener {

		/**
		 * position is the new headerOffset for Scroll_Header and Scroll_Inner. For Scroll_First it
		 * is the new scroll position when content moves down (dy > 0), and the applied scroll
		 * amount when it moves up.
		 */
		public void onScrollPositionChanged(ScrollState state, int position,
				int contentHeight, int viewHeight);

		public void onScrollStateChanged(ScrollState prevState, ScrollState newState);

		public void onDragScroll();

		public void onScrollStopped(); 
		
		/**
		 * Receives the raw delta of user-driven scrolls made while headerOffset is at or above 0,
		 * before any handler runs.
		 */
		public void onPullAtTop(int dy);

		public void onScrolled(int dy);
		
		public void onTouchUp();

	}

	public View headerView;
	/**
	 * Scrolling of the first view targets this field, while layout uses firstChildView; initViews
	 * sets both to the same child, and setFirstScrollView can split them.
	 */
	public View firstScrollView;
	public View secondScrollView;
	public View middleView;
	
	public View firstChildView;
	public View bottomChildView;

	/**
	 * Header height as measured, or 0 when the header is GONE; this is the span headerOffset
	 * covers in Scroll_Header.
	 */
	public int headerHeight;
	public int headerMeasuredHeight;
	/**
	 * Copied into headerScrollLimit when a fling starts from Scroll_Header.
	 */
	public int headerScrollRange;
	public int headerScrollY;
	
	public int firstRawHeight;
	/**
	 * firstRawHeight clamped to the container height, or raised to at least the container height
	 * when firstFullParent is set; layout gives the first child exactly this height.
	 */
	public int firstViewHeight;
	/**
	 * Scroll position of the first view that a Scroll_First fling may not go below; prepareFling
	 * copies it from flingStartOffset.
	 */
	public int firstScrollEnd;
	/**
	 * WebView content height in pixels, or the measured height for other views; refreshed before
	 * each check against the first view's bottom.
	 */
	public int firstContentHeight;
	
	public int middleMeasuredHeight;
	public int middleViewHeight;

	public int bottomRawHeight;
	public int bottomViewHeight;
	
	/**
	 * Updated by recordFirstScroll after every scroll applied to firstScrollView.
	 */
	public int lastFirstScrollY;

	/**
	 * -1 means no pointer is being tracked, and move events are then ignored.
	 */
	public int activePointerId = -1;
	public Scroller firstScroller;
	public Scroller secondScroller;

	public float touchSlop;
	public int minFlingVelocity;
	public int maxFlingVelocity;
	/**
	 * Equals maxFlingVelocity, because the span is multiplied by 1.0; prepareFling always flings
	 * at this speed.
	 */
	public int flingVelocity;
	public int flingStartOffset;

	public ScrollListener scrollListener;

	/**
	 * Screen-space coordinates: the view-local event position plus getLocationOnScreen. The edge
	 * effect also divides lastTouchX by the width.
	 */
	public float lastTouchY;
	public float lastTouchX;
	public int headerOffset;
	/**
	 * While a header fling moves content down, headerOffset is held at -headerScrollLimit or
	 * lower.
	 */
	public int headerScrollLimit;

	public ScrollState currentState = ScrollState.Scroll_Header;
	public ScrollState previousState;
	/**
	 * Chooses which stop rules shouldCancelFling applies to the animation started by prepareFling;
	 * startState records currentState at that moment.
	 */
	public ScrollState flingState;
	public ScrollState startState;

	public Timer timer;

	/**
	 * Cleared by dispatchScroll before calling a handler and set by any handler that consumed the
	 * delta; if it is still false afterwards, the fling is stopped.
	 */
	public boolean hasScrolled;
	public boolean hasMiddleView;
	public boolean firstFullParent;
	public boolean edgeEffectEnabled = true;
	public boolean scrollEnabled = true;
	public boolean dragEnabled = true;
	/**
	 * scrollAnimating marks a prepareFling animation in progress; both flags are cleared when the
	 * scrollers finish, a fling is cancelled or stopFling runs.
	 */
	public boolean scrollAnimating;
	public boolean scrollPending;
	public boolean measured;
	public boolean dragging = false;
	public boolean scrolledByTouch = false;
	/**
	 * One-shot flag: in Scroll_Second the container intercepts only while it is set, and the next
	 * intercept call that passes that check clears it again.
	 */
	public boolean interceptType;
	public EdgeEffectCompat edgeEffect;
	/**
	 * Set while a ListView smooth-scrolls to the top, and cleared when the scrollers stop or a
	 * fling is cancelled; while set, isViewAtTop reports any ListView as at its top.
	 */
	public boolean listScrolling;
	public VelocityTracker velocityTracker;
	/**
	 * Last Scroller Y already dispatched, so each computeScroll sends only the increment since the
	 * previous frame.
	 */
	public float firstFlingY;
	public float secondFlingY;

	public boolean userScrolling;

	public boolean firstFlinging = false;

	/**
	 * prepareFling sets it to the second view's starting scroll, and it drops to 0 once the fling
	 * is cancelled. Fling travel beyond it makes shouldCancelFling send the second view back to
	 * its top.
	 */
	public float secondScrollThreshold = 200.0F;

	/**
	 * Neither constructor assigns child roles or scrollers; initViews does that.
	 */
	public DoubleScrollViewVertical(final Context context) {
		super(context);
	}

	public DoubleScrollViewVertical(final Context context,
			final AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Snaps the first view to its bottom, then scrolls the second view by dy. When content moves
	 * down and the second view reaches its top, the state returns to Scroll_Inner, with 0 passed
	 * on, so the rest of that delta is dropped. Consumption is reported even when dy is 0.
	 */
	public void scrollSecondView(int dx, int dy) {
		if (secondScrollView == null) {
			return;
		}
		settleFirstView();
		ScrollState state = ScrollState.Scroll_Second;
		hasScrolled = true;
		if (dy < 0) {
			scrollViewBy(secondScrollView, dx, dy);
		} else if (dy > 0) {
			scrollViewBy(secondScrollView, dx, dy);
			if (isViewAtTop(secondScrollView)) {
				state = ScrollState.Scroll_Inner;
			}
		}
		changeScrollState(state, dx, 0);
	}

	public int getViewContentHeight(View view) {
		int dstHeight = 0;
		if (view == null) {
			return dstHeight;
		}
		if (view instanceof WebView) {
			WebView webView = (WebView) view;
			// getContentHeight is in unscaled units, so multiplying by getScale gives pixels; e.g.
			// 2000 at scale 1.5 gives 3000.
			dstHeight = (int) (webView.getContentHeight() * webView.getScale());
		} else {
			dstHeight = view.getMeasuredHeight();
		}
		return dstHeight;
	}

	/**
	 * A ListView is scrolled smoothly and sets listScrolling, so it counts as at its top until the
	 * animation state clears. Other views jump to 0 at once.
	 */
	public final void scrollToTop(View view) {
		if (view == null) {
			return;
		}
		if (view instanceof ListView) {
			listScrolling = true;
			((ListView) view).smoothScrollToPosition(0);
		} else {
			view.scrollTo(0, 0);
		}

		recordFirstScroll(view);
	}

	public final void recordFirstScroll(View view) {
		if (view != null && view == firstScrollView) {
			lastFirstScrollY = getViewScrollY(view);
		}
	}

	public final void scrollViewTo(View view, int x, int y) {
		if (view != null) {
			view.scrollTo(x, y);
		}
	}

	/**
	 * A ListView has no usable scrollY. From KITKAT on it moves through scrollListBy with the
	 * negated delta; older releases reach AbsListView.trackMotionScroll by reflection with dy as
	 * both arguments, and any exception there is swallowed. A LinearLayout is never scrolled, and
	 * lastFirstScrollY is refreshed either way.
	 */
	public final void scrollViewBy(View view, int dx, int dy) {
		if (view != null) {
			if (view instanceof ListView) {
				ListView listView = (ListView) view;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					listView.scrollListBy(-dy);
				} else {
					// Hacky code which uses reflection to bypass the protected
					// modifier.
					try {
						Method m = AbsListView.class
								.getDeclaredMethod("trackMotionScroll",
										new Class[] { int.class, int.class });
						m.setAccessible(true);
						m.invoke(listView, dy, dy);
					} catch (Exception ex) {
					}
				}
			} else if (!(view instanceof LinearLayout)) {
				view.scrollBy(dx, dy);
			}
			recordFirstScroll(view);
		}
	}

	public View getHeaderView() {
		return headerView;
	}

	/**
	 * Returns the first view's content height, not the y of its bottom edge.
	 */
	public int getFirstBottom() {
		return getViewContentHeight(firstScrollView);
	}

	public void setFirstScrollView(View view) {
		firstScrollView = view;
	}

	/**
	 * Polled after every second-scroller step; a true result aborts the fling. Nothing is
	 * cancelled unless a prepareFling animation is active. Several branches also correct child
	 * scroll positions as a side effect.
	 */
	public boolean shouldCancelFling() {
		if (!scrollAnimating && !scrollPending) {
			return false;
		}
		if (flingState == ScrollState.Scroll_Header) {
			// Back at the rest offset, a header fling stops if there is a header to show or the
			// first view is already at its top.
			if (headerOffset >= 0) {
				if (headerHeight > 0) {
					return true;
				} else if (isViewAtTop(firstScrollView)) {
					return true;
				}
			}
			// For a fling that began in Scroll_Inner or Scroll_Second and has reached the first
			// view, the first view is pulled back so its scroll does not exceed firstViewHeight.
			if (currentState == ScrollState.Scroll_First
					&& (startState == ScrollState.Scroll_Inner || startState == ScrollState.Scroll_Second)) {
				int scrollY = getViewScrollY(firstScrollView);
				if (scrollY > firstViewHeight) {
					scrollViewBy(firstScrollView, 0,
							firstViewHeight - scrollY);
				}
			} else if (currentState == ScrollState.Scroll_Second
					&& (startState == ScrollState.Scroll_Second)) {
				// When the fling has travelled further than the second view's starting scroll, the
				// second view is sent to its top and the fling keeps going.
				if (secondFlingY > secondScrollThreshold
						&& !isViewAtTop(secondScrollView)) {
					scrollToTop(secondScrollView);
				}
				return false;
			}
			// Otherwise it stops once back in Scroll_Header with the container no more than
			// headerScrollLimit above rest; e.g. with limit 120, offset -100 gives 100 <= 120,
			// which stops it.
			return headerHeight > 0
					&& currentState == ScrollState.Scroll_Header
					&& -headerOffset <= headerScrollLimit;
		} else if (flingState == ScrollState.Scroll_First) {
			if (currentState == ScrollState.Scroll_First
					&& (startState == ScrollState.Scroll_Inner || startState == ScrollState.Scroll_Second)) {
				int scrollY = getViewScrollY(firstScrollView);
				// A Scroll_First fling stops when the first view's scroll reaches firstScrollEnd,
				// and any extra more than firstViewHeight past that point is trimmed.
				if (scrollY <= firstScrollEnd) {
					Log.d(TAG,
							String.format(
									"shouldCancel return true scrollfirst CurFirstScrooY is %d, FirstScrollYEnd is %d",
									scrollY, firstScrollEnd));
					return true;
				}

				if (scrollY - firstScrollEnd > firstViewHeight) {
					scrollViewBy(firstScrollView, 0, firstViewHeight
							- (scrollY - firstScrollEnd));
				}
				Log.d(TAG,
						String.format(
								"shouldCancel scrollfirst CurFirstScrooY is %d, FirstScrollYEnd is %d, realscrolly is %d",
								scrollY, firstScrollEnd,
								getViewScrollY(firstScrollView)));
				return false;
			} else if (currentState == ScrollState.Scroll_Second
					&& (startState == ScrollState.Scroll_Second)) {
				if (secondFlingY > secondScrollThreshold
						&& !isViewAtTop(secondScrollView)) {
					scrollToTop(secondScrollView);
				}
				return false;
			}
			return false;
		} else if (flingState == ScrollState.Scroll_Second) {
			// A Scroll_Second fling ends when the state reaches Scroll_Second. While it passes
			// through Scroll_First after starting at the header or first view, the first view is
			// snapped to its bottom once the negative travel exceeds the threshold.
			if (currentState == ScrollState.Scroll_Second) {
				return true;
			}
			else if (currentState == ScrollState.Scroll_First) {
				if ((startState == ScrollState.Scroll_First || startState == ScrollState.Scroll_Header)
						&& -secondFlingY > secondScrollThreshold) {
					settleFirstView();
				}
			}
		}
		return false;
	}

	/**
	 * Flings firstScroller from 0 with a travel capped at getHeight() * magic in the velocity's
	 * direction; e.g. height 1000 and magic 5 allow at most 5000 px. computeScroll then dispatches
	 * each step as a scroll delta.
	 */
	public void flingFirstView(int velocity, float magic) {
		if (firstScroller != null) {
			firstFlingY = 0;
			firstFlinging = true;

			int finalY = Math.round(getHeight() * magic);
			if (velocity > 0) {
				firstScroller.fling(0, 0, 0, velocity, 0, 0, 0, finalY);
			} else {
				firstScroller.fling(0, 0, 0, velocity, 0, 0, -finalY, 0);
			}
			invalidate();
		}
	}

	/**
	 * Caps the speed at 36 times distance, flings with an open range, then pins the end to ±6 ×
	 * distance. The end point is fixed while the speed still sets the pace. E.g. distance 300
	 * gives an end of 1800 and a velocity cap of 10800.
	 */
	public void flingSecondView(int velocity, int distance) {
		if (secondScroller != null) {
			int maxRate = 6;
			int finalY = maxRate * distance;
			secondFlingY = 0;

			int maxoverY = Math.round(finalY * (float) maxRate);
			if (velocity > 0 && velocity > maxoverY) {
				velocity = maxoverY;
			} else {
				if (velocity < 0 && velocity < -maxoverY) {
					velocity = -maxoverY;
				}
			}

			if (velocity > 0) {
				secondScroller.fling(0, 0, 0, velocity, 0, 0, 0,
						Integer.MAX_VALUE);
				secondScroller.setFinalY(finalY);
			} else {
				secondScroller.fling(0, 0, 0, velocity, 0, 0,
						Integer.MIN_VALUE + 1, 0);
				secondScroller.setFinalY(-finalY);
			}
			invalidate();
		}
	}

	@Override
	public void computeScroll() {
		// Only one scroller is advanced per frame, with firstScroller first. userScrolling is
		// false during animated steps, so they raise no pull callback or edge effect.
		if (firstScroller != null && firstScroller.computeScrollOffset()) {
			// Touch fling: feed the scroller's delta into the scroll chain.
			float currY = firstScroller.getCurrY();
			float deltaY = currY - firstFlingY;
			userScrolling = false;
			dispatchScroll(0, (int) deltaY);
			firstFlingY = currY;
			invalidate();
		} else if (secondScroller != null
				&& secondScroller.computeScrollOffset()) {
			firstFlingY = 0;
			float currY = secondScroller.getCurrY();
			float deltaY = currY - secondFlingY;
			userScrolling = false;
			dispatchScroll(0, (int) deltaY);
			secondFlingY = currY;
			invalidate();
			// The cancel check runs only for the second scroller; the first scroller runs until it
			// reaches its bound or dispatchScroll stops it.
			if (shouldCancelFling()) {
				secondScroller.abortAnimation();
				scrollAnimating = false;
				scrollPending = false;
				secondScrollThreshold = 0;
				listScrolling = false;
			}
		} else {
			// Both scrollers are idle: animation state resets, and onScrollStopped fires once for
			// a touch fling that ran to its end.
			userScrolling = true;
			firstFlingY = 0;
			secondFlingY = 0;
			scrollAnimating = false;
			scrollPending = false;
			listScrolling = false;
			if (firstFlinging) {
				if (scrollListener != null) {
					scrollListener.onScrollStopped();
				}
				firstFlinging = false;
			}
		}
	}

	/**
	 * onScrollStopped is reported only when a running first-scroller fling is aborted; aborting
	 * the second scroller is silent.
	 */
	public void stopFling() {
		if (firstScroller != null && !firstScroller.isFinished()) {
			firstScroller.abortAnimation();
			firstFlinging = false;
			Log.v(TAG, "====== computeScroll：stop fling internal");
			if (scrollListener != null) {
				this.scrollListener.onScrollStopped();
			}
		}
		if (secondScroller != null && !secondScroller.isFinished()) {
			secondScroller.abortAnimation();
		}
		scrollAnimating = false;
		scrollPending = false;
	}

	/**
	 * Starts a gesture with an empty tracker, reusing the existing one when there is one.
	 */
	public final void resetVelocityTracker() {
		if (this.velocityTracker == null) {
			this.velocityTracker = VelocityTracker.obtain();
		} else
			this.velocityTracker.clear();
	}

	public void ensureVelocityTracker() {
		if (this.velocityTracker == null) {
			this.velocityTracker = VelocityTracker.obtain();
		}
	}

	/**
	 * Children must already be added in the order header, first, middle, second; flags that are
	 * false skip a slot. Index positions past the end yield null. Drag is left disabled, so
	 * setDragEnabled(true) is needed before touches are handled.
	 */
	public void initViews(boolean hasHeader, boolean hasMiddle,
			boolean useEdge, boolean hasSecond) {
		this.hasMiddleView = hasMiddle;
		// Children are ordered: header, first, middle, second.
		int index = 0;
		if (hasHeader) {
			headerView = getChildAt(index++);
		}
		firstChildView = getChildAt(index++);
		if (hasMiddleView) {
			middleView = getChildAt(index++);
		}
		if (hasSecond) {
			bottomChildView = getChildAt(index++);
		}
		firstScrollView = firstChildView;
		secondScrollView = bottomChildView;
		firstScroller = new Scroller(getContext(), new LinearInterpolator());
		secondScroller = new Scroller(getContext(),
				new AccelerateDecelerateInterpolator());

		final ViewConfiguration configuration = ViewConfiguration
				.get(getContext());
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

		flingVelocity = Math.round(minFlingVelocity + (maxFlingVelocity - minFlingVelocity)
				* 1.0f);
		touchSlop = configuration.getScaledTouchSlop();

		dragEnabled = false;
		edgeEffectEnabled = useEdge;
		if (edgeEffectEnabled && edgeEffect == null) {
			edgeEffect = new EdgeEffectCompat(getContext());
		}
		setWillNotDraw(false);
		measured = false;
	}

	public ScrollSnapshot getCurState() {
		return new ScrollSnapshot();
	}

	/**
	 * E.g. a 3000 px child in a 1920 px container gives 1920.
	 */
	public final int clampToMeasuredHeight(int desired) {
		int measuredHeight = getMeasuredHeight();
		return Math.min(desired, measuredHeight);
	}

	/**
	 * A zero-height layout pass is ignored, so child positions and settling wait for a real size.
	 */
	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		if (b - t > 0) {
			layoutChildren();
			settleScroll();
		}
	}

	/**
	 * Takes the spec sizes as its own size in every mode. A MATCH_PARENT child gets the exact
	 * container height, WRAP_CONTENT gets an unspecified spec, a fixed height is exact, and any
	 * other negative value measures to 0. Role heights are then recorded for layout and the scroll
	 * limits.
	 */
	@Override
	public void onMeasure(final int widthMeasureSpec,
			final int heightMeasureSpec) {
		final int wmode = MeasureSpec.getMode(widthMeasureSpec);
		final int hmode = MeasureSpec.getMode(heightMeasureSpec);
		final int wSize = MeasureSpec.getSize(widthMeasureSpec);
		final int hSize = MeasureSpec.getSize(heightMeasureSpec);

		Log.v(TAG, String.format(
				"onMeasure : wmode: 0X%08X width: %d, hmode: 0X%08x height: %d",
				wmode, wSize, hmode, hSize));

		setMeasuredDimension(wSize, hSize);

		if (measured) {
			return;
		}

		View child;
		int childHeight;
		int widthSpec, heightSpec;
		LayoutParams lp;
		for (int i = 0; i < getChildCount(); i++) {
			child = getChildAt(i);
			if (child == null) {
				continue;
			}
			widthSpec = MeasureSpec.makeMeasureSpec(wSize,
					MeasureSpec.EXACTLY);
			lp = child.getLayoutParams();
			childHeight = lp.height;
			if (childHeight == LayoutParams.MATCH_PARENT) {
				heightSpec = MeasureSpec.makeMeasureSpec(hSize,
						MeasureSpec.EXACTLY);
			} else if (childHeight == LayoutParams.WRAP_CONTENT) {
				heightSpec = MeasureSpec.makeMeasureSpec(hSize,
						MeasureSpec.UNSPECIFIED);
			} else if (childHeight >= 0) {
				heightSpec = MeasureSpec.makeMeasureSpec(childHeight,
						MeasureSpec.EXACTLY);
			} else {
				heightSpec = MeasureSpec
						.makeMeasureSpec(0, MeasureSpec.EXACTLY);
			}

			child.measure(widthSpec, heightSpec);

			if (headerView == child) {
				headerMeasuredHeight = (headerView.getVisibility() == GONE ? 0
						: child.getMeasuredHeight());
				headerHeight = headerMeasuredHeight;
			} else if (firstChildView == child) {
				firstViewHeight = clampToMeasuredHeight(firstRawHeight = child
						.getMeasuredHeight());
				firstContentHeight = getViewContentHeight(child);
				if (firstFullParent)
					firstViewHeight = Math.max(firstViewHeight, hSize);

			} else if (bottomChildView == child) {
				bottomViewHeight = clampToMeasuredHeight(bottomRawHeight = child
						.getMeasuredHeight());
				// Only the measured height is used for the bottom child; this content-height
				// result is discarded.
				getViewContentHeight(child);
			} else if (middleView == child) {
				middleMeasuredHeight = (middleView.getVisibility() == GONE ? 0
						: child.getMeasuredHeight());
				middleViewHeight = middleMeasuredHeight;
			}
		}

	}

	public void setinterceptType(boolean b) {
		interceptType = b;
	}

	/**
	 * In Scroll_Second, events go to the children unless interceptType was set. Once dragging,
	 * every move is taken. A down event records the start and stops any fling. A move beyond
	 * touchSlop starts the drag and steals the rest of the gesture.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (currentState == ScrollState.Scroll_Second && !interceptType) {
			return false;
		}
		interceptType = false;
		if (!dragEnabled) {
			return super.onInterceptTouchEvent(ev);
		}

		if (ev.getAction() == MotionEvent.ACTION_MOVE && dragging) {
			return true;
		}

		int[] location = { 0, 0 };
		getLocationOnScreen(location);

		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_POINTER_DOWN:
			final int index = ev.getActionIndex();
			final int y = (int) ev.getY(index) + location[1];
			final int x = (int) ev.getX(index) + location[0];
			lastTouchY = y;
			lastTouchX = x;
			activePointerId = ev.getPointerId(index);
			Log.v(TAG,
					"DoubleScrollView: P onTouchEvent : ACTION_POINTER_DOWN");
			break;
		case MotionEvent.ACTION_DOWN:
			Log.v(TAG, "DoubleScrollView: P onInterceptTouchEvent : ACTION_DOWN");
			activePointerId = ev.getPointerId(0);
			lastTouchX = ev.getX() + location[0];
			lastTouchY = ev.getY() + location[1];
			dragging = false;
			scrolledByTouch = false;
			resetVelocityTracker();
			velocityTracker.addMovement(ev);
			stopFling();
			break;
		case MotionEvent.ACTION_MOVE:
			if (activePointerId == -1) {
				break;
			}
			int pointerIndex = ev.findPointerIndex(activePointerId);
			if (pointerIndex != -1) {
				Log.v(TAG, "DoubleScrollView: P onInterceptTouchEvent : ACTION_MOVE");
				final int moveY = (int) ev.getY(pointerIndex) + location[1];
				final int moveX = (int) ev.getX(pointerIndex) + location[0];
				int deltaY = (int) (moveY - lastTouchY);
				int deltaX = (int) (moveX - lastTouchX);
				if (Math.abs(deltaY) > touchSlop) {
					dragging = true;
					Log.v(TAG, "onInterceptTouchEvent : ACTION_MOVE_INTERCEPT");
					lastTouchY = moveY;
					lastTouchX = moveX;

					ensureVelocityTracker();
					velocityTracker.addMovement(ev);
					break;
				}
			}
			Log.e(TAG, "Invalid pointerId=" + activePointerId
					+ " in onInterceptTouchEvent");
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			Log.v(TAG, "DoubleScrollView: P onInterceptTouchEvent : ACTION_UP");
			dragging = false;
			scrolledByTouch = false;
			activePointerId = -1;
			// Up or cancel ends the gesture state here, in case the children handled it.
			recycleVelocityTracker();
			releaseEdgeEffect();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			onSecondaryPointerUp(ev);
			break;
		}
		Log.v(TAG, "DoubleScrollView: P onInterceptTouchEvent : Return is "
				+ dragging);
		return dragging;
	}

	/**
	 * Consumes every event while drag is enabled, including ones that throw. Moves start a drag at
	 * touchSlop and scroll only when vertical motion exceeds half the horizontal; e.g. dy 10 with
	 * dx 16 scrolls (10 > 8), with dx 24 it doesn't. lastTouch is then unchanged, so the delta
	 * builds up.
	 */
	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		try {
			if (!dragEnabled) {
				return false;
			}
			int[] location = { 0, 0 };
			getLocationOnScreen(location);

			ensureVelocityTracker();
			int pointerIndex;
			int actionIndex;
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_POINTER_DOWN:
				actionIndex = event.getActionIndex();

				final float y = (int) event.getY(actionIndex);
				final float x = (int) event.getX(actionIndex);
				lastTouchY = y + location[1];
				lastTouchX = x + location[0];
				activePointerId = event.getPointerId(actionIndex);
				Log.v(TAG,
						"DoubleScrollView: P onTouchEvent : ACTION_POINTER_DOWN");
				break;
			case MotionEvent.ACTION_MOVE:
				Log.v(TAG,
						"DoubleScrollView: P onTouchEvent : ACTION_MOVE");
				if (activePointerId == -1) {
					break;
				}
				pointerIndex = event.findPointerIndex(activePointerId);
				if (pointerIndex != -1) {
					final int moveY = (int) event.getY(pointerIndex) + location[1];
					final int moveX = (int) event.getX(pointerIndex) + location[0];
					int deltaY = (int) (moveY - lastTouchY);
					int deltaX = (int) (moveX - lastTouchX);

					if (!dragging && Math.abs(deltaY) >= touchSlop) {
						dragging = true;
					}

					if (dragging
							&& Math.abs(deltaY) > Math.abs(deltaX) * 0.5) {
						scrolledByTouch = true;
						lastTouchY = moveY;
						lastTouchX = moveX;
						userScrolling = true;
						dispatchScroll(0, deltaY);
						if(this.scrollListener!=null) {
							this.scrollListener.onDragScroll();
							break;
						}
					}
				}
				Log.e(TAG, "Invalid pointerId=" + activePointerId
						+ " in onInterceptTouchEvent");
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				Log.v(TAG, "DoubleScrollView: P onTouchEvent : ACTION_UP");
				if (velocityTracker != null) {
					// Velocity is in pixels per second, capped at maxFlingVelocity. A touch scroll
					// fast enough flings with magic 5. A gesture without a scroll and little
					// horizontal speed reports a stop. onTouchUp is reported in all cases.
					velocityTracker.computeCurrentVelocity(1000,
							maxFlingVelocity);
					int velocity = (int) velocityTracker
							.getYVelocity(activePointerId);
					int velocityx = (int)velocityTracker.getXVelocity(activePointerId);
					if (scrolledByTouch) {
						if (scrollEnabled && Math.abs(velocity) > minFlingVelocity) {
							flingFirstView(velocity, 5);
						}
						activePointerId = -1;
						resetDragFlags();
						releaseEdgeEffect();
					}
					else if(Math.abs(velocityx) <= minFlingVelocity) {
						if(this.scrollListener!=null) {
							this.scrollListener.onScrollStopped();
						}
					}
					if(this.scrollListener!=null) {
						this.scrollListener.onTouchUp();
					}
				}
				break;
			case MotionEvent.ACTION_POINTER_UP:
				onSecondaryPointerUp(event);
				// After onSecondaryPointerUp may have switched the active pointer, tracking
				// restarts from the remaining finger's position.
				lastTouchY = (int) event.getY(event
						.findPointerIndex(activePointerId)) + location[1];
				lastTouchX = (int) event.getX(event
						.findPointerIndex(activePointerId)) + location[0];
				Log.v(TAG,
						"DoubleScrollView: P onTouchEvent : ACTION_POINTER_UP");
				break;
			case MotionEvent.ACTION_DOWN:
				Log.v(TAG, "DoubleScrollView: P onTouchEvent : ACTION_DOWN");
				if (getChildCount() == 0) {
					return false;
				}

				activePointerId = event.getPointerId(0);

				lastTouchY = event.getY() + location[1];
				lastTouchX = event.getX() + location[0];

				break;
			}
			if (velocityTracker != null) {
				velocityTracker.addMovement(event);
			}
			return true;
		} catch (Exception e) {
			return true;
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		release();
	}

	/**
	 * Scrollers are nulled, so initViews must run again before scrolling works after a reattach.
	 */
	public void release() {
		dragEnabled = false;
		cancelTimer();
		stopFling();
		firstScroller = null;
		secondScroller = null;
		setOnScrollVerticalListener(null);
	}

	/**
	 * Only lifting the active pointer matters: tracking moves to index 0, or to 1 if index 0 was
	 * lifted. lastTouchY is reset and the tracker is cleared, so the jump between fingers adds
	 * neither distance nor velocity.
	 */
	public final void onSecondaryPointerUp(MotionEvent ev) {
		final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

		final int pointerId = ev.getPointerId(pointerIndex);
		if (pointerId == activePointerId) {
			final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
			int[] location = { 0, 0 };
			getLocationOnScreen(location);
			lastTouchY = (int) ev.getY(newPointerIndex) + location[1];
			activePointerId = ev.getPointerId(newPointerIndex);
			if (velocityTracker != null) {
				velocityTracker.clear();
			}
		}
	}

	/**
	 * Handlers may call changeScrollState, which re-enters this method with the leftover delta, so
	 * one call can cross several states. The pull fraction is dy over height, e.g. 40 on 2000
	 * gives 0.02, at horizontal position lastTouchX over width.
	 */
	public void dispatchScroll(int dx, int dy) {
		if (headerOffset >= 0 && userScrolling) {
			if (scrollListener != null) {
				this.scrollListener.onPullAtTop(dy);
			}

			if (edgeEffect != null && getWidth() != 0 && getHeight() != 0) {
				final float deltaDistance = 1.0f * dy / getHeight();
				final float displacement = lastTouchX / getWidth();
				Log.v(TAG, "edge effect deltaY is " + deltaDistance
						+ " deltaX is " + displacement);
				if (edgeEffect.onPull(deltaDistance, displacement)) {
					Log.v(TAG, "edge effect on pull true");
					invalidate();
				} else {
					Log.v(TAG, "edge effect on pull false");
				}
			}
		}
		if (this.scrollEnabled) {
			hasScrolled = false;
			switch (currentState) {
			case Scroll_Header:
				scrollHeader(dx, dy);
				break;
			case Scroll_First:
				scrollFirstView(dx, dy);
				break;
			case Scroll_Inner:
				scrollInner(dx, dy);
				break;
			case Scroll_Second:
				scrollSecondView(dx, dy);
				break;
			default:
				break;
			}
			if (!hasScrolled) {
				Log.v(TAG, "====== computeScroll：stop fling");
				this.stopFling();
			} else if (this.scrollListener != null) {
				this.scrollListener.onScrolled(dy);
			}
		}
	}

	/**
	 * Runs after layout only when no prepareFling animation is active.
	 */
	public void settleScroll() {
		if ((currentState == ScrollState.Scroll_Inner || currentState == ScrollState.Scroll_Second)
				&& !scrollAnimating && !scrollPending) {
			settleFirstView();
		}
	}

	/**
	 * If the first view's scroll plus its height falls short of its content height, it is scrolled
	 * to the bottom; e.g. content 5000, height 1800, scroll 1000 moves by 2200 to 3200. The delta
	 * reads firstChildView's scroll but moves firstScrollView.
	 */
	public void settleFirstView() {

		int scrollValue = 0;
		firstContentHeight = getViewContentHeight(firstScrollView);
		boolean scrolleable = isAtLimit(firstScrollView, firstContentHeight,
				firstViewHeight, scrollValue);
		if (!scrolleable) {
			int realfirstScrolly = getViewScrollY(firstChildView);
			int settley = this.firstContentHeight - firstViewHeight
					- realfirstScrolly;
			scrollViewBy(firstScrollView, 0, settley);

		}
	}

	/**
	 * Starts an animated scroll back toward the top on the second scroller at flingVelocity, and
	 * does nothing if one is already active. The distance adds up what lies above the viewport for
	 * the current state. E.g. Scroll_Inner with offset -1700, header 200, first 1500, middle 100,
	 * height 1800 and first scroll 800: 1700 + 200 + 800 + 100 = 2800.
	 */
	public void prepareFling() {
		if (scrollAnimating || scrollPending) {
			return;
		}
		stopFling();
		scrollAnimating = true;
		if (previousState == ScrollState.Scroll_Header && headerView != null) {
			flingState = ScrollState.Scroll_Header;
			headerScrollLimit = headerScrollRange;
		} else if (previousState == ScrollState.Scroll_First
				|| previousState == ScrollState.Scroll_Inner) {
			flingState = ScrollState.Scroll_First;
			firstScrollEnd = flingStartOffset;
		} else {
			flingState = ScrollState.Scroll_Header;
			headerScrollLimit = 0;
		}
		startState = currentState;
		int distance = 0;
		// Already at rest: only the first view is reset to 0 and no animation starts.
		if (headerOffset >= 0) {
			scrollAnimating = false;
			scrollViewTo(firstScrollView, 0, 0);
			return;
		}

		int scrollY = getViewScrollY(firstScrollView);

		if (startState == ScrollState.Scroll_Header && headerHeight > 0) {
			distance += headerHeight;
		} else if (startState == ScrollState.Scroll_Header) {
			scrollAnimating = false;
		} else if (startState == ScrollState.Scroll_First) {
			if (scrollY > firstViewHeight) {
				scrollViewBy(firstScrollView, 0, firstViewHeight - scrollY);
				scrollY = firstViewHeight;
				distance += headerHeight;

			} else {
				distance += headerHeight;
			}
			distance += scrollY;
		} else if (startState == ScrollState.Scroll_Inner) {
			if (headerOffset + headerHeight + firstViewHeight + middleViewHeight < this
					.getHeight()) {
				distance += this.getHeight()
						- (headerOffset + headerHeight + firstViewHeight + middleViewHeight);
			}

			if (scrollY > firstViewHeight) {
				distance += headerHeight;
				scrollY = firstViewHeight;

			} else {
				distance += headerHeight;
			}
			distance += scrollY + middleViewHeight;
		} else if (startState == ScrollState.Scroll_Second
				&& secondScrollView != null) {

			int secondScrollY = getViewScrollY(secondScrollView);
			secondScrollThreshold = secondScrollY;
			distance += secondScrollY;
			if (headerOffset + headerHeight + firstViewHeight + middleViewHeight < this
					.getHeight()) {
				distance += this.getHeight()
						- (headerOffset + headerHeight + firstViewHeight + middleViewHeight);
			}
			if (scrollY > firstViewHeight) {
				distance += firstViewHeight + headerHeight + middleViewHeight;

			} else {
				distance += headerHeight + scrollY + middleViewHeight;
			}
			// A quarter of the height is added here and again when flinging, so the travel runs
			// past the target and shouldCancelFling decides where it stops.
			distance += getHeight() / 4;
		}

		if (scrollAnimating && distance > 0) {
			flingSecondView(flingVelocity, distance + getHeight() / 4);
		}
	}

	/**
	 * Recycling also nulls the tracker, so the shared code after the switch skips adding the up
	 * event.
	 */
	public final void resetDragFlags() {
		dragging = false;
		scrolledByTouch = false;
		recycleVelocityTracker();

	}

	/**
	 * The edge glow is drawn after the children so it sits on top of them.
	 */
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		drawEdgeEffect(canvas);
	}

	public final void drawEdgeEffect(final Canvas canvas) {
		// The effect keeps invalidating while it reports more frames, and the canvas state is
		// restored either way.
		if (edgeEffect != null && !edgeEffect.isFinished()) {
			final int restoreCount = canvas.save();
			final int width = getWidth();
			final int height = getHeight();
			edgeEffect.setSize(width, height);
			if (edgeEffect.draw(canvas)) {
				Log.v(TAG, "edge effect draw need");
				invalidate();
			} else {
				Log.v(TAG, "edge effect draw no need");
			}
			canvas.restoreToCount(restoreCount);
		}
	}

	/**
	 * Keeps headerOffset in range. In Scroll_Second with the first view not at its top, it is
	 * pulled down to hide exactly header, first and middle. It never leaves a gap below the bottom
	 * child and never goes above 0. E.g. height 1800 with 200, 1500, 100 and 600 stacked gives a
	 * floor of -600.
	 */
	public final void clampOffset() {
		int parentHeight = getHeight();
		int currentOffset = headerOffset;
		if (currentState == ScrollState.Scroll_Second
				&& !isViewAtTop(firstScrollView)) {

			if (firstViewHeight + currentOffset + headerHeight + middleViewHeight > 0) {
				currentOffset = -(firstViewHeight + headerHeight + middleViewHeight);
			}
		}
		if (firstViewHeight + currentOffset + bottomViewHeight + headerHeight
				+ middleViewHeight < parentHeight) {
			currentOffset = parentHeight - firstViewHeight - bottomViewHeight
					- headerHeight - middleViewHeight;
		}
		if (currentOffset > 0) {
			currentOffset = 0;
		}

		if (currentOffset != headerOffset) {
			headerOffset = currentOffset;
			scrollTo(getScrollX(), -headerOffset);
		}
	}

	public final boolean isContentOverflow() {
		return headerHeight + firstViewHeight + bottomViewHeight
				+ middleViewHeight > getHeight();
	}

	public void setDragEnabled(final boolean dragEnabled) {
		this.dragEnabled = dragEnabled;
	}

	public void setFirstFullParent(boolean fullscreen) {
		firstFullParent = fullscreen;
	}

	/**
	 * Positions start at 0 and use the heights from onMeasure; the middle view is placed only when
	 * it has height.
	 */
	public final void layoutChildren() {
		clampOffset();

		int parentWidth = getWidth();
		int firstTop = 0;
		if (headerView != null) {
			firstTop += headerHeight;
			headerView.layout(0, 0, parentWidth, firstTop);
		}

		int currentTop = firstTop + firstViewHeight;
		if (firstChildView != null) {
			firstChildView.layout(0, firstTop, parentWidth, currentTop);
		}

		if (middleViewHeight > 0 && hasMiddleView && middleView != null) {
			middleView.layout(0, currentTop, parentWidth, currentTop
					+ middleViewHeight);
			currentTop += middleViewHeight;
		}
		if (bottomChildView != null) {
			bottomChildView.layout(0, currentTop, getWidth(), currentTop
					+ bottomViewHeight);
		}

		Log.v(TAG, "onLayout Header top is " + headerOffset + " first top is "
				+ firstTop + " gap top is "
				+ (firstViewHeight + firstTop) + " second top is "
				+ currentTop);

	}

	public void recycleVelocityTracker() {
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	/**
	 * True when applying offset would reach or pass the content bottom, and also for a null view.
	 * E.g. scroll 3000, offset -250, height 1800 and content 5000 give 5050 >= 5000.
	 */
	public boolean isAtLimit(View scrollView, int scrollViewHeight,
			int screenHeight, int offset) {
		if (scrollView == null) {
			return true;
		}
		int scrollY = scrollView.getScrollY();
		return scrollY - offset + screenHeight >= scrollViewHeight;
	}

	/**
	 * A null view is never at its top. A ListView is, while smooth-scrolling, when empty, or when
	 * row 0's top is at 0; other views are when scrollY <= 0.
	 */
	public boolean isViewAtTop(View view) {
		if (view == null) {
			return false;
		}
		if (view instanceof ListView) {
			if (listScrolling) {
				return true;
			}
			ListView listView = (ListView) view;
			if (listView.getChildCount() <= 0) {
				return true;
			}
			View child = listView.getChildAt(0);
			if (child == null) {
				return true;
			}
			return listView.getFirstVisiblePosition() == 0 && child.getTop() == 0;

		} else {
			return view.getScrollY() <= 0;
		}

	}

	public void setOnScrollVerticalListener(final ScrollListener listener) {
		scrollListener = listener;
	}

	public final void releaseEdgeEffect() {
		if (edgeEffect != null) {
			edgeEffect.onRelease();
			Log.v(TAG, "edge effect release");
		}
	}

	public void setScrollEnabled(boolean scrollEnabled) {
		this.scrollEnabled = scrollEnabled;
	}

	/**
	 * Scroll _First View
	 * 
	 * @param dx
	 *            X
	 * @param dy
	 *            Y
	 */
	public void scrollFirstView(int dx, int dy) {
		// When content moves down (dy > 0), the scroll is clamped at 0 and the rest goes to
		// Scroll_Header; e.g. scroll 100 and dy 250 pass 150 on. During a Scroll_First fling it
		// never goes below firstScrollEnd. When content moves up and would reach the bottom, it
		// stops there and switches to Scroll_Inner without passing anything on.
		if (firstChildView == null) {
			return;
		}
		int offsetBefore = this.headerOffset;
		int distance = 0;
		int scrollY = getViewScrollY(firstScrollView);
		ScrollState state = ScrollState.Scroll_First;
		if (dy > 0) {
			int target = scrollY - dy;

			if (target < 0) {
				distance = dy - scrollY;
				target = 0;
				state = ScrollState.Scroll_Header;
			}

			if (scrollAnimating && flingState == ScrollState.Scroll_First
					&& target < firstScrollEnd) {
				target = firstScrollEnd;
				if (state == ScrollState.Scroll_Header) {
					state = ScrollState.Scroll_First;
					distance = 0;
				}
			}
			if (target != scrollY) {
				scrollViewBy(firstScrollView, dx, target - scrollY);

				if (scrollListener != null) {
					scrollListener.onScrollPositionChanged(ScrollState.Scroll_First,
							target, firstContentHeight, firstViewHeight);
				}
			}
		} else if (dy < 0) {
			int target = -dy;

			firstContentHeight = getViewContentHeight(firstScrollView);

			boolean scrolleable = isAtLimit(firstScrollView, firstContentHeight,
					firstViewHeight, dy);
			if (scrolleable) {
				target = firstContentHeight - scrollY - firstViewHeight;
				state = ScrollState.Scroll_Inner;
			}

			if (target != 0) {
				scrollViewBy(firstScrollView, 0, target);
				if (scrollListener != null) {
					scrollListener.onScrollPositionChanged(ScrollState.Scroll_First,
							target, firstContentHeight, firstViewHeight);
				}
			}
		}

		hasScrolled = true;
		setHeaderOffset(offsetBefore);
		changeScrollState(state, 0, distance);

	}

	/**
	 * Scroll _Inner View
	 * 
	 * @param dx
	 * @param dy
	 */
	public void scrollInner(int dx, int dy) {
		// Snaps the first view to its bottom, then moves the container offset. Moving down past
		// -headerHeight switches to Scroll_First with the leftover; e.g. header 200, offset -250,
		// dy 120 gives target -130 and leftover 70. Moving up, it is floored by the full stack
		// height and pinned when header, first and middle have scrolled off, switching to
		// Scroll_Second.
		settleFirstView();
		if (dy == 0) {
			hasScrolled = true;
			return;
		}

		int distance = 0;
		int target;
		ScrollState state = ScrollState.Scroll_Inner;
		target = headerOffset + dy;
		int parentHeight = getHeight();

		if (dy > 0) {
			if (target > -this.headerHeight) {
				distance = dy + this.headerHeight + headerOffset;
				target = -this.headerHeight;
				state = ScrollState.Scroll_First;
			}
		} else if (dy < 0) {
			target = Math.max(target, parentHeight - firstViewHeight
					- bottomRawHeight - headerHeight - middleViewHeight);
			if (firstViewHeight + target + headerHeight + middleViewHeight <= 0) {
				target = -firstViewHeight - headerHeight - middleViewHeight;
				state = ScrollState.Scroll_Second;
			} else if (target > 0) {
				target = 0;
			}
		}

		if (target != headerOffset) {
			if (this.scrollListener != null) {
				this.scrollListener.onScrollPositionChanged(ScrollState.Scroll_Inner,
						target, 0, 0);
			}
		}

		setHeaderOffset(target);
		changeScrollState(state, dx, distance);
	}

	/**
	 * 
	 * Scroll _Header
	 * 
	 * @param dx
	 * @param dy
	 */
	public void scrollHeader(int dx, int dy) {
		// Moving down clamps the offset at 0, or at -headerScrollLimit during a header fling.
		// Moving up keeps it at 0 when everything fits, otherwise passes any excess beyond
		// -headerHeight to Scroll_First; e.g. header 200, offset -150, dy -90 passes -40.
		if (dy == 0) {
			hasScrolled = true;
			return;
		}
		int distance;
		int target = headerOffset;
		ScrollState newState = ScrollState.Scroll_Header;
		distance = 0;

		if (dy > 0) {
			target += dy;

			if (target > 0) {
				target = 0;
			}

			if (scrollAnimating && flingState == ScrollState.Scroll_Header
					&& -target < headerScrollLimit) {
				target = -headerScrollLimit;
			}
		} else if (!isContentOverflow()) {
			target = 0;
		} else {
			target += dy;
			if (target < -this.headerHeight) {
				distance = target + this.headerHeight;
				target = -this.headerHeight;
				newState = ScrollState.Scroll_First;
			}
		}

		if (target != headerOffset) {
			if (this.scrollListener != null) {
				this.scrollListener.onScrollPositionChanged(ScrollState.Scroll_Header,
						target, headerHeight, headerHeight);
			}
		}
		setHeaderOffset(target);

		changeScrollState(newState, dx, distance);
	}

	/**
	 * The container scrolls opposite to the offset, e.g. offset -300 gives scrollY 300; a real
	 * change also counts as consumption.
	 */
	public final void setHeaderOffset(int offset) {
		if (offset != headerOffset) {
			headerOffset = offset;
			scrollTo(getScrollX(), -headerOffset);
			hasScrolled = true;
		}
	}

	/**
	 * headerScrollY follows the container's scroll only while the header state is active.
	 */
	@Override
	public void scrollTo(final int x, final int y) {
		super.scrollTo(x, y);
		if (currentState == ScrollState.Scroll_Header && headerView != null) {
			headerScrollY = this.getScrollY();
		}
	}

	public void cancelTimer() {
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
	}

	/**
	 * Notifies the listener, switches state, then dispatches the leftover in the new state, even
	 * when it is 0. Setting hasScrolled afterwards keeps the outer dispatch from stopping the
	 * fling.
	 */
	public final void changeScrollState(ScrollState newState, int dx, int dy) {
		if (newState != currentState) {
			if (scrollListener != null) {
				scrollListener.onScrollStateChanged(currentState, newState);
			}
			currentState = newState;
			dispatchScroll(dx, dy);
			hasScrolled = true;
		}
	}

	@Override
	public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
		// Children may not block interception; only the tracker is dropped.
		if (disallowIntercept) {
			disallowIntercept = false;
			recycleVelocityTracker();
		}
		super.requestDisallowInterceptTouchEvent(disallowIntercept);
	}

	/**
	 * A ListView's scroll is approximated as 0 at its top and a fifth of the container height
	 * otherwise, e.g. 400 for a height of 2000.
	 */
	public final int getViewScrollY(View view) {
		if (view == null) {
			return 0;
		}
		if (!(view instanceof ListView)) {
			return view.getScrollY();
		} else {
			if (isViewAtTop(view)) {
				return 0;
			}
			return this.getHeight() / 5;
		}
	}

	/**
	 * Applies only to the first and bottom children; header and middle keep their visibility.
	 */
	public void setScrollViewVisible(int visible) {
		if (this.firstChildView != null) {
			this.firstChildView.setVisibility(visible);
		}
		if (this.bottomChildView != null) {
			this.bottomChildView.setVisibility(visible);
		}
	}

	/**
	 * For a positive offset, it calls the header handler with the negated dimension-resource
	 * height and then the first-view handler with -offset. Each call may switch state and
	 * re-dispatch on its own.
	 */
	public void scrollTopAd(int offset)
    {
		int dTopAdHegiht = (int)this.getResources().getDimension(R.dimen.uc_detail_top_ad_height);
		
        if(offset > 0)
        {
            this.scrollHeader(0, -dTopAdHegiht);
            this.scrollFirstView(0, -offset);
        }
    }

	/**
	 * Replaces the view the Scroll_Second handler scrolls; layout still uses bottomChildView.
	 */
	public void setSecondScrollView(View secondScrollView) {
		this.secondScrollView = secondScrollView;
	}
}
