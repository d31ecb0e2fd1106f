/*
 * Adapts the article feed from ToutiaoFeedLoader to the AdLoader interface as a list of
 * VideoInfoEntity items. load starts a refresh on the wrapped loader, which is set to call back
 * directly on its network thread. buildVideoList converts each article, drops those without a
 * positive duration and posts the result to this class's own handler, so the AdCallback runs on
 * the thread that built the manager. A static map also caches TempVideoBean objects by video id
 * across instances.
 */
package app.feed.video;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.lu.news.braterio.bean.AuthorEntity;
import com.lu.news.braterio.bean.VideoInfoEntity;
import com.lu.news.toutiao.bean.TempVideoBean;
import com.lu.news.toutiao.bean.TouTiaoArticleBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ad.loader.AdLoader;
import app.feed.video.callback.ArticleLoadListener;
import app.infoflow.webpage.AdCallback;

public class VideoFeedManager implements AdLoader {

    /**
     * Static, so it is shared by all instances and outlives them; it is created on the first
     * cacheVideo.
     */
    private static HashMap<String, TempVideoBean> videoCache;

    /**
     * Passed to the loader as its feed category, replacing the loader's default.
     */
    private String category = "video";

    private ToutiaoFeedLoader feedLoader;
    private AdCallback listener;
    private Context context;
    /**
     * Message 0 reports failure through onFailed, and message 1 delivers the converted list
     * through onLoaded. arg1 carries the load flag as 1 or 0, and both cases skip delivery when
     * listener is null.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (listener != null) {
                        listener.onFailed(msg.arg1 == 1);
                    }
                    break;
                case 1:
                    if (listener != null) {
                        List<VideoInfoEntity> infoEntities = (List<VideoInfoEntity>) msg.obj;
                        listener.onLoaded(null, infoEntities, msg.arg1 == 1);
                    }
                    break;
            }
        }
    };

    public VideoFeedManager(Context context) {
        this.context = context;
        initFeedLoader();
    }

    public static TempVideoBean getCachedVideo(String videoId) {
        if (videoCache != null) {
            return videoCache.get(videoId);
        }
        return null;
    }

    public static void cacheVideo(TempVideoBean videoBean) {
        if (videoCache == null) {
            videoCache = new HashMap<>();
        }
        // A later bean with the same videoId replaces the earlier one.
        videoCache.put(videoBean.videoId, videoBean);
    }

    @Override
    public void load(boolean loadmore, Map<String, Object> primaryKeys, final AdCallback callback) {

        // The boolean received as loadmore is the one given to the loader's refresh, and it comes
        // back unchanged in arg1.
        refreshFeed(loadmore);
        this.listener = callback;
    }

    private void buildVideoList(boolean loadmore, List<TouTiaoArticleBean> articleBeans) {
        if (articleBeans != null) {
            try {
                List<VideoInfoEntity> retBanners = new ArrayList<>();
                for (TouTiaoArticleBean bean : articleBeans) {
                    VideoInfoEntity infoEntity = toVideoInfo(bean);
                    // Keeps only entries with a duration above 0. For example, of three articles
                    // with durations 30, 0 and 12, two are delivered.
                    if (infoEntity != null && infoEntity.getDuration() > 0) {
                        retBanners.add(infoEntity);
                    }
                }
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = retBanners;
                msg.arg1 = loadmore ? 1 : 0;
                handler.sendMessage(msg);
                return;
            } catch (Exception e) {

            }
        }
        // Reached for a null list or when conversion throws. An empty result list is still
        // delivered as loaded.
        handler.obtainMessage(0, loadmore ? 1 : 0, 0).sendToTarget();
    }

    private VideoInfoEntity toVideoInfo(TouTiaoArticleBean article) {
        if (article != null) {
            VideoInfoEntity info = new VideoInfoEntity();
            info.setTitle(article.getTitle());
            info.setId(article.getVideo_id());
            info.setDuration((int) article.getVideo_duration());
            info.setPlayCnt((int) article.getVideo_watch_count());
            info.setPublicTime((int) article.getPublish_time());

            // The cover is the first URL of the first cover image; any missing piece leaves the
            // cover unset.
            List<TouTiaoArticleBean.CoverImageListBean> coverImageList = article.getCover_image_list();
            if (coverImageList != null && coverImageList.size() > 0) {
                TouTiaoArticleBean.CoverImageListBean imageListBean = coverImageList.get(0);
                if (imageListBean != null && imageListBean.getUrl_list() != null
                        && !imageListBean.getUrl_list().isEmpty()) {
                    TouTiaoArticleBean.CoverImageListBean.UrlListBean urlListBean =
                            imageListBean.getUrl_list()
                            .get(0);
                    info.setCover(urlListBean.getUrl());
                }
            }
            // An author is attached only when user info is present.
            TouTiaoArticleBean.UserInfoBean userBean = article.getUser_info();
            if (userBean != null) {
                AuthorEntity author = new AuthorEntity();
                author.setName(userBean.getName());
                author.setAvatar(userBean.getAvatar_url());
                info.setAuthor(author);
            }
            return info;
        }

        return null;
    }

    private void initFeedLoader() {
        feedLoader = new ToutiaoFeedLoader(context, category);
        // Turned off so the loader calls straight from its network thread; this class's handler
        // does the thread switch instead.
        feedLoader.setUseHandler(false);
        feedLoader.setPageListener(new ArticleLoadListener() {

            @Override
            public void onArticles(boolean loadmore, List<TouTiaoArticleBean> articles) {
                buildVideoList(loadmore, articles);
            }

            @Override
            public void onFinished(boolean refreshing) {
                // Loader failures arrive as onFinished and become message 0.
                handler.obtainMessage(0, refreshing ? 1 : 0, 0).sendToTarget();
            }
        });
    }

    public void refreshFeed(boolean refresh) {
        feedLoader.refresh(refresh);
    }

    public void setListener(AdCallback listener) {
        this.listener = listener;
    }

    @Override
    public void release() {
        // Drops queued messages and the listener so no callback fires after release. A load still
        // in flight later posts messages that find listener null.
        handler.removeCallbacksAndMessages(null);
        listener = null;
        context = null;
    }
}
