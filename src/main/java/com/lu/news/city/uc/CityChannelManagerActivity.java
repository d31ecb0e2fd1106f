/*
 * Extends the channel manager screen with a second grid of city channels. onCreate calls the
 * parent first, then initCityViews, which loads the city list, picks the normal or large-text
 * "more city" row and wires a four-column grid. Tapping a city moves it into the subscribed
 * channels. Removing a subscribed channel whose type contains "city" puts it back at the front of
 * the city list. Picking a city in CityPickerActivity (request code 1) adds a channel for it and
 * drops that name from the city list. City-list edits are tracked in cityChannelsChanged and
 * written in saveChangedChannels; subscription edits use the inherited channelsChanged.
 */
package com.lu.news.city.uc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lu.news.R;
import com.lu.news.city.activity.CityPickerActivity;
import com.lu.news.uc.activity.ChannelManagerActivity;
import com.lu.news.uc.bean.ChannelItemEntity;
import com.lu.news.view.recyclerview.MyGridLayoutManager;
import com.lu.textsize.TextSizeManager;

import java.util.List;

import app.config.mode.AdSwitch;
import app.core.stats.event.EventTracker;
import app.common.SpUtils;
import app.news.adapter.ChannelAdapter;
import app.weather.city2.CityUtils;
import app.news.helper.ChannelStorage;
import base.app.news.callback.RecyclerItemClickListener;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import ad.promo.ClickThrottle;

public class CityChannelManagerActivity extends ChannelManagerActivity {
    public TextView moreCityButton;
    //城市列表
    public List<ChannelItemEntity> cityChannels;
    public RecyclerView channelRecyclerView;
    /**
     * Set by every change to cityChannels and cleared only in saveChangedChannels, just before the
     * list is written.
     */
    public boolean cityChannelsChanged;
    public ChannelAdapter cityAdapter;
    public ScrollView scrollView;
    public TextView moreCityMaxButton;


    @Override
    public void removeChannel(int position) {
        // Position 0 is never removed, so the first subscribed channel stays fixed; out-of-range
        // positions are ignored.
        if (position > 0 && position < myChannels.size()) {
            // 维持当前显示的频道不变
            if (position <= currentPagerIndex) {
                currentPagerIndex--;
            }

            // 将该频道添加到推荐频道的前面
            ChannelItemEntity channel = myChannels.get(position);
            // City channels return to the city grid and are saved through cityChannelsChanged;
            // every other channel goes back to the recommended list and sets needsSave.
            if (channel.getNameType().contains("city")) {
                cityChannels.add(0, channel);
                cityAdapter.notifyDataSetChanged();
                cityChannelsChanged = true;
            } else {
                recommendChannels.add(0, channel);
                recommendChannelAdapter.refresh();
                this.needsSave = true;
            }
            if ("本地".equals(channel.getName())) {
                SpUtils.localCity = null;
            }
            // The channel is removed by object after the index lookup, and the bounds check above
            // guarantees it is in the list.
            myChannels.remove(channel);
            channelsChanged = true;
            myChannelAdapter.refresh();
        }
    }

    @Override
    public void saveChangedChannels() {
        // The parent's save runs first; the city list is written only when it changed, and the
        // flag is cleared before writing.
        super.saveChangedChannels();
        if (cityChannelsChanged) {
            cityChannelsChanged = false;
            ChannelStorage.saveCityList(this, cityChannels);
        }
    }

    public final void initCityViews() {
        // The list has to be loaded before the adapter is built from it further down.
        cityChannels = CityUtils.loadChannelList(this);

        findViewById(R.id.viewLine2).setVisibility(View.VISIBLE);
        findViewById(R.id.rl_city).setVisibility(View.VISIBLE);
        findViewById(R.id.rl_city_max).setVisibility(View.GONE);

        // By default the normal row shows and the large-text row is hidden; only when AdSwitch is
        // enabled and the text size is MAX are they swapped.
        if (AdSwitch.isEnabled()) {
            switch (TextSizeManager.currentSize) {
                case MAX:
                    findViewById(R.id.rl_city).setVisibility(View.GONE);
                    findViewById(R.id.rl_city_max).setVisibility(View.VISIBLE);
                    break;
                case SMALL:
                case MIDDLE:
                    findViewById(R.id.rl_city).setVisibility(View.VISIBLE);
                    findViewById(R.id.rl_city_max).setVisibility(View.GONE);
                    break;
                case LARGE:
                    findViewById(R.id.rl_city).setVisibility(View.VISIBLE);
                    findViewById(R.id.rl_city_max).setVisibility(View.GONE);
                    break;
            }
        }

        channelRecyclerView = findViewById(R.id.rvChannelCity);
        channelRecyclerView.setVisibility(View.VISIBLE);

        moreCityButton = findViewById(R.id.btnCityMore);
        moreCityMaxButton = findViewById(R.id.btnCityMoreMax);

        ReadModeViews.setTextViewColors(ReadModeTheme.accentColor, moreCityButton, moreCityMaxButton);

        moreCityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }

                // 保存改动，但保留频道变化标记
                boolean backUp = getCityMoreState(CityChannelManagerActivity.this);
                saveChangedChannels();
                setCityMoreState(CityChannelManagerActivity.this, backUp);

