/*
 * Binds a list of festival entries to RecyclerView cards showing the day, the month, the name and
 * a description. An entry whose isCurrent() is true gets a highlighted card background and the
 * main text color. The first and last rows get extra outer margin, padding and their own container
 * backgrounds, so the list reads as one grouped block with distinct ends. Row taps pass through
 * FastClickUtil and then go to an optional OnItemClickListener with the bound position. The
 * adapter keeps the caller's list object as its data, so the caller must notify the adapter after
 * changing that list.
 */
package app.calendar.festival;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valletix.calendar.bean.CalendarDateBean;
import com.valletix.calendar.bean.FestivalDataBean;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.lu.calendar.R;

import java.util.ArrayList;

import app.device.DensityUtils;
import app.readmode3.ReadModeViews;

public class FestivalAdapter extends RecyclerView.Adapter<FestivalAdapter.ViewHolder> {

    /**
     * Assigned straight from the constructor argument, so the adapter and its caller share this
     * list.
     */
    public ArrayList<FestivalDataBean> festivals;
    public LayoutInflater inflater;
    /**
     * May stay null; the click handler checks it before use, so taps are ignored until
     * setItemClickListener is called.
     */
    public OnItemClickListener itemClickListener;

    public FestivalAdapter(Context context, ArrayList<FestivalDataBean> festivals) {
        this.inflater = LayoutInflater.from(context);
        this.festivals = festivals;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row proper RecyclerView layout params;
        // the RecyclerView attaches the view itself.
        return new ViewHolder(inflater.inflate(R.layout.item_festival, parent, false));
    }

    @SuppressLint({"SetTextI18n", "RecyclerView"})
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        FestivalDataBean festivalDataBean = festivals.get(position);
        CalendarDateBean calendarDateBean = festivalDataBean.getCalendarDateBean();
        // Concatenating with "" turns the int into text; TextView.setText(int) would instead treat
        // the day number as a string resource id.
        holder.dayText.setText(calendarDateBean.getDay() + "");
        holder.monthText.setText(calendarDateBean.getMonth() + "月");
        holder.festivalNameText.setText(festivalDataBean.getFestivalName());
        holder.festivalDescText.setText(festivalDataBean.getFestivalDesc());
        // Holders are recycled, so both branches set the background and colors; otherwise a card
        // that was once current would stay highlighted.
        if (festivalDataBean.isCurrent()) {
            ReadModeViews.setBackgroundResources(R.drawable.shape_row_festival_selected_5, holder.getCardLayout(holder));
            ReadModeViews.setTextViewColors(R.color.color_app_main, holder.festivalNameText, holder.festivalDescText);
        } else {
            ReadModeViews.setBackgroundResources(R.drawable.shape_row_festival_selected, holder.getCardLayout(holder));
            ReadModeViews.setTextViewColors(R.color.text_color_black_80, holder.festivalNameText, holder.festivalDescText);
        }
        // Example with three festivals: position 0 takes the top styling, position 2 matches size
        // - 1 and takes the bottom styling, and position 1 falls to the middle branch. A one-item
        // list only ever reaches the first branch, so its single row gets the top styling.
        if (position == 0) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.getContainerLayout(holder).getLayoutParams();
            layoutParams.setMargins(0, DensityUtils.dpToPx(10), 0, 0);
            holder.getContainerLayout(holder).setPadding(DensityUtils.dpToPx(10), DensityUtils.dpToPx(10), DensityUtils.dpToPx(10), DensityUtils.dpToPx(5));
            // Setting the params again makes the view re-layout with the changed margins.
            holder.getContainerLayout(holder).setLayoutParams(layoutParams);
            ReadModeViews.setBackgroundResources(R.drawable.shape_item_festival_top, holder.getContainerLayout(holder));
        } else if (position == festivals.size() - 1) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.getContainerLayout(holder).getLayoutParams();
            layoutParams.setMargins(0, 0, 0, DensityUtils.dpToPx(10));
            holder.getContainerLayout(holder).setPadding(DensityUtils.dpToPx(10), DensityUtils.dpToPx(5), DensityUtils.dpToPx(10), DensityUtils.dpToPx(10));
            holder.getContainerLayout(holder).setLayoutParams(layoutParams);
            ReadModeViews.setBackgroundResources(R.drawable.shape_item_festival_bottom, holder.getContainerLayout(holder));
        } else {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.getContainerLayout(holder).getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            holder.getContainerLayout(holder).setPadding(DensityUtils.dpToPx(10), DensityUtils.dpToPx(5), DensityUtils.dpToPx(10), DensityUtils.dpToPx(5));
            holder.getContainerLayout(holder).setLayoutParams(layoutParams);
            // Restores the background captured when the holder was built, because a recycled
            // holder may still carry a top or bottom drawable.
            holder.getContainerLayout(holder).setBackground(holder.defaultContainerBackground);
        }
        // The listener reports the position captured at bind time.
        holder.getContainerLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return festivals == null ? 0 : festivals.size();
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    @SuppressLint("NonConstantResourceId")
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout cardLayout;
        public LinearLayout containerLayout;
        public TextView dayText;
        public TextView monthText;
        public TextView festivalNameText;
        public TextView festivalDescText;
        /**
         * Captured in the constructor before any bind replaces it, so middle rows can get back the
         * layout's own background.
         */
        private final Drawable defaultContainerBackground;


        public ViewHolder(View itemView) {
            super(itemView);
            containerLayout = itemView.findViewById(R.id.container);
            defaultContainerBackground = containerLayout.getBackground();
            cardLayout = itemView.findViewById(R.id.cl_festival_card);
            dayText = itemView.findViewById(R.id.tv_day);
            monthText = itemView.findViewById(R.id.tv_month);
            festivalNameText = itemView.findViewById(R.id.tv_festival_name);
            festivalDescText = itemView.findViewById(R.id.tv_festival_desc);
        }

        /**
         * Returns the field of the holder passed in, not of this instance; the callers here always
         * pass the same holder.
         */
        public ConstraintLayout getCardLayout(ViewHolder holder) {
            return holder.cardLayout;
        }


        public LinearLayout getContainerLayout(ViewHolder holder) {
            return holder.containerLayout;
        }

    }
}
