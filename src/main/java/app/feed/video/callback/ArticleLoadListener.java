package app.feed.video.callback;

import com.lu.news.toutiao.bean.TouTiaoArticleBean;

import java.util.List;

/**
 * Result of one page of a Toutiao feed: the articles, or the end of a load that brought none
 * (network error or error reply). refresh tells a pull-to-refresh from a load-more.
 */
public interface ArticleLoadListener {
    void onArticles(boolean refresh, List<TouTiaoArticleBean> articles);

    void onFinished(boolean refresh);
}
