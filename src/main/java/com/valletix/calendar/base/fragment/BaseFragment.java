package com.valletix.calendar.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

import app.core.stats.event.EventTracker;

/**
 * Base of the calendar fragments: inflates getLayoutId, then runs initView, initListener,
 * loadData and initAd. onLazyLoad runs the first time the fragment is shown to the user,
 * onFragmentResume and onFragmentPause each time it is shown or left (resume/pause, pager page,
 * show/hide).
 */
public abstract class BaseFragment extends Fragment {

    public Context context;

    /**
     * Whether the fragment is between onResume and onPause.
     */
    private boolean resumed;
    /**
     * Whether onFragmentResume was the last visibility hook run.
     */
    private boolean shownToUser;
    private boolean lazyLoaded;

    /**
     * get layout resource id
     */
    public abstract int getLayoutId();

    /**
     * get statistics page name
     */
    public abstract String getPageName();

    /**
     * init views from the inflated layout
     */
    public void initView(View view) {
    }

    /**
     * init listeners and observers
     */
    public void initListener() {
    }

    /**
     * load the data once the views exist
     */
    public void loadData() {
    }

    /**
     * init ads once the data is loading
     */
    public void initAd() {
    }

    /**
     * reload the shown data
     */
    public void refreshData() {
    }

    /**
     * first time the fragment is shown to the user
     */
    public void onLazyLoad() {
    }

    /**
     * the fragment is now shown to the user
     */
    public void onFragmentResume() {
    }

    /**
     * the fragment is no longer shown to the user
     */
    public void onFragmentPause() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        initListener();
        loadData();
        initAd();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        updateShown();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        updateShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateShown();
    }

    private void updateShown() {
        boolean shown = resumed && getUserVisibleHint() && !isHidden();
        if (shown == shownToUser) {
            return;
        }
        shownToUser = shown;
        if (shown) {
            EventTracker.onPageStart(getPageName());
            if (!lazyLoaded) {
                lazyLoaded = true;
                onLazyLoad();
            }
            onFragmentResume();
        } else {
            EventTracker.onPageEnd(getPageName());
            onFragmentPause();
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(View view, int resourceId) {
        return (T) view.findViewById(resourceId);
    }

    public void startForResult(int requestCode, Intent intent) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * Starts target for a result, with one extra.
     */
    public void startForResultWithExtra(Class<?> target, int requestCode, String key, Serializable value) {
        Intent intent = new Intent(getActivity(), target);
        intent.putExtra(key, value);
        startActivityForResult(intent, requestCode);
    }
}
