/*
 * Feeds an IndexableAdapter of CityPickerEntity items, producing index title rows and city rows
 * that are themed with read-mode colors when they are created and bound. Title binding and content
 * binding share the lastName and newSection fields. A title whose label differs from the previous
 * one sets newSection, and the next city row bound consumes it by hiding its ll_above view. City
 * rows then get current-city, location-city and channel-name labels driven by the saved channel
 * list and SpUtils. Text size is applied once per holder, when it is created.
 */
package app.weather.city.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lu.news.R;
import com.lu.news.city.bean.CityPickerEntity;
import com.lu.news.uc.bean.ChannelItemEntity;
import com.lu.textsize.TextSizeManager;

import java.util.List;

import app.readmode.ThemeColors;
import app.news.helper.ChannelStorage;
import app.common.SpUtils;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.textsize.TextSizeHelper;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * 城市选择列表 RecyclerView 适配器
 */
public class CityPickerAdapter extends IndexableAdapter<CityPickerEntity> {

    public Context context;
    /**
     * Label of the most recently bound title row; each new title label is compared against it to
     * detect a section change.
     */
    public java.lang.String lastName;

    public LayoutInflater inflater;
    /**
     * Set by onBindTitleViewHolder and cleared by the next onBindContentViewHolder. A title must
     * therefore be bound just before its first city row for the flag to reach that row.
     */
    public boolean newSection = false;

    public CityPickerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, java.lang.String indexLabel) {
        IndexViewHolder headerViewHolder = (IndexViewHolder) holder;
        headerViewHolder.indexView.setText(indexLabel);

        ReadModeViews.setBackgroundResources(ReadModeTheme.lineColor,headerViewHolder.indexView);
        ReadModeViews.setTextViewColors(ReadModeTheme.textColor,headerViewHolder.indexView);
        // A null label or a repeat of the previous label leaves the flag unchanged. Example:
        // binding the titles "A", "A", "B" in turn sets newSection on the first "A" and on "B"
        // only.
        if (indexLabel != null && !indexLabel.equals(lastName)) {
            newSection = true;
            lastName = indexLabel;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        // Inflated against the parent without attaching, so the row gets the parent's layout
        // params and the RecyclerView attaches it itself. The background is set only here, not on
        // each bind.
        View view = inflater.inflate(R.layout.item_city_picker, parent, false);
        ReadModeViews.setBackgroundResources(ReadModeTheme.backgroundColor, view);
        return new CityViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_index_city_picker, parent, false);
        ReadModeViews.setBackgroundResources(ReadModeTheme.backgroundColor, view);

        return new IndexViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityPickerEntity cityPickerEntity) {
        CityViewHolder cityViewHolder = (CityViewHolder) holder;

        // The divider is shown by default and hidden only for the first row after a new title.
        // Hiding it also clears the flag, so later rows in the section keep their divider.
        cityViewHolder.aboveView.setVisibility(View.VISIBLE);
        if (newSection) {
            cityViewHolder.aboveView.setVisibility(View.GONE);
            newSection = false;
        } else {
            cityViewHolder.aboveView.setVisibility(View.VISIBLE);
        }

        /*城市名称*/
        cityViewHolder.nameView.setText(cityPickerEntity.getNameChinese());
        ReadModeViews.setBackgroundResources(ThemeColors.headerColor, cityViewHolder.aboveView);
        // The text color is reset before the channel loop because a recycled holder may still
        // carry the accent color of an earlier city.
        ReadModeViews.setTextViewColors(ReadModeTheme.textColor, cityViewHolder.nameView);

        // The saved channel list is read again for every bound row, and the first matching channel
        // wins. For the "本地" channel the current-city check comes before the location-city check,
        // while a channel named after the city checks the location city first. Unmatched cities
        // keep the plain name and textColor.
        List<ChannelItemEntity> list = ChannelStorage.loadMyChannelList(context, ChannelItemEntity.class);
        String chCityName = cityPickerEntity.getNameChinese();
        for (int i = 0; i < list.size(); i++) {
            String mName = list.get(i).getName();

            if (mName.equals("本地") && chCityName.equals(SpUtils.currentCity)) {
                cityViewHolder.nameView.setText(chCityName + " ( " + context.getResources().getString(R.string.label_currtent_city) + " ) ");
                ReadModeViews.setTextViewColors(ReadModeTheme.accentColor, cityViewHolder.nameView);
                cityViewHolder.nameView.setText(chCityName + " ( " + context.getResources().getString(R.string.label_currtent_city) + " ) ");
                ReadModeViews.setTextViewColors(ReadModeTheme.accentColor, cityViewHolder.nameView);
                break;
            } else {
                if (mName.equals("本地") && chCityName.equals(SpUtils.locationCity)) {
                    cityViewHolder.nameView.setText(chCityName + " ( " + context.getResources().getString(R.string.label_location_city) + " ) ");
                    ReadModeViews.setTextViewColors(ReadModeTheme.accentColor, cityViewHolder.nameView);
                    cityViewHolder.nameView.setText(chCityName + " ( " + context.getResources().getString(R.string.label_location_city) + " ) ");
                    ReadModeViews.setTextViewColors(ReadModeTheme.accentColor, cityViewHolder.nameView);
                    break;
                } else {
                    if (chCityName.equals(mName)) {
                        if (chCityName.equals(SpUtils.locationCity)) {
                            cityViewHolder.nameView.setText(chCityName + " ( " + context.getResources().getString(R.string.label_location_city) + " ) ");
                        } else if (chCityName.equals(SpUtils.currentCity)) {
                            cityViewHolder.nameView.setText(chCityName + " ( " + context.getResources().getString(R.string.label_currtent_city) + " ) ");
                        } else {
                            cityViewHolder.nameView.setText(chCityName);
                        }
                        ReadModeViews.setTextViewColors(ReadModeTheme.accentColor, cityViewHolder.nameView);
                        break;
                    }
                }
            }
        }
    }

    /**
     * The name size follows TextSizeManager.currentSize as read at creation, so a later size
     * change reaches only holders created after it.
     */
    public class CityViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public View aboveView;

        public CityViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            aboveView = itemView.findViewById(R.id.ll_above);

            aboveView.setVisibility(View.VISIBLE);

            // SMALL and MIDDLE share the medium size.
            switch (TextSizeManager.currentSize) {
                case MIDDLE:
                case SMALL:
                    TextSizeHelper.applyMedium(nameView);
                    break;
                case LARGE:
                    TextSizeHelper.applyLarge(nameView);
                    break;
                case MAX:
                    TextSizeHelper.applyExtraLarge(nameView);
                    break;
            }
        }
    }

    public class IndexViewHolder extends RecyclerView.ViewHolder {
        public TextView indexView;

        public IndexViewHolder(View itemView) {
            super(itemView);
            indexView = (TextView) itemView.findViewById(R.id.tv_index);

            // Index labels run one step smaller than city names: small, medium and large, against
            // medium, large and extra large.
            switch (TextSizeManager.currentSize) {
                case MIDDLE:
                case SMALL:
                    TextSizeHelper.applySmall(indexView);
                    break;
                case LARGE:
                    TextSizeHelper.applyMedium(indexView);
                    break;
                case MAX:
                    TextSizeHelper.applyLarge(indexView);
                    break;
            }
        }
    }

}
