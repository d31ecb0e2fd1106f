/*
 * Drives a vertically snapping video feed: the constructor builds the adapter, layout manager and
 * snap helper, then hooks load-more and page-selection callbacks. Pages of articles arrive through
 * a lazily created ToutiaoFeedLoader, are appended to the adapter, get feed ads inserted, and a
 * refresh triggers a delayed play of row 0. Playback follows the selected row; if that row's view
 * holder is not laid out yet, the shared Handler re-posts the position until it is. Each selection
 * also sends a tracking event and, based on counters kept through SpUtils, may offer a desktop
 * shortcut dialog.
 */
package app.feed.video;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lu.news.R;
import com.lu.news.toutiao.bean.TouTiaoArticleBean;
import com.lu.news.toutiao.fragment.JalsaVoRecommendFragment;
import com.lu.view.practicalRecyclerview.PracticalRecyclerView;

import widget.recycler.snap.DownloadController;

import java.util.List;

import ad.params.AdManager;
import app.core.stats.event.EventTracker;
import app.common.SpUtils;
import app.device.DensityUtils;
import app.device.PermissionSettingsHelper;
import app.ad.logic.ListAdInserter;
import app.news.helper.PermissionHelper;
import app.news.helper.ShortcutHelper;
import app.news.jalsavo.JalsaVoAdapter;
import app.jalsavo.recommend.JalsaVoRecommendViewHolder;
import app.feed.video.callback.ArticleLoadListener;
import app.weather.callback.PageSelectListener;
import app.core.net.state.NetworkUtils;

public class JalsaVoListManager {
    public int mode;
    public String pageTag;
    public String fromSource;
    public Activity activity;
    /**
     * Wait used both for the first play after a refresh and for each retry while a row's holder is
     * not yet laid out.
     */
    public int delayMillis = 1000;
    /**
     * Furthest position counted for the shortcut prompt; -1 means none yet, and only positions
     * past it advance the counter.
     */
    public int lastPosition = -1;
    /**
     * Adapter size just before the latest page was added, so preloadItems only inserts ads among
     * the new rows.
     */
    public int loadedCount;
    public String createHotIconKey = "CREATE_HOT_ICON_INDEX";
    public JalsaVoAdapter adapter;
    public PracticalRecyclerView recyclerView;
    public ToutiaoFeedLoader dataLoader;
    public DownloadController snapHelper;
    /**
     * Holder that last started playing; it is told to stop when another row is selected, and it is
     * released in release().
     */
    public JalsaVoRecommendViewHolder currentHolder;
    public JalsaVoRecommendFragment fragment;

    /**
     * Each message's what field carries the adapter position to play, so a delayed message simply
     * re-enters playAtPosition.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            playAtPosition(msg.what);
        }
    };

    public JalsaVoListManager(PracticalRecyclerView recyclerView, Activity activity, String pageTag,
                                int mode, String fromSource) {
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.mode = mode;
        this.pageTag = pageTag;
        this.fromSource = fromSource;
        // initViews must run first: setupListeners hands the snapHelper it creates to the scroll
        // listener.
        initViews();
        setupListeners();
    }

    public void setFragment(JalsaVoRecommendFragment fragment) {
        this.fragment = fragment;
    }

    public void appendArticle(TouTiaoArticleBean articleBean) {
        adapter.addItem(articleBean, true);
        scheduleDelayedMessage();
    }

    public final void trackDetailClick() {
        String eventName = null;
        String page = null;
        // An empty source sends no event, and so does any source starting with neither prefix. An
        // exact prefix match picks the first page label; a longer value with the same prefix picks
        // the second.
        if (TextUtils.isEmpty(this.fromSource)) {
            return;
        }
        if (this.fromSource.startsWith("FROM_JALSAVO_RECOMMEND_WEATHER")) {
            if (this.fromSource.equals("FROM_JALSAVO_RECOMMEND_WEATHER")) {
                page = "推荐详情页";
            } else {
                page = "列表详情页";
            }

            eventName = "SmallVideo_Details";
        } else if (this.fromSource.startsWith("FROM_JALSAVO_RECOMMEND_DESKTOP")) {
            if (this.fromSource.equals("FROM_JALSAVO_RECOMMEND_DESKTOP")) {
                page = "推荐详情页";
            } else {
                page = "列表详情页";
            }
            eventName = "DesktopSmallVideo_Details";
        }

        if (!TextUtils.isEmpty(eventName) && !TextUtils.isEmpty(page)) {
            EventTracker.onEvent(this.activity, eventName, "Click", page);
        }

    }

    /**
     * Returns 0 when the adapter is null or reading its data throws.
     */
    public int getItemCount() {
        try {
            if (adapter != null) {
                return adapter.getData()
                        .size();
            }
        } catch (Exception e){}

        return 0;
    }

