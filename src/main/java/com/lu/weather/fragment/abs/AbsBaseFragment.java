/*
 * Reports page start and end to EventTracker in onResume and onPause under the name from
 * getPageName(). It turns each setUserVisibleHint change into an onVisible or onInvisible
 * callback, and onVisible calls the subclass's loadData. Activities started from the fragment use
 * a custom enter and exit animation.
 */
package com.lu.weather.fragment.abs;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lu.weatherlib.R;

import app.core.stats.event.EventTracker;

abstract public class AbsBaseFragment extends Fragment {

    /**
     * Mirrors the last hint passed through setUserVisibleHint; resume and pause do not change it.
     */
    public boolean userVisible = false;

    public void onVisible()
    {
        loadData();
    }

    public void onInvisible(){}

    public abstract void loadData();

    public abstract String getPageName();

    @Override
    public void onPause() {
        super.onPause();
        EventTracker.onPageEnd(getPageName());
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.onPageStart(getPageName());
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from the superclass, so the branch follows the value Fragment
        // actually stored.
        if (getUserVisibleHint()) {
            userVisible = true;
            onVisible();
        } else {
            userVisible = false;
            onInvisible();
        }
    }

    // 为fragment增加打开效果
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        System.out.println("fragment finish");
        // Must run after the start call to replace the next activity transition; getActivity() is
        // dereferenced, so the fragment must be attached.
        getActivity().overridePendingTransition(
                R.anim.activity_trans_anim_enter,
                R.anim.activity_trans_anim_out);
    }
}
