/*
 * Shows the personalized-ad setting screen: a switch that starts at the value stored in
 * PersonalizedAdSetting and whose changes AdSwitchListener writes back, broadcasts and logs.
 * initView finds the views and sets the switch state, and initListener then attaches the listener
 * to the switch initView found, so initView has to run first. When BaseApplication reports the SDK
 * initialized, a test entry is also shown that opens TestActivity.
 */
package com.valletix.calendar.function.more;

import android.content.Intent;
import android.view.View;

import com.valletix.calendar.R;
import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.frame.KActivity;
import com.lu.base.BaseApplication;
import com.lu.figerflyads.test.TestActivity;
import com.lu.weather.view.SwitchButton;

import lib.common.ad.setting.PersonalizedAdSetting;
import app.core.stats.event.EventTracker;
import app.device.DisplayUtils;

import app.device.LiveEventBus;
/**
 * <p> 个性化推荐广告设置界面 </p>
 */
public class AdSetActivity extends KActivity {

    public BaseTitleBar titleBar;
    public SwitchButton switchButton;
    @Override
    public void initAd() {

    }

    @Override
    public void initListener() {
        /*** 开关 ***/
        switchButton.setOnCheckedChangeListener(new AdSwitchListener());
    }

    @Override
    public void initView() {
        customStatusBar = true;
        DisplayUtils.setStatusBarColor(this, getResources().getColor(R.color.white2), 1);
        titleBar = (BaseTitleBar) findViewById(R.id.title_bar);
        switchButton = (SwitchButton) findViewById(R.id.push_switch);
        // The switch opens at the stored value, so the screen shows the current setting before any
        // tap.
        switchButton.setChecked(PersonalizedAdSetting.isPersonalizedEnabled());

        titleBar.setVisiableLine(true);
        titleBar.setTitleLeftText(R.string.ad_personalization);

        setupTestEntry();

        titleBar.setOnBackClickListener(new BaseTitleBar.BackClickListener() {
            @Override
            public void onBack() {
                AdSetActivity.this.onBackPressed();
            }
        });

    }

    public final void setupTestEntry(){
        // test_view is made visible and clickable only when the SDK is initialized; otherwise it
        // keeps whatever visibility the layout gives it.
        if(BaseApplication.isSdkInitialized()){
            findViewById(R.id.test_view).setVisibility(View.VISIBLE);
            findViewById(R.id.test_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that FastClickUtil judges to be a fast double click are dropped, to
                    // avoid starting TestActivity twice from one rapid double tap.
                    if (FastClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    startActivity(new Intent(AdSetActivity.this, TestActivity.class));
                }
            });
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public String getPageName() {
        return "广告个性化推荐设置页面";
    }

    @Override
    public int getLayoutId() {
        return com.valletix.calendar.R.layout.activity_ad_set;
    }

    /**
     * Each toggle does three things in order: stores the new value in PersonalizedAdSetting, posts
     * it as a Boolean under the PERSONALIZED_CHANGE bus key for other listeners, and logs the
     * More_Set_ADSet_Switch event with the value on or off.
     */
    public class AdSwitchListener implements SwitchButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
            PersonalizedAdSetting.getInstance().setPersonalizedEnabled(isChecked);
            LiveEventBus.get("PERSONALIZED_CHANGE").post(isChecked);
            EventTracker.onEvent(MyApplication.getContext(), "More_Set_ADSet_Switch","Switch",isChecked ?"on":"off");
        }
    }
}
