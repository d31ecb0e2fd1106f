/*
 * Shows one city's weather alerts in a vertical list. initData takes the WeatherInfo from the
 * launching intent, or else from WeatherStore for the current city. It drops a leading one-hour
 * notice and copies the remaining alerts into alarmsList. initView hands that list to
 * AlarmsAdapter, then sets the title margin and the read-mode backgrounds.
 */
package com.lu.weather.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lu.weather.bean.heweather.AlarmsInfo;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weather.utils.BaseArrayList;
import com.lu.weatherlib.R;

import java.util.ArrayList;
import java.util.List;

import app.device.ViewUtils;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.weather.AppConfig;
import app.weather.adapter.AlarmsAdapter;
import app.weather.util.WeatherStore;
import ad.params.AdManager;
import app.device.DisplayUtils;

public class AlarmsActivity extends BaseActivity {

    public ImageView backButton;
    public RecyclerView alarmsRecycler;
    public AlarmsAdapter alarmsAdapter;
    /**
     * Starts empty, so the adapter receives a list even when no WeatherInfo or no alerts are
     * found.
     */
    public List<AlarmsInfo> alarmsList = new ArrayList<>();
    public WeatherInfo weatherInfo;

    public View layerView;
    public FrameLayout alarmsFrame;
    public RelativeLayout titleLayout;

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            weatherInfo = (WeatherInfo) intent.getSerializableExtra("weatherInfo");
        }
        if (weatherInfo == null) {
            // With no WeatherInfo extra, the city at index AppConfig.currentCityIndex of the saved
            // list is used as the map key.
            weatherInfo = WeatherStore.getWeatherInfoMap().get(WeatherStore.getCityList().get(AppConfig.currentCityIndex));
        }

        if (null != weatherInfo) {
            BaseArrayList<AlarmsInfo> alarmsInfoArrayList = weatherInfo.getAlarmsInfoList();
            if (alarmsInfoArrayList != null && alarmsInfoArrayList.size() > 0) {
                //过滤掉“未来1小时通知”
                AlarmsInfo alarmsInfo = alarmsInfoArrayList.get(0);
                if (alarmsInfo != null && "未来1小时通知".equals(alarmsInfo.getType())) {
                    alarmsInfoArrayList.remove(0);
                }
                // Copies the entries left after the optional removal, in their original order.
                alarmsList.addAll(alarmsInfoArrayList.getArrayList());

                // Non-members get one extra item of alarm type 2 at the end, only when at least
                // one alert remains after filtering.
                if (!alarmsList.isEmpty() && !AdManager.getInstance().isMember()) {
                    alarmsInfo = new AlarmsInfo();
                    alarmsInfo.setAlarmType(2);
                    alarmsList.add(alarmsInfo);
                }
            }
        }
    }

    @Override
    public void initListener() {
        backButton.setOnClickListener(v -> {
            onBackClicked(v);
        });
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_alarms);
        backButton = (ImageView) findViewById(R.id.iv_alarms_back);
        alarmsRecycler = (RecyclerView) findViewById(R.id.rcv_alarms);
        alarmsRecycler.setLayoutManager(new LinearLayoutManager(this));
        alarmsFrame = (FrameLayout) findViewById(R.id.rl_alarms_layout);
        layerView = findViewById(R.id.viewLayer);
        titleLayout = (RelativeLayout) findViewById(R.id.rl_alarms_title);

        alarmsAdapter = new AlarmsAdapter(this);
        alarmsAdapter.setAlarms(alarmsList);
        alarmsRecycler.setAdapter(alarmsAdapter);

        adjustTitleMargin();

        updateReadMode();
    }

    @Override
    public void initAd() {

    }

    /**
     * Swipe-back and the finish animation are both turned off for this page.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean isSupportFinishAnim() {
        return false;
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    @Override
    public String getPageName() {
        return "气象预警页面";
    }

    /**
     * Turns keep-screen-on off each time the page returns to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        DisplayUtils.setKeepScreenOn(this, false);
    }

    /**
     * The layer background is first set to color 0 and then replaced by the read-mode layer color;
     * the frame gets a fixed color resource and the list a rounded-top drawable, all through
     * ReadModeViews.
     */
    @Override
    public void updateReadMode() {
        int layerColorRes = ReadModeTheme.layerColor;
        ViewUtils.setBackgroundColor(layerView, 0);
        ReadModeViews.setBackground(layerColorRes, layerView);

        int bgColorRes = R.color.color_0099ff;
        ReadModeViews.setBackground(bgColorRes, alarmsFrame);

        ReadModeViews.setBackground(R.drawable.bg_top_corner_16dp_day_select, alarmsRecycler);
    }

    /**
     * 调整标题部分的顶部边距
     */
    public final void adjustTitleMargin() {
        if (!DisplayUtils.hasNavigationBar(this)) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) titleLayout
                    .getLayoutParams();
            linearParams.topMargin = WeatherStore.getStatusBarHeight(this);
            titleLayout.setLayoutParams(linearParams);
        }
    }
}
