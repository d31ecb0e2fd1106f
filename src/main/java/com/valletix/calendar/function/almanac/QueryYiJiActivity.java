/*
 * Shows a 宜/忌 toggle above six grids of activity terms loaded from string arrays, and opens
 * ChooseDayActivity for the tapped term. initData takes the date from intent extras and falls back
 * to today. initView finds the views, fills yiJiBeans and builds one grid per bean. initListener
 * uses the views found in initView, so it must run after it; it wires the tab clicks and finishes
 * the page when a Bundle arrives on the "CLOSE_ACTIVITY" channel. The isYi flag, changed by the
 * tabs, decides what openChooseDay reports and passes on.
 */
package com.valletix.calendar.function.almanac;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.device.DisplayUtils;
import calendar.almanac.adapter.TextListAdapter;
import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.frame.KActivity;
import com.lu.calendar.R;
import com.lu.recommendapp.view.MyGridView;


import java.util.ArrayList;
import java.util.Calendar;

import app.core.stats.event.EventTracker;

import app.device.LiveEventBus;
import androidx.lifecycle.Observer;
/**
 * 查询宜忌
 */

public class QueryYiJiActivity extends KActivity implements BaseTitleBar.BackClickListener, View.OnClickListener {
    //宜忌切换
    public boolean isYi = true;
    public Activity activity;
    public BaseTitleBar titleBar;
    public TextView avoidTab ;
    public TextView shouldTab ;
    public LinearLayout contentLayout;
    /**
     * year, month and date hold the date forwarded to ChooseDayActivity; month is 1-based, as
     * initData sets it.
     */
    public int year;
    public int month;
    public int date;
    /**
     * Read from the "isShow_back" extra and only passed on unchanged under the same key in
     * openChooseDay.
     */
    public boolean showBack ;
    //项目数据
    public ArrayList<YiJiBean> yiJiBeans = new ArrayList<>();

    @Override
    public void initData() {
        // A missing extra reads as 0, which the check below treats as "no date given".
        year = getIntent().getIntExtra("year", 0);
        month = getIntent().getIntExtra("month", 0);
        date = getIntent().getIntExtra("date", 0);
        showBack = getIntent().getBooleanExtra("isShow_back",false);
        //没有数据，就去获取一下当前
        if (year == 0 || month == 0 || date == 0) {
            // If any one of the three is 0, all three are replaced by today. Calendar.MONTH is
            // zero-based, so March reads as 2 and is stored as 3.
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            date = calendar.get(Calendar.DATE);
        }
    }


    @Override
    public void initListener() {
        titleBar.setOnBackClickListener(this);
        avoidTab.setOnClickListener(this);
        shouldTab.setOnClickListener(this);
        //收到关闭事件时结束界面
        LiveEventBus.get("CLOSE_ACTIVITY",Bundle.class).observe(this, new Observer<Bundle>() {
            @Override
            public void onChanged(Bundle bundle) {
                // Any sender posting a Bundle on CLOSE_ACTIVITY closes this page; the observer is
                // registered with this activity as its owner.
                QueryYiJiActivity.this.finish();
            }
        });
    }

    @Override
    public void initAd() {
    }

    @Override
    public void initView() {
        activity = this;
        customStatusBar = true;
        DisplayUtils.setStatusBarColor(this,getResources().getColor(R.color.main_color),1);
        titleBar = findView(R.id.title_bar);
        titleBar.setVisiableLine(true);
        titleBar.setVisibleLeftTxt(View.GONE);
        titleBar.setVisibleRightLLy(View.GONE);
        avoidTab = findView(R.id.tv_yi_lfet);
        shouldTab = findView(R.id.tv_ji_right);
        // updateTabs needs both tab views, so it has to come after the two findView calls; with
        // isYi starting true, the 宜 tab is shown selected.
        updateTabs();

        // contentLayout must be found and yiJiBeans filled before buildGrids loops over them.
        // initYiJiData appends without clearing, so it must run only once per activity.
        contentLayout = findView(R.id.ll_container);
        initYiJiData();
        buildGrids();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_query_yi_ji;
    }

