/*
 * Shows two short-video pages, a recommend page and a list page, in a ViewPager with two top tabs
 * and a no-network overlay. onCreate reads the two source strings and the from value from the
 * arguments and registers a connectivity receiver; onCreateView then builds views, pages and
 * listeners and, when a switch is on, moves to the list page. A page is created only when its
 * source equals "toutiao", and the tabs are hidden when either source does not. The receiver and
 * the overlay button swap between showing the overlay and hiding it while reloading the page in
 * view, and onDestroy unregisters the receiver.
 */
package com.lu.news.toutiao.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lu.base.BaseApplication;
import com.lu.news.R;
import com.lu.readmode.ReadModeManager;
import com.lu.recommendapp.base.BaseFragment;

import java.util.ArrayList;

import app.device.DensityUtils;
import app.device.DisplayUtils;
import app.core.net.state.NetworkUtils;
import app.news.helper.NewsUtils;
import app.news.jalsavo.ListFragmentAdapter;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import lib.common.ui.ColorHelper;
import app.config.mode.AdSwitch;

public class JalsaVoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 推荐
     */
    public TextView recommendTab;
    /**
     * 列表
     */
    public TextView listTab;
    /**
     * top布局
     */
    public View vTopLayout;
    /**
     * 封面
     */
    public ImageView ivCover;
    /**
     * When both pages exist, index 0 is the recommend page and index 1 the list page, the order
     * initAdapter adds them in; with only one page, that page is at index 0.
     */
    public ViewPager viewPager;
    public ViewStub netInfoStub;
    public Button noNetButton;
    /**
     * 网络状态改变的广播接收者
     */
    public NetworkChangeReceiver netReceiver;
    /**
     * 小视频 推荐 来源
     */
    public String recommendUrl;
    /**
     * 小视频 列表 来源
     */
    public String listUrl;
    /**
     * 网络状态布局
     */
    public View netInfoView;
    /**
     * The same Bundle is given to both child pages, so they read the same arguments.
     */
    public Bundle args;
    /**
     * 存放fragments
     */
    public ArrayList<Fragment> fragments;
    /**
     * 小视频 列表
     */
    public JalsaVoListFragment listFragment;
    /**
     * 小视频 推荐
     */
    public JalsaVoRecommendFragment recommendFragment;
    /**
     * 从哪里来,用于判断黑色的类型
     */
    public String fragmentFrom;

    /**
     * 隐藏顶部Tab
     */
    public final void hideTopTab() {
        recommendTab.setVisibility(View.GONE);
        listTab.setVisibility(View.GONE);
    }

    public final void setListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            // Only two positions are styled: 0 marks the recommend tab selected, and any other
            // position marks the list tab.
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    setTabStyle(recommendTab, true);
                    setTabStyle(listTab, false);
                } else {
                    setTabStyle(recommendTab, false);
                    setTabStyle(listTab, true);
                }

            }
        });

        // Both tabs share this fragment's onClick, which maps the tab id to a page index.
        recommendTab.setOnClickListener(this);
        listTab.setOnClickListener(this);
    }

    public final void registerNetChangeReceiver() {
        // Registered on the activity with a CONNECTIVITY_ACTION filter; getActivity() must be
        // non-null, which holds when this is called from onCreate.
        netReceiver = new NetworkChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(netReceiver, filter);
    }

    public final void initView(View view) {
        viewPager = (ViewPager) findView(view, R.id.vp_video);
        ReadModeViews.setBackgroundResources(ReadModeTheme.backgroundColor, viewPager);
        recommendTab = (TextView) findView(view, R.id.tv_recommend);
        listTab = (TextView) findView(view, R.id.tv_list);
        vTopLayout = findView(view, R.id.ll_top);

        ivCover = (ImageView) findView(view, R.id.fl_cover);
        //网络布局
        netInfoStub = (ViewStub) findView(view, R.id.vs_net);
        // Cleared before the check so showNetInfo inflates the stub from this new layout rather
        // than reusing an overlay from an earlier view.
        netInfoView = null;
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            showNetInfo();
        }

        //填充状态栏
        adjustTopMargin();

        //adapter的处理
        initAdapter();

        //处理封面 - 黑色
        setCoverBlack();
    }

    public final void initAdapter() {
        // Reused and cleared on later calls, so rebuilding the view doesn't leave stale pages in
        // the list.
        if (fragments == null) {
            fragments = new ArrayList<>(2);
        } else {
            fragments.clear();
        }
        // Recommend must be added before list: onListenResquest, onClick and hideNetInfoAndReload
        // assume index 1 is the list page, and initListFragment reads recommendFragment to decide
        // whether the list loads on its own.
        initRecommendFragment();
        initListFragment();

        ListFragmentAdapter adapter = new ListFragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }

    /**
     * 初始化 视频列表
     */
    public final void initListFragment() {
        // With the literal first, a null listUrl goes to the else branch and hides the tabs
        // instead of throwing.
        if ("toutiao".equals(listUrl)) {
            listFragment = new JalsaVoListFragment();
            listFragment.setArguments(args);
            fragments.add(listFragment);
            // No recommend page means the list is the only page, so it is marked to load itself.
            if (recommendFragment == null) {
                listFragment.setNeedsLoad(true);
            }
        } else {
            hideTopTab();
        }
    }

    /**
     * 初始化 视频推荐
     */
    public final void initRecommendFragment() {
        if ("toutiao".equals(recommendUrl)) {
            recommendFragment = new JalsaVoRecommendFragment();
            recommendFragment.setArguments(args);
            fragments.add(recommendFragment);
        } else {
            hideTopTab();
        }
    }

    public final void onListenResquest() {
        // Acts only when both pages exist. Example: both sources are "toutiao" and the
        // "sample_user" switch is on, so the list page is marked to load, the recommend page is
        // not, and the pager moves to index 1.
        if (fragments.size() > 1) {
            boolean openList = DensityUtils.isSwitchOn(BaseApplication.getAppContext(), "sample_user");
            if (openList) {
                listFragment.setNeedsLoad(true);
                recommendFragment.setNeedsLoad(false);
                viewPager.setCurrentItem(1);
            }
        }
    }

    public void adjustTopMargin() {
        boolean fill = true;
        // Example: ads off on an immersive screen gives fill false, so no margin is added; any SDK
        // below KitKat also gives false. Otherwise the top bar is pushed down by the status bar
        // height.
        if (!AdSwitch.isAdEnabled() && DisplayUtils.isImmersive(getActivity())) {
            fill = false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            fill = false;
        }

        if (fill) {
            // The cast needs vTopLayout's parent to be a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vTopLayout.getLayoutParams();
            layoutParams.topMargin = NewsUtils.getStatusBarHeight(getActivity());
            vTopLayout.setLayoutParams(layoutParams);
        }
    }

    public final void setTabStyle(TextView textview, boolean selected) {
        // The selected tab is 18sp opaque white; the other is 15sp white at alpha B3, about 70
        // percent.
        textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 18.0F : 15.0F);
        textview.setTextColor(Color.parseColor(selected ? "#ffffff" : "#B3ffffff"));
    }

    @Override
    public String getPageName() {
        return "小视频界面";
    }

    public final void hideNetInfoAndReload() {
        // Does nothing unless the overlay exists and is showing, so once it has been hidden,
        // further connectivity broadcasts don't reload again.
        if (netInfoView != null && netInfoView.getVisibility() != View.GONE) {
            netInfoView.setVisibility(View.GONE);
            if (viewPager.getCurrentItem() == 1) {
                if (listFragment != null) {
                    listFragment.onLazyLoad();
                }
            } else {
                // 点击fragment的绘制无网页面时，如果没有进入过推荐的ui，则直接加载
                if (recommendFragment != null) {
                    // Returns without reloading when the recommend page reports a position above
                    // 0.
                    if (recommendFragment.getPosition() > 0) {
                        return;
                    }
                    recommendFragment.onLazyLoad();
                } else if (listFragment != null) {
                    listFragment.onLazyLoad();
                }

            }

        }
    }

    public final void showNetInfo() {
        if (netInfoView == null) {
            // The stub is inflated only on the first call; later calls reuse netInfoView and only
            // refresh its text, background and visibility.
            netInfoView = netInfoStub.inflate().findViewById(R.id.netInfoLayout);
            noNetButton = (Button) netInfoView.findViewById(R.id.noNetButton);
            noNetButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // If the network is back, the overlay closes and the current page reloads;
                    // otherwise the system network settings open.
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        hideNetInfoAndReload();
                    } else {
                        NetworkUtils.openNetworkSettings(getActivity());
                    }
                }
            });
            // An empty click listener makes the overlay take taps, so they don't reach the pager
            // underneath.
            netInfoView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });
        }

        if (netInfoView != null) {
            // The button label follows the network state at the moment the overlay is shown.
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                noNetButton.setText(R.string.click_try_again);
            } else {
                noNetButton.setText(R.string.network_setting);
            }
            ReadModeViews.setBackgroundResources(ReadModeTheme.backgroundColor, netInfoView);
            netInfoView.setVisibility(View.VISIBLE);
        }
    }

    public final void setCoverBlack() {
        // Skipped when the mode or the cover view is null. DAY always hides the cover; in NIGHT
        // and PRODUCT the weather source tints and shows it, the new and browser sources hide it,
        // and any other from value leaves its visibility unchanged.
        if (ReadModeManager.mode != null && ivCover != null) {
            switch (ReadModeManager.mode) {
                case DAY:
                    ivCover.setVisibility(View.GONE);
                    break;
                case NIGHT:
                    if ("FROM_JALSAVO_RECOMMEND_WEATHER".equals(fragmentFrom)) {
                        ColorHelper.setTintColor(R.color.color_80000000, ivCover);
                        ivCover.setVisibility(View.VISIBLE);
                    } else if ("FROM_JALSAVO_RECOMMEND_NEW".equals(fragmentFrom)) {
                        ivCover.setVisibility(View.GONE);
                    } else if ("FROM_JALSAVO_RECOMMEND_BROWSER".equals(fragmentFrom)) {
                        ivCover.setVisibility(View.GONE);
                    }
                    break;
                case PRODUCT:
                    if ("FROM_JALSAVO_RECOMMEND_WEATHER".equals(fragmentFrom)) {
                        ColorHelper.setTintColor(R.color.color_0d5d8900, ivCover);
                        ivCover.setVisibility(View.VISIBLE);
                    } else if ("FROM_JALSAVO_RECOMMEND_NEW".equals(fragmentFrom)) {
                        ivCover.setVisibility(View.GONE);
                    } else if ("FROM_JALSAVO_RECOMMEND_BROWSER".equals(fragmentFrom)) {
                        ivCover.setVisibility(View.GONE);
                    }
                    break;

                default:
                    break;
            }

        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Tab ids map to pages 0 and 1; when the page changes, setCurrentItem fires
        // onPageSelected, which restyles the tabs.
        if (viewId == R.id.tv_recommend) {
            viewPager.setCurrentItem(0);
        } else if (viewId == R.id.tv_list) {
            viewPager.setCurrentItem(1);
        }
    }

    // ======================================================系统方法

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取args
        args = getArguments();
        //初始化数据
        recommendUrl = args.getString("JALSAVO_RECOMMEND_URL");
        listUrl = args.getString("JALSAVO_LIST_URL");
        fragmentFrom = args.getString("from");
        //注册网络状态广播
        registerNetChangeReceiver();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jalsavo, null);
        //初始化view
        initView(view);
        //初始化监听
        setListener();
        // Runs after initView because it needs the pages and pager built there.
        onListenResquest();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消注册网络状态广播
        getActivity().unregisterReceiver(netReceiver);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //显示或隐藏时通知当前的推荐页
        if (hidden) {
            // Only the recommend page is told about visibility, and only while it is the current
            // page.
            if (viewPager.getCurrentItem() == 0 && recommendFragment != null) {
                recommendFragment.onUserInvisible();
            }
        } else {
            if (viewPager.getCurrentItem() == 0 && recommendFragment != null) {
                recommendFragment.onLazyLoad();
            }
            // The status bar margin is recomputed each time the fragment is shown again.
            adjustTopMargin();
        }
    }

    public class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each connectivity broadcast either closes the overlay and reloads, or shows the
            // overlay; it calls getContext(), so the fragment must still be attached.
            if (NetworkUtils.isNetworkAvailable(getContext())) {
                hideNetInfoAndReload();
            } else {
                showNetInfo();
            }
        }

    }

}
