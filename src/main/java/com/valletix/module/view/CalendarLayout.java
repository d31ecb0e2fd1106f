/*
 * Coordinates a calendar header (month pager, week pager, optional title view) with a content view
 * below it, acting as a vertical nested-scroll parent. Dragging content up moves contentView's
 * translationY toward -collapseDistance and shifts monthPager by the same fraction of
 * monthTranslationRange. At full collapse the week pager replaces the month pager and further
 * drags scroll the whole layout; dragging down reverses this. expand and collapse animate the same
 * translation, and saved state records only whether the month pager is visible. setup must run
 * before a measure that has a content view, since onMeasure reads calendarController;
 * selectListener receives onSelect(true) for month mode and onSelect(false) for week mode.
 */
package com.valletix.module.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.NestedScrollingParent2;

import app.calendar.config.CalendarConfig;
import calendar.festival.DimensionUtils;
import app.device.DensityUtils;
import app.device.DisplayUtils;

import com.valletix.baseframe.R;

public class CalendarLayout extends LinearLayout implements NestedScrollingParent2 {
    public CalendarView calendarView;
    public WeekBar weekBar;
    public int contentViewId;
    public ViewGroup contentView;
    public View titleView;
    /**
     * Read from the calendar_show_mode attribute, default 0. In initStatus, 2 forces month mode, 1
     * forces week mode and 0 follows defaultStatus; expand refuses to run when it is 1.
     */
    public int calendarShowMode;
    public MonthViewPager monthPager;
    public WeekViewPager weekPager;
    /**
     * Read from the default_status attribute; 1 starts collapsed unless calendarShowMode is 2.
     */
    public int defaultStatus;
    /**
     * Stays -1 until onMeasure runs with both a content and a calendar view; it then holds the
     * header height plus one row plus 8 dp, and downward pre-scrolls compare contentView's screen
     * y against the top bar plus this value.
     */
    public int collapseThreshold = -1;
    /**
     * How far contentView translates up to reach the collapsed state: the month height minus one
     * row. If getMonthHeight gives 600 and itemHeight is 100, this is 500.
     */
    public int collapseDistance;
    /**
     * Records which mode the listener was last told about, so notifyMonthStatus and
     * notifyWeekStatus fire only on a real change.
     */
    public boolean weekVisibleFlag;
    /**
     * Upward shift of monthPager at full collapse: rows above the target row times itemHeight.
     */
    public int monthTranslationRange = 0;
    /**
     * Set true on every animation frame and false at animation end; expand and collapse return
     * false while it is set.
     */
    public boolean isAnimating = false;
    /**
     * Reused buffer for getLocationOnScreen during downward pre-scrolls; index 1 holds the y
     * coordinate.
     */
    public int[] screenLocation = new int[2];
    /**
     * Extra scroll allowed beyond calendarView's shrink height once the week pager is showing.
     */
    public int shrinkPaddingPx = DensityUtils.dpToPx(9);
    /**
     * Set by restore. While true, upward pre-scrolls are fully consumed without moving
     * anything, and onStopNestedScroll clears it.
     */
    public boolean scrollLocked = false;
    /**
     * Assigned only by setup; most methods dereference it without a null check.
     */
    public CalendarConfig calendarController;
    /**
     * Height of one calendar row, taken from the config in setup and refreshLayout.
     */
    public int itemHeight;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(
                attrs, R.styleable.CalendarLayout);
        contentViewId = ta.getResourceId(R.styleable.CalendarLayout_calendar_content_view_id, 0);
        defaultStatus = ta.getInt(R.styleable.CalendarLayout_default_status, 0);
        calendarShowMode = ta.getInt(R.styleable.CalendarLayout_calendar_show_mode, 0);
        // TypedArray must be recycled once the three attribute values have been copied out.
        ta.recycle();

