/*
 * Reports page start and end to EventTracker on resume and pause, and turns setUserVisibleHint
 * into the userVisible flag plus onUserVisible and onUserInvisible callbacks, where becoming
 * visible runs onLazyLoad by default. The Wi-Fi and data status hooks are empty so subclasses can
 * override them.
 */
package com.lu.recommendapp.base;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lu.enums.WifiConnStatus;
import com.lu.recommendapp.R;

import app.core.stats.event.EventTracker;

/**
 * base fragment
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 该Fragment是否已对用户可见
     */
    public boolean userVisible;

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.onPageStart(getPageName());
    }

    @Override
    public void onPause() {
        super.onPause();
        EventTracker.onPageEnd(getPageName());
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(View view, int resourceId) {
        return (T) view.findViewById(resourceId);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each call that reports visible runs onLazyLoad again, so loading is not limited to the
        // first time.
        if (isVisibleToUser) {
            userVisible = true;
            onUserVisible();
        } else {
            userVisible = false;
            onUserInvisible();
        }
    }

    /**
     * 懒加载
     */
    public void onLazyLoad() {
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Uses getActivity(), so the fragment must be attached to an activity when this is called.
        getActivity().overridePendingTransition(R.anim.activity_trans_anim_enter, R.anim.activity_trans_anim_out);
    }

    /**
     * Fragment可见时将会调用该方法
     */
    public void onUserVisible() {
        onLazyLoad();
    }

    /**
     * Fragment不可见时将会调用该方法
     */
    public void onUserInvisible() {
    }

    /**
     * get statistics page name
     */
    public abstract String getPageName();

    /**
     * 接收WiFi联接状态变化通知
     */
    public void onWifiConnStatusChanged(WifiConnStatus wifiConnStatus) {

    }

    /**
     * 接收数据状态和WiFi状态变化通知
     *
     * @param dataStatus 数据状态
     * @param wifiStatus WiFi状态
     */
    public void onStatusChanged(boolean dataStatus, boolean wifiStatus) {

    }
}
