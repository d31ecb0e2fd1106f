/*
 * Chooses how the weather screen's top ad loads and keeps the choice in AdTestConfig. The options
 * are the online default (a cleared override), a small style or a banner style. The listener is
 * attached before restoreTopAdStyle checks the stored option, so restoring also writes that option
 * again.
 */
package com.lu.figerflyads.test;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.lu.figerflyads.R;

import app.adtest.AdTestConfig;

public class TestWeatherTopAdSetActivity extends TestBaseActivity implements RadioGroup.OnCheckedChangeListener {

    public RadioGroup topAdGroup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_weather_topad;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        applyTopAdStyle(checkedId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        topAdGroup = (RadioGroup) findViewById(R.id.weather_top_bannerad_rg);
        topAdGroup.setOnCheckedChangeListener(this);

        restoreTopAdStyle();
    }

    public final void restoreTopAdStyle() {
        // The empty test comes first so a cleared override shows the online button. Any other
        // state that is not small shows as banner, and the listener then stores banner.
        if (AdTestConfig.isWeatherTopadEmpty()) {
            topAdGroup.check(R.id.rb_weatherTopAd_online);
        } else if (AdTestConfig.isWeatherTopadSmall()) {
            topAdGroup.check(R.id.rb_weather_top_ad_samll);
        } else  {
            topAdGroup.check(R.id.rb_weather_top_ad_banner);
        }
    }

    public final void applyTopAdStyle(int checkId) {
        // The online button clears the stored style instead of writing one, and restoreTopAdStyle
        // reads that back as the empty case.
        if (checkId == R.id.rb_weatherTopAd_online) {
            AdTestConfig.clearWeatherTopad();
        } else if (checkId == R.id.rb_weather_top_ad_samll) {
            AdTestConfig.setWeatherTopadSmall();
        } else if (checkId == R.id.rb_weather_top_ad_banner) {
            AdTestConfig.setWeatherTopadBanner();
        }
    }

    @Override
    public String getPageTitle() {
        return "设置天气顶部广告加载样式界面";
    }
}
