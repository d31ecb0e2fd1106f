/*
 * RecyclerView adapter that shows the twelve zodiac entries from ZodiacManager as grid cells, each
 * with a main icon, a bottom icon and a name. The list is built once in the constructor.
 * onCreateViewHolder inflates a cell, and GridViewHolder caches that cell's views.
 * onBindViewHolder fills the views and sets a click on the container that, after a
 * fast-double-click check, reports the view, bean and position to the listener set through
 * setItemClickListener.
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

public class ZodiacGridAdapter extends RecyclerView.Adapter<ZodiacGridAdapter.GridViewHolder> {
    public LayoutInflater inflater;
    public ArrayList<ZodiacDataBean> zodiacs;
    public OnGridItemClickListener itemClickListener;

    public ZodiacGridAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        // getAllZodiacs builds a new twelve-entry list on each call, so this adapter holds its own
        // list, fixed for its lifetime.
        zodiacs = ZodiacManager.getInstance().getAllZodiacs();
    }

    public void setItemClickListener(OnGridItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridViewHolder(inflater.inflate(R.layout.view_item_grid_zodiac, parent, false));
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ZodiacDataBean bean = zodiacs.get(position);
        ReadModeViews.setImageResources(bean.getZodiacIcon(), GridViewHolder.getIconView(holder));
        ReadModeViews.setImageResources(bean.getZodiacIconBottom(), GridViewHolder.getIconBottomView(holder));
        holder.nameView.setText(bean.getZodiacName());
        GridViewHolder.getContainerView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastDoubleClick() returns true, the click ends here and the listener is
                // not called.
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                // The listener is optional; with none set, a click does nothing beyond the check
                // above.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, bean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items instead of a NullPointerException.
        return zodiacs == null ? 0 : zodiacs.size();
    }


    /**
     * Receives the clicked container view, the bound bean and its position as captured at bind
     * time.
     */
    public interface OnGridItemClickListener {
        void onItemClick(View view, ZodiacDataBean item, int index);
    }

    public static class GridViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView iconView;
        public ImageView iconBottomView;
        public TextView nameView;

        public GridViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            iconView = itemView.findViewById(R.id.icon_view);
            iconBottomView = itemView.findViewById(R.id.icon_view_bottom);
            nameView = itemView.findViewById(R.id.name_view);
        }

        /**
         * These static accessors return the cached views, and onBindViewHolder reads the views
         * through them.
         */
        public static ImageView getIconView(GridViewHolder holder) {
            return holder.iconView;
        }

        public static ImageView getIconBottomView(GridViewHolder holder) {
            return holder.iconBottomView;
        }

        public static LinearLayout getContainerView(GridViewHolder holder) {
            return holder.container;
        }


    }
}
