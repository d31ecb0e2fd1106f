/*
 * Hot-city grid with one extra cell in front. Cell 0 is a locate cell, and each later cell shows
 * cities[position - 1]. Each cell's background marks whether that entry is already in
 * WeatherStore.getCityList(), and the icon, padding and drawables depend on which locale check
 * applies to that part of the cell.
 */
package app.weather.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lu.news.city.CityInfo;
import com.lu.weatherlib.R;

import java.util.List;

import app.device.LocaleUtils;
import app.weather.util.WeatherStore;

/**
 * 热门城市
 */
public class CityGridAdapter extends BaseAdapter {

    public List<CityInfo> cities;
    public LayoutInflater inflater;
    public Context context;


    /**
     * The city list is read once here; later changes in WeatherStore are not picked up.
     */
    public  CityGridAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.cities = WeatherStore.getCityInfoList(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // Cell 0 is the locate cell, so the cities take one cell more than the list size.
        if (cities != null) {
            return cities.size() + 1;
        }
        return 0;
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityGridHolder holder = null;
        CityInfo city = null;
        if (convertView == null) {
            holder = new CityGridHolder();
            // With a null parent the inflated root's layout params are dropped, and the grid gives
            // the cell its own.
            convertView = inflater.inflate(R.layout.weather_add_city_gridview_element, null);
            holder.cityName = convertView.findViewById(R.id.cityTextView);
            convertView.setTag(holder);
        } else {
            holder = (CityGridHolder) convertView.getTag();
        }

        // Cell 0 gets a location icon and the locate text in place of a city.
        if (position == 0) {
            Drawable icon = null;
            holder.cityName.setText(context.getString(R.string.city_location));
            if (LocaleUtils.isChinese()) {
                icon = convertView.getContext().getResources().getDrawable(R.drawable.addcity_gridview_item_location);
                // The negative compound padding pulls the label toward the icon: 30dp in the
                // Chinese layout and 35dp in the English one.
                holder.cityName.setCompoundDrawablePadding(WeatherStore.dpToPx(context, -30.0F));
                // The locate cell shows as added when the city list contains the literal string
                // "Location".
                if (WeatherStore.getCityList().contains("Location")) {
                    holder.cityName.setBackgroundResource(R.drawable.weather_bg_hotcity_chk);
                } else {
                    holder.cityName.setBackgroundResource(R.drawable.weather_bg_hotcity_selector);
                }

            } else {        //设置英语的图标背景
                icon = convertView.getContext().getResources().getDrawable(R.drawable.addcity_gridview_item_location_en);
                holder.cityName.setCompoundDrawablePadding(WeatherStore.dpToPx(context, -35.0F));
                if (WeatherStore.getCityList().contains("Location")) {
                    holder.cityName.setBackgroundResource(R.drawable.weather_bg_hotcity_chk_en_selector);
                } else {
                    holder.cityName.setBackgroundResource(R.drawable.weather_bg_hotcity_en_selector);

                }

            }

            // setCompoundDrawables uses the bounds already on the drawable, so the bounds are set
            // to the icon's minimum size first.
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            holder.cityName.setCompoundDrawables(icon, null, null, null);
        } else {
            // A recycled view may have been cell 0, so its location icon is cleared before a city
            // is shown.
            holder.cityName.setCompoundDrawables(null, null, null, null);
            // The index shifts by one for the locate cell. Position 3 shows cities.get(2).
            city = cities.get(position - 1);

            // The background follows LocaleUtils.isChineseSystem(), while the label below follows
            // WeatherStore.isChineseLocale().
            if (LocaleUtils.isChineseSystem()) {

                // A city counts as added when its id is in WeatherStore.getCityList().
                if (WeatherStore.getCityList().contains(city.getId())) {
                    holder.cityName.setBackgroundResource(R.drawable.weather_bg_hotcity_chk_selector);
                } else {
                    holder.cityName.setBackgroundResource(R.drawable.weather_bg_hotcity_selector);
                }

            } else {        //设置英语的图标背景
                if (WeatherStore.getCityList().contains(city.getId())) {
                    holder.cityName.setBackgroundResource(R.drawable.weather_bg_hotcity_chk_en_selector);
                } else {
                    holder.cityName.setBackgroundResource(R.drawable.weather_bg_hotcity_en_selector);
                }
            }


            //根据语言
            if (WeatherStore.isChineseLocale()) {
                holder.cityName.setText(city.getNameChinese());
            } else {
                holder.cityName.setText(city.getNameEnglish());
            }
        }
        return convertView;
    }



    /**
     * Holds the single label view. It is stored as the cell's tag so recycled cells skip
     * findViewById.
     */
    public class CityGridHolder {
        public TextView cityName;

    }
}
