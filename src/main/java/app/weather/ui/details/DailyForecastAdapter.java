/*
 * Builds the daily forecast section inside a container view. populateViews clears the daily
 * LinearLayout, puts back its title and divider views, appends one row per forecast day and ends
 * with the download view. Each row comes from createItemView, which inflates a fresh layout and
 * fills in the weekday, weather icon and high and low temperatures from one DailyForecastInfo.
 * Temperatures follow the locale: on US locales they show in Fahrenheit unless the showTempKey
 * preference is set, which switches them back to Celsius; other locales always show Celsius.
 */
package app.weather.ui.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lu.weather.bean.heweather.DailyForecastInfo;
import com.lu.weather.utils.BaseArrayList;
import com.lu.weatherlib.R;

import java.util.Date;

import app.weather.AppConfig;
import app.weather.util.DateUtils;
import app.weather.util.PrefsHelper;
import app.weather.util.WeatherStore;

public class DailyForecastAdapter {
    public LayoutInflater inflater;
    /**
     * Read on each populateViews call and held by reference, so changes the caller makes to the
     * list show up on the next rebuild.
     */
    public BaseArrayList<DailyForecastInfo> forecasts;
    /**
     * Must contain dailyLayout plus the title, line and download views, which populateViews looks
     * up by id.
     */
    public View container;

    public class ForecastViewHolder {
        public TextView weekdayView;
        public ImageView iconView;
        public TextView highTempView, lowTempView;
    }

    public DailyForecastAdapter(Context context, BaseArrayList<DailyForecastInfo> forecasts, View container) {
        this.inflater = LayoutInflater.from(context);
        this.forecasts = forecasts;
        this.container = container;
    }

    /**
     * The title and line views are fetched before removeAllViews so they can be re-added at the
     * top. Up to seven days are shown; a shorter list adds only the days it holds, followed by the
     * download view.
     */
    public void populateViews() {
        // Any exception, such as one from a missing view id, is only printed, and rows added
        // before it stay in the layout.
        try {
            LinearLayout dailyForecastLayout = (LinearLayout) container.findViewById(R.id.dailyLayout);

            View forcastTitleLayout = container.findViewById(R.id.forcastTitleLayout);
            View forcastLineLayout = container.findViewById(R.id.forcastLineLayout);
            View downloadApp = container.findViewById(R.id.llyDownloadWeatherApp);
            dailyForecastLayout.removeAllViews();
            dailyForecastLayout.addView(forcastTitleLayout);
            dailyForecastLayout.addView(forcastLineLayout);
            // Stops at seven or at the list size, whichever is smaller: ten days give seven rows,
            // three give three, and an empty list gives none.
            for (int i = 0; i < 7 && i < forecasts.size(); i++) {
                dailyForecastLayout.addView(createItemView(forecasts.get(i)));
            }
            dailyForecastLayout.addView(downloadApp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final View createItemView(DailyForecastInfo forecast) {
        ForecastViewHolder holder = new ForecastViewHolder();

        // Inflated with no parent; populateViews attaches the returned row.
        View view = inflater.inflate(R.layout.weather_daily_forecast_every_new_en, null);

        holder.weekdayView = (TextView) view.findViewById(R.id.weekdayView);
        holder.iconView = (ImageView) view.findViewById(R.id.weatherImg);
        holder.highTempView = (TextView) view.findViewById(R.id.heighTempView);
        holder.lowTempView = (TextView) view.findViewById(R.id.lowTempView);

        String date = forecast.getDate();
        // The weekday label is computed from both the raw date string and its parsed Date.
        Date d = DateUtils.parseDate(date);

        holder.weekdayView.setText(DateUtils.getRelativeDayName(date, d));

        int pic;
        // If the icon lookup for the day code throws, the icon for code 999 is used instead.
        try {
            pic = AppConfig.weatherIconMap.getIconRes(forecast.getCode_d());
        } catch (Exception e) {
            e.printStackTrace();
            pic = AppConfig.weatherIconMap.getIconRes("999");
        }
        holder.iconView.setImageResource(pic);
        if (WeatherStore.isUsLocale()) {
            holder.highTempView.setText(WeatherStore.celsiusToFahrenheit(forecast.getMax()) + "℉");
            holder.lowTempView.setText(WeatherStore.celsiusToFahrenheit(forecast.getMin()) + "℉");

            Context context = view.getContext();
            // When the key is unset, the default false keeps Fahrenheit; true overwrites the
            // Fahrenheit text set just above with Celsius.
            boolean showTemp = PrefsHelper.getBoolean(context, AppConfig.showTempKey, false);
            if (showTemp) {
                holder.highTempView.setText(forecast.getMax() + "℃");
                holder.lowTempView.setText(forecast.getMin() + "℃");
            }
        } else {
            holder.highTempView.setText(forecast.getMax() + "℃");
            holder.lowTempView.setText(forecast.getMin() + "℃");
        }

        return view;
    }

}
