/*
 * Extends ListView with a pull-down header and a pull-up footer that resize as the user drags and
 * spring back through a Scroller animation. initViews adds the header and measures its content
 * once to set headerThreshold; setAdapter adds the footer so it stays last. onTouchEvent feeds the
 * vertical drag, divided by 2.5, to moveHeader or moveFooter. On release, a header taller than
 * headerThreshold starts a refresh, then resetHeader and hideFooter animate back, with
 * computeScroll applying each Scroller step to the target that scrollTarget names. Refresh and
 * load-more are reported through LoadListener, and resetHeader(true) is what clears refreshing.
 */
package com.valletix.calendar.common.view.component.zlist.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.valletix.calendar.common.utils.FastClickUtil;
import com.lu.calendar.R;

import app.ui.view.measure.ViewMeasureHelper;

/**
 * A ListView that supports pull down to refresh and load more.
 */
public class ZListView extends ListView {
    /**
     * Callbacks fired by startRefresh and startLoadMore; no listener may be set, since both check
     * for null.
     */
    public interface LoadListener {
        // 刷新数据
        void onRefresh();

        // 加载更多数据
        void onLoadMore();
    }

    //头部
    public ZListViewHeader header;
    //内容的父类
    public RelativeLayout headerContent;
    //底部
    public ZListViewFooter footer;
    //列表的容量的值
    public int totalItemCount;

    // for listView pulling down动画的Scroller
    public Scroller scroller;
    // for drawing the list view for pulling down
    public float lastTouchY;
    /**
     * Previous touch point for onInterceptTouchEvent, updated on every move so the accumulators
     * sum step distances.
     */
    public float downX;
    public float downY;
    /**
     * Total absolute horizontal and vertical travel since ACTION_DOWN, compared to decide whether
     * children get the gesture.
     */
    public float accumulatedDx;
    public float accumulatedDy;

    // hint text
    public String normalHintText;
    /**
     * Passed to header.setState; when null or empty, the header shows its own default text.
     */
    public String readyHintText;

    // 是否允许下拉刷新，默认为true
    public boolean pullRefreshEnabled = true;
    // 是否允许上拉加载更多
    public boolean pullLoadEnabled;
    // 是否正在刷新
    public boolean refreshing;
    // footer是否已添加
    public boolean footerAdded;

    // 刷新和加载更多的监听
    public LoadListener loadListener;

    // header state    --------------Header 状态
    /**
     * 正常
     */
    public final static int STATE_NORMAL = 0;
    /**
     * 准备好
     */
    public final static int STATE_READY = 1;
    /**
     * 刷新中
     */
    public final static int STATE_REFRESHING = 2;

    // footer将要滚动到哪个View
    private final static int FOOTER_HEIGHT_VIEW_TARGET = 1;
    // header将要滚动到哪个View
    private final static int HEADER_HEIGHT_VIEW_TARGET = 0;
    // Header高度
    public int headerThreshold;
    // 将要滚动到哪个View
    public int scrollTarget;

    /**
     * Constructor
     *
     * @param context
     */
    public ZListView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Constructor
     *
     * @param context
     * @param attrs
     */
    public ZListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Constructor
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public ZListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    @Override
    public void computeScroll() {
        //Scroller动画在computeScroll()中推进
        if (scroller.computeScrollOffset()) {
            // scrollTarget picks which value the animation drives: the header height or the footer
            // bottom margin.
            if (scrollTarget == HEADER_HEIGHT_VIEW_TARGET) {
                header.setVisiableHeight(scroller.getCurrY());
            } else {
                footer.setBottomMargin(scroller.getCurrY());
            }
            // Requests another frame so computeScroll runs again until the Scroller finishes.
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // 确保footer一定在最后一个位置
        if (!footerAdded) {
            // The flag prevents a second footer when setAdapter is called again.
            footerAdded = true;
            // Added before super.setAdapter; older ListView versions reject footers added after an
            // adapter is set.
            addFooterView(footer);
        }
        super.setAdapter(adapter);
    }

    /**
     * 获取子视图Item
     *
     * @param pos Item的位置
     * @return
     */
    public View getChildAtPosition(int pos) {
        // Converts a list position to a child index: with first visible position 10, position 12
        // maps to child 2. Positions include the header at 0, and off-screen positions give null.
        final int index = pos - getFirstVisiblePosition();
        if (index >= 0 && index < getChildCount()) {
            return getChildAt(index);
        }
        return null;
    }

    public void setHeadNormalDesc(String txt) {
        normalHintText = txt;
    }

    public void setHeadReadyDesc(String txt) {
        readyHintText = txt;
    }

    /**
     * enable or disable pull down refresh feature.
     *
     * @param enable
     */
    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
        if (!pullRefreshEnabled) {
            header.hide();
        } else {
            // Re-enabling clears refreshing so a stale refresh cannot block the next pull.
            refreshing = false;
            header.show();
            header.setState(STATE_NORMAL, normalHintText);
        }
    }

