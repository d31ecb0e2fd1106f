/*
 * Fills a PracticalRecyclerView on life-index detail screens with a feed loaded through
 * AdLoaderFactory. start picks one of two request types, builds requestParams, creates the adapter
 * and loads with loadCallback. onLoaded adds the items, and appendItems then renders the new ones
 * and inserts list ads. If a load fails while nothing is shown, onFailed switches once to the
 * other type and reloads. Subclasses supply recyclerView, scrollView and showEmptyState.
 */
package com.lu.weather.activity.lifeIndex;

import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lu.enums.VideoType;
import com.lu.news.uc.bean.ArticleItemEntity;
import com.lu.news.uc.bean.ArticleItemTypeEntity;
import com.lu.news.uc.bean.ChannelItemEntity;
import com.lu.view.practicalRecyclerview.PracticalRecyclerView;
import com.lu.weather.activity.BaseActivity;
import com.uc.application.infoflow.model.network.api.InfoFlowParameters;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AdKeys;
import app.core.AppConfig;
import ad.params.AdManager;
import app.core.webtheme.list.AdEntity2;
import app.core.webtheme.list.BaseAdapter2;
import app.core.webtheme.list.CardBindable;
import app.ad.logic.ListAdInserter;
import app.infoflow.webpage.AdCallback;
import app.news.helper.NewsUtils;
import app.ad.loader.AdLoaderFactory;
import app.news.ui.card.ArticleFragmentConfig;
import app.weather.util.WeatherStore;

public abstract class BaseLifeIndexDetailActivity extends BaseActivity {
    public AdLoaderFactory dataLoader;
    public PracticalRecyclerView recyclerView;
    public ScrollView scrollView;
    public int channelId;
    public long startTime;
    public CardBindable itemFactory;

    /**
     * The request type in use, 2 or 4. pendingType keeps the type start chose, so the two differ
     * only after a fallback.
     */
    public int loadType;
    public boolean loadMore = true;
    public Map<String, Object> requestParams;
    public int pendingType;
    /**
     * List size before the latest batch was added; appendItems starts here so only new items are
     * rendered.
     */
    public int displayedItemCount;
    public int renderedCount = 0;
    public boolean dataLoaded = false;
    public ArticleFragmentConfig adapter;
    public ChannelItemEntity channel;

    public AdCallback<AdEntity2> loadCallback = new AdCallback<AdEntity2>() {
        @Override
        public void onLoaded(List<AdEntity2> topAds, List<AdEntity2> moreAds, boolean isRefresh) {
            dataLoaded = true;

            if (null != recyclerView) {
                recyclerView.stopRefreshing();
            }

            BaseAdapter2 adp = adapter;
            if (null == adp) {
                return;
            }

            adp.notifyLoadFinished();

            boolean loaded = ((null != topAds) && !topAds.isEmpty()) || ((null != moreAds) && !moreAds.isEmpty());

            if (loaded) {
                // A refresh with results replaces the old list; a refresh with no results leaves
                // it unchanged.
                if (isRefresh && adapter.getItems().size() > 0) {
                    adapter.clearItems();
                }

                // display the new added items from [displayedItemCount] to the last
                displayedItemCount = adapter.getItems().size();

                // With top items present, moreAds go to appendItems for article-ad placement.
                // Otherwise moreAds become the items, and appendItems is told the batch is
                // complete, which turns loadMore off. For example, with 10 items shown and 5
                // arriving, displayedItemCount is 10 and items 10 to 14 are rendered.
                if ((null != topAds) && !topAds.isEmpty()) {
                    int len = topAds.size();
                    for (int i = 0; i < len; i++) {
                        AdEntity2 bean = topAds.get(i);
                        adapter.addItem((ArticleItemTypeEntity) bean, false);
                    }

                    appendItems(moreAds, false);
                } else {
                    int len = moreAds.size();
                    for (int i = 0; i < len; i++) {
                        AdEntity2 bean = moreAds.get(i);
                        adapter.addItem((ArticleItemTypeEntity) bean, false);
                    }

                    appendItems(null, true);
                }

                adapter.notifyDataChanged();
            }

            if (adapter.getItems().size() == 0) {
                showEmptyState();
            }
        }

        @Override
        public void onFailed(boolean isRefresh) {
            dataLoaded = true;

            BaseAdapter2 adp = adapter;
            if (null == adp) {
                return;
            }

            boolean hasdata = adp.getItems().size() > 0;

            if (hasdata) {
                adapter.notifyLoadFinished();
            } else {
                // failed and try another source
                if (pendingType == loadType) {
                    // Equal types mean the first source just failed, so the other type is loaded
                    // with this same callback. For example, start chose 2 and it failed; loadType
                    // becomes 4, and if that fails too, 2 differs from 4 and the empty state is
                    // shown.
                    switch (loadType) {
                        case 2:
                            setupTypeFourRequest();
                            break;
                        case 4:
                            setupTypeTwoRequest();
                            break;
                    }
                    initAdapter(itemFactory);
                    dataLoader.load(true, requestParams, this);
                } else {
                    if (null != recyclerView) {
                        recyclerView.stopRefreshing();
                    }

                    showEmptyState();
                }
            }
        }
    };

