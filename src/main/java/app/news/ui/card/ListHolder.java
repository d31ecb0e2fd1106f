package app.news.ui.card;

import android.view.ViewGroup;

import com.lu.news.R;

import app.core.webtheme.list.BaseAdapter2;

/*
 * 一张小图在左、标题在右    item_ucnews_style2
 */
public class ListHolder extends TextHolder {

    public ListHolder(ViewGroup parent, BaseAdapter2 extra, boolean backgroundGray) {
        super(parent, R.layout.item_ucnews_style2, extra);
    }
}
