/*
 * Settings page for the normal-function mode, opened from the preview page. It holds a mode
 * switch, the tv_icp link and three agreement items, each of which opens PrivacyActivity with a
 * fixed page address. Turning the switch on changes no stored setting. Instead it shows a
 * non-cancelable PrivacyDialogController whose dismiss listener turns the switch back off, so
 * checked is true only while that dialog is up. onPause calls dismissIfHidden on the dialog when
 * it exists.
 */
package com.valletix.calendar.function.preview;

import android.view.KeyEvent;
import android.view.View;

import com.valletix.calendar.R;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.frame.KActivity;
import com.lu.figerflyads.permission.activity.PrivacyActivity;
import com.lu.recommendapp.view.SettingItem;
import com.lu.weather.view.SwitchButton;

import app.dialog.privacy.PrivacyDialogController;

public class NormalFunctionSetActivity extends KActivity implements View.OnClickListener,
        BaseTitleBar.BackClickListener {

    private BaseTitleBar titleBar;
    private SwitchButton switchButton;
    private boolean checked = false;
    private SettingItem privacyItem;

    private SettingItem serviceItem;

    private SettingItem partnersItem;

    private PrivacyDialogController loadingDialog;

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The title bar's back arrow comes through onBack, which just finishes.
        titleBar.setOnBackClickListener(this);
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                checked = isChecked;
                // Only the off-to-on change opens the dialog; switching off, including the reset
                // done on dismiss, does nothing further.
                if (checked) {
                    showLoadingDialog();
                }
            }
        });
        // tv_icp gets its listener here, while the three setting items get theirs in initView; all
        // of them route to onClick.
        findViewById(R.id.tv_icp).setOnClickListener(this);

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_normal_function_set);
        titleBar = (BaseTitleBar) findView(R.id.fv_normal_function_title);
        titleBar.setVisiableLine(true);
        titleBar.setTitleLeftText(R.string.normal_pattern_set);
        switchButton = findViewById(R.id.sb_common);
        switchButton.setChecked(checked);
        privacyItem = findViewById(R.id.si_privacy);
        serviceItem = findViewById(R.id.si_service);
        partnersItem = findViewById(R.id.si_partners);
        privacyItem.setOnClickListener(this);
        serviceItem.setOnClickListener(this);
        partnersItem.setOnClickListener(this);
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            // This activity registers no listener on btn_back itself, so this case is reached only
            // if something else routes that view here.
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_icp:
                PrivacyActivity.start(this, "", "https://beian.miit.gov.cn/");
                break;
            case R.id.si_privacy:
                String privacyUrl = "https://www.app-docs.example/page_news/protocol/privacy_calendar.html";
                PrivacyActivity.start(this, "", privacyUrl);

                break;
            case R.id.si_service:
                String serviceUrl = "https://www.app-docs.example/page_news/protocol/common_service.jsp?appName=calendar_common";
                PrivacyActivity.start(this, "", serviceUrl);
                break;
            case R.id.si_partners:
                String partnersUrl = "https://www.app-docs.example/page_weather/protocol/partners_info.html";
                PrivacyActivity.start(this, "", partnersUrl);
                break;
            default:
                break;
        }
    }

    private void showLoadingDialog() {
        // Created once and reused, so repeated toggles share one controller and its settings.
        if (loadingDialog == null) {
            loadingDialog = new PrivacyDialogController(this);
        }
        loadingDialog.setTitleText(getResources().getString(R.string.txt_day_calendar_week_click_tip));
        loadingDialog.setCancelable(false);
        loadingDialog.onResize(5);
        loadingDialog.show();

        // Re-registered after show on every toggle, replacing the previous listener.
        loadingDialog.setDismissListener(new PrivacyDialogController.DismissListener() {
            @Override
            public void onDismiss() {
                //消失时，恢复状态
                checked = false;
                switchButton.setChecked(checked);
            }
        });
    }

    @Override
    protected boolean isAdUmBaiduCount() {
        return false;
    }

    @Override
    protected String getPageName() {
        return "正常功能模式设置页面";
    }

    @Override
    public void initAd() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // finish runs first and super.onKeyDown still handles the key afterwards.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Null until the switch has been turned on at least once.
        if (loadingDialog != null) {
            loadingDialog.dismissIfHidden();
        }
    }
}
