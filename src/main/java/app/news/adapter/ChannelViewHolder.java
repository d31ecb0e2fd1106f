/*
 * Abstract base for list holders that show AdEntity2 items inside a channel page. It carries the
 * channel, a page tag and an adapter reference, plus shared title, subtitle and divider views for
 * subclasses to fill in.
 */
package app.news.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lu.news.uc.bean.ChannelItemEntity;

import app.core.webtheme.list.AdEntity2;
import app.core.webtheme.list.BaseAdapter2;
import lib.app.webtheme.holder.BaseViewHolder;

public abstract class ChannelViewHolder extends BaseViewHolder<AdEntity2> {

    public int position;

    public ImageView dividerView;

    public TextView titleView;

    public TextView subtitleView;

    public BaseAdapter2 holderExtra;

    public ChannelItemEntity channelItem;

    public String pageTag;

    public ChannelViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    /**
     * Unchecked cast whose type comes from the caller's assignment target; a mismatch throws
     * ClassCastException where the result is used.
     */
    public <T> T findView(int resId) {
        return (T) itemView.findViewById(resId);
    }

    public void setChannelItem(ChannelItemEntity channelItem) {
        this.channelItem = channelItem;
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }
}
