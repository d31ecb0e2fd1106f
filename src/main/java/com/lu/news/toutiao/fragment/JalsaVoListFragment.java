/*
 * Shows short videos in a two-column grid, fetched page by page from a feed loader, and opens a
 * player activity when an item is tapped. The app name, logo and source are read in onCreate and
 * passed to both the adapter and the click handler. onCreateView builds the grid and wires the
 * refresh, load-more and click listeners. It then loads right away only when needsLoad was set.
 * Refresh and lazy load call fetchArticles(true), and load-more calls fetchArticles(false). A
 * single loader reports pages back to the adapter, which switches among data, empty, error and
 * no-network states.
 */
package com.lu.news.toutiao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lu.news.R;
import com.lu.news.toutiao.JalsaVoActivity;
import com.lu.news.toutiao.bean.TouTiaoArticleBean;
import com.lu.recommendapp.base.BaseFragment;
import com.lu.view.practicalRecyclerview.PracticalRecyclerView;

import java.util.List;

import app.feed.video.ToutiaoFeedLoader;
import app.news.jalsavo.JalsaVoAdapter;
import app.feed.video.callback.ArticleLoadListener;
import base.app.news.callback.RecyclerItemClickListener;
import app.core.net.state.NetworkUtils;

/**
 * 以两列网格展示小视频列表
 */
public class JalsaVoListFragment extends BaseFragment {

    public String appName;
    public int appLogo;
    public String source;

    /**
     * Checked only by loadIfNeeded at the end of onCreateView. It defaults to false, so the view
     * is built without fetching unless setNeedsLoad(true) was called before then.
     */
    public boolean needsLoad;

    public PracticalRecyclerView videoRecyclerView;

    public JalsaVoAdapter videoAdapter;

    public ToutiaoFeedLoader articleLoader;

    @Override
    public String getPageName() {
        return "小视频列表界面";
    }

    /**
     * getArguments is dereferenced directly, so the fragment must be created with an arguments
     * bundle or onCreate throws.
     */
    public final void readArguments() {
        Bundle bundle = getArguments();
        appName = bundle.getString("appName");
        appLogo = bundle.getInt("applogo");
        source = bundle.getString("from");
    }

