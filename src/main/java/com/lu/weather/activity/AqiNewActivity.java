/*
 * Shows an air-quality page for the city whose position arrives as the DATA_KEY extra, defaulting
 * to the current city. initData settles an overall index with an aqi, pm25, pm10 fallback.
 * initView uses that index to color the background, print a clamped number, a description and a
 * level sentence. It then sets up two tabs that switch between forecast fragments fed with hourly
 * and daily lists, and six pollutant tiles whose background and text come from per-gas thresholds
 * looked up by label. After layout it offsets the title for the status bar and stretches a filler
 * view so short content still fills the scroll area.
 */
package com.lu.weather.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lu.weather.aqibean.GasInfo;
import com.lu.weather.aqibean.GasInfoCollections;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weather.fragment.aqi.AirForecastFragment;
import com.lu.weather.fragment.aqi.DaysForecastFragment;
import com.lu.weatherlib.R;

import androidx.fragment.app.FragmentTransaction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.params.AdManager;
import app.device.DisplayUtils;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.weather.AppConfig;
import app.weather.ad2.HourlyBottomAd;
import app.weather.locate.LocationCache;
import app.weather.util.AqiUtils;
import app.weather.util.WeatherStore;

public class AqiNewActivity extends BaseActivity {

    public WeatherInfo weatherInfo;
    /**
     * Overall index set in initData; it drives the background color, the header number and the
     * level text.
     */
    public int aqiValue;

    /**
     * Index of the visible tab and fragment; it is 0 by field default, so the first tab is
     * selected when initView runs unless it was set earlier.
     */
    public int selectedTab;
    public TextView airQualityNumView;
    public TextView airQualityDescView;
    public TextView messageView;
    public TextView btn48Daily;
    public TextView btn5Daily;
    public AirForecastFragment airForecastFragment;

    public RelativeLayout titleLayout;
    public View layerView;

    /**
     * Caches each pollutant tile's head text, content text and background view, in that order,
     * keyed by the tile's root view, so rebinding a tile skips findViewById.
     */
    public final Map<View, List<View>> childViewMap = new HashMap<>();

