/*
 * Shows one day per page in a horizontally swiping pager that seems endless, reusing five day
 * fragments, and turns vertical drags into nested-scroll events for a parent. initPager must run
 * first with a FragmentManager and a base date; until then updateDate does nothing. The pager
 * starts at a large middle position. Each selected page's distance from that center is added in
 * days to the base date, and the result is reported to the DateSelectListener. On every page
 * change it also posts the previous, current and next pager positions with their fragment indices
 * on a LiveEventBus channel so the day fragments can preload. centerIndex and currentIndex are
 * static, so all instances share them.
 */
package com.valletix.calendar.function.calendar;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valletix.calendar.R;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.dialog.PreloadPageBean;
import com.lu.base.BaseApplication;
import com.lu.news.view.ViewPagerHorizontal;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.core.stats.event.EventTracker;
import app.device.LiveEventBus;
/**
 * 使用ViewPager实现日期日历类
 * 需要调用initPager传入FragmentManager和开始日期
 */
public class TraditionCalendarLayout extends FrameLayout implements NestedScrollingChild {
    /**
     * Number of reused day fragments; pager positions map onto them by position % pageCount, e.g.
     * 50003 maps to fragment 3.
     */
    public static int pageCount = 5;
    /**
     * Channel key for the PreloadPageBean posted in onPageSelected; receivers must subscribe with
     * the same key.
     */
    public static String preloadEvent = "PRELOAD_PAGE";
    /**
     * Base date with a 1-based month (converted with month - 1 for Calendar); it is the date shown
     * at centerIndex.
     */
    public int year;
    public int month;
    public int day;
    public ViewPagerHorizontal viewPager;
    public FragmentManager fragmentManager;
    public CalendarPagerAdapter adapter;
    public RelativeLayout prevButton;
    public RelativeLayout nextButton;
    public ImageView prevArrow;
    public ImageView nextArrow;

    public List<Fragment> fragments;
    /**
     * Pager position that shows the base date; starting at 50000 leaves room to swipe about 50000
     * pages back within the Integer.MAX_VALUE page count.
     */
    public static int centerIndex = 50000;
    /**
     * Last selected pager position; its difference from centerIndex is the day offset used by
     * notifySelectedDate.
     */
    public static int currentIndex = 0;

    public DateSelectListener selectListener;
    public float downX;
    public float downY;
    /**
     * Y of the previous event, so onTouchEvent sends only the change since the last event as dy.
     */
    public float lastY;
    public NestedScrollingChildHelper childHelper;
    public ViewConfiguration configuration;

    public TraditionCalendarLayout(Context context) {
        this(context, null);
    }

