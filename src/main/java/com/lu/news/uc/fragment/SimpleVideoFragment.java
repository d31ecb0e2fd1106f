/*
 * Shows one video channel in one of two modes: a RecyclerView list filled by an AdLoaderFactory
 * data source, or a WebView that loads a video news page. onCreate reads the channel arguments,
 * and initViews picks the mode once from those arguments and NewsUtils flags. onLazyLoad then
 * calls loadPendingData, but only while the fragment is initialized and visible. The canLoad flag
 * lets only one list request run at a time: loadFirstPage and loadNextPage clear it, and
 * dataCallback clears it again. Network changes add or remove a NoNetTipHolder header in list
 * mode, or reload the page in web mode. onDestroyView drops the views and resets isInitialized, so
 * a recreated view loads again.
 */
package com.lu.news.uc.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lu.base.BaseApplication;
import com.lu.enums.VideoType;
import com.lu.enums.WifiConnStatus;
import com.lu.news.NewsDetailActivity;
import com.lu.news.R;
import com.lu.news.VideoNewsDetailActivity;
import com.lu.news.entity.NewsMessage;
import com.lu.news.fragment.AbsFragment;
import com.lu.news.quickvideo.activity.VideoPlayActivity;
import com.lu.news.braterio.bean.VideoInfoEntity;
import com.lu.news.braterio.enums.BrateRioChannel;
import com.lu.news.uc.enums.BaiDuChannel;
import com.lu.news.uc.enums.UcChannel;
import com.lu.view.CustomWebView;
import com.lu.view.practicalRecyclerview.PracticalRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AdKeys;
import ad.params.AdManager;
import app.config.mode.AdSwitch;
import app.core.stats.event.EventTracker;
import app.common.SpUtils;
import app.core.net.state.NetworkUtils;
import app.ad.logic.ListAdInserter;
import app.ad.loader.AdLoaderFactory;
import app.infoflow.webpage.AdCallback;
import base.app.news.callback.RecyclerItemClickListener;
import app.news.channel.NewsNavigator;
import app.news.helper.CacheUtil;
import app.news.helper.NewsUtils;
import app.braterio.holder.NoNetTipHolder;
import app.braterio.holder.BrateRioAdapter;
import app.core.news.video.loader.VideoLoader;
import app.core.news.video.tracker.VideoTracker;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.core.webtheme.list.CardBindable;

/**
 * 新闻聚合 视频页面
 */
public class SimpleVideoFragment extends AbsFragment {
    private CustomWebView webView;
    private PracticalRecyclerView recyclerView;
    private VideoLoader videoLoader;
    private BrateRioAdapter adapter;
    private AdLoaderFactory dataSource;

    private View loadingView;
    private View netInfoView;
    private String fromTag;
    /**
     * Stays 0 only when there are no arguments; onCreate defaults it to the QuickPlay id. It is
     * passed to VideoLoader and to getPageName.
     */
    private long channelId = 0;
    private String channelName;
    protected String appName;
    protected int appLogo;
    /**
     * 0 means no explicit Baidu channel, which is also what getInt returns when the key is absent.
     * A nonzero value forces Baidu mode and is sent as the request's channel id.
     */
    private int baiDuChannelId;
    private Map<String, Object> requestParams;
    /**
     * The value "toutiao" forces Toutiao mode before any other check in initViews.
     */
    private String videoResource;

    /**
     * Cleared when a list request starts and set again by both callbacks, so a second request made
     * meanwhile is dropped.
     */
    private boolean canLoad = true;
    private boolean pageLoaded = false;

    protected String webUrl;
    // 是否采用快速视频模式
    protected boolean brateRioMode = false;

