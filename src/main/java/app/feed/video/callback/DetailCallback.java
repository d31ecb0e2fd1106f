package app.feed.video.callback;

import com.lu.news.toutiao.bean.TouTiaoVideoBean;

/**
 * Result of a Toutiao video url request: the video's play urls, or nothing.
 */
public interface DetailCallback {
    void onDetail(TouTiaoVideoBean videoBean);

    void onEmpty();
}
