package app.news.ui.card;

import android.view.ViewGroup;

import com.lu.news.R;

import app.core.webtheme.list.BaseAdapter2;

/*
 * 无图，标题与来源    item_ucnews_style4
 * Also the fallback card for any type the factory does not know.
 */
public class FooterHolder extends TextHolder {

    public FooterHolder(ViewGroup parent, BaseAdapter2 extra) {
        super(parent, R.layout.item_ucnews_style4, extra);
    }
}