    /**
     * A refresh reads recoid and grab_time from the first item, and a load-more reads them from
     * the last. With no items, only the literal "recoid" is sent. If reading the item throws,
     * ftime stays 0.
     */
    public InfoFlowParameters buildRequestParams(boolean isRefresh) {
        InfoFlowParameters infoFlowParameter = new InfoFlowParameters();
        String recoid = "recoid";
        if (adapter != null && adapter.getItems() != null && adapter.getItems().size() > 0) {
            long ftime = 0;
            try {
                int currentIndex = 0;
                if (!isRefresh) {
                    currentIndex = adapter.getItems().size() - 1;
                }
                AdEntity2 articleItemEntity = adapter.getItem(currentIndex);
                if (articleItemEntity != null) {
                    ArticleItemEntity item = (ArticleItemEntity) articleItemEntity;
                    recoid = item.getArticleItem().recoid;
                    ftime = item.getArticleItem().grab_time;
                }
            } catch (Exception ex) {
            }
            infoFlowParameter.putUrlParams("ftime=", ftime);
        }
        infoFlowParameter.putUrlParams("recoid=", recoid);
        return infoFlowParameter;
    }

    /**
     * The adapter is built and attached only once; later calls, as in the fallback, keep the
     * existing adapter and only notify it.
     */
    public void initAdapter(CardBindable itemFactory) {
        if (null == adapter) {
            adapter = new ArticleFragmentConfig();
            adapter.setItemFactory(itemFactory);
            adapter.setContext(BaseLifeIndexDetailActivity.this);
            adapter.setAppName(WeatherStore.getAppName());
            adapter.setLogoResId(WeatherStore.getLogoResId());
            adapter.setChannel(channel);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapterWithLoading(adapter);
        }

        adapter.notifyDataChanged();
    }

    public final void setupTypeFourRequest() {
        loadType = 4;
        requestParams = new HashMap<>();
        requestParams.put(AdKeys.CHANNEL_ID, channelId);
        requestParams.put(AdKeys.CLASS_NAME, ArticleItemTypeEntity.class.getName());
        dataLoader = new AdLoaderFactory(4, this);
    }

    public final void setupTypeTwoRequest() {
        loadType = 2;
        requestParams = new HashMap<>();
        // Built with isRefresh true, so paging values come from the first existing item, if any.
        requestParams.put(AdKeys.PARAMS, buildRequestParams(true));
        requestParams.put(AdKeys.START_TIME, startTime);
        requestParams.put(AdKeys.OFFSET, 0.);
        requestParams.put(AdKeys.LIMIT, 0.);
        // UC articles come from the factory's type 6 (NewsDataSource); its type 2 is the video feed.
        dataLoader = new AdLoaderFactory(6, this);
    }

    /**
     * recyclerView and scrollView must be set before this call, because showRecyclerView uses
     * both.
     */
    public void start(int channelId, long startTime, CardBindable itemFactory) {
        this.channelId = channelId;
        this.startTime = startTime;
        this.itemFactory = itemFactory;
        showRecyclerView();
        if (NewsUtils.isBaiduChannel()) {
            pendingType = 4;
            setupTypeFourRequest();
        } else {
            pendingType = 2;
            setupTypeTwoRequest();
        }
        initAdapter(itemFactory);
        dataLoader.load(true, requestParams, loadCallback);
    }

    public abstract void showEmptyState();

    public final void showRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
    }

    public void onTitleChanged(String title) {
    }

    public void appendItems(List<AdEntity2> insertedList, boolean doInsertForAll) {
        BaseAdapter2 adp = adapter;
        if ((null == adp) || (null == adp.getItems())) {
            return;
        }

        // end index
        int sz = adapter.getItems().size();

        if (doInsertForAll || VideoType.OTHER.equals(AppConfig.videoType)) {
            loadMore = false;
        }

        // sz is re-read after each step because insertListAd may add rows, so the walk reaches the
        // list's current end.
        for (int i = displayedItemCount; i < sz; i++, sz = adapter.getItems().size()) {
            renderItem(i, insertedList);

            // do not insert ads if user is not an AD controlled one
            if (AdManager.getInstance().isAdFree()) {
                return;
            }

            ListAdInserter
                .insertListAd(i, this, adapter, true, WeatherStore.getAppName());
        }
    }

    public void renderItem(int index, List<AdEntity2> insertedList) {
        boolean pass = true;

        // Article ads are tried only while loadMore is true, and renderedCount rises only when one
        // was inserted.
        if (!loadMore) {
            pass = false;
        }

        if (pass && ListAdInserter.insertArticleAd(insertedList, adapter, renderedCount, index)) {
            renderedCount++;
        }
    }
}