    /**
     * enable or disable pull up load more feature.
     *
     * @param enable
     */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        if (!pullLoadEnabled) {
            footer.hide();
            // Removing the listener leaves the footer unable to trigger load-more by tap.
            footer.setOnClickListener(null);
        } else {
            footer.show();
            footer.setState(ZListViewFooter.STATE_NORMAL);
            footer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores rapid repeat taps so onLoadMore is not fired twice.
                    if (FastClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    triggerLoadMore(ZListView.this);
                }
            });
        }
    }

    /**
     * set list event listener.
     *
     * @param l
     */
    public void setXListViewListener(LoadListener l) {
        loadListener = l;
    }

    public final void initViews(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        //Header区
        header = new ZListViewHeader(context);
        //底部区域
        footer = new ZListViewFooter(context);
        headerContent = (RelativeLayout) header.findViewById(R.id.zlist_header_content);
        header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs after layout; the measured header content height becomes the pull distance
                // needed to reach STATE_READY.
                setHeaderHeight(ZListView.this, ViewMeasureHelper.getInstance().measureHeight(getHeaderContent(ZListView.this)));
                ZListView.this.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // Added during construction so the header precedes any adapter rows.
        addHeaderView(header);
    }

    /**
     * 隐藏底部区域footer
     */
    public final void hideFooter() {
        int bot = footer.getBottomMargin();
        //隐藏底部区域
        if (bot > 0) {
            scrollTarget = FOOTER_HEIGHT_VIEW_TARGET;
            // Animates the margin from bot down to 0 over 600 ms; a 40px margin scrolls by -40.
            scroller.startScroll(0, bot, 0, -bot, 600);
            invalidate();
        }
    }

    /**
     * 当列表滑到第一个item时候头部重置.
     */
    public final void resetHeader(boolean refreshComplete) {
        if (refreshComplete) {
            refreshing = false;
        }
        int height = header.getVisiableHeight();
        //实际可见的高度是否为0
        if ((refreshing && height <= headerThreshold) || height == 0) {
            return;
        }
        //正在刷新或者未刷新
        int finalHeight = refreshing ? headerThreshold : 0;
        scrollTarget = HEADER_HEIGHT_VIEW_TARGET;
        scroller.startScroll(0, height, 0, finalHeight - height, 600);
        invalidate();
    }

    /**
     * 开始加载更多
     */
    public final void startLoadMore() {
        // In STATE_LOADING the footer shows only its progress view.
        footer.setState(ZListViewFooter.STATE_LOADING);
        if (loadListener != null) {
            loadListener.onLoadMore();
        }
    }

    /**
     * 开始刷新
     */
    public final void startRefresh() {
        // Set before the callback, so a resetHeader(true) made inside onRefresh is not undone
        // afterwards.
        refreshing = true;
        header.setState(STATE_REFRESHING, null);
        if (null != loadListener) {
            loadListener.onRefresh();
        }
    }

    public final void moveFooter(float deltaY) {
        // Negative results are ignored by setBottomMargin, so the margin never drops below 0
        // here.
        int height = footer.getBottomMargin() + (int) deltaY;
        footer.setBottomMargin(height);
    }

    /**
     * 滚动Header
     *
     * @param deltaY deltaY
     */
    public final void moveHeader(float deltaY) {
        // setVisiableHeight clamps at 0, so upward drags cannot make the height negative.
        header.setVisiableHeight((int) deltaY + header.getVisiableHeight());
        //允许刷新且未在刷新
        if (pullRefreshEnabled && !refreshing) {
            // Crossing headerThreshold flips the hint between ready and normal; the header
            // rewrites the ready text only on entering that state.
            int height = header.getVisiableHeight();
            if (height > headerThreshold) {
                header.setState(STATE_READY, readyHintText);
            } else {
                header.setState(STATE_NORMAL, normalHintText);
            }
        }
    }

    /**
     * 拦截点击事件Event，通过MotionEvent事件中的横向、竖向移动距离，
     * 也就是accumulatedDx 和 accumulatedDy大小，来判断是否拦截滑动事件
     *
     * @param ev
     * @return 被拦截return true, 否则反之.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                accumulatedDx = accumulatedDy = 0;
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = ev.getX();
                float curY = ev.getY();
                // Adds the absolute step, so back-and-forth motion still counts toward the total.
                accumulatedDx += Math.abs(curX - downX);
                accumulatedDy += Math.abs(curY - downY);
                downX = curX;
                downY = curY;

                //横向的距离大于竖向的距离，可以理解为在左右滑动,这时候不拦截滑动事件,交给子控件即处理
                //否则交给ListView默认处理
                if (accumulatedDx > accumulatedDy) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent ev) {
        if (getAdapter() != null) {
            // Read on every event so the last-row check matches the current adapter; the wrapped
            // count includes the header and footer, so totalItemCount - 1 is the footer.
            totalItemCount = getAdapter().getCount();
        }

        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen Y keeps the delta independent of the list's own scrolling.
                final float deltaY = ev.getRawY() - lastTouchY;
                lastTouchY = ev.getRawY();
                // The header branch wins: an open header keeps tracking the finger in both
                // directions, while a closed one opens only on a downward drag.
                if (getFirstVisiblePosition() == 0 && (header.getVisiableHeight() > 0 || deltaY > 0 && lastTouchY != deltaY)) {
                    // the first item is showing, header has shown or pull down.
                    moveHeader(deltaY / 2.5f);
                } else if (getLastVisiblePosition() == totalItemCount - 1 && (footer.getBottomMargin() > 0 || deltaY < 0)) {
                    // The sign flip makes an upward drag grow the footer margin; a 50px drag adds
                    // 20px.
                    moveFooter(-deltaY / 2.5f);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getFirstVisiblePosition() == 0) {
                    // Refresh starts before resetHeader, so the header settles at headerThreshold
                    // instead of closing.
                    if (pullRefreshEnabled && !refreshing && header.getVisiableHeight() > headerThreshold) {
                        startRefresh();
                    }
                    resetHeader(false);
                }
                if (getLastVisiblePosition() == totalItemCount - 1) {
                    // The footer margin springs back to 0 once the footer row is visible.
                    hideFooter();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Static helpers reach the list's fields through the given instance, for use from the inner
     * listener classes.
     */
    private static int setHeaderHeight(ZListView view, int height) {
        view.headerThreshold = height;
        return height;
    }

    private static RelativeLayout getHeaderContent(ZListView view) {
        return view.headerContent;
    }

    private static void triggerLoadMore(ZListView view) {
        view.startLoadMore();
    }
}
