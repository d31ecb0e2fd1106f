/*
 * Shows one day's almanac in modern Chinese as a vertical list of items, with an overlay strip of
 * tags that both follows and drives the scroll position. The day comes from the intent or falls
 * back to today. The item list is fetched on a TaskExecutor thread and handed back through
 * handler, where initYiJiPicker builds the tags and addDayItemViews adds the items. Once the items
 * are on screen, layoutItemOffsets records a scroll offset for each one, which scrollToItem and
 * updateCurrentIndex use to map between a tag index and a scroll position. Touching either scroll
 * view shows the tag strip and schedules hiding it again.
 */
package com.valletix.calendar.function.almanac;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lu.calendar.R;
import com.valletix.calendar.bean.AlmanacModernChineseBean;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.calendar.function.almanac.view.ETScrollView;
import com.valletix.frame.KActivity;

import common.app.calendar.AlmanacManager;
import almanac.picker.AlmanacModernChineseView;
import almanac.picker.TagListView;
import app.device.DensityUtils;
import app.calendar.TaskExecutor;
import app.device.DisplayUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 黄历，现代文表示
 */
public class AlmanacModernChineseActivity extends KActivity implements BaseTitleBar.BackClickListener {
    /**
     * Set to this in initView; handler checks it before using loaded data, and it serves as the
     * Context for new views and dp conversions.
     */
    public Activity activity;

    // 标签选择列表
    public TagListView yiJiListView;

    public BaseTitleBar titleBar;
    public ETScrollView scrollView;
    public ETScrollView overlayScrollView;
    public LinearLayout contentLayout;

    public int year;
    public int month;
    public int day;
    /**
     * Item to scroll to once offsets are known; -1 when the intent has no jumpToItem.
     */
    public int jumpIndex;

    // 标签名称
    public ArrayList<String> labels = new ArrayList<String>();
    /**
     * Index of the item at the top of the scroll view; it starts at 0, so reaching item 0 first
     * sends no SELECT_TAG.
     */
    public int currentIndex = 0;
    /**
     * True while the overlay strip is shown or sliding in; show and hide each act only when the
     * flag holds the opposite value.
     */
    public boolean barShown = false;
    public ArrayList<AlmanacModernChineseBean> almanacList = new ArrayList<>();

    /**
     * Scroll Y for each item, indexed like almanacList; null until layoutItemOffsets first runs.
     */
    public int[] itemOffsets;

    @Override
    public String getPageName() {
        return "\u9ec4\u5386\u73b0\u4ee3\u6587\u9875\u9762";
    }

    @Override
    public int getLayoutId() {
        return 2131492899;
    }

    @Override
    public void initData() {
        year = getIntent().getIntExtra("year", -1);
        month = getIntent().getIntExtra("month", -1);
        day = getIntent().getIntExtra("date", -1);
        jumpIndex = getIntent().getIntExtra("jumpToItem", -1);
    }

    /**
     * 初始化广告
     */
    @Override
    public void initAd() {

    }

    @Override
    public void initListener() {
        titleBar.setOnBackClickListener(this);
    }


