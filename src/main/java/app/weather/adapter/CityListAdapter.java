/*
 * Plain list of cities, each row showing the city name in the current language and its province.
 * The list comes from setCities, and a holder stored in the row tag is reused for recycled rows.
 */
package app.weather.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lu.news.city.CityInfo;
import com.lu.weatherlib.R;

import java.util.List;

import app.weather.util.WeatherStore;

public class CityListAdapter extends BaseAdapter {

    public List<CityInfo> cities;
    public LayoutInflater inflater;

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }


    public CityListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setCities(List<CityInfo> cities) {
        // The list is stored without notifyDataSetChanged, so a list already on screen keeps its
        // old rows until the caller notifies.
        this.cities = cities;
    }


    @Override
    public int getCount() {
        // Before setCities is called, or after it is given null, the list shows no rows.
        if (cities != null) {
            return cities.size();
        }
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityListHolder holder = null;
        CityInfo city = null;
        if (convertView == null) {
            holder = new CityListHolder();
            // Inflated without a parent, so the root's own layout params are dropped.
            convertView = inflater.inflate(R.layout.weather_add_city_listview_element, null);
            holder.cityName = convertView.findViewById(R.id.cityTextView);
            holder.provinceName = convertView.findViewById(R.id.provinceTextView);
            convertView.setTag(holder);
        } else {
            holder = (CityListHolder) convertView.getTag();
        }
        // The name language follows WeatherStore.isChineseLocale(). The province is shown
        // unchanged in both cases.
        city = cities.get(position);
        //根据语言
        if (WeatherStore.isChineseLocale()) {
            holder.cityName.setText(city.getNameChinese());
        } else {
            holder.cityName.setText(city.getNameEnglish());
        }
        holder.provinceName.setText(city.getProvince());
        return convertView;
    }

    public class CityListHolder {
        public TextView cityName;
        public TextView provinceName;

    }
}
