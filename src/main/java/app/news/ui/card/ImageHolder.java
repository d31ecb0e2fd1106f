package app.news.ui.card;

import android.view.ViewGroup;

import com.lu.news.R;

import app.core.webtheme.list.BaseAdapter2;

/*
 * 图集：一张大图，标题压在图上    item_ucnews_style10
 */
public class ImageHolder extends TextHolder {

    public ImageHolder(ViewGroup parent, BaseAdapter2 extra, boolean backgroundGray) {
        super(parent, R.layout.item_ucnews_style10, extra);
        defaultImageRes = R.drawable.loading_uc_news_big_default;
    }
}
