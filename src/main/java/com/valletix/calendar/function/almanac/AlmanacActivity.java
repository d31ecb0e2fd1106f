/*
 * Hosts one FragmentAlmanac and passes it a date. initData builds a Bundle that always asks for a
 * back control. When the launching intent carries a year, initData also copies year, month and
 * date into that Bundle. initView then gives the Bundle to the new fragment as its arguments. A
 * later intent delivered to the running activity rewrites the date keys in the same Bundle and
 * pushes it to the fragment through restoreState, so extras and almanacFragment must both exist
 * before onNewIntent runs.
 */
package com.valletix.calendar.function.almanac;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.frame.KActivity;

import androidx.fragment.app.FragmentTransaction;
import app.device.DisplayUtils;

public class AlmanacActivity extends KActivity implements BaseTitleBar.BackClickListener {

    public FragmentAlmanac almanacFragment;
    public Bundle extras;

    /**
     * 页面的名称
     */
    @Override
    public String getPageName() {
        return "\u9ec4\u5386\u9875\u9762";
    }

    @Override
    public int getLayoutId() {
        return 2131492898;
    }

    @Override
    public void initData() {
        extras = new Bundle();
        extras.putBoolean("isShow_back", true);
        // Only the year key is checked; month and date are read with getInt, which returns 0 when
        // a key is absent.
        if (null != getIntent() && getIntent().hasExtra("year")) {
            int year = getIntent().getExtras().getInt("year");
            int month = getIntent().getExtras().getInt("month");
            int date = getIntent().getExtras().getInt("date");
            extras.putInt("year", year);
            extras.putInt("month", month);
            extras.putInt("date", date);
        }
    }

    /**
     * 初始化广告
     */
    @Override
    public void initAd() {

    }

    @Override
    public void initListener() {

    }


    /**
     * 初始化界面
     */
    @Override
    public void initView() {
        customStatusBar = true;
        DisplayUtils.setStatusBarColor(this, getResources().getColor(2131099958), 1);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        almanacFragment = new FragmentAlmanac();
        almanacFragment.setArguments(extras);
        // commit schedules the add rather than running it at once, so the fragment is not attached
        // when initView returns.
        transaction.add(2131297116, almanacFragment);
        transaction.commit();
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
        // Back is consumed here so it ends the activity through onBack; every other key falls
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike initData, any extras at all trigger the update, so a missing key overwrites the
        // stored value with 0 before the fragment is refreshed.
        if(null != intent && null != intent.getExtras()) {
            int year = intent.getExtras().getInt("year");
            int month = intent.getExtras().getInt("month");
            int date = intent.getExtras().getInt("date");
            extras.putInt("year", year);
            extras.putInt("month", month);
            extras.putInt("date", date);
            almanacFragment.restoreState(extras);
        }
    }
}
