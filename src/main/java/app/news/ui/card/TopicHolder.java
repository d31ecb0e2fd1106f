package app.news.ui.card;

import android.view.ViewGroup;

import com.lu.news.R;

import app.core.webtheme.list.BaseAdapter2;

/*
 * 专题：标题在上、一张大图在下，带"专题"标签    item_ucnews_style27
 */
public class TopicHolder extends TextHolder {

    public TopicHolder(ViewGroup parent, BaseAdapter2 extra) {
        super(parent, R.layout.item_ucnews_style27, extra);
        defaultImageRes = R.drawable.loading_uc_news_big_default;
    }
}
