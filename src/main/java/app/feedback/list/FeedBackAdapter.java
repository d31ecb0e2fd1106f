/*
 * Feedback list adapter. View type 0 creates the image row holder and any other type creates the
 * text row holder, each given this adapter so it can tell whether it is the last row. Binding
 * hands the item to the holder's bind.
 */
package app.feedback.list;

import android.view.ViewGroup;

import com.valletix.calendar.function.more.feedback.FeedBackBean;

import app.core.webtheme.list.BaseAdapter2;
import app.news.adapter.ChannelViewHolder;

public class FeedBackAdapter extends BaseAdapter2<FeedBackBean, ChannelViewHolder> {

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new FeedBackImageHolder(parent, this);
        }
        return new FeedBackTextHolder(parent, this);
    }
}
