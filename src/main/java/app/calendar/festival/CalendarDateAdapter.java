/*
 * Binds a list of festival entries to RecyclerView cards that show the day, month, name,
 * description and a countdown in days. Each bind reads the entry at its position and, for the year
 * header, also the entry before it, so headers group by year only when the list is in date order.
 * Taps are throttled by a shared double-click check and then passed, with the bound position, to
 * an optional listener that can be set after construction.
 */
package app.calendar.festival;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valletix.calendar.R;
import com.valletix.calendar.bean.CalendarDateBean;
import com.valletix.calendar.bean.FestivalDataBean;
import com.valletix.calendar.common.utils.FastClickUtil;

import java.util.ArrayList;

import app.device.ViewUtils;
import app.readmode3.ReadModeViews;

public class CalendarDateAdapter extends RecyclerView.Adapter<CalendarDateAdapter.ViewHolder> {

    /**
     * Backing list held by reference. It may be null, in which case the adapter reports zero
     * items.
     */
    public ArrayList<FestivalDataBean> festivals;
    public LayoutInflater inflater;
    /**
     * Optional; while it is null, card taps do nothing after the double-click check.
     */
    public OnItemClickListener listener;

    /**
     * Receives the tapped card container and the adapter position captured when the row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView yearText;
        public TextView dayText;
        public TextView monthText;
        public TextView festivalText;
        public TextView descText;
        public TextView countdownText;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.card_layout);
            // This container is the click target wired in onBindViewHolder.
            this.container = itemView.findViewById(R.id.card_cd_view);
            this.yearText = itemView.findViewById(R.id.year_tv);
            this.dayText = itemView.findViewById(R.id.day_tv);
            this.monthText = itemView.findViewById(R.id.month_tv);
            this.festivalText = itemView.findViewById(R.id.festival_tv);
            this.descText = itemView.findViewById(R.id.desc_tv);
            this.countdownText = itemView.findViewById(R.id.countdown_days_tv);
        }

        public static LinearLayout getContainer(ViewHolder holder) {
            return holder.container;
        }
    }

    public CalendarDateAdapter(Context context, ArrayList<FestivalDataBean> datas) {
        this.inflater = LayoutInflater.from(context);
        this.festivals = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                this.inflater.inflate(R.layout.item_calendar_date, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The list must hold an element at this position; changing it without notifying the
        // adapter can make this throw.
        final FestivalDataBean festival = this.festivals.get(position);
        CalendarDateBean dateBean = festival.getCalendarDateBean();
        // The year header is shown only where the year changes
        if (position == 0) {
            holder.yearText.setText(dateBean.getYear() + "年");
            ViewUtils.setViewVisibility(holder.yearText, View.VISIBLE);
        } else {
            // Compares with the previous row, e.g. entries in 2024, 2024, 2025 show the header on
            // rows 0 and 2 only.
            CalendarDateBean beforeDateBean = this.festivals.get(position - 1).getCalendarDateBean();
            if (dateBean.getCalendarBean().getYear() == beforeDateBean.getYear()) {
                ViewUtils.setViewVisibility(holder.yearText, View.GONE);
            } else {
                holder.yearText.setText(dateBean.getYear() + "年");
                ViewUtils.setViewVisibility(holder.yearText, View.VISIBLE);
            }
        }

        // Appending an empty string turns the int into text; setText(int) would treat it as a
        // resource id.
        holder.dayText.setText(dateBean.getDay() + "");
        holder.monthText.setText(dateBean.getMonth() + "月");
        // One long festival name is replaced by a shorter label; any other name is shown as is.
        if ("南京大屠杀死难者国家公祭日".equals(festival.getFestivalName())) {
            holder.festivalText.setText("南京大屠杀公祭日");
        } else {
            holder.festivalText.setText(festival.getFestivalName());
        }
        holder.descText.setText(festival.getFestivalDesc());
        // A value of 0 shows the today label in its own color and 1 the tomorrow label. Any other
        // value shows the number with the day unit, e.g. 12 becomes 12天.
        int days = dateBean.getTimeDifference();
        if (0 == days) {
            holder.countdownText.setText("今天");
            ReadModeViews.setTextViewColors(R.color.color_fb980f, holder.countdownText);
        } else if (1 == days) {
            holder.countdownText.setText("明天");
            ReadModeViews.setTextViewColors(R.color.orange, holder.countdownText);
        } else {
            holder.countdownText.setText(days + "天");
            ReadModeViews.setTextViewColors(R.color.orange, holder.countdownText);
        }
        // A new listener is set on every bind and replaces the one from the holder's earlier use,
        // so a recycled card reports its current position.
        ViewHolder.getContainer(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (listener != null) {
                    // The position was captured at bind time; if rows move without a rebind, it
                    // can differ from the current adapter position.
                    listener.onItemClick(v, position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return (this.festivals == null) ? 0 : this.festivals.size();
    }

    /**
     * Click handlers read the listener field at tap time, so a new listener also applies to cards
     * that are already bound.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