    /**
     * 初始化界面
     */
    @Override
    public void initView() {
        customStatusBar = true;
        DisplayUtils.setStatusBarColor(this, getResources().getColor(2131099958), 1);
        titleBar = (BaseTitleBar) findView(2131299281);
        titleBar.setVisiableLine(true);
        titleBar.setTitleLeftText(2131820734);
        titleBar.setTitleLeftSize(20.0F);
        titleBar.setVisibleRightLLy(View.GONE);
        activity = this;
        scrollView = (ETScrollView) findView(R.id.scrollView);
        scrollView.setOnTouchListener(touchListener);
        scrollView.setScrollViewListener(new ETScrollView.ScrollViewListener() {
            @Override
            public void onScroll(int l, int y, int oldl, int oldy) {
                updateCurrentIndex(y);
            }
        });
        contentLayout = (LinearLayout) findView(2131298071);
        overlayScrollView = (ETScrollView) findView(2131299008);
        overlayScrollView.setOnTouchListener(touchListener);
        loadAlmanacData();
    }

    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:  //抬起
                    // Hiding waits 200 ms before queuing HIDE_TAG_LIST with a further 2300 ms, so
                    // the strip stays up about 2.5 s after the finger lifts.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler.sendEmptyMessageDelayed(HIDE_TAG_LIST, 2300);
                        }
                    }, 200);
                    break;
                case MotionEvent.ACTION_MOVE:   //移动
                    // The SHOW_TAG_LIST branch removes any queued HIDE_TAG_LIST, so continued
                    // movement keeps the strip visible.
                    handler.sendEmptyMessage(SHOW_TAG_LIST);
                    break;
            }

            // Returning false leaves the event to the scroll view, so scrolling still works.
            return false;
        }
    };

    private final static int SELECT_TAG = 1000;
    private final static int SHOW_TAG_LIST = 1001;
    private final static int HIDE_TAG_LIST = 1002;
    private final static int RE_LAYOUT = 1003;
    private final static int LOAD_DATA = 1004;

    /**
     * Built without a Looper argument while the activity is constructed, so messages run on the
     * main thread; the background load and all view changes meet here.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SELECT_TAG:
                    yiJiListView.selectTag((Integer) msg.obj);
                    break;
                case SHOW_TAG_LIST:
                    removeMessages(HIDE_TAG_LIST);
                    showOverlayScroll();
                    break;
                case HIDE_TAG_LIST:
                    hideOverlayScroll();
                    break;
                case RE_LAYOUT:
                    layoutItemOffsets();
                    break;
                case LOAD_DATA:
                    // Results that arrive once finishing has begun, or that are null, are dropped.
                    if (activity != null && !activity.isFinishing() && msg.obj != null) {
                        almanacList = (ArrayList<AlmanacModernChineseBean>) msg.obj;
                        initYiJiPicker();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public final void loadAlmanacData() {
        // Any missing part discards all three and uses today; Calendar.MONTH is 0-based, so 1 is
        // added to match the 1-based month from the intent.
        if (year == -1 || month == -1 || day == -1) {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DATE);
        }
        // A tag's position in this list is used directly as an item index by scrollToItem and by
        // SELECT_TAG, so the order must match the items returned by getModernChineseList.
        labels.add("干支");
        labels.add("黄帝");
        labels.add("宜忌");
        labels.add("冲煞");
        labels.add("值神");
        labels.add("五行");
        labels.add("吉神");
        labels.add("凶神");
        labels.add("胎神");
        labels.add("彭祖");
        labels.add("建除");
        labels.add("星宿");
        // The query runs off the main thread, and its result comes back as LOAD_DATA, so views are
        // only built in handler.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                almanacList = AlmanacManager.getInstance().getModernChineseList(year, month, day);
                // 发消息
                Message msg = handler.obtainMessage();
                msg.what = LOAD_DATA;
                msg.obj = almanacList;
                handler.sendMessage(msg);
            }
        });

    }

    // tag 标签点击监听
    public TagListView.OnTagClickListener yiJiSelectListener = new TagListView.OnTagClickListener() {
        @Override
        public void onTagClick(int index) {
            // Taps count only while the strip is shown; each tap restarts a 2.5 s hide timer
            // before scrolling.
            if (barShown) {
                handler.removeMessages(HIDE_TAG_LIST);
                handler.sendEmptyMessageDelayed(HIDE_TAG_LIST, 2500);
                scrollToItem(index);
            }
        }
    };

    public void scrollToItem(int index) {
        // Indexes outside the recorded offsets are ignored.
        if (index >= 0 && index < itemOffsets.length) {
            scrollView.smoothScrollTo(0, itemOffsets[index]);
        }
    }

    public void updateCurrentIndex(int scrollY) {
        if (itemOffsets != null) {
            int selectIndex = -1;
            // Picks the last item whose offset is at or above scrollY. With offsets {0, 400, 900},
            // scrollY 500 first passes the test at 900, giving 1. scrollY 1000 never passes it, so
            // selectIndex stays -1 and the last index, 2, is used. An empty array yields 0.
            for (int i = 1; i < itemOffsets.length; i++) {
                if (scrollY < itemOffsets[i]) {
                    selectIndex = i - 1;
                    break;
                }
            }
            if (selectIndex == -1)
                selectIndex = itemOffsets.length > 0 ? itemOffsets.length - 1 : 0;
            // The tag is reselected only when the index changes, and it goes through a message so
            // the selection runs on the handler.
            if (selectIndex != currentIndex) {
                currentIndex = selectIndex;
                handler.obtainMessage(SELECT_TAG, currentIndex).sendToTarget();
            }
        }
    }

    public TranslateAnimation showAnimation;
    public TranslateAnimation hideAnimation;

    public void hideOverlayScroll() {
        if (barShown) {
            barShown = false;
            // Built once and reused; it slides the strip 30 dp to the right, and with fillAfter
            // the strip stays there until onAnimationEnd sets it GONE.
            if (null == hideAnimation) {
                hideAnimation = new TranslateAnimation(0f, DensityUtils.dp2px(activity, 30.0F), 0f, 0f);
                hideAnimation.setDuration(500);
                hideAnimation.setFillAfter(true);
                hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animation) {
                    }

                    @TargetApi(11)
                    public void onAnimationEnd(Animation animation) {
                        overlayScrollView.setVisibility(View.GONE);
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
            overlayScrollView.startAnimation(hideAnimation);
        }
    }

    public void showOverlayScroll() {
        if (!barShown) {
            barShown = true;
            if (null == hideAnimation) {
                // Slides the strip in from 30 dp to the right; onAnimationStart makes it VISIBLE
                // as the slide begins.
                showAnimation = new TranslateAnimation(DensityUtils.dp2px(activity, 30.0F), 0f, 0f, 0f);
                showAnimation.setDuration(500);
                showAnimation.setFillAfter(true);
                showAnimation.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animation) {
                        overlayScrollView.setVisibility(View.VISIBLE);
                    }

                    @TargetApi(11)
                    public void onAnimationEnd(Animation animation) {
                        return;
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
            overlayScrollView.startAnimation(showAnimation);
        }

    }

    public final void layoutItemOffsets() {
        int count = almanacList.size();
        // Offsets are measured below a 60 dp title plus the status bar, so an item's offset is the
        // scroll distance that puts that item directly under the title.
        int titleHeight = DensityUtils.dp2px(activity, 60.0F) + DensityUtils.getStatusBarHeight(activity);
        itemOffsets = new int[count];
        int[] location = new int[2];
        for (int i = 0; i < count; i++) {
            contentLayout.getChildAt(i).getLocationOnScreen(location);
            // A screen Y of 0 means this child has no position yet; the method queues another pass
            // in 50 ms and stops here.
            if (location[1] == 0) {
                // 尚未完成布局，稍后重试
                handler.sendEmptyMessageDelayed(RE_LAYOUT, 50);
                return;
            } else {
                itemOffsets[i] = location[1] - titleHeight;
            }
        }
        int screenHeight = DensityUtils.getScreenHeight(this);
        int lastChildHeight = contentLayout.getChildAt(count - 1).getHeight();
        // The filler makes the content long enough for the last item to scroll up under the title.
        // With screen height 2000, title 200 and a last item of 600, a 1200-pixel view is
        // appended.
        int marginBottom = screenHeight - titleHeight;
        if (lastChildHeight < marginBottom) {
            TextView addView = new TextView(activity);
            addView.setHeight(marginBottom - lastChildHeight);
            contentLayout.addView(addView);
        }
        // jumpIndex 0 needs no scroll, and the jump is posted 50 ms later, after the filler has
        // been added.
        if (jumpIndex > 0 && jumpIndex < itemOffsets.length) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, itemOffsets[jumpIndex]);
                }
            }, 50);
        }
    }

    public final void addDayItemViews() {
        int count = almanacList.size();
        for (int i = 0; i < count; i++) {
            AlmanacModernChineseView itemView = new AlmanacModernChineseView(activity);
            itemView.bind(almanacList.get(i));
            contentLayout.addView(itemView.getView());
        }
        // Offsets are measured 50 ms later rather than now, because the new views have no screen
        // position until they are laid out.
        handler.sendEmptyMessageDelayed(RE_LAYOUT, 50);
    }

    public final void initYiJiPicker() {
        // The tag strip is built before the items, so yiJiListView exists before any offsets, and
        // therefore any SELECT_TAG, can appear.
        LinearLayout llytYiJiPanel = (LinearLayout) findViewById(2131298359);
        yiJiListView = new TagListView(activity);
        yiJiListView.setListener(yiJiSelectListener);
        yiJiListView.setTags(labels);
        llytYiJiPanel.addView(yiJiListView.getView());
        addDayItemViews();
    }

    @Override
    public void onBack() {
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed to onBack; other keys use the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
