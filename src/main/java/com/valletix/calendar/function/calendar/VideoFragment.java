/*
 * Shows video content either as a channel tab pager or as a remotely configured web page, choosing
 * one when the view is created. When the channel check in WeatherStore is true, it builds a
 * ChannelPresenterProxy over an inflated tab layout. Otherwise it creates a NewsWebController and
 * loads the URL read from remote config. refresh then reloads whichever of the two exists.
 */
package com.valletix.calendar.function.calendar;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.valletix.calendar.R;
import com.valletix.calendar.base.fragment.BaseFragment;
import com.valletix.calendar.function.MainActivity;
import com.lu.news.view.ViewPagerHorizontal;
import com.lu.news.view.tab.MyTabLayout;

import app.ad.RemoteConfigManager;
import app.calendar.home.news.NewsWebController;
import app.news.channel.ChannelPresenterProxy;
import app.news.channel.ChannelViewHolder;
import app.weather.util.WeatherStore;

public class VideoFragment extends BaseFragment {

    public View rootView;
    public NewsWebController presenter;
    public String videoUrl;
    public ChannelPresenterProxy tabController;
    public ViewPagerHorizontal viewPager;
    public View pagerMask;

    @Override
    public String getPageName() {
        return "底部视频";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    public void initView(View contentView) {
        rootView = contentView;
        // rootView must be set before loadContent, which builds either mode from it.
        loadContent();
    }

    @Override
    public void initAd() {
    }

    @Override
    public void loadData() {
        // Skips loading when there is no web controller, as in tab mode, or when its page is
        // already loaded.
        if (presenter != null && !presenter.isPageLoaded())
            presenter.loadUrl(videoUrl);
    }

    /**
     * In web mode presenter is set and wins; tabController is only consulted when there is no web
     * controller.
     */
    public void refresh() {
        if (presenter != null) {
            presenter.reload();
        } else if (tabController != null) {
            tabController.refresh();
        }
    }

    public final void loadContent() {
        // 根据渠道选择频道tab或网页展示
        if (WeatherStore.isBaiduChannel()) {
            setupTabLayout();
        } else {
            presenter = new NewsWebController(getActivity(), rootView);
            loadVideoUrl();
            loadData();
        }
    }

    /**
     * 初始化频道tab页
     **/
    public final void setupTabLayout() {
        // A ViewStub can be inflated only once, so the stub, views and controller are created on
        // the first call only; later calls reuse tabController.
        if (tabController == null) {
            viewPager = ((ViewStub) rootView.findViewById(R.id.news_tab_page_stub))
                    .inflate().findViewById(R.id.viewpager);

            pagerMask = rootView.findViewById(R.id.pager_mask);
            viewPager.setVisibility(View.VISIBLE);
            pagerMask.setVisibility(View.VISIBLE);
            MyTabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
            // 隐藏频道管理按钮
            ((FrameLayout.LayoutParams) (tabLayout.getLayoutParams())).rightMargin = 0;
            ImageButton iconChannel = rootView.findViewById(R.id.icon_catalog_ic);
            iconChannel.setVisibility(View.GONE);

            ChannelViewHolder channelViewHolder = new ChannelViewHolder();
            channelViewHolder.setTabLayout(tabLayout);
            channelViewHolder.setChannelManagerButton(iconChannel);
            channelViewHolder.setViewPager(viewPager);
            MainActivity previousActivity = (MainActivity) getActivity();
            tabController = new ChannelPresenterProxy(
                    5,
                    getActivity(),
                    channelViewHolder,
                    getChildFragmentManager(),
                    0, 0, null);

        }
        // 设置来源标记
        tabController.setFromTag("from_table_calendar");
        // setFromTag and init run on every call, including when tabController is reused.
        tabController.init();
    }

    /**
     * Fills videoUrl, which loadData needs, so loadContent calls this before loadData.
     */
    public final void loadVideoUrl() {
        // 读取视频地址配置
        videoUrl = RemoteConfigManager.getConfigValue(getContext(), "VIDEO_NEWS_URL_V3");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
