package app.braterio.holder;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.lu.news.R;
import com.lu.news.braterio.bean.VideoInfoEntity;

import app.ads.nativead.VideoBigPicAd;
import app.ads.nativead.VideoSmallPicAd;
import app.news.adapter.ChannelViewHolder;
import app.core.webtheme.list.AdEntity2;
import app.core.webtheme.list.CardBindable;
import app.core.webtheme.list.BaseAdapter2;

/**
 * Video list adapter. Subclasses can return their own holder from createCustomHolder, and null
 * falls back to the built-in types. Header cards come first, as rows of view type -1 - index, so
 * adapter positions count them.
 */
public class BrateRioAdapter extends BaseAdapter2<AdEntity2, ChannelViewHolder> {
    public Activity activity;

    public String sourceTag;
    public String pageTag;

    @Override
    public int getItemCount() {
        return getHeaderCount() + super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position < getHeaderCount() ? -1 - position : super.getItemViewType(position - getHeaderCount());
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (viewType < 0) {
            return new HeaderHolder(parent, getHeaders().get(-1 - viewType));
        }
        ChannelViewHolder holder = createCustomHolder(parent, viewType);
        if (holder == null) {
            holder = createHolder(parent, viewType);
        }
        // Each holder gets pageTag. The holders compare their pageTag with tags such as
        // "from_table_news" to pick colors.
        holder.setPageTag(pageTag);
        return holder;
    }

    public ChannelViewHolder createCustomHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(final ChannelViewHolder holder, int position) {
        if (position < getHeaderCount()) {
            getHeaders().get(position).refresh();
            return;
        }
        // Any exception while binding is logged, and the row is hidden until a later bind succeeds.
        try {
            AdEntity2 entity = getItem(position - getHeaderCount());
            if (holder.itemView.getVisibility() == View.INVISIBLE) {
                holder.itemView.setVisibility(View.VISIBLE);
            }
            holder.bind(entity);
        } catch (Exception e) {
            Log.e("BrateRioAdapter", "bind failed at position " + position, e);
            holder.itemView.setVisibility(View.INVISIBLE);
        }
    }

    public final ChannelViewHolder createHolder(ViewGroup parent, int viewType) {
        // 1 and 2 are ad items, 101 the small-cover video style
        switch (viewType) {
            case VideoInfoEntity.AD_STYLE_BIG_PIC:
                return new VideoBigPicAd(parent, activity, sourceTag);
            case VideoInfoEntity.AD_STYLE_SMALL_PIC:
                return new VideoSmallPicAd(parent, activity, sourceTag);
            case VideoInfoEntity.VIDEO_STYLE1:
                return new BrateRioStyle1Holder(parent);
            // Every other view type, including 0, gets the full-width style.
            default:
                return new BrateRioStyleHolder(parent);
        }
    }

    /**
     * Ad holders read activity and sourceTag at creation. Set them before the first holder is
     * created.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    /**
     * The row of a header card: the card's own view inside a frame.
     */
    public static class HeaderHolder extends ChannelViewHolder {
        public HeaderHolder(ViewGroup parent, CardBindable header) {
            super(parent, R.layout.item_braterio_header);
            View view = header.createView((ViewGroup) itemView);
            if (view != null) {
                ((ViewGroup) itemView).addView(view);
            }
        }
    }
}
