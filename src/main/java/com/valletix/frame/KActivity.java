package com.valletix.frame;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.lu.base.BaseApplication;

import java.io.Serializable;
import java.lang.ref.WeakReference;

import app.core.stats.event.EventTracker;

/**
 * Base of the calendar screens: sets the layout from getLayoutId, then runs initData, and unless
 * initData set isFinishCurrentActivity, initView, initListener and initAd.
 */
public abstract class KActivity extends FragmentActivity {

    /**
     * Set by initData when the activity finishes at once; the view, listener and ad hooks are
     * then skipped.
     */
    public boolean isFinishCurrentActivity;

    /**
     * This activity, for callers that must not hold it strongly.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Set by the screens that colour the status bar themselves.
     */
    public boolean customStatusBar;

    /**
     * get layout resource id, 0 means no layout
     */
    public int getLayoutId() {
        return 0;
    }

    /**
     * get statistics page name
     */
    protected abstract String getPageName();

    /**
     * init data in activity
     */
    protected abstract void initData();

    /**
     * init view in activity
     */
    protected abstract void initView();

    /**
     * init listener in activity
     */
    protected abstract void initListener();

    /**
     * init ad by activity
     */
    protected abstract void initAd();

    /**
     * Screens that can be closed with a swipe return true.
     */
    protected boolean isSupportSwipeBack() {
        return true;
    }

    /**
     * 是否需要统计数据（页面、事件）
     */
    protected boolean isAdUmBaiduCount() {
        return true;
    }

    /**
     * Colours the status bar; runs after the layout is set and before initView.
     */
    protected void applyStatusBarColor() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityRef = new WeakReference<Activity>(this);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        applyStatusBarColor();
        initAll();
    }

    /**
     * Runs the four hooks in order.
     */
    private void initAll() {
        initData();
        if (!isFinishCurrentActivity) {
            initView();
            initListener();
            initAd();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isAdUmBaiduCount()) {
            EventTracker.onPageStart(getPageName());
            EventTracker.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isAdUmBaiduCount()) {
            EventTracker.onPageEnd(getPageName());
            EventTracker.onPause(this);
        }
    }

    public <T> T findView(int resourceId) {
        return (T) findViewById(resourceId);
    }

    /**
     * Starts target for a result, with one extra.
     */
    public void startActivityWithExtra(Class<?> target, int requestCode, String key, Serializable value) {
        Intent intent = new Intent(this, target);
        intent.putExtra(key, value);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // 重置 fontScale
        BaseApplication.resetFontScale(res);
        return res;
    }
}
