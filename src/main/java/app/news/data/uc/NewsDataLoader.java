/*
 * Loads one channel's articles and reports them to an AdCallback as list entries, using RxJava for
 * threading. loadArticles subscribes to an Observable that starts the request on an io thread;
 * ChannelNetworkClient delivers the result on the main thread, where banners and items are
 * filtered, wrapped and emitted once. When a request fails or returns no data, one fallback
 * request to the UcChannel.Health channel is made, guarded by the loading flag. Subscriptions
 * collect in a CompositeDisposable that dispose clears.
 */
package app.news.data.uc;

import android.content.Context;
import android.text.TextUtils;

import com.lu.news.uc.bean.ArticleItemEntity;
import com.lu.news.uc.bean.ArticleItemTypeEntity;
import com.lu.news.uc.enums.UcChannel;
import com.uc.application.infoflow.model.bean.dataitem.Data;
import com.uc.application.infoflow.model.bean.dataitem.Item;
import com.uc.application.infoflow.model.bean.dataitem.carditem.ArticleItem;
import com.uc.application.infoflow.model.network.api.InfoFlowParameters;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.core.webtheme.list.AdEntity2;
import app.infoflow.webpage.AdCallback;
import app.main.news.callback.DataCallback;
import app.device.Logger;

public class NewsDataLoader {
    /**
     * Holds every subscription made by loadArticles; dispose sets it to null, so loadArticles must
     * not run after dispose.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private ChannelNetworkClient channelNetwork;
    private AdCallback listener;
    /**
     * Set while the single fallback request to the Health channel is pending and cleared only when
     * some request returns data, which blocks further retries in between.
     */
    private boolean loading;//是否已重试养生频道

    public NewsDataLoader(Context context, ChannelNetworkClient channelNetwork) {
        this.channelNetwork = channelNetwork;
    }

    /**
     * refresh selects a new page and also enables banners. A null list handed to onNext is turned
     * by RxJava 2 into onError, so a null result with no retry also ends in onFailed.
     */
    public void loadArticles(final boolean refresh, final long channelId, final InfoFlowParameters parameters) {
        try {
            createObservable(refresh, channelId, parameters)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<AdEntity2>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(List<AdEntity2> adEntities) {
                            if (listener != null) {
                                // The listener gets the entry list, null for the second argument,
                                // and the same refresh flag.
                                listener.onLoaded(adEntities, null, refresh);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (listener != null) {
                                listener.onFailed(refresh);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * True when the source name contains either checked substring; a null article or an empty name
     * gives false, so this test alone does not skip them.
     */
    private static boolean hasUcSource(ArticleItem articleItem) {
        return (articleItem != null && !TextUtils.isEmpty(articleItem.source_name)) && (articleItem.source_name.contains("UC") || articleItem.source_name.contains("uc"));
    }

    public void setListener(AdCallback listener) {
        this.listener = listener;
    }

    /**
     * Cold Observable: nothing is requested until subscription, and each subscription starts its
     * own request.
     */
    private Observable<List<AdEntity2>> createObservable(final boolean refresh, final long channelId, final InfoFlowParameters parameters) {
        return Observable.create(new ObservableOnSubscribe<List<AdEntity2>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AdEntity2>> emitter) throws Exception {
                fetchChannel(refresh, emitter, channelId, parameters);
            }
        });
    }

    private void fetchChannel(final boolean refresh, final ObservableEmitter<? super List<AdEntity2>> emitter, final long channelId, final InfoFlowParameters parameters) {
        channelNetwork.requestArticles(channelId, parameters, new DataCallback() {
            @Override
            public void onError(String msg) {
                // An error first tries the fallback; it is forwarded only when no retry was
                // started.
                if (retryIfNeeded(refresh, emitter, channelId, parameters)) {
                    return;
                }
                emitter.onError(new Error(msg));
            }

            @Override
            public void onData(Data data) {
                List<AdEntity2> adEntities = null;
                if (data != null) {
                    // Any successful data clears the retry flag, so a later failure may retry
                    // again.
                    loading = false;
                    adEntities = new ArrayList<>();
                    // Banners are added only on refresh, each marked as top news.
                    if (refresh && data.getBanners() != null) {
                        for (Item item : data.getBanners()) {
                            // Banner and item ids are looked up in the getArticles map; a missing
                            // id gives null, and the cast assumes every value is an ArticleItem.
                            ArticleItem articleItem = (ArticleItem) data.getArticles().get(item.getId());
                            if (hasUcSource(articleItem)) {
                                continue;
                            }
                            ArticleItemTypeEntity entity = new ArticleItemTypeEntity();
                            entity.setArticleItem(articleItem);
                            entity.setTopNews(true);
                            // Entries for which updateStyleType returns false are dropped.
                            if (entity.updateStyleType()) {
                                adEntities.add(entity);
                            }
                        }
                    }
                    if (data.getItems() != null && !data.getItems().isEmpty()) {
                        for (Item item : data.getItems()) {
                            ArticleItem articleItem = (ArticleItem) data.getArticles().get(item.getId());
                            if (hasUcSource(articleItem)) {
                                continue;
                            }
                            if (articleItem != null) {
                                // Items whose content length and content type are both zero are
                                // skipped.
                                if (articleItem.content_length == 0 && articleItem.content_type == 0) {
                                    continue;
                                }
                                ArticleItemEntity entity = new ArticleItemTypeEntity();
                                entity.setArticleItem(articleItem);
                                if (entity.updateStyleType()) {
                                    adEntities.add(entity);
                                }
                            }
                        }
                    }
                } else {
                    // With null data, a started retry takes over this emitter; otherwise a null
                    // list is emitted.
                    if (retryIfNeeded(refresh, emitter, channelId, parameters)) {
                        return;
                    }
                }
                emitter.onNext(adEntities);
                emitter.onComplete();
            }
        });
    }

    /**
     * Returns true only when a fallback request was started. There is no retry without a client,
     * while a fallback is pending, or when the failed channel is already Health. Example: channel
     * 100 fails, loading becomes true and Health is fetched with the same emitter; if Health fails
     * too, loading is still true, this returns false, and the error is emitted.
     */
    private boolean retryIfNeeded(boolean refresh, ObservableEmitter<? super List<AdEntity2>> emitter, long channelId, InfoFlowParameters parameters) {
        if (channelNetwork == null || loading) {
            return false;
        }
        long curretChannelId = (Long) UcChannel.Health.getValue();
        if (channelId == curretChannelId) {
            return false;
        }
        Logger.i("UC 新闻请求失败 再次请求养生频道数据");
        loading = true;
        fetchChannel(refresh, emitter, curretChannelId, parameters);
        return true;
    }

    /**
     * Clears all subscriptions and drops the container; a second call does nothing.
     */
    public void dispose() {
        if (disposables != null) {
            disposables.clear();
            disposables = null;
        }
    }
}
