/*
 * Drives a home tab that switches between a news panel and a video panel, and keeps a pinned title
 * bar in step with the outer pull-to-refresh scroll view. The constructor sets the refresh
 * layout's bottom margin, reads dimensions, looks up views and then wires listeners, so the view
 * fields exist before the listeners use them. Each panel is built on its first tab tap and reads
 * the location, tag, title, logo and listener fields at that moment, so the setters must run
 * before that tap. Source type 9 and the isWeatherVideoBaidu flag choose between a web container
 * and a channel panel. The tagHeight value is shared by both pagers and the web heights.
 */
package news.uc.ui;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lu.base.BaseApplication;
import com.lu.enums.WifiConnStatus;
import com.lu.news.uc.fragment.SimpleVideoFragment;
import com.lu.news.view.ViewPagerHorizontal;
import com.lu.news.view.tab.MyTabLayout;
import com.lu.weather.view.CustomNestRadioGroup;
import com.lu.weatherlib.R;

import androidx.fragment.app.FragmentTransaction;

import app.device.DensityUtils;
import app.infoflow.webpage.ChannelReadyCallback2;
import app.news.channel.ChannelPresenterProxy;
import app.news.channel.ChannelViewHolder;
import app.news.helper.NewsSourceManager;
import app.weather.util.ApiConfig;
import app.weather.util.WeatherStore;
import app.device.DisplayUtils;

import app.device.LiveEventBus;
/**
 * 首页 Tab 管理器，负责资讯面板 / 视频面板的加载和切换。
 */
public class NewsTabController implements View.OnClickListener {
    // ========== UI 容器 ==========
    public View rootView;                      // Tab 根布局
    public View newsContainer, videoContainer;  // 资讯 / 视频面板容器
    public RadioButton newsTabButton, videoTabButton;  // 底部 Tab 按钮
    public CustomNestRadioGroup tabGroup;
    public View bottomTabBar;                   // 底部 Tab 栏

    // ========== 面板 ==========
    public ChannelPresenterProxy newsPanel, videoPanel;  // 资讯 / 视频面板代理
    public MyTabLayout newsTabLayout, videoTabLayout;    // 频道标签栏
    public ViewPagerHorizontal newsPager, videoPager;    // 横滑面板容器
    public ViewStub videoPagerStub;
    public SimpleVideoFragment videoFragment;           // 视频 Fragment
    public WebContainer newsTabFragment, videoTabFragment;
    public com.lu.view.pullRefresh.PullToRefreshScrollView refreshLayout;

    // ========== 频道管理 ==========
    public ImageButton newsChannelManager, videoChannelButton;

    // ========== 标题/滚动 ==========
    public View newsTitleBar;
    public View videoTabContainer;
    public View newsTitleBarBg, videoTitleBarBg;
    public View newsTitleLine, videoTitleLine;
    public View stickyTitle, floatingTitleBar;
    /** 吸顶标题栏置顶时 Tab 状态栏的偏移量 */
    public float scrollOffset = -1f;
    public int tabBarHeight;
    /**
     * Stays -1 until updateScrollPosition measures the refresh layout. Pagers receive it only once
     * it is positive.
     */
    public int tagHeight = -1;
    public float titleHeight;
    /**
     * Set only by the pinned branch of the scroll listener and cleared by resetScroll. It gates
     * scrollToTop.
     */
    public boolean needScrollToTop;
    /**
     * Each flag becomes true after the first showNewsTab or showVideoTab call. A later call that
     * finds its container already visible refreshes instead of re-showing.
     */
    public boolean newsLoaded, videoLoaded;
    public boolean hasFixedBottom;

    // ========== 参数 ==========
    public String newsChannelName, videoChannelName;
    public FragmentActivity activity;
    public FragmentManager fragmentManager;
    public String fromTag;
    /**
     * Holds the source type read when the news panel is created, and is passed as that panel's
     * first argument.
     */
    public int channelCount;
    public ChannelReadyCallback2 listener;
    public int channelType;
    public String sourceTitle;
    public double latitude, longitude;
    public String cityCode;