    @Override
    public void initView() {
        setContentView(R.layout.layout_activity_aqi_new);
        titleLayout = findViewById(R.id.weatherTitle);
        View aqiBg = findViewById(R.id.aqi_bg);
        // Needs aqiValue from initData; the color itself comes from AqiUtils.
        aqiBg.setBackgroundColor(AqiUtils.getAqiColor(aqiValue));

        layerView = findViewById(R.id.viewLayer);

        TextView titleNameView = (TextView) findViewById(R.id.title_name);
        titleNameView.setText(LocationCache.getInstance().getLocationName());
        airQualityNumView = (TextView) findViewById(R.id.tv_num_air_quality);
        airQualityDescView = (TextView) findViewById(R.id.tv_desc_air_quality);
        messageView = (TextView) findViewById(R.id.tv_msg);
        messageView.setText(getAqiLevelText());

        btn48Daily = (TextView) findViewById(R.id.btn_48_daily);
        btn5Daily = (TextView) findViewById(R.id.btn_5_daily);

        // tabViews and pageFragments are parallel arrays. Tab 0 pairs with a DaysForecastFragment
        // that receives the hourly list, and tab 1 with the AirForecastFragment that receives the
        // daily list.
        final View[] tabViews = {btn48Daily, btn5Daily};

        airForecastFragment = new AirForecastFragment();
        final Fragment[] pageFragments = {new DaysForecastFragment(), airForecastFragment};

        tabViews[selectedTab].setSelected(true);

        Bundle hourlyArgs = new Bundle();
        // The list is cast to Serializable for the Bundle, so the list returned by AqiInfo must be
        // Serializable or the cast throws ClassCastException.
        hourlyArgs.putSerializable("DATA_KEY", (Serializable) weatherInfo.getAqiInfo().getAqiHourList());
        pageFragments[0].setArguments(hourlyArgs);

        Bundle dailyArgs = new Bundle();
        dailyArgs.putSerializable("DATA_KEY", (Serializable) weatherInfo.getAqiInfo().getAqiDailList());
        pageFragments[1].setArguments(dailyArgs);

        // Only the first fragment is attached now, with replace; the other is added on its first
        // tab click.
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        tx.replace(R.id.container, pageFragments[0]);
        tx.commit();

        for (int i = 0; i < tabViews.length; i++) {
            final int index = i;
            tabViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the tab that is already selected does nothing.
                    if (selectedTab == index) {
                        return;//应该是高亮状态
                    }
                    tabViews[index].setSelected(true);
                    tabViews[selectedTab].setSelected(false);
                    Fragment to = pageFragments[index];
                    Fragment from = pageFragments[selectedTab];
                    // Fragments are hidden rather than replaced, so each keeps its view and state
                    // once shown. A fragment that was never added is added here instead of shown.
                    if (to.isAdded()) {
                        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
                        tx.hide(from);
                        tx.show(to);
                        tx.commit();
                    } else {
                        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
                        tx.hide(from);
                        tx.add(R.id.container, to);
                        tx.commit();
                    }
                    // Updated last because the lines above still need the old index to find the
                    // tab to deselect and the fragment to hide.
                    selectedTab = index;
                }
            });
        }
        layerView.setVisibility(View.VISIBLE);
        btn5Daily = (TextView) findViewById(R.id.btn_5_daily);

        refreshAqiNumber();

        View AirExpon_Pm10 = findViewById(R.id.AirExponPm10);
        View AirExpon_Pm25 = findViewById(R.id.AirExponPm25);
        View AirExpon_No2 = findViewById(R.id.AirExponNo2);
        View AirExpon_So2 = findViewById(R.id.AirExponSo2);
        View AirExpon_Co = findViewById(R.id.AirExponCo);
        View AirExpon_O3 = findViewById(R.id.AirExponO3);

        // TextView.setTextSize treats these plain numbers as sp.
        int hTextSize = 12;
        int cTextSize = 18;
        // Each label is shown as the tile header and is also the key used to look up that gas's
        // thresholds.
        bindIndexItem(AirExpon_Pm10, "PM10", weatherInfo.getAqiInfo().getPm10(), hTextSize, cTextSize);
        bindIndexItem(AirExpon_Pm25, "PM2.5", weatherInfo.getAqiInfo().getPm25(), hTextSize, cTextSize);
        bindIndexItem(AirExpon_No2, "NO2", weatherInfo.getAqiInfo().getNo2(), hTextSize, cTextSize);
        bindIndexItem(AirExpon_So2, "SO2", weatherInfo.getAqiInfo().getSo2(), hTextSize, cTextSize);
        bindIndexItem(AirExpon_Co, "CO", weatherInfo.getAqiInfo().getCo(), hTextSize, cTextSize);
        bindIndexItem(AirExpon_O3, "O3", weatherInfo.getAqiInfo().getO3(), hTextSize, cTextSize);

        ReadModeViews.setBackgroundResources(ReadModeTheme.LAYER_BACKGROUND, layerView);
        adjustTitleMargin();
        adjustEmptyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        DisplayUtils.setStatusBarMode(this, false);
    }

    private void onBackClicked(View v) {
        finish();
    }

    public final void adjustEmptyView() {
        final View scrollView = findViewById(R.id.nestScrollView_aqiNew);
        final View scrollChild = findViewById(R.id.scroll_child);
        final View emptyView = findViewById(R.id.empty_view);


        // Posted so it runs after layout, when both heights are measured. If the scroll view is
        // taller than its content, the empty view grows to fill the gap; for example, a 1800 px
        // container and a 1500 px child give a 300 px filler. Otherwise its height is left alone.
        // The cast requires the empty view to sit in a LinearLayout.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                int scrollContainerHeight = scrollView.getHeight();
                int scrollChildHeight = scrollChild.getHeight();
                if (scrollContainerHeight > scrollChildHeight) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyView.getLayoutParams();
                    layoutParams.height = (scrollContainerHeight - scrollChildHeight);
                    emptyView.setLayoutParams(layoutParams);
                }
            }
        });


    }

    public final void adjustTitleMargin() {
        // Only when DisplayUtils.needsTopMargin returns false is the title pushed down by the
        // status bar height; otherwise the layout's margin stays.
        if (!DisplayUtils.needsTopMargin(this)) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
            layoutParams.topMargin = WeatherStore.getStatusBarHeight(this);
            titleLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Shows the index clamped to 500, so 620 displays as 500 and the description is computed from
     * the clamped value; lower values pass through unchanged.
     */
    public final void refreshAqiNumber() {
        int value = aqiValue;
        if (value > 500) {
            value = 500;
        }
        airQualityNumView.setText("" + value);
        airQualityDescView.setText("空气质量:" + AqiUtils.getAqiDescription(this, value));
    }

    /**
     * Uses the same breakpoints as the detail page up to 300; anything above 300, including values
     * beyond 500, gets the highest-severity text.
     */
    public final String getAqiLevelText() {
        if (aqiValue <= 50) {
            return getResources().getString(R.string.aqi_excellent_word);
        }
        if (aqiValue <= 100) {
            return getResources().getString(R.string.aqi_fine_word);
        }
        if (aqiValue <= 150) {
            return getResources().getString(R.string.aqi_light_word);
        }
        if (aqiValue <= 200) {
            return getResources().getString(R.string.aqi_mild_word);
        }
        if (aqiValue <= 300) {
            return getResources().getString(R.string.aqi_serious_word);
        } else {
            return getResources().getString(R.string.aqi_high_serious_word);
        }
    }

    @Override
    public void initData() {
        // The city is the position the weather page sends as DATA_KEY (else the current page), with
        // the same aqi, pm25, pm10 fallback as AqiActivity. If none parses, aqiValue stays 0.
        int cityIndex = getIntent().getIntExtra("DATA_KEY", AppConfig.currentCityIndex);
        weatherInfo = WeatherStore.getWeatherInfoMap().get(WeatherStore.getCityList().get(cityIndex));
        String aqi = weatherInfo.getAqiInfo().getAqi();
        String pm25 = weatherInfo.getAqiInfo().getPm25();
        String pm10 = weatherInfo.getAqiInfo().getPm10();
        try {
            aqiValue = Integer.parseInt(aqi);
        } catch (Exception e) {
            try {
                aqiValue = Integer.parseInt(pm25);
            } catch (Exception e2) {
                try {
                    aqiValue = Integer.parseInt(pm10);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        }
    }

    @Override
    public void initAd() {
        // No bottom ad is created when ads are disabled.
        if (AdManager.getInstance().isAdDisabled()) {
            return;
        }
        //底部广告
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.ad_rl);
        HourlyBottomAd bottomAd = new HourlyBottomAd(this);
        bottomAd.showAd(rl);
    }

    @Override
    public void initListener() {
        findViewById(R.id.ib_aqi_back).setOnClickListener(this::onBackClicked);
    }

    @Override
    public String getPageName() {
        return "污染指数页面";
    }

    @Override
    public boolean isSupportFinishAnim() {
        return false;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Picks a tile background from the gas's levelList, whose entries 1 to 5 are checked in order
     * as upper bounds. For example, with entry 1 at 50 and entry 2 at 150, a value of 80 gets the
     * fine background. A value above entry 5 gets the serious background, and a null gasInfo gets
     * the excellent one. The list needs at least six entries.
     */
    public final int getItemBackground(GasInfo gasInfo, int value) {
        if (gasInfo == null) {
            return R.drawable.aqi_item_excellent;
        }
        List<Integer> levelList = gasInfo.getLevelList();
        if (value <= levelList.get(1)) {
            return R.drawable.aqi_item_excellent;
        }
        if (value <= levelList.get(2)) {
            return R.drawable.aqi_item_fine;
        }
        if (value <= levelList.get(3)) {
            return R.drawable.aqi_item_mild;
        }
        if (value <= levelList.get(4)) {
            return R.drawable.aqi_item_moderate;
        }
        if (value <= levelList.get(5)) {
            return R.drawable.aqi_item_severe;
        } else {
            return R.drawable.aqi_item_serious;
        }
    }

    /**
     * True only when the value exceeds entry 6 of levelList, so that list needs seven entries; a
     * null gasInfo never counts as over the limit.
     */
    public final boolean isOverLimit(GasInfo gasInfo, int value) {
        if (gasInfo == null) {
            return false;
        }
        List<Integer> levelList = gasInfo.getLevelList();
        if (value > levelList.get(6)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Binds one pollutant tile. valueStr is parsed as a double and truncated, so "35.7" uses 35
     * for the thresholds while the text still shows 35.7. A null or unparseable value becomes 0
     * and shows "0". When isOverLimit holds, the content shows a fixed over-limit label instead of
     * the number.
     */
    public final void bindIndexItem(View rootview, String name, String valueStr, int headSize, int contentSize) {
        TextView headTv, contentTv;
        View defaultView;
        if (childViewMap.containsKey(rootview)) {
            List<View> childViewList = childViewMap.get(rootview);
            headTv = (TextView) childViewList.get(0);
            contentTv = (TextView) childViewList.get(1);
            defaultView = childViewList.get(2);
        } else {
            headTv = (TextView) rootview.findViewById(R.id.head_tv);
            contentTv = (TextView) rootview.findViewById(R.id.content_tv);
            defaultView = rootview.findViewById(R.id.item_bg);
            List<View> childViewList = new ArrayList<>();
            childViewList.add(headTv);
            childViewList.add(contentTv);
            childViewList.add(defaultView);
            childViewMap.put(rootview, childViewList);
        }

        headTv.setTextSize(headSize);
        contentTv.setTextSize(contentSize);

        int value;
        try {
            value = (int) Double.parseDouble(valueStr);
        } catch (Exception e) {
            value = 0;
            valueStr = "0";
        }
        int background = getItemBackground(GasInfoCollections.getGasInfo(name), value);
        defaultView.setBackgroundResource(background);
        headTv.setText(name);
        if (isOverLimit(GasInfoCollections.getGasInfo(name), value)) {
            contentTv.setText("爆表");
        } else {
            contentTv.setText(valueStr);
        }

    }
}
