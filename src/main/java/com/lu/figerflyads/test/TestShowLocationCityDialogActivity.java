/*
 * Binds a two-button radio group to the AdTestConfig location-message-dialog flag. rb_load_ad
 * turns the flag on, and any other button turns it off. onCreate attaches the listener before
 * restoreShowDialogOption checks a button, so restoring writes the same flag back.
 */
package com.lu.figerflyads.test;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.lu.figerflyads.R;

import app.adtest.AdTestConfig;

public class TestShowLocationCityDialogActivity extends TestBaseActivity implements RadioGroup.OnCheckedChangeListener {

    public RadioGroup optionGroup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_show_locationcity_dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        applyShowDialogOption(checkedId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        optionGroup = (RadioGroup) findViewById(R.id.radio_group);
        optionGroup.setOnCheckedChangeListener(this);
        restoreShowDialogOption();
    }

    public final void applyShowDialogOption(int checkedId) {
        // Only rb_load_ad counts as on; every other id, including rb_no_ad, writes false.
        if (checkedId == R.id.rb_load_ad) {
            AdTestConfig.setLocationMsgDialog(true);
        } else {
            AdTestConfig.setLocationMsgDialog(false);
        }
    }

    public final void restoreShowDialogOption() {
        // The stored flag picks the button, and that check then fires applyShowDialogOption with
        // the matching id.
        if (AdTestConfig.isLocationMsgDialogOn()) {
            optionGroup.check(R.id.rb_load_ad);
        } else {
            optionGroup.check(R.id.rb_no_ad);
        }
    }

    @Override
    public String getPageTitle() {
        return "天气界面定位成功后是否显示定位信息弹框";
    }
}
