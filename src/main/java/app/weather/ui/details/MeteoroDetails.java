/*
 * Fills the current-weather detail panel with nine labelled rows. Wind, wind speed, feels-like
 * temperature, visibility, pressure, precipitation and humidity come from NowInfo, and sunrise and
 * sunset come from DailyForecastInfo. Each row is an included layout with the same two child ids,
 * so setDetailItem first finds the row by its own id and then looks up the label and value inside
 * it. bindDetails needs both data objects and rootView, all set through the constructor.
 */
package app.weather.ui.details;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lu.base.BaseApplication;
import com.lu.weather.bean.heweather.DailyForecastInfo;
import com.lu.weather.bean.heweather.NowInfo;
import com.lu.weatherlib.R;

import app.weather.AppConfig;
import app.weather.util.PrefsHelper;
import app.weather.util.WeatherStore;

public class MeteoroDetails {
    public NowInfo nowInfo;
    public DailyForecastInfo dailyForecast;
    public View rootView;
    public Context context;

    public MeteoroDetails(Context context, View rootView, NowInfo nowInfo, DailyForecastInfo dailyForecast) {
        this.rootView = rootView;
        this.dailyForecast = dailyForecast;
        this.nowInfo = nowInfo;
        this.context = context;
    }

    /**
     * Units are appended as literal text, so a speed of 12 shows as 12km/h; the wind row joins the
     * scale and the localized direction with a space.
     */
    public void bindDetails() {
        setDetailItem(R.id.include_wind, R.id.tv_meteoro_name, R.id.tv_meteoro_content,
                context.getString(R.string.current_meteoro_wind), nowInfo.getSc() + " " + WeatherStore.localizeWindDirection(nowInfo.getDir()));
        setDetailItem(R.id.include_speed, R.id.tv_meteoro_name, R.id.tv_meteoro_content,
                context.getString(R.string.current_meteoro_speed), nowInfo.getSpd() + "km/h");
        setDetailItem(R.id.include_details_feeles, R.id.tv_meteoro_name, R.id.tv_meteoro_content,
                context.getString(R.string.current_meteoro_feeles), getFeelsLikeText());
        setDetailItem(R.id.include_details_visibility, R.id.tv_meteoro_name, R.id.tv_meteoro_content,
                context.getString(R.string.current_meteoro_visibility), nowInfo.getVis() + "km");
        setDetailItem(R.id.include_details_pressure, R.id.tv_meteoro_name, R.id.tv_meteoro_content,
                context.getString(R.string.current_meteoro_pressure), nowInfo.getPres() + "hpa");
        setDetailItem(R.id.include_details_rain, R.id.tv_meteoro_name, R.id.tv_meteoro_content,
                context.getString(R.string.current_meteoro_rain), nowInfo.getPcpn() + "mm");
        setDetailItem(R.id.include_details_humidity, R.id.tv_meteoro_name, R.id.tv_meteoro_content,
                context.getString(R.string.current_meteoro_humidity), nowInfo.getHum() + "%");
        setDetailItem(R.id.include_sunrise, R.id.tv_meteoro_name, R.id.tv_meteoro_content,
                context.getString(R.string.current_meteoro_sunrise), dailyForecast.getSr());
        setDetailItem(R.id.include_sunset, R.id.tv_meteoro_name, R.id.tv_meteoro_content,
                context.getString(R.string.current_meteoro_sunset), dailyForecast.getSs());
    }

    /**
     * Same unit rule as the daily rows: Fahrenheit on US locales unless showTempKey is true,
     * Celsius otherwise. The preference is read through the application context, not the stored
     * one.
     */
    public final String getFeelsLikeText() {
        String feel;
        if (WeatherStore.isUsLocale()) {
            feel = WeatherStore.celsiusToFahrenheit(nowInfo.getFl()) + "℉";
            Context context = BaseApplication.getAppContext();
            boolean showTemp = PrefsHelper.getBoolean(context, AppConfig.showTempKey, false);
            if (showTemp) {
                feel = nowInfo.getFl() + "℃";
            }
        } else {
            feel = nowInfo.getFl() + "℃";
        }
        return feel;
    }

    /**
     * layoutId must name a RelativeLayout within rootView; detailId and contentId are searched
     * only inside it, which keeps rows that share child ids apart.
     */
    public final void setDetailItem(int layoutId, int detailId, int contentId, String detail, String content) {
        RelativeLayout layout = (RelativeLayout) rootView.findViewById(layoutId);
        TextView tvDetail = (TextView) layout.findViewById(detailId);
        TextView tvContent = (TextView) layout.findViewById(contentId);

        tvDetail.setText(detail);
        tvContent.setText(content);
    }
}
