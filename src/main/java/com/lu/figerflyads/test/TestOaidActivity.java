/*
 * Shows two OAID values side by side and reports whether they match. One is the value cached in
 * shared preferences under "oa_id"; the other is fetched fresh through OaidHelper. loadOaid shows
 * the cached value first and starts the fetch. The callback then fills the second view and
 * compares the two strings.
 */
package com.lu.figerflyads.test;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lu.base.BaseApplication;
import com.lu.figerflyads.R;

import app.common.SpUtils;
import app.core.oaid.OaidHelper;
import app.device.DisplayUtils;

public class TestOaidActivity extends FragmentActivity {

    public TextView sdkOaidView;
    public TextView selfOaidView;
    public TextView oaidEqualsView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen extends FragmentActivity directly rather than TestBaseActivity, so it sets
        // its own layout, status color and title text.
        setContentView(R.layout.activity_test_oaid);
        DisplayUtils.setColor(this, Color.parseColor("#333333"));

        ((TextView) findViewById(R.id.tvNewsTitle)).setText("OAID测试");

        sdkOaidView = (TextView) findViewById(R.id.tv_oaid_sdk);
        selfOaidView = (TextView) findViewById(R.id.tv_oaid_self);
        oaidEqualsView = (TextView) findViewById(R.id.tv_oaid_equals);

        loadOaid();
    }

    public final void loadOaid() {
        // The default text is returned when nothing is stored, so a missing cache shows that
        // placeholder in the first view.
        final String oaid = SpUtils.getString(BaseApplication.getAppContext(), "oa_id", "-sdk--sp没有oaid----");
        sdkOaidView.setText(oaid);
        new OaidHelper().getOaid(BaseApplication.getAppContext(), new OaidHelper.OaidCallback() {
            @Override
            public void onResult(final String id, boolean limitTracking) {
                // A null or empty fetched id is always reported as not matching, whatever the
                // cached value is.
                if (TextUtils.isEmpty(id)) {
                    selfOaidView.setText("-self--获取oaid值为空----");
                    oaidEqualsView.setText("不相同");
                } else  {
                    selfOaidView.setText(id);

                    // The comparison is exact and case-sensitive through String.equals, and the
                    // result is written straight into the views from the callback.
                    if (id.equals(oaid)) {
                        oaidEqualsView.setText("相同");
                    } else {
                        oaidEqualsView.setText("不相同");
                    }
                }
            }
        });
    }
}
