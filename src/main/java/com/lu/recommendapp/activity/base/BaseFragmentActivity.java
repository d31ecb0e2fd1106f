/*
 * Common base for the app's activities that ties screen metrics, the ActivityStack registry, page
 * statistics, UMShareAPI hooks, native ad lifecycle, optional swipe-back and transition animations
 * into the Android lifecycle. Subclasses steer it by overriding isAdUmBaiduCount, getLayoutId,
 * isSupportSwipeBack, isSupportFinishAnim and getPageName, and by setting isTransition or calling
 * setSchedulerStackManagerFinish. onCreate builds the ad list and the swipe helper that onResume,
 * finish and onDestroy later use. After onDestroy the ad list is null, so add and remove calls
 * become no-ops.
 */
package com.lu.recommendapp.activity.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import com.lu.base.BaseApplication;
import com.lu.readmode.ReadModeManager;
import com.lu.recommendapp.R;
import com.lu.view.sweepLib.SwipeBackLayout;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import app.core.AppConfig;
import app.core.stats.event.EventTracker;
import app.common.weather.mode.WeatherMode;
import app.device.ActivityStack;
import app.core.swipeback.support.SwipeBackHelper;
import app.core.swipeback.support.SwipeBackHost;
import app.core.swipeback.support.util.SwipeBackUtils;

/**
 * base fragment activity
 */
public abstract class BaseFragmentActivity extends FragmentActivity implements SwipeBackHost {

    /**
     * Null unless initSwipeBack ran or getSwipeBackLayout was called.
     */
    private SwipeBackHelper mHelper;

    /**
     * When false, onDestroy leaves this activity registered in ActivityStack.
     */
    private boolean isSchedulerStackManagerFinish = true;
    /**
     * whether need transition
     */
    public boolean isTransition = true;

    /**
     * 原生广点通广告
     */
    private List<NativeUnifiedADData> gdtNativeAdsList;

    /**
     * 是否需要统计数据（广告、友盟和百度事件）
     */
    public boolean isAdUmBaiduCount() {
        // Returning false skips WeatherMode, page start and end events, and the UMShareAPI result
        // forwarding and release.
        return true;
    }

    /**
     * get layout resource id
     */
    public int getLayoutId() {
        // Zero means no layout is set in onCreate, leaving setContentView to the subclass.
        return 0;
    }

    /**
     * get statistics page name
     */
    public abstract String getPageName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Refreshes the static AppConfig screen size before any layout is set;
        // onConfigurationChanged repeats this so the values follow rotation.
        getDisplayMetrics();
        // Registered on every create and removed in onDestroy unless isSchedulerStackManagerFinish
        // was cleared.
        ActivityStack.add(this);
        // Built empty on each create; gdtNativeAdsDestroy sets it back to null.
        gdtNativeAdsList = new ArrayList<NativeUnifiedADData>(0);

        if (isAdUmBaiduCount()) {
            WeatherMode.apply(this);
        }

