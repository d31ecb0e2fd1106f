/*
 * Shows a news feed in a RecyclerView, filling an ArticleFragmentConfig adapter from an
 * AdLoaderFactory that is built once from loadMode. initViews reads the fragment arguments, fills
 * the shared requestParams map, builds the adapter and then calls onLazyLoad, which reaches
 * loadOrLocate. For the Local channel, loadOrLocate first needs coordinates and a city name, which
 * it gets through locateCity, retryLocationLoad and the location-permission request; otherwise it
 * calls loadData. The notLoading flag gates loadOrLocate and loadMoreData: it is cleared when they
 * start a request and set again by dataCallback. Refresh, load-more, network changes and item
 * clicks all use the same requestParams map, whose PARAMETERS entry is rebuilt before each request
 * from the first or last loaded item.
 */
package com.lu.news.uc.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.lu.bean.BottomTableAdEntity;
import com.lu.enums.WifiConnStatus;
import com.lu.news.R;
import com.lu.news.fragment.AbsFragment;
import com.lu.news.uc.bean.ArticleItemEntity;
import com.lu.news.uc.bean.ArticleItemTypeEntity;
import com.lu.news.uc.bean.ChannelItemEntity;
import com.lu.news.uc.enums.UcChannel;
import com.lu.view.practicalRecyclerview.PracticalRecyclerView;
import com.uc.application.infoflow.model.bean.dataitem.carditem.ArticleItem;
import com.uc.application.infoflow.model.network.api.InfoFlowParameters;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AdKeys;
import app.core.AppConfig;
import ad.params.AdManager;
import app.config.mode.AdSwitch;
import app.core.webtheme.list.AdEntity2;
import app.core.webtheme.list.CardBindable;
import app.locator.LocationRequester;
import app.locator.LocationListener;
import app.core.net.state.NetworkUtils;
import app.ad.logic.BottomTableAdSelector;
import app.ad.logic.ListAdInserter;
import app.infoflow.webpage.AdCallback;
import app.infoflow.webpage.ChannelTitleCallback;
import base.app.news.callback.RecyclerItemClickListener;
import app.ad.loader.AdLoaderFactory;
import base.app.news.holder.style.ChannelStyles;
import app.braterio.holder.NoNetTipHolder;
import app.news.ui.card.ArticleFragmentConfig;
import app.news.channel.NewsNavigator;
import app.news.helper.NewsSourceManager;
import app.news.helper.NewsUtils;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.support.LocationHelper;
import app.permission.PermissionRequester;
import app.permission.Permission;

public class SimpleResponseFragment extends AbsFragment {

