/*
 * Binds each CityInfo in the supplied list to an item_city_search row that shows its Chinese name
 * and recolors the row with the read-mode theme on every bind. For each row it loads the saved
 * channel list through ChannelStorage. It compares the city against SpUtils.currentCity,
 * SpUtils.locationCity and the channel names, so a row can gain a current-city or location-city
 * suffix and the accent color. Text size follows TextSizeManager.currentSize.
 */
package app.weather.city.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lu.news.R;
import com.lu.news.city.CityInfo;
import com.lu.news.uc.bean.ChannelItemEntity;
import com.lu.textsize.TextSizeManager;

import java.util.List;

import app.readmode.ThemeColors;
import app.news.helper.ChannelStorage;
import app.common.SpUtils;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.textsize.TextSizeHelper;

/**
 * 城市搜索列表适配器
 */
public class CityListAdapter extends BaseAdapter {

	public Context context;

	public List<CityInfo> cities;

	/**
	 * The list is kept by reference, and getCount and getView read it live, so changes to it must
	 * be followed by notifyDataSetChanged.
	 */
	public CityListAdapter(Context context, List<CityInfo> cities) {
		this.context = context;
		this.cities = cities;
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public CityInfo getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay with a city when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		if (null == convertView) {
			holder = new ViewHolder();
			// Inflated with no parent, so inflate does not apply the layout params of the
			// item_city_search root.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_city_search, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.belowView = convertView.findViewById(R.id.ll_below);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		String text = "";

		String chCityName = cities.get(position).getNameChinese();
		text = chCityName;


		// Text and text color are reset on every bind because a recycled row may still carry the
		// suffix and accent color set for an earlier city.
		holder.nameView.setText(text);
		ReadModeViews.setBackgroundResources(ReadModeTheme.backgroundColor, convertView);
		ReadModeViews.setBackgroundResources(ThemeColors.headerColor,holder.belowView);
		ReadModeViews.setTextViewColors(ReadModeTheme.textColor, holder.nameView);

        // The first matching channel decides the label and ends the loop; if none matches, the
        // plain name and textColor stay. Example: a city equal to both currentCity and
        // locationCity shows the current-city label when the "本地" channel comes first in the list,
        // but the location-city label when a channel with its own name comes first.
        List<ChannelItemEntity> list = ChannelStorage.loadMyChannelList(context, ChannelItemEntity.class);
		String chCityName2 = cities.get(position).getNameChinese();
        for (int i = 0; i < list.size(); i++) {
            String mName = list.get(i).getName();
            if (mName.equals("本地") && chCityName2.equals(SpUtils.currentCity)) {
                holder.nameView.setText(chCityName2 + " ( " + context.getResources().getString(R.string.label_currtent_city) + " ) ");
				ReadModeViews.setTextViewColors(ReadModeTheme.accentColor, holder.nameView);
                break;
            }
            if (mName.equals("本地") && chCityName2.equals(SpUtils.locationCity)) {
                holder.nameView.setText(chCityName2 + " ( " + context.getResources().getString(R.string.label_location_city) + " ) ");
				ReadModeViews.setTextViewColors(ReadModeTheme.accentColor, holder.nameView);
                break;
            }
            if (chCityName2.equals(mName)) {
                if (chCityName2.equals(SpUtils.locationCity)) {
                    holder.nameView.setText(chCityName2 + " ( " + context.getResources().getString(R.string.label_location_city) + " ) ");
                } else if (chCityName2.equals(SpUtils.currentCity)) {
                    holder.nameView.setText(chCityName2 + " ( " + context.getResources().getString(R.string.label_currtent_city) + " ) ");
                } else {
                    holder.nameView.setText(chCityName2);
                }
				ReadModeViews.setTextViewColors(ReadModeTheme.accentColor, holder.nameView);
                break;
            }
        }

		// SMALL and MIDDLE both get the medium size.
		switch (TextSizeManager.currentSize) {
			case MIDDLE:
			case SMALL:
				TextSizeHelper.applyMedium(holder.nameView);
				break;

			case LARGE:
				TextSizeHelper.applyLarge(holder.nameView);
				break;
			case MAX:
				TextSizeHelper.applyExtraLarge(holder.nameView);
				break;
		}

		return convertView;
	}

	/**
	 * Kept in the row's tag so that a recycled row skips the findViewById lookups.
	 */
	public class ViewHolder {
		public TextView nameView;
		public View  belowView;
	}

}
