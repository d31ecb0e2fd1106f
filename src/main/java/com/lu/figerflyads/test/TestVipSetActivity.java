/*
 * Two radio groups set test overrides in AdTestConfig. The first forces the VIP entry shown or
 * hidden, or leaves it to the online setting. The second places the pay dialog's agreement at the
 * top or the bottom. One listener handles both groups by button id. onCreate attaches the
 * listeners before restoreVipOption checks the stored buttons, so restoring also rewrites the
 * stored values.
 */
package com.lu.figerflyads.test;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.lu.figerflyads.R;

import app.adtest.AdTestConfig;

public class TestVipSetActivity extends TestBaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Both groups use this activity as their listener, which relies on their button ids being
     * distinct.
     */
    public RadioGroup vipShowGroup,  agreementTypeGroup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_vip_show;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        applyVipOption(checkedId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vipShowGroup = (RadioGroup) findViewById(R.id.vip_show_hide);
        vipShowGroup.setOnCheckedChangeListener(this);

        agreementTypeGroup = (RadioGroup) findViewById(R.id.agreement_type);
        agreementTypeGroup.setOnCheckedChangeListener(this);

        restoreVipOption();
    }

    public final void applyVipOption(int checkedId) {
        // rb_vip_online clears the override instead of storing a value, and restoreVipOption tests
        // for that empty state first.
        if (checkedId == R.id.rb_vip_online) {
            AdTestConfig.clearVipShowHide();
        } else if (checkedId == R.id.rb_vip_show) {
            AdTestConfig.setVipShowHideShown();
        } else if (checkedId == R.id.rb_vip_hide) {
            AdTestConfig.setVipShowHideHidden();
        } else if (checkedId == R.id.rb_top) {
            // The strings "top" and "bottom" must match what restoreVipOption compares against.
            AdTestConfig.setPayDialogAgreementType("top");
        } else if (checkedId == R.id.rb_bottom) {
            AdTestConfig.setPayDialogAgreementType("bottom");
        }
    }

    public final void restoreVipOption() {
        // If none of the three tests is true, no button in the group is checked and nothing is
        // written back.
        if (AdTestConfig.isVipShowHiddenEmpty()) {
            vipShowGroup.check(R.id.rb_vip_online);
        } else if (AdTestConfig.isVipShowHidden()) {
            vipShowGroup.check(R.id.rb_vip_hide);
        } else if (AdTestConfig.isVipShown()) {
            vipShowGroup.check(R.id.rb_vip_show);
        }

        String type = AdTestConfig.getPayDialogAgreementType();
        // Only "bottom" selects the bottom button. Null or any other value selects top, and the
        // listener then stores "top".
        if ("bottom".equals(type)) {
            agreementTypeGroup.check(R.id.rb_bottom);
        } else {
            agreementTypeGroup.check(R.id.rb_top);
        }
    }

    @Override
    public String getPageTitle() {
        return "设置会员显示或隐藏界面";
    }
}