    /**
     * Stays true until retryLocationLoad first runs. This allows one direct relocation attempt
     * before falling back to the permission request or the no-location view.
     */
    public boolean firstLocationCheck = true;
    /**
     * Holds the BAIDU_CHANNEL argument's id, cast to int. In mode 6 it stays 0. It is sent as
     * BAIDU_CHANNEL_ID in requestParams.
     */
    public int channelId;
    public PracticalRecyclerView recyclerView;
    public ArticleFragmentConfig adapter;
    public ChannelItemEntity channel;
    /**
     * Set to 4 or 6 in initViews. fillRequestParams reads it to build the loader, and onLoaded
     * reads it to decide whether table ads are added.
     */
    public int loadMode;
    /**
     * Set to -1 for city channels and otherwise taken from the arguments; locateCity overwrites
     * it. loadOrLocate treats 0 as unknown for the Local channel.
     */
    public double latitude;
    public double longitude;
    public String cityName;
    public String fromTag;
    public String appName;
    public int appLogo;
    public boolean interceptWeather;
    /**
     * Set when the permission is refused without a rationale. The no-location button then opens
     * the settings dialog instead of asking again.
     */
    public boolean permissionDenied;
    /**
     * When false, loadOrLocate shows the no-location view instead of calling locateCity for a
     * Local channel that has no coordinates or city.
     */
    public boolean shouldRequestLocation = true;
    /**
     * Set in onPause and consumed by onResume, which may reload on return.
     */
    public boolean paused;
    public AdLoaderFactory dataLoader;
    /**
     * True while no loadData or loadMoreData request is pending. Both set it false before calling
     * the loader, and both dataCallback methods set it back to true.
     */
    public boolean notLoading = true;
    /**
     * Passed to every dataLoader.load call. The fixed keys come from fillRequestParams, and the
     * PARAMETERS entry is replaced before each request.
     */
    public Map<String, Object> requestParams = new HashMap<>();
    /**
     * Once set false (by a recall-only batch or a disabled cache), tryShowAd inserts no more
     * article ads; no shown code sets it back to true.
     */
    public boolean adEnabled = true;
    /**
     * Counts the article ads inserted so far and is passed to insertArticleAd. A clearing load
     * that empties the list resets it to 0.
     */
    public int adPosition = 0;
    /**
     * The adapter size before a batch's articles are added. processNewItems starts its ad scan at
     * this index, so only the new rows are visited.
     */
    public int itemCount;
    /**
     * The subscription from the location-permission request, disposed in onDestroy.
     */
    public Disposable requestDisposable;
    public ChannelTitleCallback callback;
    /**
     * Receives a batch of primary items and a batch of recall items. Primary items take precedence
     * as rows, and recall items become rows only when no primary items came back.
     */
    public AdCallback<AdEntity2> dataCallback = new AdCallback<AdEntity2>() {
        @Override
        public void onLoaded(List<AdEntity2> items, List<AdEntity2> recallItems, boolean clear) {
            // notLoading is restored before the adapter check, so a callback that arrives after
            // the view is destroyed still lets the next request start.
            if(notLoading == false) {
                notLoading = true;
            }
            if(adapter == null) {
                return;
            }

            // Ends the refresh or load-more indicator whether or not anything arrived.
            adapter.finishLoading();
            if((null != items && !items.isEmpty()) || (null != recallItems && !recallItems.isEmpty())) {
                // On a refresh with existing rows, the list is replaced and ad numbering restarts
                // from 0.
                if(clear && adapter.getItems().size() > 0) {
                    adapter.clearItems();
                    adPosition = 0;
                }
                // The channel's table ads are added only on an empty list and only in load mode 6 (UC),
                // so they sit above the first article.
                if(adapter.getItems().size() == 0) {
                    if(getLoadMode(SimpleResponseFragment.this) == 6) {
                        addChannelTableAds();
                    }
                }
                // Taken after the table ad but before the articles. For example, one table ad
                // gives itemCount 1, so the ad scan starts at index 1.
                itemCount = adapter.getItems().size();

                if(null != items && !items.isEmpty()) {
                    for(AdEntity2 item : items) {
                        // This cast matches the ArticleItemTypeEntity class name that
                        // fillRequestParams puts under ENTITY_CLASS.
                        ArticleItemTypeEntity itemEntity = (ArticleItemTypeEntity)item;
                        if(shouldSkipItem(itemEntity)) {
                            continue;
                        }
                        adapter.addItem(itemEntity, false);
                    }
                    // Recall items are not added as rows here; they are only handed to
                    // processNewItems, which passes them to the article-ad inserter.
                    processNewItems(recallItems, false);
                } else {
                    // The condition above guarantees recallItems is non-empty in this branch. For
                    // example, 0 items and 3 recall items lead here.
                    for(AdEntity2 item : recallItems) {
                        ArticleItemTypeEntity itemEntity = (ArticleItemTypeEntity)item;
                        if(shouldSkipItem(itemEntity)) {
                            continue;
                        }
                        adapter.addItem(itemEntity, false);
                    }
                    // Passing clear as true makes processNewItems turn article ads off for this
                    // and all later batches.
                    processNewItems(null, true);
                }

                // Rows were added without notifying the adapter, so one refresh redraws the whole
                // batch.
                adapter.refreshItems();
            }

            if(adapter.getItems().size() > 0) {
                // Clearing isInitialized once rows exist stops onLazyLoad from starting further
                // loads.
                if(isInitialized) {
                    isInitialized = false;
                }
            } else {
                adapter.showEmptyView();
            }
        }

        @Override
        public void onFailed(boolean clear) {
            if(notLoading == false) {
                notLoading = true;
            }
            if(adapter == null) {
                return;
            }

            // On failure, existing rows are kept and only the indicator stops; the error view
            // replaces the list only when it is empty.
            if(adapter.getItems().size() > 0) {
                adapter.finishLoading();
            } else {
                adapter.showErrorView();
            }
        }
    };

    /**
     * Returns false here, so every item is kept; a subclass can override it to drop items from a
     * batch.
     */
    public boolean shouldSkipItem(ArticleItemTypeEntity itemEntity) {
        return false;
    }