    public NewsTabController(FragmentActivity activity, View tabRootView, FragmentManager fragmentManager,
                             com.lu.view.pullRefresh.PullToRefreshScrollView view, boolean hasFixedBottom) {
        this.activity = activity;
        this.rootView = tabRootView;
        this.fragmentManager = fragmentManager;
        this.refreshLayout = view;
        this.hasFixedBottom = hasFixedBottom;
        // Runs before initViews because it only needs refreshLayout and hasFixedBottom, which are
        // assigned just above.
        setTabLayoutMarginBottom(true);
        initDimensions();
        initViews();
        // Must follow initViews: it dereferences newsTabButton, videoTabButton and newsTitleBar,
        // which are null until looked up.
        initEvent();
    }


    /** 显示 stickyTitle，隐藏 floatingTitleBar 并播放退出动画 */
    public final void showStickyTitle() {
        // The visibility check makes repeated calls a no-op while the sticky title already shows.
        // floatingTitleBar is dereferenced without a check, so setTitleViews must have supplied
        // both views.
        if (stickyTitle != null && stickyTitle.getVisibility() != View.VISIBLE) {
            stickyTitle.setVisibility(View.VISIBLE);
            floatingTitleBar.setVisibility(View.GONE);
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.dialog_out);
            floatingTitleBar.startAnimation(animation);
        }
    }

    public final void initDimensions() {
        // The status bar height is the base of the pin threshold compared in the scroll listener.
        tabBarHeight = DisplayUtils.getStatusBarHeight(activity);
        titleHeight = activity.getResources().getDimension(R.dimen.uc_title_height);
        activity.getResources().getDimension(R.dimen.uc_bottom_tab_height);
    }

    public final void initEvent() {
        newsTabButton.setOnClickListener(this);
        videoTabButton.setOnClickListener(this);
        // A tree observer's scroll listener fires for scrolls anywhere in the window, so this runs
        // on every scroll step of the outer view.
        newsTitleBar.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                // With no fragment tagged "weather_tag", the check reports visible and the logic
                // always runs.
                if (isWeatherFragmentVisible()) {
                    int[] location = new int[2];
                    newsTitleBar.getLocationOnScreen(location);
                    // Pinned when the title bar's screen Y reaches the status bar plus the offset.
                    // For example, with a status bar of 72 px and scrollOffset 150, Y 220 pins and
                    // Y 230 does not. Before setScrollOffset is called, the -1 default lowers the
                    // threshold by one pixel.
                    if (location[1] <= tabBarHeight + scrollOffset) {
                        needScrollToTop = true;
                        refreshLayout.setIsBottom(true); // 顶部刷新关闭
                        refreshLayout.setIsIntercept(true); // 拦截子view的touch事件
                        showTitleAnimated();
                        setTabLayoutMarginBottom(false);
                        // The flag is posted on every scroll event in both branches, so
                        // subscribers see true while pinned and false otherwise.
                        LiveEventBus.get("key_hide_frame").post(true);
                    } else {
                        refreshLayout.setIsBottom(false);
                        refreshLayout.setIsIntercept(false);
                        setTabLayoutMarginBottom(true);
                        showStickyTitle();
                        LiveEventBus.get("key_hide_frame").post(false);
                    }
                }
            }
        });
    }


    public final void initViews() {
        // ViewPagerHorizontal and WebContainer views found here are the ones the panels and show
        // methods toggle later. The video pager stays an uninflated stub until needed.
        newsPager = rootView.findViewById(R.id.viewPagerNews);
        videoPagerStub = rootView.findViewById(R.id.vs_viewPagerVideo);

        newsPager.setFocusable(false);
        newsTitleBarBg = rootView.findViewById(R.id.flUcNewsTitle);
        videoTitleBarBg = rootView.findViewById(R.id.flBrateRioTitle);
        newsTitleBar = rootView.findViewById(R.id.viewpager_title);

        tabGroup = rootView.findViewById(R.id.mainTabGroup);
        newsContainer = rootView.findViewById(R.id.rl_uc_news);
        videoContainer = rootView.findViewById(R.id.rl_video_news);
        videoTabContainer = rootView.findViewById(R.id.fl_toutiao_video);
        newsTabButton = rootView.findViewById(R.id.tab_news);
        videoTabButton = rootView.findViewById(R.id.tab_video);

        newsTabLayout = rootView.findViewById(R.id.tabsNews);
        videoTabLayout = rootView.findViewById(R.id.tabsvideo);

        // 取出频道管理图标按钮
        newsChannelManager = (ImageButton) rootView.findViewById(R.id.btnChannelManager);
        videoChannelButton = (ImageButton) rootView.findViewById(R.id.video_btnChannelManager);

        bottomTabBar = rootView.findViewById(R.id.bottom_tab_lin);
        newsTitleLine = rootView.findViewById(R.id.uc_title_line);
        videoTitleLine = rootView.findViewById(R.id.video_title_line);
    }

    public final boolean isWeatherFragmentVisible() {
        boolean visible = true;
        if (activity != null && activity.getSupportFragmentManager() != null &&
                activity.getSupportFragmentManager().findFragmentByTag("weather_tag") != null) {
            // Only a fragment that is present can report itself hidden. isVisible is false when it
            // is hidden, detached or not yet added.
            visible = activity.getSupportFragmentManager().findFragmentByTag("weather_tag").isVisible();
        }
        return visible;
    }

    /**
     * 展示资讯面板
     */
    public void showNewsTab() {
        // 来源类型为 9 时使用 WebContainer 加载
        if (NewsSourceManager.getInstance().getWeatherSourceType() == 9) {
            // The web container is created and loaded once. The ready callback fires only on that
            // creation, so later taps just re-show the panel.
            if (newsTabFragment == null) {
                newsTabFragment = new WebContainer(activity, rootView, "news_tag", newsChannelName);
                newsTabFragment.setWebViewHeight(getContentHeight());
                newsTabFragment.loadUrl();
                if (listener != null) {
                    listener.onReady();
                }
            }
            showNewsPanel();
            return;
        }

        // 面板加载
        if (newsPanel == null) {
            // The source type is captured here and becomes the panel's first constructor argument.
            // Changing it later does not rebuild the panel.
            channelCount = NewsSourceManager.getInstance().getWeatherSourceType();
            if (!NewsSourceManager.getInstance().isWeatherVideoBaidu()) {
                // The bottom tab group is hidden whenever the video source is not the
                // isWeatherVideoBaidu case.
                tabGroup.setVisibility(View.GONE);
            }
            ChannelViewHolder newsViews = new ChannelViewHolder();
            newsViews.bindViews(rootView);
            newsPanel = new ChannelPresenterProxy(
                    channelCount, activity, newsViews, fragmentManager, latitude, longitude, cityCode);
            newsPanel.setReadyCallback(listener);
            newsPanel.setFromTag(fromTag);
            newsPanel.setAppName(sourceTitle);
            newsPanel.setAppLogo(channelType);
            // The panel uses latitude, longitude and cityCode as they stand now. Without a prior
            // setLocation they are 0, 0 and null.
            newsPanel.init();
        }

        // On the first call the container is usually hidden, so it is shown. Because newsLoaded
        // only becomes true afterwards, the first call never triggers refresh.
        if (newsContainer.getVisibility() != View.VISIBLE) {
            showNewsPanel();
        } else if (newsLoaded) {
            // 已加载过 → 刷新数据
            newsPanel.refresh();
        }

        newsLoaded = true;
    }

    /**
     * 根据视频源加载视频 Fragment，或设置视频频道名称
     */
    public void switchContent() {
        // In the isWeatherVideoBaidu case the native fragment is added. Otherwise the stored URL
        // only matters if showVideoTab has not yet built its web container.
        if (NewsSourceManager.getInstance().isWeatherVideoBaidu()) {
            showVideoFragment();
        } else {
            setVideoChannelName(WeatherStore.getVideoNewsUrl(true));
        }
    }

    /** 创建视频 Fragment 并添加到 fl_toutiao_video 容器 */
    public final void showVideoFragment() {
        // The fragment is created and added only once. Any exception is swallowed and clears the
        // field, so the next call tries again.
        try {
            // The null check keeps the fragment from being added to the container twice.
            if (videoFragment == null) {
                videoFragment = new SimpleVideoFragment();
                videoFragment.setArguments(buildVideoArgs());
                rootView.findViewById(R.id.fl_toutiao_video).setVisibility(View.VISIBLE);
                // commit schedules the add asynchronously, so the fragment is not attached when
                // this method returns.
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.add(R.id.fl_toutiao_video, videoFragment);
                ft.commit();
            }
        } catch (Exception ignored) {
            // Any exception from building, looking up or committing leaves the field null, so the
            // next call retries from scratch.
            videoFragment = null;
        }
    }

    /** 展示视频面板 */
    public void showVideoTab() {
        if (!NewsSourceManager.getInstance().isWeatherVideoBaidu()) {
            // Web mode builds the container once and hides the native video host. Every call still
            // runs layoutVideoBar to show the video area and resize the web view.
            if (videoTabFragment == null) {
                videoTabFragment = new WebContainer(activity, rootView, "video_tag", videoChannelName);
                videoTabFragment.setWebViewHeight(getContentHeight());
                videoTabFragment.loadUrl();
                videoTabContainer.setVisibility(View.GONE);
            }
            layoutVideoBar();
            return;
        }

        // 面板模式
        if (videoPanel == null) {
            // The video panel gets the constant 5 where the news panel passes the source type. It
            // also gets zero coordinates and no city code, and no ready callback is set on it.
            videoPanel = new ChannelPresenterProxy(
                    5, activity, createVideoPanel(), fragmentManager, 0, 0, null);
            videoPanel.setFromTag(fromTag);
            videoPanel.setAppName(sourceTitle);
            videoPanel.setAppLogo(channelType);
            videoPanel.init();
        }

        // Same pattern as the news tab: show on first tap, refresh on later taps while visible.
        if (videoContainer.getVisibility() != View.VISIBLE) {
            showVideoPanel();
        } else if (videoLoaded) {
            videoPanel.refresh();
        }

        videoLoaded = true;
    }

    /** 根据下拉刷新布局的高度更新 ViewPager 的标签高度 */
    public void updateScrollPosition() {
        // A scrollOffset of -1 means no offset has been supplied, so nothing is measured yet.
        if (scrollOffset == -1f) {
            return;
        }
        // Posting defers the measurement until the refresh layout has been laid out, so getHeight
        // returns its real size.
        refreshLayout.post(new Runnable() {

            @Override
            public void run() {
                int height = refreshLayout.getHeight();
                // For example, a height of 1800 px and titleHeight 144 px give 1656. At 3x density
                // dp2px(5) adds 15, so tagHeight is 1671.
                tagHeight = (int) (height - titleHeight);
                tagHeight += DensityUtils.dp2px(5.0f);
                if (newsPager != null) {
                    newsPager.setTagHeight(tagHeight);
                }
                if (videoPager != null) {
                    videoPager.setTagHeight(tagHeight);
                }
            }
        });

        if (floatingTitleBar != null && floatingTitleBar.getVisibility() == View.VISIBLE) {
            // Runs only while the floating title shows, meaning the bar is pinned. The 200 ms
            // delay lets the new tag heights settle before scrolling.
            floatingTitleBar.postDelayed(new Runnable() {

                @Override
                public void run() {
                    scrollToTop();
                }
            }, 200l);
        }
    }

    /** Tab 栏置顶时滚动到 Tab 根布局顶部 */
    public void scrollToTop() {
        // Scrolls only after the pinned branch has set the flag. The target is the tab root's top
        // inside the scroll view.
        if (needScrollToTop && rootView != null && refreshLayout != null) {
            int top = rootView.getTop();
            ScrollView scrollView = refreshLayout.getRefreshableView();
            scrollView.smoothScrollTo(0, top);
        }
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setSourceTitle(String title) {
        sourceTitle = title;
    }

    /**
     * 设置底部 Tab 图标
     *
     * @param newsRes  资讯 Tab 图标资源
     * @param videoRes 视频 Tab 图标资源
     * @param textColor 文字颜色资源
     * @param bgColor   Tab 栏背景颜色资源
     */
    public void setTabIcons(int newsRes, int videoRes, int textColor, int bgColor) {
        // setCompoundDrawables draws nothing without bounds, which loadTabIcon sets to a square of
        // the icon height.
        newsTabButton.setCompoundDrawables(null, loadTabIcon(newsRes), null, null);
        videoTabButton.setCompoundDrawables(null, loadTabIcon(videoRes), null, null);
        newsTabButton.setTextColor(resolveColorStateList(textColor));
        videoTabButton.setTextColor(resolveColorStateList(textColor));
        tabGroup.setBackgroundColor(resolveColor(bgColor));
        // Marks the news tab as the selected one, matching the news panel as the default view.
        newsTabButton.setSelected(true);
    }

    /** 设置滚动偏移量 */
    public void setScrollOffset(float value) {
        scrollOffset = value;
        // Each new offset re-measures tag heights. Passing -1 makes the update return early.
        updateScrollPosition();
    }

    /** 设置面板的 from_tag 标识 */
    public void setVideoFromTag(String tag) {
        fromTag = tag;
    }

    /** 设置定位参数 */
    public void setLocation(String lat, String lon, String code) {
        // Double.valueOf throws NumberFormatException for text that is not a number, and
        // NullPointerException for null. The values reach only a news panel built after this call.
        latitude = Double.valueOf(lat);
        longitude = Double.valueOf(lon);
        cityCode = code;
    }

    /** 设置资讯面板频道名称 */
    public void setNewsChannelName(String name) {
        newsChannelName = name;
    }

    public void setListener(ChannelReadyCallback2 listener) {
        this.listener = listener;
    }

    /** 设置吸顶标题栏 */
    public void setTitleViews(View sticky, View floating) {
        stickyTitle = sticky;
        floatingTitleBar = floating;
    }

    /**
     * 应用主题颜色
     *
     * @param tabTextNormal  Tab 未选中文字颜色
     * @param tabTextSelected Tab 选中文字颜色
     * @param indicatorColor 选中指示条颜色
     * @param titleBg        标题栏背景颜色
     * @param channelBg      频道管理按钮背景资源
     */
    public void applyTheme(int tabTextNormal, int tabTextSelected, int indicatorColor, int titleBg, int channelBg) {
        newsTabLayout.setTabTextColors(resolveColor(tabTextNormal), resolveColor(tabTextSelected));
        videoTabLayout.setTabTextColors(resolveColor(tabTextNormal), resolveColor(tabTextSelected));
        newsTabLayout.setSelectedTabIndicatorColor(resolveColor(indicatorColor));
        videoTabLayout.setSelectedTabIndicatorColor(resolveColor(indicatorColor));
        newsTitleBarBg.setBackgroundColor(resolveColor(titleBg));
        videoTitleBarBg.setBackgroundColor(resolveColor(titleBg));
        // Only the news channel manager button gets the background. The video one is hidden
        // elsewhere.
        newsChannelManager.setBackgroundResource(channelBg);
    }

    /** 设置视频面板频道名称 */
    public void setVideoChannelName(String url) {
        videoChannelName = url;
    }

    /** 显示视频面板，隐藏资讯面板 */
    public final void showVideoPanel() {
        videoChannelButton.setVisibility(View.GONE);
        // INVISIBLE keeps the news panel's space in layout, unlike the GONE used by
        // layoutVideoBar.
        newsContainer.setVisibility(View.INVISIBLE);
        videoContainer.setVisibility(View.VISIBLE);
        videoTabContainer.setVisibility(View.GONE);
        videoTitleBarBg.setVisibility(View.VISIBLE);

        // A ViewStub can be inflated only once; a second inflate throws IllegalStateException. The
        // null check here and in createVideoPanel shares one pager instance.
        if (videoPager == null) {
            videoPager = (ViewPagerHorizontal) videoPagerStub.inflate();
        }
        videoPager.setVisibility(View.VISIBLE);

        if (tagHeight > 0) {
            videoPager.setTagHeight(tagHeight);
        }
    }

    /** 显示资讯面板，隐藏视频面板 */
    public final void showNewsPanel() {
        newsContainer.setVisibility(View.VISIBLE);
        videoContainer.setVisibility(View.GONE);

        // The source type is re-read on every call, so it decides the mode at display time, not at
        // creation.
        if (NewsSourceManager.getInstance().getWeatherSourceType() == 9) {
            // WebContainer 模式
            newsTitleBarBg.setVisibility(View.INVISIBLE);
            newsPager.setVisibility(View.INVISIBLE);
        } else {
            // 面板模式
            newsTitleBarBg.setVisibility(View.VISIBLE);
            newsPager.setVisibility(View.VISIBLE);
            newsChannelManager.setVisibility(View.VISIBLE);
        }
    }

    /** 播放 floatingTitleBar 显示动画，动画开始时显示 floatingTitleBar 并隐藏 stickyTitle */
    public final void showTitleAnimated() {
        // Returns when the floating bar is missing or already shown, so repeated pinned scroll
        // events do not restart the animation.
        if (floatingTitleBar == null || floatingTitleBar.getVisibility() == View.VISIBLE) {
            return;
        }
        Animation animShow = AnimationUtils.loadAnimation(activity, R.anim.news_title_show);
        floatingTitleBar.startAnimation(animShow);
        animShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The visibility swap happens in the start callback, so the floating bar appears
                // as the show animation begins.
                floatingTitleBar.setVisibility(View.VISIBLE);
                stickyTitle.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
    }

    /** 显示视频容器并调整 WebContainer 的高度 */
    public final void layoutVideoBar() {
        newsContainer.setVisibility(View.GONE);
        videoContainer.setVisibility(View.VISIBLE);
        if (videoTabFragment != null && videoTabFragment.getContainer() != null) {
            RelativeLayout.LayoutParams webParams = (RelativeLayout.LayoutParams) videoTabFragment.getContainer().getLayoutParams();
            // The existing params object is changed in place. The new height applies when the
            // container is next laid out.
            webParams.height = getContentHeight();
        }
    }

    // ========== 点击事件 ==========

    @Override
    public void onClick(View view) {
        // Tab clicks are routed by view id. The two RadioButtons registered in initEvent are the
        // only views wired to this listener.
        if (view.getId() == R.id.tab_news) {
            showNewsTab();
        } else if (view.getId() == R.id.tab_video) {
            showVideoTab();
        }
    }

    /** 重置滚动状态 */
    public void resetScroll() {
        needScrollToTop = false;
        // Posted so it runs after pending layout. scrollTo jumps to the top at once, then
        // smoothScrollTo stops any fling still in progress.
        refreshLayout.getRefreshableView().post(new Runnable() {


            @Override
            public void run() {
                refreshLayout.getRefreshableView().scrollTo(0, 0);
                refreshLayout.getRefreshableView().smoothScrollTo(0, 0);
            }
        });
    }

    /** 通知面板可见性变化 */
    public void notifyPanels(boolean visible, boolean scrolling) {
        if (newsPanel != null) {
            newsPanel.onVisibilityChanged(visible, scrolling);
        }
        if (videoPanel != null) {
            videoPanel.onVisibilityChanged(visible, scrolling);
        }
    }

    /** 调整下拉刷新布局的底部边距 */
    public final void setTabLayoutMarginBottom(boolean restore) {
        // Only layouts with a fixed bottom bar are adjusted. Unpinned keeps a 48 dp bottom margin
        // (144 px at 3x density), and pinned drops it to 0.
        if (hasFixedBottom) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
            if (restore) {
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, DensityUtils.dp2px(48.0f));
            } else {
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 0);
            }
            refreshLayout.setLayoutParams(params);
        }
    }

    /** 通知面板网络状态变化 */
    public void onNetworkChanged(WifiConnStatus status) {
        if (newsPanel != null) {
            newsPanel.onWifiStatusChanged(status);
        }
        if (videoPanel != null) {
            videoPanel.onWifiStatusChanged(status);
        }
    }

    /**
     * 创建视频面板的 ChannelViewHolder。
     */
    public final ChannelViewHolder createVideoPanel() {
        ChannelViewHolder vh = new ChannelViewHolder();
        // The video tab layout is looked up again here rather than taken from the field.
        vh.setTabLayout((MyTabLayout) rootView.findViewById(R.id.tabsvideo));

        if (videoChannelButton != null) {
            videoChannelButton.setVisibility(View.GONE);
        }
        if (videoTabLayout != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoTabLayout.getLayoutParams();
            // Removes the tab layout's right margin while the video channel manager button is
            // hidden.
            layoutParams.rightMargin = 0;
        }

        vh.setChannelManagerButton(videoChannelButton);

        if (videoPager == null) {
            videoPager = (ViewPagerHorizontal) videoPagerStub.inflate();
        }
        videoPager.setVisibility(View.VISIBLE);
        if (tagHeight > 0) {
            videoPager.setTagHeight(tagHeight);
        }
        // The holder shares the same pager instance that showVideoPanel toggles.
        vh.setViewPager(videoPager);
        return vh;
    }

    /** 将 Activity 级别颜色资源解析为 int */
    @SuppressWarnings("deprecation")
    public final int resolveColor(int res) {
        // Without an activity the resource id itself is returned, so callers would get the id as a
        // color value.
        return activity != null ? activity.getResources().getColor(res) : res;
    }

    /** 将 Activity 级别颜色资源解析为 ColorStateList */
    @SuppressWarnings("deprecation")
    public final ColorStateList resolveColorStateList(int res) {
        return activity != null ? activity.getResources().getColorStateList(res) : null;
    }

    /** 加载 Tab 图标并设置尺寸 */
    @SuppressWarnings("deprecation")
    public final Drawable loadTabIcon(int res) {
        // Needs a non-null activity; unlike the color helpers it has no fallback.
        int iconSize = (int) activity.getResources().getDimension(R.dimen.uc_bottom_icon_height);
        Drawable drawable = activity.getResources().getDrawable(res);
        drawable.setBounds(0, 0, iconSize, iconSize);
        return drawable;
    }

    /** 构建视频 Fragment 参数 */
    public final Bundle buildVideoArgs() {
        Bundle args = new Bundle();
        // The URL comes from config, while the app name and logo are read from WeatherStore at the
        // moment the fragment is built.
        args.putString("URL", ApiConfig.getConfigValue(BaseApplication.getAppContext(), "UC_VIDEO_NEWS_URL_V2"));
        args.putString("ChannelTag", "video");
        args.putString("ChannelName", "视频");
        args.putString("appName", WeatherStore.getAppName());
        args.putInt("applogo", WeatherStore.getLogoResId());
        args.putString("from_tag", fromTag);
        return args;
    }

    /** 获取内容区域高度（activity 为空时使用屏幕高度） */
    public final int getContentHeight() {
        // With an activity this returns tagHeight, which is -1 until first measured, and -1 as a
        // layout height equals MATCH_PARENT. Screen height is used only without an activity.
        if (activity != null) {
            return tagHeight;
        }
        return DensityUtils.getScreenHeight(BaseApplication.getAppContext());
    }
}