        VelocityTracker.obtain();
        ViewConfiguration viewConfig = ViewConfiguration.get(context);
        viewConfig.getScaledTouchSlop();
        viewConfig.getScaledMaximumFlingVelocity();
    }

    private int getCalendarViewHeight() {
        int height = monthPager.getVisibility() == View.VISIBLE ?
                monthPager.getHeight() + calendarController.getWeekBarHeight() :
                calendarController.getWeekBarHeight() + calendarController.getCalendarHeight();
        return height;
    }

    /**
     * 60 dp plus the status bar height; used as the screen y of the top bar when deciding whether
     * contentView sits under it.
     */
    private int getTopTitleHeight() {
        return DensityUtils.dpToPx(getContext(), 60) + DisplayUtils.getStatusBarHeight(getContext());
    }

    /**
     * 根据默认状态与显示模式，初始化为月视图或周视图
     */
    public final void initStatus() {
        // Month mode when neither defaultStatus nor the show mode asks for week, or when mode 2
        // overrides. Example: defaultStatus 1 with mode 0 takes the else branch and collapses.
        if ((defaultStatus != 1 && calendarShowMode != 1) || calendarShowMode == 2) {
            if (calendarController.selectListener == null) {
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    calendarController.selectListener.onSelect(true);
                }
            });
        } else {
            // Without a content view there is nothing to translate, so the pagers are swapped
            // directly.
            if (contentView == null) {
                weekPager.setVisibility(VISIBLE);
                monthPager.setVisibility(GONE);
                return;
            }
            // Posted so the collapse runs after the current call returns, not in the middle of it.
            post(new Runnable() {
                @Override
                public void run() {
                    // A zero-length animator jumps straight to -collapseDistance but still fires
                    // the update and end listeners, so the month pager offset and the switch to
                    // the week pager go through the same steps as collapse.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "translationY", contentView.getTranslationY(), -collapseDistance);
                    animator.setDuration(0);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            // Fraction runs from 0 (expanded) to -1 (collapsed). With translation
                            // -250, collapseDistance 500 and range 300, monthPager moves to -150.
                            float monthPagerOffsetScale = (float) animation.getAnimatedValue() * 1f / collapseDistance;
                            monthPager.setTranslationY(monthTranslationRange * monthPagerOffsetScale);
                            isAnimating = true;
                            // Resets any inner scroll of the content view while the translation
                            // changes.
                            contentView.scrollTo(0, 0);
                        }
                    });
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            isAnimating = false;
                            weekVisibleFlag = true;
                            showWeekView();
                            // Tells the listener the layout now starts in week mode.
                            if (calendarController != null && calendarController.selectListener != null) {
                                calendarController.selectListener.onSelect(false);
                                contentView.scrollTo(0, 0);
                            }
                        }
                    });
                    animator.start();
                }
            });
        }
    }

    /**
     * Recomputes row height, monthPager's travel and collapseDistance from tempDate, then
     * reapplies the translations so the views match the new month.
     */
    public final void refreshLayout() {
        itemHeight = calendarController.getCalendarHeight();

        if (contentView == null) {
            return;
        }
        CalendarBean calendar = calendarController.tempDate;
        int mWeeks = DimensionUtils.getMonthRow(calendar, calendarController.getWeekStartWith());
        // With mWeeks rows the range becomes (mWeeks - 1) * itemHeight; 5 rows at 100 px gives
        // 400.
        setMonthTranslationByDay(mWeeks);
        collapseDistance = DimensionUtils.getMonthHeight(calendar.getYear(), calendar.getMonth(), itemHeight, calendarController.getWeekStartWith()) - itemHeight;

        syncContentTranslation();
        // Keeps content pinned at the collapsed position for the new distance while in week mode.
        if (weekPager.getVisibility() == View.VISIBLE) {
            contentView.setTranslationY(-collapseDistance);
        }

    }

    /**
     * Uses the itemHeight already stored, so setup or refreshLayout must have set it first.
     */
    public void updateCollapseDistance() {
        CalendarBean calendar = calendarController.tempDate;

        collapseDistance = DimensionUtils.getMonthHeight(calendar.getYear(),
                calendar.getMonth(),
                itemHeight,
                calendarController.getWeekStartWith()) - itemHeight;
        if (weekPager.getVisibility() == View.VISIBLE) {
            if (contentView == null) {
                return;
            }
            contentView.setTranslationY(-collapseDistance);
        }
    }


    public final void setMonthTranslationByWeek(int mWeeks) {
        // For non-negative input this is the zero-based row of a cell index: 9 gives 16 / 7 - 1 =
        // 1, so the range is one itemHeight.
        int rows = (mWeeks + 7) / 7 - 1;
        monthTranslationRange = rows * itemHeight;
    }

    public final void setMonthTranslationByDay(int mDays) {
        // A count of 1 gives a range of 0, so monthPager does not move.
        int rows = mDays - 1;
        monthTranslationRange = rows * itemHeight;
    }

    public final void setMonthTranslationByDate(CalendarBean calendar) {
        // Cell index of the date is the first-day offset plus day - 1; offset 3 and day 15 give
        // 17, which falls in row 2.
        int mDays = DimensionUtils.getFirstDayOffset(calendar, calendarController.getWeekStartWith());
        mDays += calendar.getDay() - 1;
        setMonthTranslationByWeek(mDays);
    }

    /**
     * Requires contentView to be non-null. With a visible title view, only the title follows the
     * content's translation; otherwise monthPager moves by the same fraction of its range.
     */
    public final void syncContentTranslation() {
        if (titleView != null && titleView.getVisibility() == VISIBLE) {
            titleView.setTranslationY(contentView.getTranslationY());
        } else {
            float monthPagerOffsetScale = contentView.getTranslationY() * 1f / collapseDistance;
            monthPager.setTranslationY(monthTranslationRange * monthPagerOffsetScale);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        monthPager = findViewById(R.id.vp_month);
        weekPager = findViewById(R.id.vp_week);

        int calendarViewCount = this.getChildCount();
        if (0 < calendarViewCount)
            calendarView = (CalendarView) this.getChildAt(0);
        // A second child, when present, is treated as the title view.
        if (0 < calendarViewCount - 1) {
            titleView = this.getChildAt(1);
        }

        contentView = findViewById(contentViewId);
        if (null != contentView) {
            // Disables overscroll on the content view.
            contentView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (null == contentView || null == calendarView) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            CalendarBean calendar = calendarController.tempDate;
            int year = calendar.getYear();
            int month = calendar.getMonth();
            // Header is 1 dp plus the week bar. With a 40 px week bar and 1 dp = 3 px it is 43,
            // and a 600 px month gives a height of 643.
            int headerHeight = DimensionUtils.dpToPx(getContext(), 1) + calendarController.getWeekBarHeight();
            int height = DimensionUtils.getMonthHeight(year, month, calendarController.getCalendarHeight(), calendarController.getWeekStartWith()) + headerHeight;

            int specHeight = MeasureSpec.getSize(heightMeasureSpec);

            // Both branches apply only once monthPager has a height; on the first pass the
            // incoming spec is kept. A height below the available size is fixed to exactly that
            // size.
            if (height >= specHeight && monthPager.getHeight() > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + headerHeight + calendarController.getWeekBarHeight(),
                        MeasureSpec.EXACTLY);
            } else if (height < specHeight && monthPager.getHeight() > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(specHeight,
                        MeasureSpec.EXACTLY);
            }

            // Threshold used by onNestedPreScroll when dragging down.
            collapseThreshold = headerHeight + calendarController.getCalendarHeight() + DensityUtils.dpToPx(8);


            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // After LinearLayout's measure, contentView is measured again at the full available
            // height, overriding the height LinearLayout gave it.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(specHeight,
                    MeasureSpec.EXACTLY);
            this.contentView.measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Must be called before layout uses calendarController. Takes the selected date when
     * available, else today, to set monthPager's travel, while collapseDistance is taken from
     * tempDate.
     */
    public final void setup(CalendarConfig calendarController) {
        this.calendarController = calendarController;
        itemHeight = calendarController.getCalendarHeight();
        CalendarBean currentCalendar;
        if (calendarController.selectedDate.isAvailable())
            currentCalendar = calendarController.selectedDate;
        else
            currentCalendar = calendarController.getToday();
        setMonthTranslationByDate(currentCalendar);
        updateCollapseDistance();
    }

    /**
     * 内容视图是否已滚动到顶部
     *
     */
    public boolean isContentAtTop() {
        // Requires a content view; true when the content has no positive scroll.
        return contentView.getScrollY() <= 0;
    }

    /**
     * 月份状态改变
     */
    public final void notifyMonthStatus() {
        // Only acts while the month pager is hidden, so callers must invoke it before making the
        // month pager visible. It does not clear weekVisibleFlag.
        if (monthPager.getVisibility() == View.VISIBLE) {
            return;
        }
        if (null != calendarController) {
            if (null != calendarController.selectListener && weekVisibleFlag)
                calendarController.selectListener.onSelect(true);
        }
    }

    public final void notifyWeekStatus() {
        // Mirror of notifyMonthStatus: fires onSelect(false) only while the week pager is hidden
        // and the flag says month mode.
        if (weekPager.getVisibility() == View.VISIBLE) {
            return;
        }
        if (null != calendarController) {
            if (null != calendarController.selectListener && !weekVisibleFlag)
                calendarController.selectListener.onSelect(false);
        }
    }

    // 利用 nested scroll
    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes, int type) {
        // Bit 2 is the vertical scroll axis, so only vertical nested scrolls are accepted, for
        // both touch and fling types.
        return (2 & nestedScrollAxes) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int nestedScrollAxes, int type) {

    }

    @Override
    public void onStopNestedScroll(View target, int type) {
        // Ends the lock that restore set, so the next gesture moves the views again.
        if (scrollLocked) {
            scrollLocked = false;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {

    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        // Positive dy means the content is dragged upward.
        if (dy > 0) {
            if (titleView != null && titleView.getVisibility() == VISIBLE) {
                // The layout scrolls up to the title's height before the child scrolls; past that
                // nothing is consumed here and the child scrolls itself.
                if (getScrollY() <= titleView.getHeight()) {
                    if (!scrollLocked) {
                        int canOffset = titleView.getHeight() - getScrollY();
                        int scrollOffset = Math.min(canOffset, dy);
                        // Title bar still hasn't gone, scroll title bar to make sure it's gone first.
                        scrollBy(0, scrollOffset);
                        consumed[1] = scrollOffset;
                    } else {
                        // While locked the whole delta is swallowed, so nothing moves.
                        consumed[1] = dy;
                    }
                }
            } else {
                // Fully collapsed: show the week pager, notify once, then scroll the whole layout
                // up to shrink height plus padding.
                if (contentView.getTranslationY() <= -collapseDistance) {
                    if (weekPager.getVisibility() != VISIBLE)
                        weekPager.setVisibility(VISIBLE);
                    if (monthPager.getVisibility() == VISIBLE)
                        monthPager.setVisibility(INVISIBLE);
                    if (!weekVisibleFlag) {
                        if (null != calendarController.selectListener)
                            calendarController.selectListener.onSelect(false);
                    }
                    weekVisibleFlag = true;
                    int canOffset = calendarView.getShrinkHeight() + shrinkPaddingPx;
                    if (getScrollY() <= canOffset) {
                        if (!scrollLocked) {
                            // still hasn't collapsed, scroll overall view
                            int scrollOffset = Math.min(canOffset - getScrollY(), dy);
                            scrollBy(0, scrollOffset);
                            consumed[1] = scrollOffset;
                        } else {
                            consumed[1] = dy;
                        }
                    }
                } else {
                    // Not yet collapsed: the content view slides up by the whole delta and the
                    // pager follows.
                    contentView.setTranslationY(contentView.getTranslationY() - dy);
                    syncContentTranslation();
                    consumed[1] = dy;

                }

                if (contentView.getTranslationY() - dy <= -collapseDistance) {
                    contentView.setTranslationY(-collapseDistance);
                    syncContentTranslation();
                }
            }
        } else if (dy < 0) {
            float bottomDistance = dy;
            // Downward drags act only once the content has scrolled back to its top.
            if (isContentAtTop()) {
                if (titleView != null && titleView.getVisibility() == VISIBLE) {
                    if (contentView != null) {
                        contentView.getLocationOnScreen(screenLocation);
                    }
                    // While the content top sits above the title plus top bar, the layout's own
                    // scroll is undone first; after that the layout scroll resets to zero.
                    if (screenLocation[1] < titleView.getHeight() + getTopTitleHeight()) {
                        // Up/current position of the contentView isn't in a top level of title bar,
                        // so scroll overall view to make contentView at top level of title bar.
                        scrollBy(0, dy);
                        consumed[1] = dy;
                    } else {
                        // Return the overall view to its unscrolled state.
                        scrollTo(0, 0);
                    }
                } else {
                    if (contentView != null) {
                        contentView.getLocationOnScreen(screenLocation);
                    }
                    // Layout scroll from the collapsed state is undone before the content
                    // translation changes.
                    if (screenLocation[1] < getTopTitleHeight() + collapseThreshold) {
                        // Up/current position of the contentView isn't in a top level of title bar,
                        // so scroll overall view to make contentView at top level of title bar.
                        scrollBy(0, dy);
                        consumed[1] = dy;
                    } else {
                        // Switch the WeekView to the MonthView
                        switchToMonthView(false);

                        // Negative dy moves content down. At translation -20 with dy -30 the
                        // result would be 10, so it clamps to 0 and consumes nothing.
                        if (contentView.getTranslationY() - bottomDistance >= 0) {
                            contentView.setTranslationY(0);
                            syncContentTranslation();
                        } else {
                            contentView.setTranslationY(contentView.getTranslationY() - bottomDistance);
                            syncContentTranslation();
                            consumed[1] = dy;
                        }
                        // Return the overall view to its unscrolled state.
                        scrollTo(0, 0);
                    }
                }
            }
        }
    }

    /**
     * With true the listener is notified first, while the month pager is still hidden, because
     * notifyMonthStatus returns early once it is visible.
     */
    public final void switchToMonthView(boolean switchWeekView) {
        if (switchWeekView) {
            notifyMonthStatus();
        }

        weekPager.setVisibility(View.GONE);
        monthPager.setVisibility(VISIBLE);
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // On API 21 and above, flings go to the ViewGroup defaults; below that none are handled.
        if (Build.VERSION.SDK_INT >= 21) {
            return super.onNestedFling(target, velocityX, velocityY, consumed);
        }
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        if (Build.VERSION.SDK_INT >= 21) {
            return super.onNestedPreFling(target, velocityX, velocityY);
        } else {
            return false;
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The state must be the Bundle built by onSaveInstanceState, with matching "super" and
        // "isExpand" keys.
        Bundle bundle = (Bundle) state;
        Parcelable superState = bundle.getParcelable("super");
        if (bundle.getBoolean("isExpand")) {
            // Posted so the zero-length expand or collapse runs after the current call returns,
            // not during it.
            post(new Runnable() {
                @Override
                public void run() {
                    expand(0);
                }
            });
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    collapse(0);
                }
            });
        }
        super.onRestoreInstanceState(superState);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("super", super.onSaveInstanceState());
        // Expanded means the month pager is visible.
        bundle.putBoolean("isExpand", isExpanded());
        return bundle;
    }

    /**
     * 扩大日历显示
     *
     * @param animationDuration 动画时间
     * @return 成功与否
     */
    public boolean expand(final int animationDuration) {
        // Returns false while animating, in show mode 1, or without a content view.
        if (isAnimating)
            return false;
        if (calendarShowMode == 1) return false;
        if (null == contentView) {
            return false;
        }
        // The month pager is made visible before animating so it is seen sliding back;
        // notifyMonthStatus must run before it becomes visible.
        if (monthPager.getVisibility() != VISIBLE) {

            weekPager.setVisibility(GONE);
            notifyMonthStatus();
            weekVisibleFlag = false;
            monthPager.setVisibility(VISIBLE);
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "translationY", contentView.getTranslationY(), 0);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Same proportional pager offset as initStatus, with translation moving toward 0.
                float monthPagerOffsetScale = (float) animation.getAnimatedValue() * 1f / collapseDistance;
                monthPager.setTranslationY(monthTranslationRange * monthPagerOffsetScale);
                isAnimating = true;
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimating = false;
                // With the month pager already visible, switchToMonthView(true) notifies nothing;
                // the listener is told month mode only if weekVisibleFlag is still set.
                switchToMonthView(true);
                if (null != calendarController.selectListener)
                    if (weekVisibleFlag)
                        calendarController.selectListener.onSelect(true);
                weekVisibleFlag = false;
            }
        });
        animator.start();
        return true;
    }

    /**
     * 收缩日历显示
     *
     * @param animationDuration 动画时间
     * @return 成功与否
     */
    public boolean collapse(final int animationDuration) {
        // Unlike expand, show mode is not checked here.
        if (isAnimating)
            return false;
        if (null == contentView) {
            return false;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "translationY", contentView.getTranslationY(), -collapseDistance);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float monthPagerOffsetScale = (float) animation.getAnimatedValue() * 1f / collapseDistance;
                monthPager.setTranslationY(monthTranslationRange * monthPagerOffsetScale);
                isAnimating = true;
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimating = false;
                // showWeekView runs before the flag is set so notifyWeekStatus still sees month
                // mode and reports the switch.
                showWeekView();
                weekVisibleFlag = true;
            }
        });
        animator.start();
        return true;
    }


    /**
     * 立即展开日历显示，无动画
     */
    public void expandImmediately() {
        // expand only starts an animator, so the translation is set directly to put the content at
        // 0 at once; this also runs when expand refuses.
        expand(0);
        contentView.setTranslationY(0);
        syncContentTranslation();
    }

    /**
     * 重置内容 View 的滚动
     */
    public void restore() {
        // Locks upward pre-scrolls until the current nested scroll stops.
        scrollLocked = true;

        // Child has positive scroll, put it back to top.
        if (contentView.getScrollY() > 0) {
            contentView.setScrollY(0);
        }

        // Parent has scrolled, put it back to top.
        if (getScrollY() > 0) {
            scrollTo(0, 0);
        }
    }

    /**
     * 显示周视图
     */
    public final void showWeekView() {
        // Notification comes before the week pager is shown, since notifyWeekStatus returns early
        // once it is visible.
        notifyWeekStatus();
        if (null != weekPager && null != weekPager.getAdapter()) {
            weekPager.getAdapter().notifyDataSetChanged();
            weekPager.setVisibility(VISIBLE);
        }
        // INVISIBLE, not GONE, so the month pager keeps its space in the layout.
        monthPager.setVisibility(INVISIBLE);
    }

    public final boolean isExpanded() {
        return monthPager.getVisibility() == VISIBLE;
    }
}