    public TraditionCalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
        //支持嵌套滚动
        childHelper = new NestedScrollingChildHelper(this);
        // Without enabling, the helper refuses to start nested scrolls and the dispatches below
        // never reach a parent.
        childHelper.setNestedScrollingEnabled(true);
        configuration = ViewConfiguration.get(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_calendar_traditional, this, true);
        viewPager = findViewById(R.id.pager_traditional_day);
        prevButton = findViewById(R.id.pager_traditional_prev);
        prevArrow = findViewById(R.id.id_traditional_prev);
        prevButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops rapid repeat taps so a burst of clicks does not skip several days.
                if (FastClickUtil.isFastDoubleClick()) return;
                // Stepping one position back shows the previous day; the page change then goes
                // through onPageSelected just like a swipe.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                EventTracker.onEvent(BaseApplication.getAppContext(), "Calendar_LaohuangliPopup_TurnPages", "TurnPages", "点击");
            }
        });
        nextButton = findViewById(R.id.pager_traditional_next);
        nextArrow = findViewById(R.id.id_traditional_next);
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtil.isFastDoubleClick()) return;
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                EventTracker.onEvent(BaseApplication.getAppContext(), "Calendar_LaohuangliPopup_TurnPages", "TurnPages", "点击");
            }
        });
        // Puts the shared position back to the middle whenever a layout is inflated, so initPager
        // anchors each new instance at 50000.
        currentIndex = centerIndex;
    }

    /**
     * 初始化页面
     */
    public void initPager(FragmentManager fragmentManager, int year, int month, int day) {
        this.fragmentManager = fragmentManager;
        // fragmentManager is stored before this check, so a null manager leaves isInitialized
        // false and updateDate a no-op.
        if (fragmentManager == null) return;
        this.year = year;
        this.month = month;
        this.day = day;
        fragments = new ArrayList<>();
        //只创建5个日历页面，循环使用
        for (int i = 0; i < pageCount; ++i) {
            // Each fragment's position argument is its slot 0–4 among the five, not a pager
            // position; all start with the same base date.
            fragments.add(createDayFragment(i));
        }
        adapter = new CalendarPagerAdapter(this.fragmentManager, fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored first because updateSelectedDate reads currentIndex; e.g. for position
                // 50001 the bean carries 50000/0, 50001/1 and 50002/2.
                currentIndex = position;
                int nextPosition = currentIndex + 1;
                int nextPreloadIndex = nextPosition % pageCount;
                int currentPreloadIndex = currentIndex % pageCount;
                int prevPosition = currentIndex - 1;
                int prevPreloadIndex = prevPosition % pageCount;
                updateSelectedDate(TraditionCalendarLayout.this);
                //通知预加载,一共3页
                LiveEventBus.get(preloadEvent, PreloadPageBean.class).post(
                        new PreloadPageBean(
                                prevPosition, prevPreloadIndex,
                                currentIndex, currentPreloadIndex,
                                nextPosition, nextPreloadIndex));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Dims both arrows to alpha 20 while the finger drags and restores 255 once the
                // pager settles; the idle state leaves alpha as it is.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    applyArrowAlpha(TraditionCalendarLayout.this, 20);
                } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    applyArrowAlpha(TraditionCalendarLayout.this, 255);
                }
            }
        });
        // Makes the current position the base-date page, so the first selected page has offset 0.
        centerIndex = currentIndex;
        viewPager.setCurrentItem(centerIndex);
        adapter.notifyDataSetChanged();
    }

    /**
     * 判断是否已经初始化
     */
    public boolean isInitialized() {
        return fragmentManager != null;
    }

    /**
     * 更新日期
     */
    public void updateDate(int year, int month, int day) {
        if (fragmentManager == null) return;
        this.year = year;
        this.month = month;
        this.day = day;
        // Re-anchors the base date to the page now showing, so the visible page gets the new date
        // without moving the pager and later offsets count from here.
        centerIndex = currentIndex;
        for (int i = 0; i < pageCount; ++i) {
            // getItem(i) returns the i-th of the five fragments; the cast relies on every entry
            // coming from createDayFragment.
            FragmentCalendarDay fragment = (FragmentCalendarDay) adapter.getItem(i);
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putInt("year", year);
            bundle.putInt("month", month);
            bundle.putInt("day", day);
            fragment.setArguments(bundle);
            fragment.readArguments();
        }
        // Because getItemPosition returns POSITION_NONE, this makes the pager drop and instantiate
        // its pages again instead of keeping them.
        adapter.notifyDataSetChanged();
        // Reported directly, since no page change happens here to trigger onPageSelected.
        if (selectListener != null) selectListener.onDateSelected(this.year, this.month, this.day);
    }

    /**
     * 返回当前天
     */
    public void resetToToday() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence +1 to match this class's 1-based month.
        updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
    }

    //纵向滑动时拦截事件，交给嵌套滚动处理
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Updated on every intercepted event so that, after interception, the first move in
        // onTouchEvent measures from the last point seen here.
        lastY = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //记录按下位置
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Despite the names, xDistance holds the vertical travel and yDistance the
                // horizontal.
                int xDistance = (int) Math.abs(ev.getY() - downY);//移动的距离
                int yDistance = (int) Math.abs(ev.getX() - downX);
                //纵向移动大于横向移动，且超过滑动阈值
                if (xDistance > yDistance
                        && (xDistance >= configuration.getScaledTouchSlop() || yDistance >= configuration.getScaledTouchSlop())) {
                    // Since vertical travel must exceed horizontal, the slop test passes only when
                    // vertical travel reaches the touch slop; e.g. 12px down and 3px across with a
                    // slop of 8 is intercepted.
                    ViewCompat.startNestedScroll(this, ViewCompat.SCROLL_AXIS_VERTICAL);
                    //子view不再收到这个事件
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Always returns true, so this view consumes every event it receives, including a DOWN
        // that no child handled.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                //开始纵向嵌套滚动
                ViewCompat.startNestedScroll(this, ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive dy means the finger moved up, e.g. y going from 300 to 280 gives 20.
                int dy = (int) (lastY - ev.getY());
                lastY = ev.getY();
                // Only the pre-scroll phase is dispatched; the parent may consume any part of dy,
                // and no dispatchNestedScroll follows.
                int consumed[] = {0, dy};
                int offsetInWindow[] = {0, 0};
                //向父布局分发嵌套滚动的距离
                ViewCompat.dispatchNestedPreScroll(this, 0, dy, consumed, offsetInWindow);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                //停止滚动
                ViewCompat.stopNestedScroll(this);
                break;
        }
        return true;
    }

    /**
     * 当前view的显示状态发生变化时调用
     */
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Focus and layout are requested only on becoming visible; hiding does nothing beyond the
        // default.
        if (visibility == VISIBLE) {
            requestFocus();
            requestLayout();
        }
    }

    /**
     * Static wrappers that the pager listener uses to reach this instance's setImageAlpha and
     * notifySelectedDate.
     */
    public static void applyArrowAlpha(TraditionCalendarLayout calendarLayout, int alpha) {
        calendarLayout.setImageAlpha(alpha);
    }

    public static void updateSelectedDate(TraditionCalendarLayout calendarLayout) {
        calendarLayout.notifySelectedDate();
    }

    public final void notifySelectedDate() {
        // Offset in days from the base date; e.g. base day 31 of month 1 with offset 1 makes
        // Calendar roll over to month 2 day 1, which is reported with month + 1.
        int currentPageOffset = currentIndex - centerIndex;
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, day);
        calendar.add(Calendar.DATE, currentPageOffset);
        if (selectListener != null) selectListener.onDateSelected(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DATE));
    }

    private void setImageAlpha(int alpha) {
        prevArrow.setImageAlpha(alpha);
        nextArrow.setImageAlpha(alpha);
    }

    /**
     * Builds a fragment whose bundle holds its slot index and the current base date, so year,
     * month and day must be set before this is called.
     */
    public final FragmentCalendarDay createDayFragment(int position) {
        FragmentCalendarDay fragment = new FragmentCalendarDay();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("year", year);
        bundle.putInt("month", month);
        bundle.putInt("day", day);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnTraditionCalendarSelectListener(DateSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    //嵌套滚动交给NestedScrollingChildHelper处理
    @Override
    public boolean startNestedScroll(int axes) {
        // The ViewCompat.startNestedScroll calls in the touch handlers land in these overrides,
        // which hand the work to childHelper.
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    /**
     * Receives dates with a 1-based month, both from page selection and from updateDate.
     */
    public interface DateSelectListener {
        void onDateSelected(final int year, final int month, final int day);
    }

    /**
     * Maps an Integer.MAX_VALUE-long page range onto the five shared fragments.
     */
    public final class CalendarPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;

        public CalendarPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter builds fragment tags from this id, so each of the five
            // fragments keeps one tag whichever pager position shows it.
            return fragments.get(position).hashCode();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            //无限的页码映射到固定数量的fragment上
            return super.instantiateItem(container, position % fragments.size());
        }

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public int getItemPosition(Object object) {
            //默认值是 POSITION_UNCHANGED ，这时刷新 Item 不会被回收，会走缓存
            return POSITION_NONE;
        }
    }

}
