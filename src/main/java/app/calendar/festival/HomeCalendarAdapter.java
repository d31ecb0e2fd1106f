/*
 * Shows up to the first four festival entries on the home screen, using one of two layouts per
 * row. An entry whose time difference is zero gets the festival card with an icon and lunar date;
 * any other entry gets the day card with the date and a countdown number. getItemViewType picks
 * the type, onCreateViewHolder maps it to a layout, and onBindViewHolder dispatches on the holder
 * class, so these three must agree on the values 0 and 1. Taps on either card are throttled and
 * passed with the bound position to an optional listener.
 */
package app.calendar.festival;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valletix.calendar.R;
import com.valletix.calendar.bean.CalendarDateBean;
import com.valletix.calendar.bean.FestivalDataBean;
import com.valletix.calendar.common.utils.FastClickUtil;

import java.util.ArrayList;

import app.readmode3.ReadModeViews;
import calendar.settings.FestivalDataManager;

public class HomeCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Holder for type 0 rows, the entries whose time difference is not zero.
     */
    public class DayViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView dayText;
        public TextView monthText;
        public TextView titleText;
        public TextView descText;
        public TextView countdownText;

        public DayViewHolder(View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.card_layout);
            this.dayText = itemView.findViewById(R.id.day_tv);
            this.monthText = itemView.findViewById(R.id.day_month_tv);
            this.titleText = itemView.findViewById(R.id.festival_tv);
            this.descText = itemView.findViewById(R.id.desc_tv);
            this.countdownText = itemView.findViewById(R.id.countdown_days_tv);
            TextView ttText = itemView.findViewById(R.id.tt_festival_tv);
        }

        public static LinearLayout getContainer(DayViewHolder holder) {
            return holder.container;
        }
    }

    /**
     * Holder for type 1 rows, the entries whose time difference is zero.
     */
    public class FestivalViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout container;
        public ImageView icon;
        public TextView date;
        public TextView title;
        public TextView subtitle;

        public FestivalViewHolder(View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.card_layout);
            this.icon = itemView.findViewById(R.id.festival_iv);
            this.title = itemView.findViewById(R.id.festival_tv);
            this.subtitle = itemView.findViewById(R.id.subtitle_tv);
            this.date = itemView.findViewById(R.id.date_tv);
            TextView countdownText = itemView.findViewById(R.id.countdown_days_tv);
        }

        public static ImageView getIcon(FestivalViewHolder holder) {
            return holder.icon;
        }

        public static ConstraintLayout getContainer(FestivalViewHolder holder) {
            return holder.container;
        }
    }

    public ArrayList<FestivalDataBean> festivals;
    public LayoutInflater inflater;
    public OnItemClickListener listener;

    public HomeCalendarAdapter(Context context, ArrayList<FestivalDataBean> datas) {
        this.inflater = LayoutInflater.from(context);
        this.festivals = datas;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.listener = l;
    }

    @Override
    public int getItemCount() {
        // Capped at four: with seven entries only positions 0 to 3 are shown, and with two entries
        // both are.
        return this.festivals == null ? 0 : Math.min(4, this.festivals.size());
    }

    // A festival falling on today gets the highlighted layout
    @Override
    public int getItemViewType(int position) {
        // Dereferences the list without a null check; RecyclerView calls this only for positions
        // below getItemCount, which is 0 for a null list.
        if (this.festivals.get(position).getCalendarDateBean().getTimeDifference() == 0) {
            return 1;
        }
        return 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Dispatches on the holder class, not the view type; a holder of any other class is left
        // unbound.
        if (holder instanceof FestivalViewHolder) {
            FestivalViewHolder festivalHolder = (FestivalViewHolder) holder;
            FestivalDataBean festival = this.festivals.get(position);
            CalendarDateBean dateBean = festival.getCalendarDateBean();
            // The icon resource is looked up by festival name through the FestivalDataManager
            // singleton and applied through ReadModeViews.
            int drawableId = FestivalDataManager.getInstance().getFestivalIcon(festival.getFestivalName());
            ReadModeViews.setImageResources(drawableId, FestivalViewHolder.getIcon(festivalHolder));
            festivalHolder.subtitle.setText(festival.getFestivalDesc());
            // Lunar month and day follow the 农历 prefix, with 月 between them.
            festivalHolder.date.setText("农历" + dateBean.getLunarMonth() + "月" + dateBean.getLunarDay());
            // The short name 清明 is shown with 节 added. The day card below repeats this rule, so
            // both places must change together.
            if ("清明".equals(festival.getFestivalName())) {
                festivalHolder.title.setText("清明节");
            } else {
                festivalHolder.title.setText(festival.getFestivalName());
            }
            FestivalViewHolder.getContainer(festivalHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FastClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
        } else if (holder instanceof DayViewHolder) {
            DayViewHolder dayHolder = (DayViewHolder) holder;
            FestivalDataBean festival = this.festivals.get(position);
            CalendarDateBean dateBean = festival.getCalendarDateBean();
            // The countdown is a bare number here, e.g. 12. Rows with a value of zero are normally
            // bound through the festival card instead.
            int days = dateBean.getTimeDifference();
            dayHolder.countdownText.setText(days + "");
            dayHolder.dayText.setText(dateBean.getDay() + "");
            dayHolder.monthText.setText(dateBean.getMonth() + "月");
            if ("清明".equals(festival.getFestivalName())) {
                dayHolder.titleText.setText("清明节");
            } else {
                dayHolder.titleText.setText(festival.getFestivalName());
            }
            dayHolder.descText.setText(festival.getFestivalDesc());
            DayViewHolder.getContainer(dayHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FastClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 1 must match the value getItemViewType returns for a zero time difference.
        if (viewType == 1) {
            return new FestivalViewHolder(inflater.inflate(R.layout.item_home_calendar_festival, parent, false));
        } else {
            return new DayViewHolder(inflater.inflate(R.layout.item_home_calendar_day, parent, false));
        }
    }
}