    @Override
    public void initViews() {
        // Marks the first load as pending; onLazyLoad loads only while this is set.
        isInitialized = true;
        Bundle arguments = getArguments();
        recyclerView = (PracticalRecyclerView) findView2(contentView, R.id.recyclerView);
        recyclerView.setFocusable(false);
        // Both the wrapper and its inner RecyclerView are made non-focusable.
        recyclerView.get().setFocusable(false);
        // A BAIDU_CHANNEL argument selects load mode 4 with that channel's id, and every other
        // case uses mode 6 (UC news). This must happen before fillRequestParams, because the loader is built
        // once from loadMode.
        ChannelItemEntity baiduChannel = (ChannelItemEntity) arguments.getSerializable("BAIDU_CHANNEL");
        if(baiduChannel != null) {
            loadMode = 4;
            channelId = (int) baiduChannel.id;
        } else {
            loadMode = 6;
        }
        channel = (ChannelItemEntity) arguments.getSerializable("entity");
        // A channel whose name type contains "city" supplies its own name as the city. Its
        // coordinates are set to -1 rather than 0, so loadOrLocate does not try to locate it.
        if(channel != null && channel.getNameType().contains("city")) {
            latitude = -1;
            longitude = -1;
            cityName = channel.getName();
        } else {
            // getDouble returns 0 when the key is absent, and loadOrLocate treats 0 as a missing
            // location for the Local channel.
            latitude = arguments.getDouble("location_latitude");
            longitude = arguments.getDouble("location_longitude");
            cityName = arguments.getString("location_city_name");
        }

        fromTag = arguments.getString("from_tag");
        appName = arguments.getString("appName");
        appLogo = arguments.getInt("applogo");
        interceptWeather = arguments.getBoolean("IS_INTERCEPT_WEATHER", true);
        // The order matters. fillRequestParams needs loadMode and the coordinates, initAdapter
        // needs the recyclerView and channel, and onLazyLoad runs last so the adapter already
        // exists.
        fillRequestParams();
        initAdapter();
        updateEmptyViews();
        onLazyLoad();
    }

