/*
 * Edits two usage counters kept in AdTestConfig: days of use and minutes of use. onCreate fills
 * each field from its stored value. Each save button then passes its own field's text to the
 * matching setter.
 */
package com.lu.figerflyads.test;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lu.figerflyads.R;

import app.adtest.AdTestConfig;

public class TestUserUseTimeSetActivity extends TestBaseActivity {

    public EditText useDayInput;
    public EditText useMinuteInput;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_user_use_time;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.bt_use_day == v.getId()) {
            // The toast appears before the setter runs. The text is passed as typed, with no
            // parsing or empty check in this method.
            Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
            AdTestConfig.setUseDay(useDayInput.getText().toString());
        } else if (R.id.bt_use_minute == v.getId()) {
            Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
            AdTestConfig.setUseMinute(useMinuteInput.getText().toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.bt_use_day).setOnClickListener(this);
        findViewById(R.id.bt_use_minute).setOnClickListener(this);

        useDayInput = (EditText) findViewById(R.id.et_use_day);
        // Appending "" turns the stored number into display text; e.g. 3 becomes "3".
        useDayInput.setText(AdTestConfig.getUseDay() + "");

        useMinuteInput = (EditText) findViewById(R.id.et_use_minute);
        useMinuteInput.setText(AdTestConfig.getUseMinutes(true) + "");
    }

    @Override
    public String getPageTitle() {
        return "用户使用时间设置界面";
    }
}
