/*
 * Lets a tester choose how location lookups behave and stores the choice in LocationTestConfig,
 * LocationSearchTestConfig and HwLocationTestConfig. onCreate reads the stored values, checks the
 * matching radio buttons and shows or hides the coordinate and error-code panels. Because the
 * listeners are attached first, every restoring check also runs onCheckedChanged, which writes the
 * choice straight back. The location mode lives in a single integer: 0 means success, -100 means
 * success with hand-entered coordinates, and any other value means failure with that code. A
 * failure code is only written when the save button is pressed.
 */
package com.lu.figerflyads.test;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.lu.figerflyads.R;

import app.device.DensityUtils;
import app.device.LocaleUtils;
import app.core.hwlocation.HwLocationTestConfig;
import app.core.location.LocationSearchTestConfig;
import app.core.location.LocationTestConfig;

public class TestLocationSetActivity extends TestBaseActivity implements RadioGroup.OnCheckedChangeListener {

    public RadioGroup locationTestGroup;
    public EditText errorCodeInput;
    public View locationFailerLayout;
    public RadioGroup locationSearchTestGroup;
    public RadioGroup hwLocationGroup;
    public View latitudeLayout;
    public View longitudeLayout;
    public EditText longitudeInput;
    public EditText latitudeInput;
    public View saveLatLonButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_location_set;
    }

    /**
     * One listener serves all three radio groups. The button ids differ across groups, so the
     * checked id alone picks the branch and the group argument is not read.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_location_success) {
            longitudeLayout.setVisibility(View.GONE);
            latitudeLayout.setVisibility(View.GONE);
            locationFailerLayout.setVisibility(View.GONE);
            locationSearchTestGroup.setVisibility(View.GONE);
            saveLatLonButton.setVisibility(View.GONE);

            // Success mode writes its code at once, with no save press needed.
            LocationTestConfig.setErrorCode(0);
        } else if (checkedId == R.id.rb_location_success_only_latlon) {
            locationFailerLayout.setVisibility(View.GONE);
            locationSearchTestGroup.setVisibility(View.VISIBLE);

            // -100 marks the coordinates-only mode, and onCreate maps it back to this same button.
            LocationTestConfig.setErrorCode(-100);
            longitudeLayout.setVisibility(View.VISIBLE);
            latitudeLayout.setVisibility(View.VISIBLE);
            saveLatLonButton.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.rb_location_failer) {
            // Failure mode only shows the error-code panel and writes nothing. The stored code
            // changes only when bt_save is pressed, so leaving without saving keeps the previous
            // mode.
            longitudeLayout.setVisibility(View.GONE);
            latitudeLayout.setVisibility(View.GONE);
            locationFailerLayout.setVisibility(View.VISIBLE);
            locationSearchTestGroup.setVisibility(View.GONE);
            saveLatLonButton.setVisibility(View.GONE);
        } else if (checkedId == R.id.rb_location_search_success) {
            // The search and hw-location buttons each write their result immediately and leave the
            // panels untouched.
            LocationSearchTestConfig.setSearchSuccess(true);
        } else if (checkedId == R.id.rb_location_search_failer) {
            LocationSearchTestConfig.setSearchSuccess(false);
        } else if (checkedId == R.id.hw_location_success) {
            HwLocationTestConfig.setLocationResult(HwLocationTestConfig.RESULT_SUCCESS);
        } else if (checkedId == R.id.hw_location_failer) {
            HwLocationTestConfig.setLocationResult(HwLocationTestConfig.RESULT_FAILURE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.bt_save) {
            try {
                // Empty or non-numeric text throws NumberFormatException and falls back to 0,
                // which onCreate reads as success; e.g. "abc" saves 0, while typing -100 selects
                // the coordinates-only mode.
                LocationTestConfig.setErrorCode(Integer.parseInt(errorCodeInput.getText().toString()));
            } catch (Exception e) {
                LocationTestConfig.setErrorCode(0);
            }
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        } else if (v.getId() == R.id.bt_save_lat_lon) {
            // Both fields are passed as raw text in latitude, longitude order, which is the order
            // onCreate expects when it splits getLatLon on a comma.
            LocationTestConfig.saveLatLon(latitudeInput.getText().toString(), longitudeInput.getText().toString());
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationFailerLayout = findViewById(R.id.ll_location_failer);
        errorCodeInput = (EditText) findViewById(R.id.et_error_code);
        locationTestGroup = (RadioGroup) findViewById(R.id.rg_location_test);
        // Listeners are set before the check calls further down, so restoring state passes through
        // onCheckedChanged and rewrites the same values.
        locationTestGroup.setOnCheckedChangeListener(this);
        locationSearchTestGroup = (RadioGroup) findViewById(R.id.rg_location_search_test);
        locationSearchTestGroup.setOnCheckedChangeListener(this);
        findViewById(R.id.bt_save).setOnClickListener(this);

        hwLocationGroup = (RadioGroup) findViewById(R.id.rg_location_hw);
        hwLocationGroup.setOnCheckedChangeListener(this);

        latitudeLayout = findViewById(R.id.ll_latitude);
        longitudeLayout = findViewById(R.id.ll_longitude);
        longitudeInput = (EditText) findViewById(R.id.et_longitude);
        latitudeInput = (EditText) findViewById(R.id.et_latitude);
        saveLatLonButton = findViewById(R.id.bt_save_lat_lon);
        saveLatLonButton.setOnClickListener(this);
        String latLon = LocationTestConfig.getLatLon();
        if (!TextUtils.isEmpty(latLon)) {
            // Limit -1 keeps trailing empty parts, so "31.2," gives ["31.2", ""]. A string without
            // a comma gives one element, and the longitude field is then left empty.
            String[] split = latLon.split(",", -1);
            latitudeInput.setText(split[0]);
            longitudeInput.setText(split.length > 1 ? split[1] : "");
        }

        int errorCode = LocationTestConfig.getErrorCode();
        if (errorCode == 0) {
            locationFailerLayout.setVisibility(View.GONE);
            // This check fires onCheckedChanged, which hides the coordinate views and rewrites 0.
            locationTestGroup.check(R.id.rb_location_success);
        } else if (errorCode == -100) {
            locationFailerLayout.setVisibility(View.GONE);
            locationTestGroup.check(R.id.rb_location_success_only_latlon);
            longitudeLayout.setVisibility(View.VISIBLE);
            latitudeLayout.setVisibility(View.VISIBLE);
            saveLatLonButton.setVisibility(View.VISIBLE);
        } else {
            // Failure mode writes no code through the listener, so the stored value survives and
            // is shown in the input; e.g. a stored 12 is displayed as "12".
            locationTestGroup.check(R.id.rb_location_failer);
            errorCodeInput.setText(errorCode + "");

            locationFailerLayout.setVisibility(View.VISIBLE);
        }

        boolean locationSearchSuccess = LocationSearchTestConfig.isSearchSuccess();
        // Either branch checks a button, so the listener stores the same boolean again.
        locationSearchTestGroup.check(locationSearchSuccess ? R.id.rb_location_search_success : R.id.rb_location_search_failer);

        int hwStatus = HwLocationTestConfig.getLocationResult();
        // Any value other than RESULT_SUCCESS, including an unset one, checks the failure button,
        // and the listener then stores RESULT_FAILURE.
        if (HwLocationTestConfig.RESULT_SUCCESS == hwStatus) {
            hwLocationGroup.check(R.id.hw_location_success);
        } else {
            // 默认失败
            hwLocationGroup.check(R.id.hw_location_failer);
        }
        // The group is hidden only after its state and listener are set, so its stored value is
        // still restored and rewritten even when it is not shown.
        if (!DensityUtils.isBrand("huawei") ||
            Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1 ||
            !LocaleUtils.isChinaRegion()) {
            // 不是华为手机、Android版本小于5.1或地区条件不满足时隐藏华为定位设置
            findViewById(R.id.tv_hw_location).setVisibility(View.GONE);
            findViewById(R.id.rg_location_hw).setVisibility(View.GONE);
        }
    }

    @Override
    public String getPageTitle() {
        return "定位结果码设置";
    }
}
