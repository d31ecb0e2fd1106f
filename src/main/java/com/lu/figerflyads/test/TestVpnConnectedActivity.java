/*
 * Binds a two-button radio group to AdTestConfig.setVpnLoadAd and isVpnLoadAd. onCreate attaches
 * the listener before restoreVpnAdOption checks a button, so restoring passes through
 * applyVpnAdOption and writes the same flag back.
 */
package com.lu.figerflyads.test;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.lu.figerflyads.R;

import app.adtest.AdTestConfig;

/**
 * 连接vpn时是否加载广告逻辑
 */
public class TestVpnConnectedActivity extends TestBaseActivity implements RadioGroup.OnCheckedChangeListener {

    public RadioGroup radioGroup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_vpnconnected_loadad;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        applyVpnAdOption(checkedId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(this);

        restoreVpnAdOption();
    }

    public final void applyVpnAdOption(int checkedId) {
        // Only rb_load_ad means true; any other id, including rb_no_ad, writes false.
        if (checkedId == R.id.rb_load_ad) {
            AdTestConfig.setVpnLoadAd(true);
        } else {
            AdTestConfig.setVpnLoadAd(false);
        }
    }

    public final void restoreVpnAdOption() {
        // The stored flag picks the button, and the check then fires the listener with the
        // matching id.
        if (AdTestConfig.isVpnLoadAd()) {
            radioGroup.check(R.id.rb_load_ad);
        } else {
            radioGroup.check(R.id.rb_no_ad);
        }
    }

    @Override
    public String getPageTitle() {
        return "连接vpn是否加载广告";
    }
}