        if (isSupportSwipeBack()) {
            // Only here is the gesture set up, so each mHelper call below repeats the
            // isSupportSwipeBack() check; getSwipeBackLayout makes a detached layout otherwise.
            initSwipeBack();
        }

        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDisplayMetrics();
    }

    private void getDisplayMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        AppConfig.screenWidth = metrics.widthPixels;
        AppConfig.screenHeight = metrics.heightPixels;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered native ads are resumed on every resume, whatever isAdUmBaiduCount returns.
        gdtNativeAdsResume();

        if (isAdUmBaiduCount()) {
            // Paired with the end call in onPause, so each visit is timed under getPageName().
            EventTracker.onPageStart(getPageName());
            EventTracker.onResume(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (isAdUmBaiduCount()) {
            EventTracker.onPageEnd(getPageName());
            EventTracker.onPause(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys every registered ad, clears the list and then drops it to null.
        gdtNativeAdsDestroy();

        if (isAdUmBaiduCount()) {
            umShareRelease();
        }

        if (isSchedulerStackManagerFinish) {
            ActivityStack.remove(this);
        }
    }

    public void setSchedulerStackManagerFinish(Boolean value) {
        this.isSchedulerStackManagerFinish = value;
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        // Needs an active input method and a focused view that has a window token, since the
        // keyboard is hidden by that token; with nothing focused nothing happens.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public <T> T findView(int resourceId) {
        // Unchecked cast: the type at the call site decides T, and a mismatch fails with
        // ClassCastException at the assignment.
        return (T) findViewById(resourceId);
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (isAdUmBaiduCount()) {
            umShareOnActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void finish() {
        super.finish();
        hideSoftInput();
        if (isSupportSwipeBack()) {
            mHelper.onFinish();
        }

        // Setting the animation right after finish replaces the exit transition; with isTransition
        // false the system default is used.
        if (isTransition) {
            overridePendingTransition(R.anim.activity_finish_trans_anim_enter,
                    R.anim.activity_finish_trans_anim_out);
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (isSupportSwipeBack()) {
            mHelper.onPostCreate();
        }
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        // Creates a helper on demand, so callers get a layout even when initSwipeBack never ran.
        if (mHelper == null) {
            mHelper = new SwipeBackHelper(this);
        }
        return mHelper.getSwipeBackLayout();
    }

    /**
     * enable finish activity animation after swiping
     */
    public boolean isSupportFinishAnim() {
        return false;
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
        // Acts only for a translucent layout that is not being swiped; clearing enterAnimPending
        // marks the enter animation as done.
        if (isSupportSwipeBack() && getSwipeBackLayout().translucent && !getSwipeBackLayout().swiping) {
            SwipeBackUtils.onEnterAnimationComplete(this);
            getSwipeBackLayout().enterAnimPending = false;
        }
    }

    @Override
    public Resources getResources() {
        // Every resource lookup through this activity passes here, so resetFontScale is applied to
        // each Resources object returned.
        Resources res = super.getResources();
        // 重置 fontScale
        BaseApplication.resetFontScale(res);
        return res;
    }

    public void setSwipeBackEnable(boolean enable) {
        // No effect unless isSupportSwipeBack() is true.
        if (isSupportSwipeBack()) getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Enter animation for the started activity; finish() sets the matching pair for the way
        // back.
        if (isTransition) {
            overridePendingTransition(R.anim.activity_trans_anim_enter,
                    R.anim.activity_trans_anim_out);
        }
    }

    public boolean isSupportSwipeBack() {
        return false;
    }

    private void initSwipeBack() {
        mHelper = new SwipeBackHelper(this);
        mHelper.setFinishAnimEnabled(isSupportFinishAnim());
        // isSupportSwipeBack() is always true when this runs, so the gesture starts enabled.
        setSwipeBackEnable(isSupportSwipeBack());
    }

    /**
     * umeng shareSDK release
     */
    private void umShareRelease() {
        try {
            // Exceptions are dropped so onDestroy carries on.
            UMShareAPI.get(this).release();
        } catch (Exception e) {
        }
    }

    /**
     * umeng shareSDK activity result callback
     */
    private void umShareOnActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
        }
    }

    //*************************************** 广点通广告start ******************************************//


    /**
     * 将 广点通原生 广告加入集合
     *
     * @param gdtNativeAdData 广点通原生 广告
     */
    public void addGDTNativeAds(NativeUnifiedADData gdtNativeAdData) {
        try {
            // The list is null after onDestroy, so ads added later are ignored.
            if (gdtNativeAdsList != null) {
                gdtNativeAdsList.add(gdtNativeAdData);
            }
        } catch (Exception e) {
        }
    }

    public void removeGDTNativeAds(NativeUnifiedADData gdtNativeAdData) {
        try {
            if (gdtNativeAdsList != null) {
                gdtNativeAdsList.remove(gdtNativeAdData);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 广点通原生广告Resume
     */
    public void gdtNativeAdsResume() {
        try {
            if (gdtNativeAdsList != null && gdtNativeAdsList.size() > 0) {
                for (NativeUnifiedADData ad : gdtNativeAdsList) {
                    ad.resume();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 广点通原生广告销毁
     */
    public void gdtNativeAdsDestroy() {
        try {
            if (gdtNativeAdsList != null && gdtNativeAdsList.size() > 0) {
                for (NativeUnifiedADData ad : gdtNativeAdsList) {
                    ad.destroy();
                }
                // Cleared only after every ad is destroyed; if one throws, the rest are skipped
                // and the list is still nulled below.
                gdtNativeAdsList.clear();
            }
        } catch (Exception e) {
        }
        gdtNativeAdsList = null;
    }

    //*************************************** 广点通广告end ******************************************//


    //*************************************** 阅读模式 start ******************************************//

    /**
     * set day model
     */
    public void setDayModel() {
    }

    /**
     * set night model
     */
    public void setNightModel() {
    }

    /**
     * set protection model
     */
    public void setProtectionModel() {
    }

    /**
     * 应用阅读模式
     */
    public void updateReadMode() {
        // With no mode nothing runs; the switch has no default, so any other value also does
        // nothing.
        if (ReadModeManager.mode == null) {
            return;
        }
        switch (ReadModeManager.mode) {
            case DAY:
                setDayModel();
                break;
            case NIGHT:
                setNightModel();
                break;
            case PRODUCT:
                setProtectionModel();
                break;
        }
    }

    //*************************************** end ******************************************//
}