                Intent intent = new Intent(CityChannelManagerActivity.this, CityPickerActivity.class);
                // Request code 1 is the only code onActivityResult handles.
                startActivityForResult(intent, 1);

                EventTracker.onEvent(getApplicationContext(), "UC_ChannelManagement_MoreCity");

            }
        });

        // Same steps as the normal-size button above, for the large-text row.
        moreCityMaxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // 保存改动，但保留频道变化标记
                boolean backUp = getCityMaxState(CityChannelManagerActivity.this);
                saveChangedChannels();
                setCityMaxState(CityChannelManagerActivity.this, backUp);

                Intent intent = new Intent(CityChannelManagerActivity.this, CityPickerActivity.class);
                startActivityForResult(intent, 1);

                EventTracker.onEvent(getApplicationContext(), "UC_ChannelManagement_MoreCity");
            }
        });

        cityAdapter = new ChannelAdapter(R.layout.item_channel_gridview, cityChannels);
        // Four columns, with its own scrolling turned off.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(this, 4);
        layoutManager.setScrollEnabled(false);
        channelRecyclerView.setLayoutManager(layoutManager);
        channelRecyclerView.setHasFixedSize(true);
        channelRecyclerView.setAdapter(cityAdapter);
        channelRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(channelRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                // Only positions below the city list's size are used; any exception from the
                // lookup or the list changes is caught and printed.
                int position = viewHolder.getAdapterPosition();
                if (getCityChannels(CityChannelManagerActivity.this).size() > position) {
                    try {
                        ChannelItemEntity channel = (ChannelItemEntity) getCityChannels(CityChannelManagerActivity.this).get(position);
                        if (channel != null) {
                            // Appends the tapped city to the subscribed channels, removes it from
                            // the city grid, refreshes both adapters and marks both lists as
                            // changed.
                            getSubscribedChannels(CityChannelManagerActivity.this).add(channel);
                            getCityChannels(CityChannelManagerActivity.this).remove(channel);
                            getChannelAdapter(CityChannelManagerActivity.this).refresh();
                            getCityAdapter(CityChannelManagerActivity.this).refresh();
                            cityChannelsChanged = true;
                            setChangedFlag(CityChannelManagerActivity.this, true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {
            }
        });
    }

    public static List getCityChannels(CityChannelManagerActivity activity) {
        return activity.cityChannels;
    }

    /**
     * getCityMoreState, getCityMaxState and setChangedFlag, together with the two state setters,
     * all read or write the same inherited channelsChanged field; each setter returns the new
     * value.
     */
    public static boolean getCityMoreState(CityChannelManagerActivity activity) {
        return activity.channelsChanged;
    }

    public static boolean setCityMoreState(CityChannelManagerActivity activity, boolean state) {
        activity.channelsChanged = state;
        return activity.channelsChanged;
    }

    public static boolean getCityMaxState(CityChannelManagerActivity activity) {
        return activity.channelsChanged;
    }

    public static boolean setCityMaxState(CityChannelManagerActivity activity, boolean state) {
        activity.channelsChanged = state;
        return activity.channelsChanged;
    }

    public static List getSubscribedChannels(CityChannelManagerActivity activity) {
        return activity.myChannels;
    }

    public static ChannelAdapter getChannelAdapter(CityChannelManagerActivity activity) {
        return activity.myChannelAdapter;
    }

    public static ChannelAdapter getCityAdapter(CityChannelManagerActivity activity) {
        return activity.cityAdapter;
    }

    public static boolean setChangedFlag(CityChannelManagerActivity activity, boolean isChanged) {
        activity.channelsChanged = isChanged;
        return activity.channelsChanged;
    }

    /**
     * Removes only the first entry whose name equals name. For example, with [北京, 上海] and name 上海,
     * index 1 is removed. The name must not be null; onActivityResult checks this.
     */
    public final void removeCityFromList(String name) {
        for (int i = 0; i < cityChannels.size(); i++) {
            if (name.equals(cityChannels.get(i).getName())) {
                cityChannels.remove(i);
                break;
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 is handled; the extras bundle is expected to
        // carry the "city" string.
        if (resultCode == RESULT_OK && requestCode == 1) {
            Bundle bundle = data.getExtras();
            String cityName = bundle.getString("city");
            if (cityName != null) {
                ChannelItemEntity channel = new ChannelItemEntity();
                // Every picked city gets id 200 and a name with a "city" prefix; for example 杭州
                // becomes "city杭州". The new channel is appended to the subscribed list.
                channel.setId(Long.valueOf("200"));
                channel.setName("city" + cityName);
                myChannels.add(channel);
                removeCityFromList(cityName);
                cityChannelsChanged = true;
                channelsChanged = true;
                myChannelAdapter.refresh();
                cityAdapter.refresh();
                // Uses scrollView, which onCreate assigns after initCityViews.
                scrollView.scrollTo(0, 0);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initCityViews uses the layout's views, so it runs after super.onCreate; scrollView is
        // only needed later, by onActivityResult.
        initCityViews();
        scrollView = findViewById(R.id.scrollViewChannel);
    }
}
