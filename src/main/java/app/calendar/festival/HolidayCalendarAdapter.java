/*
 * Binds festival entries to holiday cards that show the date, the weekday, the name and, when
 * holiday data exists, the holiday range, its length in days and the make-up workdays. Year
 * headers use the same previous-row comparison as the festival list, so they group only when the
 * entries are in date order. To format the range and workdays, the entry's CalendarDateBean is
 * moved to other dates and then restored, so that shared bean must be back on the festival date
 * before bind returns. Taps are throttled and passed with the bound position to an optional
 * listener.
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
import com.valletix.calendar.bean.HolidayDataBean;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.utils.DateStyle;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.calendar.DateUtils;
import app.device.ViewUtils;

public class HolidayCalendarAdapter extends RecyclerView.Adapter<HolidayCalendarAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView yearText;
        public TextView dayText;
        public TextView lunarText;
        public TextView dateRangeText;
        public TextView rangeText;
        public TextView durationText;
        public TextView workdayText;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.card_layout);
            this.container = itemView.findViewById(R.id.card_cd_view);
            this.yearText = itemView.findViewById(R.id.year_tv);
            this.dayText = itemView.findViewById(R.id.day_tv);
            this.lunarText = itemView.findViewById(R.id.lunar_tv);
            this.dateRangeText = itemView.findViewById(R.id.festival_tv);
            this.rangeText = itemView.findViewById(R.id.date_range_text);
            this.durationText = itemView.findViewById(R.id.day_duration_text);
            this.workdayText = itemView.findViewById(R.id.works_date_range_text);
        }

        public static LinearLayout getContainer(ViewHolder holder) {
            return holder.container;
        }
    }

    public ArrayList<FestivalDataBean> festivals;
    public LayoutInflater inflater;
    public OnItemClickListener listener;
    /**
     * Static, so every adapter instance shares it and each constructor overwrites it from
     * resources; bind indexes it by the computed weekday.
     */
    public static String[] weekNames;

    public HolidayCalendarAdapter(Context context, ArrayList<FestivalDataBean> datas) {
        this.inflater = LayoutInflater.from(context);
        this.festivals = datas;
        weekNames = context.getResources().getStringArray(R.array.weekday);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                this.inflater.inflate(R.layout.item_calendar_holiday, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final FestivalDataBean festival = this.festivals.get(position);
        CalendarDateBean dateBean = festival.getCalendarDateBean();
        // The year header is shown only where the year changes
        if (position == 0) {
            holder.yearText.setText(dateBean.getYear() + "年");
            ViewUtils.setViewVisibility(holder.yearText, View.VISIBLE);
        } else {
            CalendarDateBean beforeDateBean = this.festivals.get(position - 1).getCalendarDateBean();
            if (dateBean.getCalendarBean().getYear() == beforeDateBean.getYear()) {
                ViewUtils.setViewVisibility(holder.yearText, View.GONE);
            } else {
                holder.yearText.setText(dateBean.getYear() + "年");
                ViewUtils.setViewVisibility(holder.yearText, View.VISIBLE);
            }
        }
        // Month and day come from the bean's Calendar, formatted with the MM_DD_CN style.
        holder.dayText.setText(DateUtils.format(dateBean.getCalendar().getTime(), DateStyle.MM_DD_CN));
        // The bean's month is shown directly before 月, and one is subtracted from it before the
        // weekday lookup; the resulting index must fall inside weekNames or this throws. The
        // weekday name is written to lunarText.
        holder.lunarText.setText(weekNames[DateUtils.getWeekdayIndex(
                dateBean.getYear(), dateBean.getMonth() - 1, dateBean.getDay())]);
        holder.dateRangeText.setText(festival.getFestivalName());
        HolidayDataBean holidayBean = festival.getHolidayDataBean();
        // Without holiday data, the range and duration views are cleared and the workday line is
        // hidden.
        if (holidayBean != null) {
            // The range text is built as a prefix, the start month and day, a dash, then the end
            // month and day.
            StringBuffer timeBuffer = new StringBuffer().append("假期 : ");
            Calendar calendar = Calendar.getInstance();
            // A copy of the festival date, taken before the bean is moved so it can be restored at
            // the end.
            Calendar festivalDate = (Calendar) dateBean.getCalendar().clone();
            // Start and end strings are parsed with the YYYY_MM_DD style. The bean is reset to
            // each date only to reuse its month and day getters.
            Date date = DateUtils.parseWithStyle(holidayBean.getStartDate(), DateStyle.YYYY_MM_DD);
            calendar.setTime(date);
            dateBean.resetCurrentSelectDate(calendar);
            timeBuffer.append(dateBean.getMonth()).append("月").append(dateBean.getDay()).append("日").append("-");
            Date endDate = DateUtils.parseWithStyle(holidayBean.getEndDate(), DateStyle.YYYY_MM_DD);
            calendar.setTime(endDate);
            dateBean.resetCurrentSelectDate(calendar);
            timeBuffer.append(dateBean.getMonth()).append("月").append(dateBean.getDay()).append("日");
            holder.rangeText.setText(timeBuffer.toString());
            // One is added so the start day also counts, e.g. a daysBetween result of 6 is shown
            // as 共7天.
            int duration = DateUtils.daysBetween(date, endDate) + 1;
            holder.durationText.setText("共" + duration + "天");
            // A null or empty array hides the workday line. Otherwise each date is shown as month,
            // day and weekday in parentheses, joined by 、 and followed by 上班.
            String[] workDates = holidayBean.getWorkDate();
            if (workDates != null && workDates.length > 0) {
                StringBuffer workdayBuffer = new StringBuffer();
                workdayBuffer.append("调休 : ");
                for (int i = 0; i < workDates.length; i++) {
                    // The separator goes before every item except the first, so none trails at the
                    // end.
                    if (i != 0) {
                        workdayBuffer.append("、");
                    }
                    // This reuses date and calendar. The holiday start is overwritten here, which
                    // is safe only because the duration was already computed above.
                    date = DateUtils.parseWithStyle(workDates[i], DateStyle.YYYY_MM_DD);
                    calendar.setTime(date);
                    dateBean.resetCurrentSelectDate(calendar);
                    workdayBuffer.append(dateBean.getMonth())
                            .append("月")
                            .append(dateBean.getDay())
                            .append("日")
                            .append("(")
                            .append(dateBean.getWeek())
                            .append(")");
                }
                workdayBuffer.append("上班");
                ViewUtils.setViewVisibility(holder.workdayText, View.VISIBLE);
                holder.workdayText.setText(workdayBuffer.toString());
            } else {
                ViewUtils.setViewVisibility(holder.workdayText, View.GONE);
            }
            // Restores the bean to the festival date; without this it would stay on the last
            // parsed date (end date or last workday) for later readers.
            dateBean.resetCurrentSelectDate(festivalDate);
        } else {
            // Cleared explicitly because a recycled holder may still show a previous row's range.
            holder.rangeText.setText("");
            holder.durationText.setText("");
            ViewUtils.setViewVisibility(holder.workdayText, View.GONE);
        }
        // Replaced on every bind so a recycled card reports its current position.
        ViewHolder.getContainer(holder).setOnClickListener(new View.OnClickListener() {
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

    @Override
    public int getItemCount() {
        return (this.festivals == null) ? 0 : this.festivals.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
