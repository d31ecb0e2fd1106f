/*
 * RecyclerView adapter that lists the twelve zodiac entries from ZodiacManager, with each cell
 * from view_item_list_zodiac showing one icon and a name. The constructor builds the list once,
 * and ListViewHolder caches each cell's views. onBindViewHolder fills those views and sets a
 * container click. Unless FastClickUtil flags the click as a fast double click, the handler passes
 * the view, bean and bind-time position to the OnItemClickListener. ZodiacPickerDialog shows this
 * adapter in a three-column grid.
 */
package app.zodiac.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valletix.calendar.R;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.zodiac.ZodiacDataBean;

import java.util.ArrayList;

import app.readmode3.ReadModeViews;

public class ZodiacListAdapter extends RecyclerView.Adapter<ZodiacListAdapter.ListViewHolder> {
    public LayoutInflater inflater;
    public ArrayList<ZodiacDataBean> zodiacs;
    public OnItemClickListener itemClickListener;

    public ZodiacListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        // This is a fresh list built by getAllZodiacs, in index order 0 to 11, so a cell's
        // position equals the bean's index.
        zodiacs = ZodiacManager.getInstance().getAllZodiacs();
    }

    public void setItemClickListener(OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListViewHolder(inflater.inflate(R.layout.view_item_list_zodiac, parent, false));
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The bean and position are captured by the click handler, so a click reports the values
        // from the last bind of this holder.
        ZodiacDataBean bean = zodiacs.get(position);
        ReadModeViews.setImageResources(bean.getZodiacIcon(), ListViewHolder.getIconView(holder));
        holder.nameView.setText(bean.getZodiacName());
        ListViewHolder.getContainerView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that isFastDoubleClick() flags is dropped before the listener is
                // reached.
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, bean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so the RecyclerView shows nothing instead of failing.
        return zodiacs == null ? 0 : zodiacs.size();
    }


    /**
     * Called with the clicked container view, the bound bean and the captured position;
     * ZodiacPickerDialog implements it as a lambda.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ZodiacDataBean item, int index);
    }

    public static class ListViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView iconView;
        public TextView nameView;

        public ListViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            iconView = itemView.findViewById(R.id.icon_view);
            nameView = itemView.findViewById(R.id.name_view);
        }

        /**
         * Static accessors over the cached views, which onBindViewHolder uses when binding.
         */
        public static LinearLayout getContainerView(ListViewHolder holder) {
            return holder.container;
        }

        public static ImageView getIconView(ListViewHolder holder) {
            return holder.iconView;
        }

    }
}