    public final void setListeners() {
        // A refresh passes isRefresh true so the returned page replaces the list, while load-more
        // passes false so the page is appended.
        videoRecyclerView.setRefreshListener(new PracticalRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchArticles(true);
            }
        });
        videoRecyclerView.setLoadMoreListener(new PracticalRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                fetchArticles(false);
            }
        });
        // Taps are caught by a touch listener on the inner RecyclerView rather than by the
        // adapter.
        videoRecyclerView.get().addOnItemTouchListener(new RecyclerItemClickListener(videoRecyclerView.get()) {

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                try{
                    int position = vh.getAdapterPosition();
                    // Positions outside the data list are ignored, such as NO_POSITION (-1) while
                    // a layout pass is pending; the catch also swallows any failure while starting
                    // the activity.
                    if(position >= 0 && position < videoAdapter.getDataList().size()){
                        TouTiaoArticleBean articleBean = videoAdapter.getDataList().get(position);
                        // The source is passed with "list" appended, so
                        // "FROM_JALSAVO_RECOMMEND_NEW" becomes "FROM_JALSAVO_RECOMMEND_NEWlist".
                        JalsaVoActivity.start(JalsaVoListFragment.this.getContext(), articleBean,
                                appName, appLogo, source + "list");
                    }
                }catch (Exception ignore){}
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
            }

        });
    }

    public final void initRecyclerView(View container){
        videoRecyclerView = (PracticalRecyclerView) findView(container, R.id.recyclerView);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        videoRecyclerView.setLayoutManager(layoutManager);

        videoAdapter = new JalsaVoAdapter(getActivity(),
                appName, appLogo, source);
        videoRecyclerView.setAdapterWithLoading(videoAdapter);

        // Reads source, so readArguments (run in onCreate) must come first.
        adjustBottomMargin();
    }

    /**
     * The loader is built on the first call and then reused, so its item type and listener are set
     * once. Each call hands isRefresh to refresh(), and the listener gets the flag back in
     * onArticles.
     */
    public final void fetchArticles(final boolean isRefresh){
        if(articleLoader == null){
            articleLoader = new ToutiaoFeedLoader(getContext(), "hotsoon_video");
            articleLoader.setItemType(TouTiaoArticleBean.JALSAVO_LIST_VIDEO_ITEM);
            articleLoader.setPageListener(new ArticleLoadListener() {
                @Override
                public void onArticles(boolean isRefresh, List<TouTiaoArticleBean> articles) {
                    // On a refresh, old items are cleared before the new page is added so the two
                    // pages do not mix. clearData is skipped when the list is already empty.
                    if(isRefresh && videoAdapter.getDataList().size() > 0) {
                        videoAdapter.clearData();
                    }
                    videoAdapter.addData(articles);
                    // If the list is still empty after adding, for example when a refresh returns
                    // zero articles, the empty view is shown.
                    if (videoAdapter.getDataList().size() == 0) {
                        videoAdapter.showEmptyView();
                    }
                }

                @Override
                public void onFinished(boolean isDataEmpty) {
                    // Ignores isDataEmpty and decides from the adapter's size. With nothing shown,
                    // no network gives the no-network view and otherwise the load-error view; with
                    // items shown, the loading state is ended.
                    if (videoAdapter.getDataList().size() == 0) {
                        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                            showNoNetView();
                        } else {
                            videoAdapter.showLoadError();
                        }
                    } else {
                        videoAdapter.onLoadComplete();
                    }
                }

            });
        }

        articleLoader.refresh(isRefresh);
    }

    public final void loadIfNeeded() {
        if(needsLoad){
            onLazyLoad();
        }
    }

    /**
     * Adds one of three bottom navigation bar heights to the grid's existing bottom margin, chosen
     * by source. Any other source leaves the margin unchanged. The cast requires the grid's layout
     * params to be FrameLayout params.
     */
    public final void adjustBottomMargin() {
        if("FROM_JALSAVO_RECOMMEND_WEATHER".equals(source)){
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoRecyclerView.getLayoutParams();
            params.bottomMargin += (int) getResources().getDimension(R.dimen.main_activity_bottom_navigation_bar_heigh);
            videoRecyclerView.setLayoutParams(params);
        }else if("FROM_JALSAVO_RECOMMEND_NEW".equals(source)){
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoRecyclerView.getLayoutParams();
            params.bottomMargin += (int) getResources().getDimension(R.dimen.main_activity_bottom_navigation_bar_heigh_news);
            videoRecyclerView.setLayoutParams(params);
        }else if("FROM_JALSAVO_RECOMMEND_BROWSER".equals(source)){
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoRecyclerView.getLayoutParams();
            params.bottomMargin += (int) getResources().getDimension(R.dimen.main_activity_bottom_navigation_bar_heigh_browser);
            videoRecyclerView.setLayoutParams(params);
        }
    }

    public void setNeedsLoad(boolean needsLoad){
        this.needsLoad = needsLoad;
    }

    /**
     * Hides the adapter's empty view and reveals the no-network layout inside the grid. Its button
     * is relabelled and rebound on every call.
     */
    public final void showNoNetView() {
        if(videoAdapter != null) {
            videoAdapter.hideEmptyView();
        }
        if(videoRecyclerView != null) {
            videoRecyclerView.setEnableClickNoNetView(false);
            View noNetView = videoRecyclerView.findViewById(R.id.netInfoLayout);
            noNetView.setVisibility(View.VISIBLE);
            Button button = (Button) videoRecyclerView.findViewById(R.id.noNetButton);
            // 有网络时重新刷新，否则打开网络设置
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        // Retries through the recycler view's own refresh.
                        videoRecyclerView.refresh();
                    } else {
                        NetworkUtils.openNetworkSettings(getActivity());
                    }
                }
            });
            button.setText(R.string.network_setting);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jalsavo_list, null);
        initRecyclerView(view);
        setListeners();
        loadIfNeeded();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onLazyLoad() {
        // Loads only once the adapter exists, that is after initRecyclerView, and only while it
        // holds no items. Before the view is built, or with a filled list, this does nothing.
        if(videoAdapter != null && videoAdapter.getDataList().size() == 0) {
            fetchArticles(true);
        }
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }

}