    /**
     * Shared by first-page and next-page loads; the refresh argument tells them apart.
     */
    private AdCallback dataCallback = new AdCallback<VideoInfoEntity>() {
        @Override
        public void onLoaded(List<VideoInfoEntity> currentItems, List<VideoInfoEntity> videoInfoEntityList, boolean refresh) {
            // Re-armed before the adapter check, so a callback that arrives after onDestroyView
            // still unlocks loading.
            if (!canLoad) {
                canLoad = true;
            }
            // The adapter is null after onDestroyView, and late results are then discarded.
            if (adapter == null) {
                return;
            }

            if (videoInfoEntityList != null && !videoInfoEntityList.isEmpty()) {
                // A refresh with new items replaces the old list. A refresh that returns nothing
                // leaves the old items in place, because this block is skipped.
                if (refresh && adapter.getData().size() > 0) {
                    // 清除原数据
                    adapter.clearData();
                }
                for (VideoInfoEntity entity : videoInfoEntityList) {
                    adapter.addData(entity, false);
                    // Called after each single addition, so ad insertion is checked against the
                    // list size at that moment.
                    reportExposure();
                }

                adapter.showLoadMore();
            }

            // Once any data exists, isInitialized is cleared so onLazyLoad does not load again. An
            // empty list shows the empty state instead.
            if (adapter.getData().size() > 0) {
                if (isInitialized) {
                    isInitialized = false;
                }
            } else {
                adapter.showEmpty();
            }
            recyclerView.finishLoading();
        }

        @Override
        public void onFailed(boolean refresh) {
            handleLoadResult(refresh);
        }
    };
    private Handler handler = null;

    protected void onViewReady() {
    }

    @Override
    public void initViews() {
        // Marks the page as awaiting its first load; loadPendingData (web mode) or onLoaded (list
        // mode) clears it.
        isInitialized = true;
        // An explicit argument takes priority over the global channel flags. The WebView is used
        // only when no list source applies.
        if ("toutiao".equals(videoResource)) {
            setupChannel(VideoType.TOU_TIAO);
        } else if (baiDuChannelId != 0) {
            setupChannel(VideoType.BAI_DU);
        } else if (NewsUtils.isBaiduVideoChannel()) {
            setupChannel(VideoType.BAI_DU);
        } else if (NewsUtils.isToutiaoVideoChannel()) {
            setupChannel(VideoType.TOU_TIAO);
        } else {
            webUrl = NewsUtils.getVideoNewsUrl(true);
            initWebView();
        }
        // reloadContent applies the read-mode background, and onLazyLoad starts the first load if
        // the page is already visible.
        reloadContent();
        onViewReady();
        onLazyLoad();
    }

