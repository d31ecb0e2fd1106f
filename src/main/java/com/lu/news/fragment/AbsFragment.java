/*
 * Base fragment that inflates its layout once and reuses that view each time the fragment's view
 * is recreated. onAttach stores the activity, and onCreateView calls loadView the first time;
 * later calls detach the cached contentView from its old parent and return it again. loadView
 * calls getLayoutId, then initViews, then initListeners, so subclasses can look views up in
 * contentView in initViews. startActivity adds a custom transition unless animateTransition is
 * false, and releaseViews drops the cached view and activity.
 */
package com.lu.news.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lu.news.R;
import com.lu.recommendapp.base.BaseFragment;

public abstract class AbsFragment extends BaseFragment {
    public Activity activity;
    public View contentView;
    public boolean isInitialized;

    public abstract void initViews();
    public abstract void initListeners();
    public abstract int getLayoutId();
    public boolean animateTransition = true;
    public void onRefresh(){

    }

    public void loadView(){
        // Inflation needs the activity stored by onAttach; without it contentView stays null and
        // onCreateView returns null.
        if (null == contentView&&activity!=null) {
            // Inflated with a null root, so the layout's root layout params are not resolved
            // against a parent at this point.
            contentView = activity.getLayoutInflater().inflate(getLayoutId(), null);
            initViews();
            initListeners();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        getResources();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (null ==contentView) {
            loadView();
        }else {
            // A view can have only one parent; returning it while still attached to the old
            // container would make the framework throw IllegalStateException when it is added to
            // the new one.
            ViewGroup parent = (ViewGroup) contentView.getParent();//移除现有的view对象
            if (null != parent) {
                parent.removeView(contentView);
            }
        }
        return contentView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        System.out.println("fragment finish");
        // Uses getActivity(), not the cached activity field, so it still works after releaseViews
        // has cleared that field.
        if(animateTransition)
            getActivity().overridePendingTransition(R.anim.activity_trans_anim_enter, R.anim.activity_trans_anim_out);
    }

    public void releaseViews(){
        contentView=null;
        activity=null;
    }


    @SuppressWarnings("unchecked")
    public <T> T findView2(View parent, int id) {
        return (T) parent.findViewById(id);
    }


}
