/*
 * Shows up to five days of air-quality forecast in a list. setItems copies the given days and cuts
 * them to the first five. getView reuses a tagged holder and fills each row with a date label, the
 * month and day, and an icon and level text, all derived from the day's average AQI.
 */
package app.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lu.weather.bean.CaiYunWeatherBean.ResultBean.DailyBean.AqiBeanX;
import com.lu.weatherlib.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.support.BitmapUtils;
import app.weather.util.AqiUtils;
import app.weather.util.DateUtils;

public class AqiForecastAdapter extends BaseAdapter {
    public Context context;
    public List<AqiBeanX> items = new ArrayList<>();

    public AqiForecastAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<AqiBeanX> newItems) {
        items.clear();
        // A null or empty list leaves the adapter empty but still notifies.
        if (newItems != null && !newItems.isEmpty()) {

            items.addAll(newItems);
            if (newItems.size() > 5) {
                // Only the first five days are kept. With 7 days, getCount returns 5.
                items = items.subList(0, 5);
            }
        }
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows read from items directly, so no item or id is exposed.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AqiForecastHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_adapter_aqi_lumpforecast, parent, false);
            holder = new AqiForecastHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AqiForecastHolder) convertView.getTag();
        }
        AqiBeanX data = items.get(position);
        Date date = DateUtils.parseDate(data.getDate());
        // The day label is the localized "today" string when the date is today, otherwise the
        // weekday name.
        holder.dateText.setText(DateUtils.isToday(date) ? context.getString(R.string.today) : DateUtils.getWeekdayName(date));
        holder.detailText.setText(DateUtils.formatMonthDay(date));
        // The average is cast to int, dropping the fraction, so 87.6 is treated as 87 for both the
        // icon and the level text.
        holder.icon.setImageBitmap(BitmapUtils.decodeBitmapResource(context, AqiUtils.getAqiIcon((int) data.getAvg())));
        holder.levelText.setText(AqiUtils.getAqiDescription(context, (int) data.getAvg()));
        return convertView;
    }

    public class AqiForecastHolder {
        public TextView dateText;
        public TextView detailText;
        public ImageView icon;
        public TextView levelText;

        public AqiForecastHolder(View view) {
            dateText = view.findViewById(R.id.tv_date);
            detailText = view.findViewById(R.id.tv_date_detail);
            icon = view.findViewById(R.id.icon_img);
            levelText = view.findViewById(R.id.tv_level);
            // Returning true consumes every touch event on the row view, so the row does not pass
            // presses on.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }
}
