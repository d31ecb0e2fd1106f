/*
 * Hosts three tabbed lists (public festivals, solar terms and holidays) in a ViewPager, under a
 * white status bar and a title bar whose back button finishes the activity. initView builds the
 * fragment list and the title list in the same order, hands both to HomeFragmentAdapter, and ties
 * the CustomTabLayout to the pager. Each page change records which tab was chosen and restyles it.
 * initAd, initData and initListener are empty, so all setup happens in initView.
 */
package com.valletix.calendar.function.festival;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.valletix.calendar.R;
import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.base.fragment.BaseFragment;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.calendar.function.calendar.CustomTabLayout;
import com.valletix.frame.KActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.stats.event.EventTracker;
import app.device.DisplayUtils;
import app.calendar.home.HomeFragmentAdapter;

public class FestivalSolarTermMainActivity extends KActivity {

    private BaseTitleBar titleBar;
    private CustomTabLayout tabLayout;
    private ViewPager viewPager;

    private List<BaseFragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_festival_main;
    }

    @Override
    public void initView() {
        // Flags the status bar as custom before colouring it white.
        customStatusBar = true;
        DisplayUtils.setStatusBarColor(this, this.getResources().getColor(R.color.white), 1);
        titleBar =  findViewById(R.id.titlebar);
        titleBar.setVisibleBack(View.VISIBLE);
        titleBar.setVisiableLine(true);
        titleBar.setOnBackClickListener(backListener);
        titleBar.setTitleLeftText(getResources().getString(R.string.festival_high_content1));
        tabLayout =  findViewById(R.id.festival_tab);
        viewPager =  findViewById(R.id.festival_viewpager);

        // The order of fragments fixes the tab positions 0, 1 and 2 that trackTab relies on.
        fragments =  new ArrayList<>();
        fragments.add(new FestivalListFragment());
        fragments.add(new SolarTermListFragment());
        fragments.add(new HolidayListFragment());

        // Titles are listed in the same order as the fragments above, one per page.
        List<String> titleList = new ArrayList<>();
        titleList.add(getResources().getString(R.string.festival_public));
        titleList.add(getResources().getString(R.string.festival_solar_term));
        titleList.add(getResources().getString(R.string.festival_holiday));

       HomeFragmentAdapter adapter = new HomeFragmentAdapter(getSupportFragmentManager(), fragments, titleList);
        viewPager.setAdapter(adapter);

        // setupWithViewPager builds the tabs from the pager's adapter, so it must follow
        // setAdapter. Tab 0 is styled here because the page listener below only reacts to later
        // page changes.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setCustomTab(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Records the tab choice first, then applies the custom style to the newly
                // selected tab.
                trackTab(i);
                tabLayout.setCustomTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void initAd() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    /**
     * Maps a page index to its tracking label; an index outside 0 to 2 records nothing.
     */
    private void trackTab(int i) {

        switch (i){

            case 0:
                //埋点公众节日
                EventTracker.onEvent(MyApplication.getInstance(),"Festival_Option","Option","公众节日");

                break;
            case 1:
                //埋点节气
                EventTracker.onEvent(MyApplication.getInstance(),"Festival_Option","Option","节气");
                break;
            case 2:
                //埋点节假日
                EventTracker.onEvent(MyApplication.getInstance(),"Festival_Option","Option","节假日");

                break;

        }

    }

    /**
     * The title bar's back button closes this screen by finishing the activity.
     */
    private BaseTitleBar.BackClickListener backListener = new BaseTitleBar.BackClickListener() {
        @Override
        public void onBack() {
            FestivalSolarTermMainActivity.this.finish();
        }
    };

    /**
     * Swipe-back navigation is turned off for this screen.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Page name reported for this screen.
     */
    @Override
    public String getPageName() {
        //节日主界面
        return "节日详情界面";
    }

}