    public final void setupListeners() {
        recyclerView.setLoadMoreListener(new PracticalRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore(false);
            }
        });

        // The snap helper decides which row has settled and passes that row's position to
        // playAtPosition.
        recyclerView.get().addOnScrollListener(new FeedSnapScrollListener(snapHelper, new PageSelectListener() {
            @Override
            public void onPageSelected(int position) {
                playAtPosition(position);
            }
        }));
    }

    public final void preloadItems() {
        if (adapter == null || adapter.getData() == null
                || AdManager.getInstance().isAdDisabled()) {
            return;
        }
        int itemCount = adapter.getData().size();
        // The bound is read again on each pass, so it keeps up with any rows the ad insertion adds
        // to the adapter.
        for (int i = loadedCount; i < itemCount; i++) {
            ListAdInserter.insertFeedAd(i, activity, adapter, pageTag);
            itemCount = adapter.getData().size();
        }
    }

    /**
     * True only while the stored flag is false and the stored count is at most 26; when the flag
     * is true it returns false.
     */
    public final boolean shouldShowHotIcon() {
        if (!SpUtils.getBoolean(activity, "IS_SHOW_CREATE_HOT_ICON"
                , true)) {
            int count = SpUtils.getInt(activity, createHotIconKey, 0);
            if (count > 26) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    // True on old systems and on brands other than the listed ones
    public final boolean canCreateShortcut() {
        if (Build.VERSION.SDK_INT < 21) {
            return true;
        }
        return !DensityUtils.isManufacturer("huawei")
                && !DensityUtils.isManufacturer("xiaomi") && !DensityUtils.isManufacturer("oppo")
                && !DensityUtils.isManufacturer("vivo");
    }

    public void loadMore(boolean addLoose) {
        if (dataLoader == null) {
            // The loader and its listener are created once, on the first call, and reused for
            // every later page.
            dataLoader = new ToutiaoFeedLoader(activity.getApplicationContext(), "hotsoon_video");
            dataLoader.setItemType(TouTiaoArticleBean.JALSAVO_RECOMMEND_VIDEO_ITEM);
            dataLoader.setPageListener(new ArticleLoadListener() {
                @Override
                public void onArticles(boolean refresh, List<TouTiaoArticleBean> items) {
                    // A refresh replaces the list, so existing rows are cleared before the new
                    // page is added.
                    if (refresh && adapter.getData()
                            .size() > 0) {
                        adapter.clear();
                    }

                    // Recorded before adding, so if 10 rows existed and 8 arrive, preloadItems
                    // walks positions 10 onward.
                    loadedCount = adapter.getData()
                            .size();
                    adapter.addItems(items, false);
                    preloadItems();
                    adapter.finishLoadMore();
                    if (adapter.getData()
                            .size() == 0) {
                        adapter.showEmpty();
                    } else {
                        if (refresh) {
                            // Only a refresh schedules play, which starts position 0 after
                            // delayMillis; appended pages keep the current video.
                            scheduleDelayedMessage();
                        }
                    }
                }

                @Override
                public void onFinished(boolean error) {
                    // With no rows at all a full-page state is shown, the no-network view if
                    // offline and the error view otherwise; with rows present only the load-more
                    // footer shows failure.
                    if (adapter.getData()
                            .size() == 0) {
                        if (!NetworkUtils.isConnected(activity)) {
                            bindNoNetView();
                        } else {
                            adapter.showError();
                        }
                    } else {
                        adapter.showLoadMoreFailed();
                    }
                }
            });
        }
        dataLoader.refresh(addLoose);
    }

    public void release() {
        if (currentHolder != null) {
            currentHolder.releasePlayer();
        }

        if (fragment != null) {
            fragment = null;
        }
        // Pending plays and retries are dropped, and with the handler null, scheduleDelayedMessage
        // and playAtPosition stop posting.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public void pauseCurrent() {
        if (currentHolder != null) {
            currentHolder.resumePlayback();
        }
    }

    public void resumeCurrent() {
        if (currentHolder != null) {
            currentHolder.reloadVideo();
        }
        if (shouldShowHotIcon()) {
            ShortcutHelper.createShortcut(activity);
        }
    }

    public final void scheduleDelayedMessage() {
        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = 0;
            handler.sendMessageDelayed(msg, delayMillis);
        }
    }

    public final void initViews() {
        snapHelper = new DownloadController();
        snapHelper.attachToRecyclerView(recyclerView.get());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity.getApplicationContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new JalsaVoAdapter(activity, pageTag, mode, fromSource);
        recyclerView.setAdapterWithLoading(adapter);
    }


    /**
     * Retries every delayMillis, through the handler, until the row at this position has a
     * laid-out holder.
     */
    public final void playAtPosition(int position) {
        RecyclerView.ViewHolder viewHolder = recyclerView.get()
                .findViewHolderForLayoutPosition(position);
        if (viewHolder != null) {
            if (viewHolder instanceof JalsaVoRecommendViewHolder) {
                JalsaVoRecommendViewHolder holder = (JalsaVoRecommendViewHolder) viewHolder;

                // Stops the previous holder's video before the new one starts, so that only one
                // row is playing.
                if (currentHolder != null && currentHolder != holder) {
                    currentHolder.resumePlayback();
                }
                holder.reloadVideo();
                // The guidance overlay is requested only for the first row, and only once a
                // fragment has been set.
                if (position == 0) {
                    if (fragment != null) {
                        fragment.showGuidance();
                    }
                }
                currentHolder = holder;
                trackDetailClick();
            } else {
                if (currentHolder != null) {
                    currentHolder.resumePlayback();
                }
            }

            if (shouldShowCreateIcon(position)) {
                requestCreateIcon();
            }

            if (shouldShowHotIcon()) {
                ShortcutHelper.createShortcut(activity);
            }
        } else {
            // The holder does not exist yet, for example right after a refresh, so the same
            // position is posted again.
            if (handler != null) {
                Message msg = Message.obtain();
                msg.what = position;
                handler.sendMessageDelayed(msg, delayMillis);
            }
        }

    }

    public final boolean shouldShowCreateIcon(int position) {
        // On devices where canCreateShortcut is true, the shortcut is created at once and the
        // prompt is never counted.
        if (canCreateShortcut()) {
            ShortcutHelper.createShortcut(activity);
            return false;
        }
        // Scrolling back or reselecting the same row does not advance the counter.
        if (lastPosition != -1 && position <= lastPosition) {
            return false;
        }
        lastPosition = position;
        if (SpUtils.getBoolean(activity, "IS_SHOW_CREATE_HOT_ICON"
                , true)) {
            // The counter starts at 1 and goes up once per new furthest position: the fourth new
            // row reads 4 and stores 5, and the fifth reads 5 and returns true. The same happens
            // at 15 and 25; any read above 25 turns the flag off for good.
            int count = SpUtils.getInt(activity, createHotIconKey, 1);
            SpUtils.putInt(activity, createHotIconKey, (count + 1));
            if (count == 5 || count == 15 || count == 25) {
                return true;
            } else if (count > 25) {
                SpUtils.putBoolean(activity, "IS_SHOW_CREATE_HOT_ICON", false);
            }
        }

        return false;
    }

    public final void requestCreateIcon() {
        PermissionHelper.showDesktopIconDialog(activity, pageTag, new PermissionHelper.DesktopIconCallback() {
            @Override
            public void onConfirm() {
                // Confirming turns the flag off, so shouldShowCreateIcon stops counting and no
                // longer prompts.
                SpUtils.putBoolean(activity, "IS_SHOW_CREATE_HOT_ICON", false);
                PermissionSettingsHelper.openPermissionPage(activity);
                EventTracker.onEvent(activity, "SmallVideo_Shortcut_Open");
            }

            @Override
            public void cancel() {
                EventTracker.onEvent(activity, "SmallVideo_CreateIcon_Click", "Click", "取消");
            }
        });
        // Logged when the dialog is requested, whichever button is later pressed.
        EventTracker.onEvent(activity, "SmallVideo_CreateIcon_Show");
    }


    /**
     * Shows the no-network state and takes over its button, whose action is decided when it is
     * clicked rather than when it is bound.
     */
    public final void bindNoNetView() {
        if (adapter != null) {
            adapter.showNoNetwork();
        }
        if (recyclerView != null) {
            recyclerView.setEnableClickNoNetView(false);
            recyclerView.findViewById(R.id.netInfoLayout)
                    .setVisibility(View.VISIBLE);
            Button btnConfig = (Button) recyclerView.findViewById(R.id.noNetButton);
            btnConfig.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Connectivity is checked again on click: if it is back the list reloads,
                    // otherwise the system network settings are opened.
                    if (NetworkUtils.isConnected(activity)) {
                        //立即刷新
                        recyclerView.refresh();
                    } else {
                        //打开网络设置
                        NetworkUtils.openNetworkSettings(activity);
                    }
                }
            });
            btnConfig.setText(R.string.network_setting);

        }
    }

}
