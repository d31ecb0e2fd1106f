/*
 * Shows the result panel for one yi or ji term picked by the user, starting from a given date.
 * initData reads the date, falling back to today when the intent has no year, and also reads the
 * term and whether this is a yi search (the default) or a ji search. initView titles the page with
 * the matching character followed by the term, then places an AlmanacDatePanel built from those
 * values into the container. The page closes on the back key, on the title bar back control, or
 * when a CLOSE_ACTIVITY event is posted.
 */
package com.valletix.calendar.function.almanac;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.frame.KActivity;

import almanac.picker.AlmanacDatePanel;
import app.device.DisplayUtils;

import java.util.Calendar;

import app.device.LiveEventBus;
import androidx.lifecycle.Observer;
/**
 * Description: 查询 日期结果页面
 */

public class ChooseDayActivity extends KActivity implements BaseTitleBar.BackClickListener {

    public LinearLayout container;
    public AlmanacDatePanel dayView;
    public BaseTitleBar titleBar;
    public int year;
    public int month;
    public int day;
    public boolean showBack;
    public String selectedYiji;
    public boolean yiMode;

    @Override
    public void initData() {
        if (getIntent().hasExtra("year")) {
            year = getIntent().getExtras().getInt("year");
            month = getIntent().getExtras().getInt("month");
            day = getIntent().getExtras().getInt("date");
            // showBack is read only when a year is supplied; otherwise it keeps its default of
            // false.
            showBack = getIntent().getBooleanExtra("isShow_back", false);
        } else {
            // Calendar.MONTH is 0-based, so 1 is added to match the 1-based month taken from the
            // intent.
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DATE);
        }
        selectedYiji = getIntent().getStringExtra("selectedYiji");
        yiMode = getIntent().getBooleanExtra("isYi", true);
    }

    /**
     * 初始化广告
     */
    @Override
    public void initAd() {

    }

    @Override
    public void initListener() {
        // titleBar is assigned in initView, so that method must have run before this one.
        titleBar.setOnBackClickListener(this);
        // Any Bundle posted under CLOSE_ACTIVITY closes this page; the Bundle's contents are not
        // read.
        LiveEventBus.get("CLOSE_ACTIVITY", Bundle.class).observe(this, new Observer<Bundle>() {
            @Override
            public void onChanged(Bundle bundle) {
                finish();
            }
        });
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
        // isYi defaults to true, so the title begins with 宜 unless the intent asks for ji.
        titleBar.setTitleLeftText(yiMode ? "宜" + selectedYiji : "忌" + selectedYiji);
        titleBar.setTitleLeftSize(20.0F);
        titleBar.setVisibleRightLLy(View.GONE);
        container = (LinearLayout) findView(2131296817);
        dayView = new AlmanacDatePanel(this, year, month, day, selectedYiji, yiMode, showBack);
        container.addView(dayView.getContentView());
    }


    @Override
    public String getPageName() {
        return "\u5409\u65e5\u67e5\u8be2\u9009\u62e9\u7ed3\u679c\u9875\u9762";
    }

    @Override
    public int getLayoutId() {
        return 2131492905;
    }

    @Override
    public void onBack() {
        finish();
    }

    /**
     * 监听返回键
     */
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