    @Override
    public void initListeners() {
        recyclerView.setRefreshListener(new PracticalRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh builds parameters from the first item and calls the loader with
                // clear set to true. It skips the notLoading and network checks that loadData
                // makes.
                requestParams.put(AdKeys.PARAMETERS, buildParams(SimpleResponseFragment.this, true));
                getDataLoader(SimpleResponseFragment.this).load(true, requestParams, getDataCallback(SimpleResponseFragment.this));
            }
        });
        recyclerView.setLoadMoreListener(new PracticalRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore(SimpleResponseFragment.this);
            }
        });

        recyclerView.get().addOnItemTouchListener(new RecyclerItemClickListener(recyclerView.get()) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                Integer position = vh.getAdapterPosition();
                // getAdapterPosition gives -1 when the holder is no longer bound, and such clicks
                // are ignored.
                if(position == null || position.compareTo(Integer.valueOf(-1)) == 0) {
                    return;
                }

                // Positions count headers plus items; a click past that range, such as on a
                // footer, is ignored.
                if(adapter.getItems().size() + adapter.getHeaders().size() > position) {
                    // While the no-network tip header is shown, position 0 is the tip itself and
                    // later positions shift down by one. For example, position 3 maps to item 2.
                    if(!adapter.getItems().isEmpty() && !adapter.getHeaders().isEmpty()) {
                        if(position.intValue() == 0) {
                            if(NetworkUtils.isConnected(getLocationActivity(SimpleResponseFragment.this))) {
                                SimpleResponseFragment.this.onRefresh();
                            } else {
                                NetworkUtils.openNetworkSettings(getRetryActivity(SimpleResponseFragment.this));
                            }
                            return;
                        } else {
                            position = Integer.valueOf(position.intValue() - 1);
                        }
                    }
                    ArticleItemTypeEntity subject = (ArticleItemTypeEntity) adapter.getItems().get(position);
                    ArticleItem articleItem = subject.getArticleItem();
                    // Items with source type 4 handle their own click through their CPU data and
                    // report the channel label; other items open through their ArticleItem.
                    if(subject.getNewsSourceType() == 4) {
                        subject.getiBasicCPUData().handleClick(vh.itemView);
                        if(subject.getBaiDuChannel() != null) {
                            NewsNavigator.reportChannelDetails(SimpleResponseFragment.this.getContext(), subject.getBaiDuChannel().getLabel());
                        }
                    } else if(articleItem != null) {
                        // Style 114 is also the style that addTableAdItem gives its table-ad rows.
                        int styleType = articleItem.style_type;
                        // cards of these styles do not open the article page
                        if(styleType != 111 && styleType != 112 && styleType != 113 && styleType != 114
                                && styleType != 1000) {
                            launchArticle(SimpleResponseFragment.this, articleItem);
                        }
                    }
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
            }
        });
    }

    @Override
    public void onWifiConnStatusChanged(WifiConnStatus status) {
        // Needed because onDestroyView releases the adapter and sets it to null.
        if(adapter == null) {
            return;
        }

        List<CardBindable> items = adapter.getHeaders();
        // Only the first tip header is updated, and the list is redrawn only when the status
        // actually changed.
        for(CardBindable cardBindable : items) {
            if(cardBindable instanceof NoNetTipHolder) {
                NoNetTipHolder noNetTipHolder = (NoNetTipHolder) cardBindable;
                if(status != noNetTipHolder.getConnStatus()) {
                    noNetTipHolder.setConnStatus(status);
                    adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    @Override
    public void onStatusChanged(boolean connected, boolean mobileConnected) {
        if(adapter == null) {
            return;
        }

        // On reconnecting, a shown tip header is removed after 500 ms. With no header and a
        // visible page, loading resumes directly.
        if(connected || mobileConnected) {
            if(!adapter.getHeaders().isEmpty()) {
                // The Handler is kept in a field so the runnable can clear it along with any
                // messages still queued on it.
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(adapter == null) {
                            return;
                        }
                        if(getHandler(SimpleResponseFragment.this) != null) {
                            getHandler(SimpleResponseFragment.this).removeCallbacksAndMessages(null);
                            setHandler(SimpleResponseFragment.this, null);
                        }
                        if(adapter == null) {
                            return;
                        }
                        // After the header is removed, existing rows are redrawn; an empty list
                        // triggers a refresh instead.
                        adapter.clearHeaders();
                        if(adapter.getItems().size() > 0) {
                            adapter.notifyDataSetChanged();
                        } else {
                            onRefresh();
                        }
                    }
                }, 500);
            } else if(userVisible) {
                loadOrLocate();
            }
        } else {
            // Going offline adds the tip only when there is content and no header yet, so at most
            // one tip exists.
            if(!adapter.getItems().isEmpty() && adapter.getHeaders().isEmpty()) {
                adapter.addHeader(new NoNetTipHolder());
                adapter.notifyDataSetChanged();
            }
        }
    }

    public Handler handler = null;

    /**
     * Adds a placeholder article with style 114, tagged with the parsed channel, as a table-ad
     * row. The click handler excludes this style from opening an article.
     */
    public void addTableAdItem() {
        if(adapter != null) {
            ArticleItem adItem = new ArticleItem();
            adItem.style_type = 114;
            ArticleItemTypeEntity adEntity = new ArticleItemTypeEntity();
            if(this.channel != null) {
                adEntity.setUcChannel(UcChannel.parse(channel.getId()));
            }
            adEntity.setArticleItem(adItem);
            adapter.addItem(adEntity, false);
        }
    }

    public final void addBottomTableAds(List<BottomTableAdEntity> fixedAdConfig) {
        // One row is added when selectValidAd returns an entry for the current ad-free state; the
        // entry itself is not stored in the row.
        BottomTableAdEntity adData = BottomTableAdSelector.selectValidAd(fixedAdConfig, AdManager.getInstance().isAdFree());
        if(adData != null) {
            addTableAdItem();
        }
    }

    public final void requestLocationPermission() {
        PermissionRequester rxPermissions = new PermissionRequester(getActivity());
        // Each emitted Permission goes to handlePermissionResult. The disposable is kept so
        // onDestroy can dispose it, and errors are ignored.
        rxPermissions.requestEach(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Observer<Permission>() {
            @Override
            public void onSubscribe(Disposable d) {
                setDisposable(SimpleResponseFragment.this, d);
            }

            @Override
            public void onNext(Permission permission) {
                handlePermission(SimpleResponseFragment.this, permission);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * The first failure retries location once directly. Later failures ask for permission if the
     * page is visible and the permission is missing, and otherwise show the no-location view.
     * Clearing shouldRequestLocation stops loadOrLocate from locating again in a loop.
     */
    public final void retryLocationLoad() {
        // Cleared before branching, so a failing location never restarts locating from
        // loadOrLocate.
        shouldRequestLocation = false;
        if(firstLocationCheck) {
            firstLocationCheck = false;
            locateCity();
        } else {
            if(userVisible && !LocationHelper.hasLocationPermission(getContext())) {
                requestLocationPermission();
            } else {
                showNoLocationView();
            }
        }
    }

    public final Intent buildDetailIntent(ArticleItem articleItem) {
        // The detail intent carries the coordinates, channel id, app name and logo, with
        // "is_vis_title" set to false.
        Intent intent = NewsNavigator.buildArticleIntent(getContext(), articleItem);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        if(channel != null) {
            intent.putExtra("cid", channel.getId());
        }
        intent.putExtra("is_vis_title", false);
        intent.putExtra("appName", appName);
        intent.putExtra("applogo", appLogo);
        return intent;
    }

    /**
     * Builds the paging parameters from an anchor item: the first item when forward is true and
     * the last item otherwise. For the Local channel the anchor is always the second-to-last item;
     * with 10 items that is index 8 in either direction.
     */
    public final InfoFlowParameters buildRequestParams(boolean forward) {
        InfoFlowParameters flowParameters = new InfoFlowParameters();
        if(channel != null && UcChannel.parse(channel.getId()) == UcChannel.Local) {
            String encodeCityName = null;
            try {
                // URLEncoder.encode throws on a null cityName, and the catch then leaves out the
                // city_name parameter.
                encodeCityName = URLEncoder.encode(cityName, "utf-8");
                flowParameters.putUrlParams("city_name=", encodeCityName);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        // These defaults are sent when the list is empty or the device is offline.
        String recoid = "recoid";
        long grabTime = 0;
        if(adapter != null && adapter.getItems() != null && adapter.getItems().size() > 0 && NetworkUtils.isConnected(getContext())) {
            int index;
            if(!forward) {
                index = adapter.getItems().size() - 1;
            } else {
                index = 0;
            }
            if(channel != null && UcChannel.parse(channel.getId()) == UcChannel.Local) {
                index = adapter.getItems().size() - 2;
            }
            try {
                // If getItem or the cast throws, for example at index -1 for a one-item Local
                // list, the exception is swallowed. ftime is then skipped, while recoid is still
                // sent.
                AdEntity2 item = adapter.getItem(index);
                if(null != item) {
                    ArticleItemEntity entity = (ArticleItemEntity) item;
                    if(entity != null && entity.getArticleItem() != null) {
                        recoid = entity.getArticleItem().recoid;
                        grabTime = entity.getArticleItem().grab_time;
                    }
                }
                flowParameters.putUrlParams("ftime=", grabTime);
            } catch(Exception e) {
            }
        }
        flowParameters.putUrlParams("recoid=", recoid);
        return flowParameters;
    }

    public final void initAdapter() {
        // createAdapter is a hook; when it returns null, a plain ArticleFragmentConfig is used.
        adapter = createAdapter();
        if(adapter == null) {
            adapter = new ArticleFragmentConfig();
        }
        adapter.setActivity(activity);
        adapter.setAppName(appName);
        adapter.setAppLogo(appLogo);
        adapter.setFromTag(fromTag);
        if(this.channel != null) {
            adapter.setChannel(this.channel);
            // The channel's card style is looked up from its id.
            adapter.setChannelStyle(ChannelStyles.fromChannelId(this.channel.getId()));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapterWithLoading(adapter);
        recyclerView.setLoadingState(0);
    }

    public ArticleFragmentConfig createAdapter() {
        return null;
    }

    public void locateCity() {
        // On success, this stores the coordinates and trims a trailing "市" from the city name, so
        // "上海市" becomes "上海". A city name without that suffix leaves cityName unchanged.
        LocationRequester mLocateListener = new LocationRequester(getContext(), false);
        mLocateListener.request(true, new LocationListener() {
            @Override
            public void onSuccess(AMapLocation location) {
                if(location != null) {
                    shouldRequestLocation = true;
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    String city = location.getCity();
                    if(city != null && city.endsWith("市")) {
                        cityName = city.substring(0, city.length() - 1);
                    }
                    // Without a city name, locating again would not help, so the no-location view
                    // is shown instead.
                    if(TextUtils.isEmpty(cityName)) {
                        shouldRequestLocation = false;
                    }
                    // The location is saved and the title callback gets the new city. fillParams
                    // must run next because requestParams holds copies of the coordinates, and
                    // loadOrLocate then loads or shows the no-location view.
                    NewsUtils.saveLocation(SimpleResponseFragment.this.getContext(), location);

                    ChannelTitleCallback callback = getCallback(SimpleResponseFragment.this);
                    if(callback != null) {
                        callback.onTitleChanged(cityName);
                    }
                    fillParams(SimpleResponseFragment.this);
                    loadOrLocate();
                } else {
                    retryLocationLoad();
                }
            }

            @Override
            public void onFailure(int errorCode, AMapLocation location) {
                // A null result and a failure both go through retryLocationLoad.
                retryLocationLoad();
            }
        });
    }

    public final void fillRequestParams() {
        // The loader is created only on the first call, so later calls just update the map
        // entries.
        if(dataLoader == null) {
            dataLoader = new AdLoaderFactory(loadMode, getActivity());
        }
        if(channel != null) {
            // LAST_UPDATE is filled with the channel id.
            requestParams.put(AdKeys.LAST_UPDATE, channel.getId());
        }
        requestParams.put(AdKeys.LATITUDE, latitude);
        requestParams.put(AdKeys.LONGITUDE, longitude);
        requestParams.put(AdKeys.BAIDU_CHANNEL_ID, channelId);
        requestParams.put(AdKeys.ENTITY_CLASS, ArticleItemTypeEntity.class.getName());
    }

    @Override
    public void onLazyLoad() {
        // A load needs the view to exist, the first load to be pending and the page to be visible.
        if(contentView != null && isInitialized && userVisible) {
            loadOrLocate();
        }
    }

    public final void handlePermissionResult(Permission permission) {
        // Granting the permission starts locating. With a rationale, permissionDenied stays false,
        // so the no-location button asks again. Otherwise the denial is permanent, and the button
        // opens the settings dialog.
        if(permission.granted) {
            locateCity();
        } else if(permission.shouldShowRationale) {
            showNoLocationView();
        } else {
            permissionDenied = true;
            showNoLocationView();
        }
    }

    public void processNewItems(List<AdEntity2> newItems, boolean clear) {
        if(adapter != null && adapter.getItems() != null) {
            int dataSize = adapter.getItems().size();
            // A recall-only batch or a disabled cache turns article ads off.
            if(clear || !NewsSourceManager.getInstance().isCacheEnabled()) {
                adEnabled = false;
            }
            // The size is re-read after each step, so any rows an inserter adds grow the loop's
            // bound and are visited too.
            for(int i = itemCount; i < dataSize; i++, dataSize = adapter.getItems().size()) {
                tryShowAd(i, newItems);
                if(!AdManager.getInstance().isAdFree()) {
                    // List ads are skipped entirely while the ad-free flag is set.
                    ListAdInserter.insertListAd(i, getActivity(), adapter, false, appName);
                }
            }

        }
    }

    public void tryShowAd(int i, List<AdEntity2> newItems) {
        // adPosition advances only when insertArticleAd reports an insert.
        if(adEnabled && ListAdInserter.insertArticleAd(newItems, adapter, adPosition, i)) {
            adPosition++;
        }
    }

    public final void loadOrLocate() {
        if(channel != null && UcChannel.parse(channel.getId()) == UcChannel.Local) {
            // A Local channel needs non-zero coordinates and a non-empty city before any request
            // is made.
            if(latitude == 0 || longitude == 0 || TextUtils.isEmpty(cityName)) {
                if(shouldRequestLocation) {
                    locateCity();
                } else {
                    showNoLocationView();
                }
                return;
            }
        }

        // Starting a load clears notLoading, so repeated calls do nothing until dataCallback
        // answers.
        if(notLoading) {
            notLoading = false;
            loadData();
        }
    }

    @Override
    public String getPageName() {
        // The page name is the channel name with a fixed suffix, or empty when there is no
        // channel.
        return channel != null ? channel.getName() + "新闻模块" : "";
    }

    public final void loadMoreData() {
        // When offline, this returns before notLoading is cleared, so the flag stays true.
        if(!NetworkUtils.isConnected(getActivity())) {
            showNoNetView();
            return;
        }
        if(dataLoader != null && notLoading) {
            notLoading = false;
            // Load-more anchors on the last item and passes clear as false, so new rows are
            // appended.
            requestParams.put(AdKeys.PARAMETERS, buildRequestParams(false));
            dataLoader.load(false, requestParams, dataCallback);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_recyclerview_uc_news;
    }

    /**
     * A hook for subclasses to add extras before from_tag is written and the activity starts.
     */
    public void onBuildIntent(ArticleItem articleItem, Intent intent) {
    }

    public void updateEmptyViews() {
        // With the switch on, only the background is tinted and the list is redrawn. Otherwise the
        // background is tinted for the "from_table_news" source, and the no-location and
        // no-network texts are recolored.
        if(AdSwitch.isEnabled()) {
            ReadModeViews.setBackgroundResources(ReadModeTheme.backgroundColor, recyclerView);
            if(adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return;
        } else {
            if("from_table_news".equals(fromTag)) {
                ReadModeViews.setBackgroundResources(ReadModeTheme.backgroundColor, recyclerView);
            }
        }

        if(recyclerView != null) {
            TextView noLocation = (TextView) findView2(recyclerView, R.id.noLocationWords);
            TextView noNet = (TextView) findView2(recyclerView, R.id.noNetWords);
            ReadModeViews.setTextViewColors(ReadModeTheme.textAlpha66, noLocation, noNet);
        }
        if(adapter != null && "from_table_news".equals(fromTag)) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the loader and disposes the permission subscription.
        if(dataLoader != null) {
            dataLoader.release();
            dataLoader = null;
        }
        if(requestDisposable != null) {
            requestDisposable.dispose();
        }
        requestDisposable = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the flags so a recreated view starts with its first load pending and not gated. A
        // callback still in flight then finds adapter null and returns.
        isInitialized = true;
        notLoading = true;
        if(recyclerView != null) {
            recyclerView.removeAllViews();
        }
        // With the references cleared, the adapter == null guards in the callbacks take effect.
        recyclerView = null;
        if(adapter != null) {
            adapter.release();
            adapter = null;
        }
        contentView = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onRefresh() {
        // Asks the list widget to refresh; it does nothing once the view is destroyed.
        if(recyclerView != null) {
            recyclerView.refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a pause, the feed reloads only when the page is visible and holds at most one row,
        // such as a lone table ad.
        if(paused && userVisible) {
            paused = false;
            if(adapter == null || adapter.getItems() == null || adapter.getItems().size() <= 1) {
                loadOrLocate();
            }
        }
    }

    /**
     * The Local, Car and RealEstate channels each take their own ad list from AppConfig; other
     * channels get none.
     */
    public void addChannelTableAds() {
        if(channel != null && UcChannel.parse(channel.getId()) == UcChannel.Local) {
            addBottomTableAds(AppConfig.localTopAds);
        } else if(channel != null && UcChannel.parse(channel.getId()) == UcChannel.Car) {
            addBottomTableAds(AppConfig.carTopAds);
        } else if(channel != null && UcChannel.parse(channel.getId()) == UcChannel.RealEstate) {
            addBottomTableAds(AppConfig.realEstateTopAds);
        }
    }

    public final void loadData() {
        if(!NetworkUtils.isConnected(getActivity())) {
            showNoNetView();
            // The flag is restored here because loadOrLocate cleared it before calling this
            // method.
            notLoading = true;
            return;
        }
        // A first load anchors on the first item and clears the list when results arrive.
        requestParams.put(AdKeys.PARAMETERS, buildRequestParams(true));
        if(dataLoader != null) {
            dataLoader.load(true, requestParams, dataCallback);
        }
    }

    public void setCallback(ChannelTitleCallback callback) {
        this.callback = callback;
    }

    public final void showNoLocationView() {
        // The button opens the settings dialog after a permanent denial and re-enables locating;
        // otherwise it asks for the permission again.
        if(adapter != null) {
            adapter.showNoLocationView();
        }
        if(recyclerView != null) {
            recyclerView.findViewById(R.id.locationInfoLayout).setVisibility(View.VISIBLE);
            Button changeButton = (Button) findView2(recyclerView, R.id.noLocationButton);
            changeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(isLocationDenied(SimpleResponseFragment.this)) {
                        shouldRequestLocation = true;
                        LocationHelper.showPermissionDialog(getActivity(),
                                R.string.permission_location_title,
                                R.string.permission_all_access_location_toast,
                                R.string.permission_location_btn,
                                R.string.permission_all_access_location_toast);
                    } else {
                        reRequestPermission(SimpleResponseFragment.this);
                    }
                }
            });
            changeButton.setText(R.string.location_setting);
        }
    }

    public final void showNoNetView() {
        if(adapter != null) {
            adapter.showNoNetView();
        }
        if(recyclerView != null) {
            // Clicks on the no-network view itself are disabled. The button refreshes when
            // connected and opens the network settings otherwise.
            recyclerView.setEnableClickNoNetView(false);
            recyclerView.findViewById(R.id.netInfoLayout).setVisibility(View.VISIBLE);
            Button changeButton = (Button) findView2(recyclerView, R.id.noNetButton);
            changeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(NetworkUtils.isConnected(getNetActivity(SimpleResponseFragment.this))) {
                        SimpleResponseFragment.this.onRefresh();
                    } else {
                        NetworkUtils.openNetworkSettings(getSettingsActivity(SimpleResponseFragment.this));
                    }
                }
            });
            changeButton.setText(R.string.network_setting);
        }
    }

    public final void openArticle(ArticleItem articleItem) {
        // from_tag is put after the hook runs, so a subclass cannot replace it. The news click is
        // reported, plus a channel click when a channel is set.
        Intent intent = buildDetailIntent(articleItem);
        onBuildIntent(articleItem, intent);
        intent.putExtra("from_tag", fromTag);
        startActivity(intent);

        NewsNavigator.reportNewsClick(getContext());
        if(channel != null) {
            NewsNavigator.reportChannelClick(getContext(), channel.getName());
        }
    }

    /**
     * These static helpers forward to instance members and are called from the anonymous listeners
     * and callbacks.
     */
    public static InfoFlowParameters buildParams(SimpleResponseFragment simpleResponseFragment, boolean forward) {
        return simpleResponseFragment.buildRequestParams(forward);
    }

    public static Map getParams(SimpleResponseFragment simpleResponseFragment) {
        return simpleResponseFragment.requestParams;
    }

    public static Disposable setDisposable(SimpleResponseFragment simpleResponseFragment, Disposable disposable) {
        return simpleResponseFragment.requestDisposable = disposable;
    }

    public static void handlePermission(SimpleResponseFragment simpleResponseFragment, Permission permission) {
        simpleResponseFragment.handlePermissionResult(permission);
    }

    public static Activity getNetActivity(SimpleResponseFragment simpleResponseFragment) {
        return simpleResponseFragment.activity;
    }

    public static Activity getSettingsActivity(SimpleResponseFragment simpleResponseFragment) {
        return simpleResponseFragment.activity;
    }

    public static boolean isLocationDenied(SimpleResponseFragment simpleResponseFragment) {
        return simpleResponseFragment.permissionDenied;
    }

    public static boolean setShouldRequestLocation(SimpleResponseFragment simpleResponseFragment, boolean shouldRequestLocation) {
        return simpleResponseFragment.shouldRequestLocation = shouldRequestLocation;
    }

    public static void reRequestPermission(SimpleResponseFragment simpleResponseFragment) {
        simpleResponseFragment.requestLocationPermission();
    }

    /**
     * getHandler and setHandler let the delayed runnable read and clear the handler field.
     */
    public static Handler getHandler(SimpleResponseFragment simpleResponseFragment) {
        return simpleResponseFragment.handler;
    }

    public static Handler setHandler(SimpleResponseFragment simpleResponseFragment, Handler handler) {
        return simpleResponseFragment.handler = handler;
    }

    public static String getCity(SimpleResponseFragment simpleResponseFragment) {
        return simpleResponseFragment.cityName;
    }

    public static String setCity(SimpleResponseFragment simpleResponseFragment, String cityName) {
        return simpleResponseFragment.cityName = cityName;
    }

    public static ChannelTitleCallback getCallback(SimpleResponseFragment simpleResponseFragment) {
        return simpleResponseFragment.callback;
    }

    public static AdCallback getDataCallback(SimpleResponseFragment simpleResponseFragment) {
        return simpleResponseFragment.dataCallback;
    }

    public static void fillParams(SimpleResponseFragment simpleResponseFragment) {
        simpleResponseFragment.fillRequestParams();
    }

    public static void loadOrLocateData(SimpleResponseFragment simpleResponseFragment) {
        simpleResponseFragment.loadOrLocate();
    }

    public static void retryLocation(SimpleResponseFragment simpleResponseFragment) {
        simpleResponseFragment.retryLocationLoad();
    }

    public static AdLoaderFactory getDataLoader(SimpleResponseFragment simpleResponseFragment) {
        return simpleResponseFragment.dataLoader;
    }

    public static void loadMore(SimpleResponseFragment simpleResponseFragment) {
        simpleResponseFragment.loadMoreData();
    }

    public static Activity getLocationActivity(SimpleResponseFragment simpleResponseFragment) {
        return simpleResponseFragment.activity;
    }

    public static Activity getRetryActivity(SimpleResponseFragment simpleResponseFragment) {
        return simpleResponseFragment.activity;
    }

    public static void launchArticle(SimpleResponseFragment simpleResponseFragment, ArticleItem articleItem) {
        simpleResponseFragment.openArticle(articleItem);
    }

    /**
     * Sets the ad counter that tryShowAd passes to insertArticleAd.
     */
    public static int setAdPosition(SimpleResponseFragment simpleResponseFragment, int adPosition) {
        return simpleResponseFragment.adPosition = adPosition;
    }

    /**
     * Returns 4 or 6 once initViews has run; onLoaded adds table ads only for 6.
     */
    public static int getLoadMode(SimpleResponseFragment simpleResponseFragment) {
        return simpleResponseFragment.loadMode;
    }

}
