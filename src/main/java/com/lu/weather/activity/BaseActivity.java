/*
 * Activity base for this package that switches off the parent base's finish animation and
 * swipe-back support.
 */
package com.lu.weather.activity;

public abstract class BaseActivity extends com.lu.recommendapp.activity.base.BaseActivity {

    @Override
    public boolean isSupportFinishAnim() {
        return false;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
