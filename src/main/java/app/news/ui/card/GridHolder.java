package app.news.ui.card;

import android.view.ViewGroup;

import com.lu.news.R;

import app.core.webtheme.list.BaseAdapter2;

/*
 * 标题在上、一张大图在下    item_ucnews_style3
 */
public class GridHolder extends TextHolder {

    public GridHolder(ViewGroup parent, BaseAdapter2 extra, boolean backgroundGray) {
        super(parent, R.layout.item_ucnews_style3, extra);
        defaultImageRes = R.drawable.loading_uc_news_big_default;
    }
}
