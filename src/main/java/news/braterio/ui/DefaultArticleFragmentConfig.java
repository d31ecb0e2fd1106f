package news.braterio.ui;

import app.news.ui.card.ArticleFragmentConfig;

/**
 * The article list config with the default card holders of ArticleFragmentConfig.
 */
public class DefaultArticleFragmentConfig extends ArticleFragmentConfig {
}
