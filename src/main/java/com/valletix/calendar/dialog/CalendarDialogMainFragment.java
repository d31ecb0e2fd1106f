/*
 * Dialog that pages through days around a given date using a ViewPager whose adapter reports
 * Integer.MAX_VALUE pages but reuses pageCount child fragments, each picked by page index modulo
 * pageCount. Paging starts at baseIndex, so a page's index minus baseIndex is its day offset from
 * the date passed in the arguments. On each page selection the dialog stores the index in the
 * static currentPage and posts a PreloadPageBean under preloadEventKey, so the child pages holding
 * the previous, selected and next indices can redraw. Arrow taps move one page, swipes dim the
 * arrows, and the pageScrolling flag separates tapped turns from swiped ones for the analytics
 * event.
 */
package com.valletix.calendar.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.valletix.baseframe.R;
import com.lu.base.BaseApplication;
import com.lu.news.view.ViewPagerHorizontal;

import app.core.stats.event.EventTracker;
import androidx.fragment.app.FragmentPagerAdapter;
import java.util.ArrayList;
import java.util.List;

import app.device.LiveEventBus;
/**
 * 日历弹窗
 */
public class CalendarDialogMainFragment extends DialogFragment {

    public ViewGroup rootView;
    public int year, month, day;

    public ViewPagerHorizontal viewPager;
    public CalendarPagerAdapter pagerAdapter;
    public List<Fragment> fragments;

    public ImageView closeView;
    public RelativeLayout toLeftLayout, toRightLayout;
    public ImageView leftArrow, rightArrow;

    // 左右总页数
    public static int pageCount = 5;
    /**
     * Starting virtual page, so swiping back is possible; page 1003 is slot 3 with offset +3, and
     * page 998 is also slot 3, with offset -2.
     */
    public static int baseIndex = 1000; // viewPager 起始下标
    /**
     * Set to true just before each setCurrentItem call from code; onPageSelected treats a false
     * value as a finger swipe and then clears it.
     */
    public boolean pageScrolling;
    /**
     * Static so that CalendarDialogFragment can read the selected virtual index without holding a
     * reference to this dialog.
     */
    public static int currentPage; // 当前页码
    public static String preloadEventKey = "PRELOAD_PAGE_DIALOG";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.calendar_dialog_fragment_style);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(R.layout.layout_calendar_dialog_main_fragment, container, false);
            initViews();
        }

        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    public final void initViews() {
        Bundle argument = getArguments();
        year = argument.getInt("year");
        month = argument.getInt("month");
        day = argument.getInt("day");

        viewPager = (ViewPagerHorizontal) rootView.findViewById(R.id.calendar_dialog_fragment_viewpager);
        fragments = new ArrayList<>();

        // Creates one child per slot; createPageFragment uses the date fields, so they must be
        // read first.
        for (int page = 0; page < pageCount; page++) {
            fragments.add(createPageFragment(page));
        }

        pagerAdapter = new CalendarPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Logs a swipe only when no arrow tap or initial positioning set pageScrolling
                // beforehand.
                if (!pageScrolling) { // 手指滑动
                    EventTracker.onEvent(BaseApplication.getAppContext(), "Calendar_LaohuangliPopup_TurnPages", "TurnPages", "滑动");

                }
                pageScrolling = false;
                currentPage = position;

                // From page 1000 this posts previous 999 in slot 4, current 1000 in slot 0 and
                // next 1001 in slot 1.
                int next = position + 1;
                int previous = position - 1;
                // 通知各页面更新当前页及前后两页的日期
                LiveEventBus.get(preloadEventKey, PreloadPageBean.class).post(new PreloadPageBean(previous, previous % pageCount,
                        position, position % pageCount, next, next % pageCount));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) { // 正在拖动
                    applyArrowsAlpha(20);
                } else if (state == ViewPager.SCROLL_STATE_SETTLING) { // 自动滑向目标页
                    applyArrowsAlpha(255); // 重置为不透明
                }
            }
        });

        // currentPage is set before paging so children created during setCurrentItem already sync
        // to offset 0, and pageScrolling keeps any selection this triggers from being logged as a
        // swipe.
        currentPage = baseIndex;
        pageScrolling = true;
        viewPager.setCurrentItem(currentPage);

        toLeftLayout = (RelativeLayout) rootView.findViewById(R.id.rlToLeft);
        leftArrow = (ImageView) rootView.findViewById(R.id.ivToLeft);
        toLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the coming page change as a tap, so onPageSelected does not also log it as
                // a swipe.
                pageScrolling = true;
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                EventTracker.onEvent(BaseApplication.getAppContext(), "Calendar_LaohuangliPopup_TurnPages", "TurnPages", "点击");

            }
        });

        toRightLayout = (RelativeLayout) rootView.findViewById(R.id.rlToRight);
        rightArrow = (ImageView) rootView.findViewById(R.id.ivToRight);
        toRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageScrolling = true;
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                EventTracker.onEvent(BaseApplication.getAppContext(), "Calendar_LaohuangliPopup_TurnPages", "TurnPages", "点击");
            }
        });

        closeView = (ImageView) rootView.findViewById(R.id.ivClose);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    /**
     * Packs the slot index and the base date into arguments, the only input the child's initViews
     * reads.
     */
    public final CalendarDialogFragment createPageFragment(int position) {
        CalendarDialogFragment calendarDialogFragment = new CalendarDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("year", year);
        bundle.putInt("month", month);
        bundle.putInt("day", day);
        calendarDialogFragment.setArguments(bundle);
        return calendarDialogFragment;
    }

    /**
     * ImageView alpha runs from 0 to 255; 20 nearly hides the arrows while dragging and 255
     * restores them once the pager settles.
     */
    public final void applyArrowsAlpha(int alpha) {
        leftArrow.setImageAlpha(alpha);
        rightArrow.setImageAlpha(alpha);
    }

    /**
     * Maps the endless virtual page range onto the fixed child list.
     */
    public final class CalendarPagerAdapter extends FragmentPagerAdapter {

        public List<Fragment> pageFragments;

        public CalendarPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            pageFragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return pageFragments.get(i);
        }

        @Override
        public int getCount() {
            // Makes the pager effectively endless; only pages near baseIndex are ever reached in
            // practice.
            return Integer.MAX_VALUE;
        }

        // 无限页码循环复用固定数量的页面
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Passing the reduced index to super means getItem only receives 0 to size-1, and the
            // base adapter finds an already added fragment for that slot instead of creating one
            // per virtual page.
            return super.instantiateItem(container, position % pageFragments.size());
        }
    }
}
