/*
 * Settings page where the user can switch to the basic-function preview mode. The switch state
 * lives only in checked. Leaving through the back button or the back key goes through
 * finishWithResult. When checked is true, that method opens PreviewModeActivity, stores false
 * under the normal-display preference key and posts a signed stats request before finishing. The
 * listener passed to start is kept in a static field and is called from onDestroy, and only when
 * the switch ended up on.
 */
package com.valletix.calendar.function.preview;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.base.MyApplication;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.frame.KActivity;
import com.lu.base.BaseApplication;
import com.lu.weather.view.SwitchButton;

import java.util.HashMap;
import java.util.UUID;

import ad.params.ParamUtils;
import app.device.DisplayUtils;
import app.config.ShowConfig;
import app.device.DensityUtils;
import app.device.DeviceInfoCache;
import app.device.HttpParams;
import app.network.CalendarApiClient;
import app.network.callback.ApiCallbacks;
import app.common.SpUtils;

import okhttp3.ResponseBody;

public class BasicFunctionSetActivity extends KActivity implements View.OnClickListener {

    private SwitchButton switchButton;
    private TextView summaryView;
    /**
     * Starts false on each creation and is pushed into the switch in initView, so the page opens
     * with the switch off.
     */
    private boolean checked = false;
    /**
     * Static so start can hand the listener over without Intent extras; each call to start
     * replaces it, and it stays set after the page closes.
     */
    private static OnResultListener callback;


    public static void start(Context context, OnResultListener resultListener) {
        Intent intent = new Intent(context, BasicFunctionSetActivity.class);
        context.startActivity(intent);
        // Set after startActivity; the new page reads callback only in onDestroy, so this order
        // does not matter here.
        callback = resultListener;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                // Only records the state; nothing acts on it until the page is left.
                checked = isChecked;
            }
        });
    }

    @Override
    public void applyStatusBarColor() {
        DisplayUtils.setStatusBarColor(this, getResources().getColor(R.color.status_bar_view));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_basic_function_set);
        switchButton = findViewById(R.id.sb_common);
        switchButton.setChecked(checked);
        summaryView = findViewById(R.id.tv_function_summary);
        summaryView.setText(loadTitle());
        customStatusBar = true;
    }

    @Override
    public void onClick(View v) {
        // Drops a rapid repeat tap, so a double click cannot run finishWithResult twice.
        if (FastClickUtil.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.btn_back) {
            finishWithResult();
        }
    }

    private void finishWithResult() {
        // With the switch off, leaving just closes the page with no side effects.
        if (checked) {
            Intent intent = new Intent(this, PreviewModeActivity.class);
            startActivity(intent);
            // Persists the mode choice locally; the stats request that follows has empty
            // callbacks, so its outcome does not affect this value.
            SpUtils.putBoolean(this, ShowConfig.showNormalKey, false);
            submitStats();
        }
        finish();
    }


    private String loadTitle() {
        Resources resources = MyApplication.getInstance().getResources();
        return resources.getString(R.string.theme_intro_common_pm);
    }

    @Override
    protected boolean isAdUmBaiduCount() {
        return false;
    }

    @Override
    protected String getPageName() {
        return "基本功能模式设置页面";
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void initAd() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Fires only for a checked switch, so the listener is never called with false.
        if (checked && callback != null) {
            callback.onResult(checked);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as the back button, and super.onKeyDown still runs
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();

        }
        return super.onKeyDown(keyCode, event);
    }

    private void submitStats() {
        long currentTimeMillis = System.currentTimeMillis();

        // A fresh random UUID with its dashes removed (32 hex characters), so the id differs on
        // every submission.
        String deviceId = UUID.randomUUID().toString().replace("-", "");
        String appVersion = DensityUtils.getVersionName(BaseApplication.getAppContext(), BaseApplication.getAppContext().getPackageName());
        String packageName = getPackageName();
        String channelName = DeviceInfoCache.getInstance().getBuildId(getApplicationContext());
        // The token is built from exactly the values placed in params below, including the same
        // millisecond timestamp.
        String token = signToken(deviceId, appVersion, packageName, channelName, currentTimeMillis);


        HashMap<String, String> params = HttpParams.newHashMap(8);
        params.put("deviceId", deviceId);
        params.put("version", appVersion);
        params.put("packageName", packageName);
        params.put("channelName", channelName);
        // The same millisecond value used in the signature, sent as a decimal string, e.g. 12345
        // becomes "12345".
        params.put("timer", currentTimeMillis + "");
        // Lower-cased after signing, so the sent token is lowercase whatever case ParamUtils.hash
        // returns.
        params.put("token", token.toLowerCase());
        params.put("os", "android");

        // Both callbacks are empty, so the response and any error are ignored.
        CalendarApiClient.getInstance().enqueueBasicModel(params, new ApiCallbacks.ResultListener<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody s) {

            }

            @Override
            public void onError(String exception) {

            }
        });
    }

    /**
     * 拼接请求参数与盐值后生成签名
     */
    private String signToken(String va, String vb, String packageName, String channelName, long timer) {
        // Appends device id, version, package, channel, timer and then the salt with no
        // separators, and hashes the joined string.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(va);
        stringBuilder.append(vb);
        stringBuilder.append(packageName);
        stringBuilder.append(channelName);
        stringBuilder.append(timer);
        stringBuilder.append("YOUR_TOKEN_SALT");
        return ParamUtils.hash(stringBuilder.toString());
    }

    /**
     * Receives the outcome of the basic-mode page; from this activity show is only ever true.
     */
    public interface OnResultListener {

        void onResult(boolean show);
    }
}
