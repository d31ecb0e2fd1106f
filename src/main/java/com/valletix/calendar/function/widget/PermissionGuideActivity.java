/*
 * Shows a full-width guide window anchored to the bottom, with a close button. Its text depends on
 * the device type and, for one device type, on the Android version. launchGuide starts it.
 * initListener looks up views that exist only after initView has set the content view, so initView
 * must run first. Before the text is shown, one app name inside it is replaced with the current
 * app_name when the two differ.
 */
package com.valletix.calendar.function.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.valletix.calendar.common.utils.FastClickUtil;
import com.lu.calendar.R;
import com.lu.recommendapp.activity.base.BaseActivity;

import app.device.DensityUtils;

public class PermissionGuideActivity extends BaseActivity {

    /**
     * Filled in by initView and shown in tv_guide_text.
     */
    public String guideText;

    public static void launchGuide(Activity activity) {
        Intent intent = new Intent(activity, PermissionGuideActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                finish();
            }
        });

        findViewById(R.id.ll_content).setOnTouchListener(null);
    }


    @Override
    public void initView() {
        overridePendingTransition(2130772040, 2130772041);
        setContentView(2131492934);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Sizing the window to match its parent and setting bottom gravity places the content at
        // the bottom of the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.BOTTOM);
        TextView mTvGuide = findViewById(R.id.tv_guide_text);

        // The type is matched by case-sensitive substring, so "HUAWEI" would not match "huawei".
        // huawei splits by API level: P and above, M up to P, and older. meizu and 360 each get
        // their own string. Any other type, or an empty one, gets the same default string as older
        // huawei devices.
        String deviceType = DensityUtils.getDeviceType();
        if (!TextUtils.isEmpty(deviceType)) {
            if (deviceType.contains("huawei")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    guideText = getString(2131821639);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    guideText = getString(2131821638);
                } else {
                    guideText = getString(2131821006);
                }
            } else if (deviceType.contains("meizu")) {
                guideText = getString(2131821007);
            } else if (deviceType.contains("360")) {
                guideText = getString(2131821637);
            } else {
                guideText = getString(2131821006);
            }
        } else {
            guideText = getString(2131821006);
        }

        // The replacement happens only when the two names differ and the text contains the old
        // one; String.replace then changes every occurrence.
        String oldName = getString(2131821901);
        String newName = getString(com.lu.calendar.R.string.app_name);
        if (!oldName.equals(newName)) {
            if (guideText.contains(oldName)) {
                guideText = guideText.replace(oldName, newName);
            }
        }
        mTvGuide.setText(guideText);
    }

    @Override
    public void initAd() {

    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is turned off for this screen.
        return false;
    }

    @Override
    public String getPageName() {
        return "权限引导界面";
    }

}
