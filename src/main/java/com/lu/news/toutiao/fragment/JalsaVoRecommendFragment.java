/*
 * Hosts a recommended short-video list whose loading and playback are handed to a
 * JalsaVoListManager bound to the fragment's recycler view. The first lazy load after the view
 * exists creates the manager and loads the first page. Pause and user-invisible pause the current
 * item, while resume restarts it only while the active flag is set. Destroying the view releases
 * the manager and drops it, so a new view gets a new one.
 */
package com.lu.news.toutiao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.lu.news.R;
import com.lu.recommendapp.base.BaseFragment;
import com.lu.view.practicalRecyclerview.PracticalRecyclerView;

import ad.promo.VideoPrefs;
import app.feed.video.JalsaVoListManager;

public class JalsaVoRecommendFragment extends BaseFragment {

    public String appName;
    public int appLogo;
    public String source;

    /**
     * Defaults to true here, so bindViews starts loading as soon as the view is built unless
     * setNeedsLoad(false) is called first.
     */
    public boolean needsLoad = true;
    /**
     * Set true by onLazyLoad and false by onUserInvisible; onResume resumes playback only while it
     * is true.
     */
    public boolean active;

    public PracticalRecyclerView recyclerView;
    public View guidanceView;
    public ViewStub guidanceStub;

    public JalsaVoListManager recommendController;

    @Override
    public String getPageName() {
        return "小视频推荐界面";
    }

    public final void readArguments() {
        Bundle bundle = getArguments();
        appName = bundle.getString("appName");
        appLogo = bundle.getInt("applogo");
        source = bundle.getString("from");
    }

    public final void loadIfNeeded() {
        if (needsLoad) {
            onLazyLoad();
        }
    }

    public void setNeedsLoad(boolean needsLoad) {
        this.needsLoad = needsLoad;
    }

    /**
     * Reports the manager's item count, or 0 before the manager exists or after the view is
     * destroyed.
     */
    public int getPosition(){
        return recommendController!= null ? recommendController.getItemCount() : 0;
    }

    // 引导视图只展开一次
    public void showGuidance(){
        // Inflates only while the prefs flag is false. guidanceStub must already be bound by
        // bindViews, and the null check matters because a ViewStub can be inflated only once.
        if(!VideoPrefs.isJalsaVoOpen(getContext()) && guidanceView == null) {
            guidanceView = guidanceStub.inflate();
        }
    }

    public final void bindViews(View container) {
        recyclerView = (PracticalRecyclerView) findView(container, R.id.recyclerView);
        guidanceStub = (ViewStub) findView(container, R.id.viewStub_pager_guidance);
        // Runs after recyclerView is assigned, because onLazyLoad does nothing while it is null.
        loadIfNeeded();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jalsavo_recommend, null);
        bindViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the manager makes the next onLazyLoad build a fresh one on the new recycler
        // view.
        if(recommendController != null) {
            recommendController.release();
            recommendController = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(recommendController != null) recommendController.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(recommendController != null) recommendController.pauseCurrent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes only if the page was made active, so coming back to the activity does
        // not restart video on a page the user has left.
        if(recommendController != null && active) recommendController.resumeCurrent();
    }

    @Override
    public void onLazyLoad() {
        if (recyclerView != null) {
            // The first lazy load after the view is created creates the controller and loads the
            // first page. Later calls only resume playback.
            if(recommendController == null) {
                recommendController = new JalsaVoListManager(recyclerView, getActivity(), appName, appLogo, source);
                recommendController.setFragment(this);
                recommendController.loadMore(true);
            }else{
                recommendController.resumeCurrent();
            }
            active = true;
        }
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        // Cleared before pausing so that a later onResume will not restart playback.
        active = false;
        if(recommendController != null) recommendController.pauseCurrent();
    }

}
