/*
 * Runs subclass setup in a fixed order after the parent's onCreate, and on each resume closes the
 * progress dialog shared through AppConfig if it is still showing.
 */
package com.lu.recommendapp.activity.base;

import android.os.Bundle;

import app.core.AppConfig;

public abstract class BaseActivity extends BaseFragmentActivity {

    private void originalInit() {
        try {
            initData();
            // initData can set isFinishCurrentActivity to skip the remaining steps; an exception
            // in any step is swallowed and ends setup at that step.
            if (!isFinishCurrentActivity) {
                initView();
                initListener();
                initAd();
            }
        } catch (Exception e) {
        }
    }

    public boolean isFinishCurrentActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        originalInit();
    }

    @Override
    public void onResume() {
        super.onResume();
        cancelShareProgressDialog();
    }

    /**
     * init data in activity
     */
    public abstract void initData();


    /**
     * init view in activity
     */
    public abstract void initView();

    /**
     * init listener in activity
     */
    public abstract void initListener();

    /**
     * init ad by activity
     */
    public abstract void initAd();


    private void cancelShareProgressDialog() {
        try {
            // The dialog is static state, so resuming any subclass closes a dialog that another
            // screen opened.
            if (AppConfig.shareProgressDialog != null && AppConfig.shareProgressDialog.isShowing()) {
                AppConfig.shareProgressDialog.close();
            }
        } catch (Exception e) {
        }
    }
}