    @Override
    public String getPageName() {
        return "吉日查询选择页面";
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the previous one are dropped, so a double tap cannot flip
        // the tabs twice.
        if (FastClickUtil.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        // tv_yi_lfet selects 宜 and tv_ji_right selects 忌; any other id leaves isYi alone.
        if (id == R.id.tv_yi_lfet) {
            isYi = true;
            updateTabs();
        } else if (id == R.id.tv_ji_right) {
            isYi = false;
            updateTabs();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so super's default handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key goes through onBack, so both the title-bar back button and the hardware
            // key simply finish the page.
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The two tabs swap background drawables and text colors, so the tab matching isYi always
     * looks different from the other.
     */
    public final void updateTabs() {
        if (isYi) {
            avoidTab.setBackgroundResource(R.drawable.shape_btn_white_l5);
            avoidTab.setTextColor(getResources().getColor(R.color.text_red));
            shouldTab.setBackgroundResource(R.drawable.shape_white_r5_bg);
            shouldTab.setTextColor(getResources().getColor(com.lu.calendar.R.color.white));
        } else {
            avoidTab.setBackgroundResource(R.drawable.shape_red_no_solid_l5);
            avoidTab.setTextColor(getResources().getColor(com.lu.calendar.R.color.white));
            shouldTab.setBackgroundResource(R.drawable.shape_white_radius5);
            shouldTab.setTextColor(getResources().getColor(R.color.text_red));
        }
    }

    /**
     * 准备宜 忌的数据
     */
    public final void initYiJiData() {
        // yi_name needs at least six entries; entry i becomes the header of the i-th category
        // array. The order of the adds below fixes the groupIndex that openChooseDay later uses.
        String[] yiName = getResources().getStringArray(R.array.yi_name);
        String[] yiJiRenSheng = getResources().getStringArray(R.array.yi_jirensheng);
        String[] yiJiRanQi = getResources().getStringArray(R.array.yi_jiranqi);
        String[] yiJiShangXue = getResources().getStringArray(R.array.yi_jishangxue);
        String[] yiJiLiJia = getResources().getStringArray(R.array.yi_jilijia);
        String[] yiQiQiu = getResources().getStringArray(R.array.yi_qiqiu);
        String[] yiOther = getResources().getStringArray(R.array.yi_other);
        yiJiBeans.add(new YiJiBean(yiName[0], yiJiRenSheng));
        yiJiBeans.add(new YiJiBean(yiName[1], yiJiRanQi));
        yiJiBeans.add(new YiJiBean(yiName[2], yiJiShangXue));
        yiJiBeans.add(new YiJiBean(yiName[3], yiJiLiJia));
        yiJiBeans.add(new YiJiBean(yiName[4], yiQiQiu));
        yiJiBeans.add(new YiJiBean(yiName[5], yiOther));
    }

    /**
     * 创建 6个宜忌 grids
     */
    public final void buildGrids() {
        // Each bean gets its own inflated layout_grid with its header and a TextListAdapter over
        // the bean's own array, so a grid position is an index into that array.
        for (int i = 0; i < yiJiBeans.size(); i++) {
            YiJiBean data = yiJiBeans.get(i);
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_grid, null);
            TextView tvTag = view.findViewById(R.id.tv_shen_sha_tag);
            tvTag.setText(data.tagName);
            MyGridView gridView = view.findViewById(R.id.grid_view);
            TextListAdapter adapter = new TextListAdapter(activity, data.dataString);
            gridView.setAdapter(adapter);
            // Copied into a local because the anonymous listener can only capture an effectively
            // final variable, and the loop variable i changes.
            int groupIndex = i;
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // For example, the third cell of the second grid gives YiJiPosition(1, 2).
                    openChooseDay(new YiJiPosition(groupIndex, position));
                }
            });
            contentLayout.addView(view);
        }
    }

    /**
     * 打开选择内容界面
     */
    public final void openChooseDay(YiJiPosition position) {
        // The term is resolved from the bean array: YiJiPosition(1, 2) reads
        // yiJiBeans.get(1).dataString[2], the third entry of yi_jiranqi.
        String yi_ji_qi_qiu = yiJiBeans.get(position.groupIndex).dataString[position.itemIndex];
        // The tracked event depends on isYi at the moment of the tap; the same term string is
        // reported in both cases.
        if (isYi) {
            EventTracker.onEvent(MyApplication.getInstance(), "HuangLiDetails_LuckyDay_Avoid", "Avoid", yi_ji_qi_qiu);
        } else {
            EventTracker.onEvent(MyApplication.getInstance(), "HuangLiDetails_LuckyDay_Should", "Should", yi_ji_qi_qiu);
        }
        // The chosen term, the 宜/忌 flag and the date from initData (1-based month) are forwarded
        // as extras.
        Intent intent = new Intent(activity, ChooseDayActivity.class);
        intent.putExtra("selectedYiji", yi_ji_qi_qiu);
        intent.putExtra("isYi", isYi);
        intent.putExtra("year", year);
        intent.putExtra("month", month);
        intent.putExtra("date", date);
        intent.putExtra("isShow_back",showBack);
        startActivity(intent);
    }

    /**
     * groupIndex indexes yiJiBeans and itemIndex indexes that bean's dataString.
     */
    public class YiJiPosition {
        public int groupIndex;
        public int itemIndex;

        public YiJiPosition(int groupIndex, int itemIndex) {
            this.groupIndex = groupIndex;
            this.itemIndex = itemIndex;
        }
    }


    /**
     * tagName is the header text shown above a grid, and dataString is the list of terms; the same
     * array is handed to the grid's adapter.
     */
    public class YiJiBean {
        public String tagName;
        public String[] dataString;

        public YiJiBean(String tagName, String[] dataString) {
            this.tagName = tagName;
            this.dataString = dataString;
        }
    }
}
