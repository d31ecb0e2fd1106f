/*
 * Hosts three date-tool pages in a ViewPager with a tab strip: the interval tool, the date
 * calculation tool and the lunar/solar converter. initData must run before initView, because
 * initData builds the fragment list and looks up titleBar, and initView uses both. Each tab gets a
 * custom view holding a text and an underline line. setTabStyle colors the selected tab with the
 * theme color and shows its line, and grays out the others and hides their lines.
 */
package com.valletix.calendar.function.dateCalculation;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valletix.calendar.R;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.frame.KActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.tabs.pager.TabPagerAdapter;
import app.device.DisplayUtils;

/**
 * 日期计算
 */
public class DateCalculationActivity extends KActivity {
    /**
     * Assigned in initData, not in initView.
     */
    public BaseTitleBar titleBar;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public List<Fragment> fragments;

    @Override
    public String getPageName() {
        return "日期计算界面";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_date_calculation;
    }

    @Override
    public void initView() {
        tabLayout = (TabLayout) findViewById(R.id.tab_date_calculation);
        viewPager = (ViewPager) findViewById(R.id.view_pager_date_calculation);
        List<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.date_calculate_interval));
        titles.add(getResources().getString(R.string.date_calculate));
        titles.add(getResources().getString(R.string.lunar_solar_exchange));
        // The titles must line up by index with the fragments added in initData: interval,
        // calculation, then conversion.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // This must follow setupWithViewPager, which creates the tabs that initTabs styles.
        initTabs();  //初始化tab的样式
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab without a custom view is given one first, because setTabStyle does nothing
                // when the custom view is null.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.item_tab_layout_view);
                }
                setTabStyle(tab, R.color.common_theme, View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.item_tab_layout_view);
                }
                setTabStyle(tab, R.color.text_gray, View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Depends on titleBar having been found in initData.
        titleBar.setOnBackClickListener(this::finishActivity);
    }

    private void finishActivity() {
       finish();
    }

    /**
     * Copies the tab's own text into its custom TextView, then applies the color and the
     * visibility of the underline.
     */
    public final void setTabStyle(TabLayout.Tab tab, int colorId, int visibility) {
        if (tab.getCustomView() != null) {
            TextView textView = tab.getCustomView().findViewById(R.id.tab_item_text);
            textView.setText(tab.getText());
            textView.setTextColor(getResources().getColor(colorId));
            tab.getCustomView().findViewById(R.id.tab_item_line).setVisibility(visibility);
        }
    }

    /**
     * Highlights tab 0 and grays the rest, to match the pager's first page before any selection
     * event fires.
     */
    public final void initTabs() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab.getCustomView() == null) {
                tab.setCustomView(R.layout.item_tab_layout_view);
            }
            if (i == 0) {
                setTabStyle(tab, R.color.common_theme, View.VISIBLE);
            } else {
                setTabStyle(tab, R.color.text_gray, View.GONE);
            }
        }
    }

    @Override
    public void initData() {
        customStatusBar = true;
        DisplayUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 1);
        titleBar = findView(R.id.title_bar);
        titleBar.setVisiableLine(true);
        titleBar.setTitleLeftText(R.string.date_calculate);
        titleBar.setTitleLeftSize(20);
        titleBar.setVisibleRightLLy(View.GONE);
        // The order here decides which tab shows which page.
        fragments = new ArrayList<>();
        fragments.add(new DateIntervalFragment());   //间隔天数
        fragments.add(new DateCalculateFragment());   //日期计算
        fragments.add(new LunarSolarExchangeFragment());   //公农历转换
    }

    @Override
    public void initAd() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
