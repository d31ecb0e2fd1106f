/*
 * Shows a list of channel names in a RecyclerView, each row inflated from a caller-supplied layout
 * with a name text and a delete icon. Edit mode shows the delete icons, tags each icon with its
 * row position and sends taps to one shared click listener. An optional flag highlights the first
 * row and keeps its delete icon hidden. Colors come from the read-mode theme each time a row is
 * bound, while the text size is fixed when each holder is created.
 */
package app.news.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.readmode3.ReadModeTheme;
import lib.app.selector.ThemeSelectors;
import app.textsize.TextSizeHelper;

import com.lu.news.R;
import com.lu.news.uc.bean.ChannelItemEntity;
import com.lu.textsize.TextSizeManager;

import java.util.List;

/**
 * 频道Adapter
 */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ItemHolder> {

    /**
     * Layout resource inflated for every row in onCreateViewHolder; it must contain the name and
     * delete views that ItemHolder looks up.
     */
    public int layoutId;
    public List<ChannelItemEntity> channels;
    public boolean editable;
    public View.OnClickListener clickListener;
    /**
     * Only gates the redraw inside setEditable; both constructors and refresh() set it to true.
     */
    public boolean notifyEnabled;

    public boolean highlightFirst; //是否显示第一项高亮显示

    public ChannelAdapter(int layoutId, List<ChannelItemEntity> channels) {
        this.layoutId = layoutId;
        this.channels = channels;
        this.editable = false;
        setNotifyEnabled(true);
    }

    public ChannelAdapter(int layoutId, List<ChannelItemEntity> channels, boolean highlightFirst) {
        this(layoutId, channels);
        this.highlightFirst = highlightFirst;
    }

    public List<ChannelItemEntity> getChannels() {
        return channels;
    }

    /**
     * Redraws every row and turns the setEditable redraw back on, e.g. after changes made while
     * notifications were off.
     */
    public void refresh() {
        notifyDataSetChanged();
        notifyEnabled = true;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ChannelItemEntity item = channels.get(position);
        // The name is set when it is non-empty. Otherwise it is cleared so a recycled holder
        // does not keep the previous item's text.
        if (item != null && !TextUtils.isEmpty(item.getName())) {
            holder.nameView.setText(item.getName());
        } else {
            holder.nameView.setText("");
        }
        // The position tag lets the shared click listener tell which channel's delete icon was
        // tapped.
        holder.deleteView.setTag(position);
        if (editable) {
            holder.deleteView.setVisibility(View.VISIBLE);
            // The listener is attached only in edit mode; outside it the icon is gone and cannot
            // be tapped.
            holder.deleteView.setOnClickListener(clickListener);
        } else {
            holder.deleteView.setVisibility(View.GONE);
        }
        if (highlightFirst && position == 0) {
            //第一项设置高亮
            holder.nameView.setTextColor(holder.nameView.getContext().getResources().getColor(ReadModeTheme.accentColor));

            // Even in edit mode the highlighted first row shows no delete icon, so the first
            // channel cannot be removed through this view.
            if (holder.deleteView.getVisibility() == View.VISIBLE) {
                holder.deleteView.setVisibility(View.GONE);
            }
        } else {
            // Every other row resets its color, so a recycled holder that last showed the
            // highlighted first row does not stay highlighted.
            holder.nameView.setTextColor(holder.nameView.getContext().getResources().getColor(ReadModeTheme.textColor));
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return null == channels ? 0 : channels.size();
    }

    public void setNotifyEnabled(boolean enabled) {
        this.notifyEnabled = enabled;
    }

    /**
     * 设置是否可编辑
     * @param editable
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        // With notifications off, the new mode only shows once the rows are bound again, e.g.
        // through refresh().
        if (notifyEnabled) {
            notifyDataSetChanged();
        }
    }

    public boolean isEditable() {
        return this.editable;
    }

    /**
     * 设置删除点击事件
     * @param listener
     */
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public ImageView deleteView;

        public ItemHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tvChannelName);
            nameView.setBackgroundResource(ThemeSelectors.channelTextSelector);
            deleteView = (ImageView) itemView.findViewById(R.id.ivDelete);

            // The size is read once per holder, so holders created before a size change keep the
            // old size. SMALL and MIDDLE share the small style, and a value not listed here leaves
            // the layout's own size.
            switch (TextSizeManager.currentSize) {
                case SMALL:
                case MIDDLE:
                    TextSizeHelper.applySmall(nameView);
                    break;
                case LARGE:
                    TextSizeHelper.applyLarge(nameView);
                    break;
                case MAX:
                    TextSizeHelper.applyExtraLarge(nameView);
                    break;
            }
        }
    }
}