    @Override
    public void initListeners() {
        // In web mode recyclerView is never set up, so no list listeners are attached.
        if (recyclerView == null) {
            return;
        }
        // Pull-to-refresh goes through loadPendingData to a refresh=true load. Load-more does
        // nothing while offline.
        recyclerView.setRefreshListener(() -> loadPendingData());
        recyclerView.setLoadMoreListener(this::checkNetworkAndLoad);
        recyclerView.get().addOnItemTouchListener(new RecyclerItemClickListener(recyclerView.get()) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The position is negative on a header row, and while the item is being removed or
                // a layout is pending.
                int position = vh.getAdapterPosition() - adapter.getHeaderCount();
                if (position < 0) {
                    Log.w(getPageName(), "position no exist");
                    return;
                }
                // Guards against positions past the data, such as footer rows.
                if (adapter.getData().size() > position) {
                    VideoInfoEntity videoInfoEntity = (VideoInfoEntity) adapter.getData().get(position);
                    // Items whose type is 1 ignore clicks.
                    if (videoInfoEntity.getItem_type() == 1) {
                        return;
                    }
                    // Items without CPU data open a player. Items with CPU data pass the click to
                    // that object and report the Baidu channel, if any.
                    if (videoInfoEntity.getiBasicCPUData() == null) {
                        // open intent
                        Intent intent = createExternalIntent(videoInfoEntity);
                        if (intent == null) {
                            intent = createPlayIntent(videoInfoEntity);
                        }

                        intent.putExtra("from_tag", fromTag);
                        startActivity(intent);
                        VideoTracker.trackOpen(getContext());
                        // The channel named "视频" is reported through NewsNavigator; every other
                        // channel goes through VideoTracker.
                        if ("视频".equals(channelName)) {
                            // 新闻聚合 视频点击
                            NewsNavigator.reportChannelClick(getContext(), channelName);
                        } else {
                            VideoTracker.trackChannelOpen(getContext(), channelName);
                        }
                    } else {
                        videoInfoEntity.getiBasicCPUData().handleClick(vh.itemView);

                        if (null != videoInfoEntity.getBaiDuChannel()) {
                            NewsNavigator.reportChannelDetails(BaseApplication.getAppContext(), videoInfoEntity.getBaiDuChannel().getLabel());
                        }
                    }
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
            }
        });
    }

    /**
     * @param entity VideoInfoEntity
     * @return Intent 跳转至视频播放
     */
    private Intent createPlayIntent(VideoInfoEntity entity) {
        // Copies the list item into a NewsMessage, the form that VideoPlayActivity reads from the
        // "entity" extra.
        NewsMessage entity1 = new NewsMessage();
        entity1.title = entity.getTitle();
        entity1.articleId = entity.getId();
        entity1.reserveField = entity.getExtData();
        entity1.newsSourceType = 3;
        // Author name and avatar are copied only when non-empty; otherwise the NewsMessage keeps
        // its own defaults.
        if (entity.getAuthor() != null) {
            if (!TextUtils.isEmpty(entity.getAuthor().getName())) {
                entity1.resource = entity.getAuthor().getName();
            }
            if (!TextUtils.isEmpty(entity.getAuthor().getAvatar())) {
                entity1.resourceAvatar = entity.getAuthor().getAvatar();
            }
        }

        entity1.playCnt = entity.getPlayCnt();
        entity1.isShare = true;

        Intent intent = new Intent(activity, VideoPlayActivity.class);

        if (AdSwitch.isShareEnabled()) {
            NewsUtils.putShareExtras(activity, intent);
        }

        intent.putExtra("entity", entity1);
        // With CLEAR_TOP plus SINGLE_TOP, an existing VideoPlayActivity in the task has the
        // activities above it cleared and receives this intent through onNewIntent instead of
        // being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.putExtra("appName", appName);
        intent.putExtra("applogo", appLogo);
        return intent;
    }

    /**
     * Runs only once per view; a subclass can supply its own adapter through createAdapter.
     */
    protected void initAdapter() {
        if (adapter != null) {
            return;
        }
        adapter = createAdapter();
        if (adapter == null) {
            adapter = new BrateRioAdapter();
        }

        adapter.setActivity(activity);
        adapter.setPageTag(fromTag);
        adapter.setSourceTag(appName);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapterWithLoading(adapter);
        recyclerView.setLoadingState(0);
    }

    /**
     * @return 可供外部实现
     */
    protected BrateRioAdapter createAdapter() {
        return null;
    }

    protected Intent createExternalIntent(VideoInfoEntity entity) {
        return null;
    }

    /**
     * Finds the list view and builds the adapter. Then either replaces the VideoLoader (releasing
     * the previous one) or picks the data source: type code 4 for Baidu and 2 for everything else.
     */
    private void setupChannel(VideoType videoType) {
        recyclerView = (PracticalRecyclerView) findView(contentView, R.id.recyclerView);

        initAdapter();
        if (brateRioMode) {
            if (videoLoader != null) {
                videoLoader.release();
            }
            videoLoader = new VideoLoader(activity, channelId);
        } else {
            switch (videoType) {
                case BAI_DU:
                    dataSource = new AdLoaderFactory(4, activity);
                    requestParams = new HashMap<>();
                    // Uses the argument's Baidu channel when one is given, and otherwise the
                    // XiaoPinVideo channel.
                    if (baiDuChannelId != 0) {
                        requestParams.put(AdKeys.KEY_CHANNEL_ID, baiDuChannelId);
                    } else {
                        requestParams.put(AdKeys.KEY_CHANNEL_ID, BaiDuChannel.XiaoPinVideo.getValue());
                    }
                    // The request also carries the VideoInfoEntity class name under
                    // KEY_ENTITY_CLASS.
                    requestParams.put(AdKeys.KEY_ENTITY_CLASS, VideoInfoEntity.class.getName());
                    break;
                default:
                    dataSource = new AdLoaderFactory(2, activity);
                    break;
            }
        }
    }

    private void initWebView() {
        // A ViewStub can be inflated only once, so a repeated call must return before reaching it.
        if (webView != null) {
            return;
        }

        ViewStub viewStub = (ViewStub) findView(contentView, R.id.vs_cust_webview);
        View root = viewStub.inflate();
        loadingView = root.findViewById(R.id.loadingAnim);
        netInfoView = root.findViewById(R.id.netInfoLayout);

        webView = (CustomWebView) root.findViewById(R.id.webkit);

        webView.setBackgroundColor(Color.parseColor("#f0f0f0"));
        ChromeClient webChromeClient = new ChromeClient();
        webView.setWebChromeClient(webChromeClient);
        PageClient webViewClient = new PageClient();
        webView.setWebViewClient(webViewClient);
        // Text size comes from the "uc_text_mode" preference and defaults to "large"; onRefresh
        // applies the same setting again.
        String webMode = SpUtils.getStringValue(getContext(), "uc_text_mode", "large");
        NewsUtils.setWebTextSizeMode(webView, webMode);
    }

    /**
     * 按当前列表数量插入视频广告
     */
    private void reportExposure() {
        if (!AdManager.getInstance().isAdEnabled() && adapter != null) {
            List<?> list = adapter.getData();
            if (list != null) {
                int size = list.size();
                ListAdInserter.insertVideoAd(size, getActivity(), adapter, appName);
            }
        }
    }

    /**
     * List mode always requests a first page. Web mode loads the URL only once per isInitialized
     * cycle.
     */
    private void loadPendingData() {
        if (dataSource != null) {
            loadFirstPage();
        } else if (webView != null) {
            if (isInitialized) {
                isInitialized = false;
                webView.loadUrl(webUrl);
            }
        }
    }

    private void checkNetworkAndLoad() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            return;
        }
        loadNextPage();
    }

    private void loadFirstPage() {
        // A pull-to-refresh that arrives while a load-more is pending is dropped until that
        // request calls back.
        if (dataSource != null && canLoad) {
            canLoad = false;
            dataSource.load(true, requestParams, dataCallback);
        }
    }

    private void loadNextPage() {
        if (dataSource != null && canLoad) {
            canLoad = false;
            dataSource.load(false, requestParams, dataCallback);
        }
    }


    @Override
    public void onWifiConnStatusChanged(WifiConnStatus newStatus) {
        if (adapter == null) {
            return;
        }
        // Only the first NoNetTipHolder header is updated, and the list is redrawn only when its
        // status actually changes.
        for (CardBindable value : adapter.getHeaders()) {
            if (!(value instanceof NoNetTipHolder)) {
                continue;
            }
            NoNetTipHolder holder = (NoNetTipHolder) value;
            if (newStatus != holder.getConnStatus()) {
                holder.setConnStatus(newStatus);
                adapter.notifyDataSetChanged();
            }
            break;
        }
    }

    @Override
    public void onStatusChanged(boolean hasNet, boolean lazyloaded) {
        // In web mode, any event that is online or lazy-loaded re-arms isInitialized and reloads
        // through onLazyLoad, which still requires visibility.
        if (webView != null && (hasNet || lazyloaded)) {
            // 重新加载数据
            isInitialized = true;
            onLazyLoad();
            return;
        }

        if (adapter == null) {
            return;
        }

        // Offline: the tip is added only when the list already has data and no header yet. An
        // empty list relies on the error and no-network views instead.
        if (!hasNet && !lazyloaded) {
            // 添加无网络提示
            if (adapter.getData().isEmpty() || !adapter.getHeaders().isEmpty()) {
                return;
            }
            // add no net tip
            adapter.addHeader(new NoNetTipHolder());
            adapter.notifyDataSetChanged();
            return;
        }

        // Back online with no tip showing: load now only if the first load is still pending and
        // the page is visible.
        if (adapter.getHeaders().isEmpty()) {
            if (isInitialized && userVisible) {
                loadPendingData();
            }
            return;
        }

        // remove net tip
        handler = new Handler();
        // The tip is removed after 500 ms. The runnable checks the adapter because the view may
        // have been destroyed meanwhile. With data it only redraws; with an empty list it
        // refreshes.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) {
                    // adapter已被销毁
                    return;
                }
                adapter.clearHeaders();
                handler.removeCallbacksAndMessages(null);
                handler = null;

                if (adapter.getData().size() > 0) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                onRefresh();
            }
        }, 500);
    }

    private void setLoadingBackground(int res) {
        if (loadingView != null) {
            loadingView.setBackgroundResource(res);
        }
    }

    /**
     * Re-arms loading. With existing data, only a failed load-more shows an error, and a failed
     * refresh keeps the list silently. An empty list shows either the no-network view or a general
     * error.
     */
    private void handleLoadResult(boolean refresh) {
        canLoad = true;
        if (adapter == null) {
            return;
        }
        if (adapter.getData().size() > 0) {
            if (!refresh) {
                adapter.showLoadMoreError();
            }
        } else if (!NetworkUtils.isNetworkAvailable(activity)) {
            showNoNetwork();
        } else {
            adapter.showError();
        }
        recyclerView.finishLoading();
    }

    private class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The loading view is hidden at 80 percent progress instead of waiting for 100.
            final int MAX_PROGRESS_DURATION = 80;
            if (newProgress >= MAX_PROGRESS_DURATION) {
                // 加载百分之80以上的进度后，loading提前消失
                if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
                    loadingView.setVisibility(View.GONE);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // pageLoaded is set to true whenever a title arrives; onPageFinished passes it to the
            // read-mode styling.
            String url = view.getUrl().toLowerCase();
            if (url.contains("video")) {
                pageLoaded = true;
            } else {
                pageLoaded = true;
            }
            super.onReceivedTitle(view, title);
        }
    }

    private class PageClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Read mode is applied only for table news and on SDK levels above 18.
            if (isFromTableNews()) {
                if (webView != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    ReadModeViews.applyWebViewMode(getContext(), webView, pageLoaded);
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Any page error swaps the WebView for the no-network layout.
            if (webView == null) {
                return;
            }
            showNoNetwork();
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // News URLs load inside the WebView. Every other URL opens a detail screen and is
            // tracked, and returning true stops the WebView from navigating.
            if (CacheUtil.isNewsUrl(url)) {
                return super.shouldOverrideUrlLoading(view, url);
            } else {
                openDetail(url);
                EventTracker.onEvent(getActivity(), "newsDetails-Clickon");
                return true;
            }
        }
    }

    private void showNoNetwork() {
        Button reloadButton = null;
        // List mode uses the adapter's no-network view; web mode shows netInfoView and hides the
        // WebView. The reload button refreshes when online and opens the network settings when
        // offline.
        if (recyclerView != null) {
            adapter.showNoNet();
            recyclerView.setEnableClickNoNetView(false);
            View view = recyclerView.findViewById(R.id.netInfoLayout);
            view.setVisibility(View.VISIBLE);

            reloadButton = (Button) findView(recyclerView, R.id.noNetButton);
        } else if (netInfoView != null) {
            netInfoView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);

            reloadButton = (Button) findView(netInfoView, R.id.noNetButton);
        }
        if (reloadButton != null) {
            reloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        onRefresh();
                    } else {
                        NetworkUtils.openNetworkSettings(activity);
                    }
                }
            });
            reloadButton.setText(R.string.network_setting);
        }
    }

    protected void openDetail(String url) {
        Intent intent = null;
        // Video URLs open VideoNewsDetailActivity; all other URLs open NewsDetailActivity.
        if (NewsUtils.isVideoUrl(url)) {
            intent = new Intent(getActivity(), VideoNewsDetailActivity.class);
        } else {
            intent = new Intent(getActivity(), NewsDetailActivity.class);
        }
        intent.putExtra("URL", url);
        intent.putExtra("appName", appName);
        intent.putExtra("applogo", appLogo);
        intent.putExtra("is_vis_title", false);
        intent.putExtra("isShare", true);
        // cpu专题页设置标题
        if (url.contains("cpu.baidu.com") && url.contains("topic")) {
            intent.putExtra("Title", "专题");
        }
        startActivity(intent);
    }

    protected void reloadContent() {
        // Web mode just reloads. List mode applies the read-mode background only when sharing is
        // enabled, or when table news is enabled and the tag matches.
        if (webView != null) {
            webView.reload();
        } else if (AdSwitch.isShareEnabled() || (AdSwitch.isTableNewsEnabled() && "from_table_news".equals(fromTag))) {
            ReadModeViews.setBackgroundResources(ReadModeTheme.backgroundRes, recyclerView);
            setLoadingBackground(ReadModeTheme.backgroundRes);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public boolean isFromTableNews() {
        // True when the tag matches or the table-news switch is on; unlike reloadContent, one
        // condition is enough.
        return "from_table_news".equals(fromTag) || AdSwitch.isTableNewsEnabled();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fromTag = getArguments().getString("from_tag");
            // When no ChannelId is given, the channel defaults to the QuickPlay channel id.
            channelId = getArguments().getLong("ChannelId", ((Long) UcChannel.QuickPlay.getValue()).longValue());
            channelName = getArguments().getString("ChannelName");
            appName = getArguments().getString("appName");
            appLogo = getArguments().getInt("applogo");
            baiDuChannelId = getArguments().getInt("BaiDuChannelId");
            videoResource = getArguments().getString("VideoResource");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The VideoLoader lives until the fragment itself is destroyed, not just its view.
        if (videoLoader != null) {
            // 中止快视频服务
            videoLoader.release();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Re-armed so a recreated view loads again. The null adapter makes pending callbacks and
        // the delayed runnable return early.
        isInitialized = true;
        if (recyclerView != null) {
            recyclerView.removeAllViews();
        }
        recyclerView = null;
        if (adapter != null) {
            adapter.release();
        }
        if (webView != null) {
            webView.destroy();
        }
        webView = null;
        adapter = null;
        contentView = null;
    }

    @Override
    public void onRefresh() {
        // List mode hands off to the recycler's refresh. Web mode reapplies the text size,
        // reloads, and hides the no-network layout.
        if (recyclerView != null) {
            recyclerView.refresh();
        } else if (webView != null) {
            webView.setVisibility(View.VISIBLE);
            String webMode = SpUtils.getStringValue(getContext(), "uc_text_mode", "large");
            NewsUtils.setWebTextSizeMode(webView, webMode);
            webView.reload();
            if (netInfoView != null) {
                netInfoView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_recyclerview_uc_news;
    }

    @Override
    public String getPageName() {
        if (brateRioMode) {
            // Returns an empty name when the channel id is not a known BrateRioChannel.
            return BrateRioChannel.parse(channelId) != null ? BrateRioChannel.parse(channelId).getLabel() + "视频模块" : "";
        } else {
            return "视频模块";
        }
    }

    @Override
    public void onLazyLoad() {
        // All three conditions must hold: a view exists, the first load is pending, and the page
        // is visible to the user.
        if (contentView != null && isInitialized && userVisible) {
            loadPendingData();
        }
    }
}
