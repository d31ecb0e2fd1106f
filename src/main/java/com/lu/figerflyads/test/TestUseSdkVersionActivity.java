/*
 * Builds a multi-line text listing the versions of the SDKs bundled with the app, plus the channel
 * id, and shows it in one TextView. Some versions are read at run time from SDK managers, by
 * reflection or from a short-lived client. Others are fixed strings. A few lines appear only for
 * certain device brands or Android versions.
 */
package com.lu.figerflyads.test;

import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import com.alimm.tanx.core.TanxCoreManager;
import com.alimm.tanx.ui.TanxSdkManager;
import com.amap.api.location.AMapLocationClient;
import com.baidu.mobads.sdk.api.AdSettings;
import com.lu.base.BaseApplication;
import com.lu.figerflyads.R;
import com.qq.e.comm.managers.status.SDKStatus;

import app.device.DeviceInfoCache;
import app.device.DensityUtils;
import app.core.device.HeatEngineHelper;
import app.sdk.ad.manager.AdManager;
import app.sdk.ad.manager.AdSdkInitializer;

public class TestUseSdkVersionActivity extends TestBaseActivity {

    public TextView versionText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_use_sdkversion;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        versionText = (TextView) findViewById(R.id.tv_sdk_version);
        showSdkVersions();
    }

    public final void showSdkVersions() {
        // Lines are appended in display order, and each one ends with a newline.
        StringBuffer sb = new StringBuffer();
        AdManager toutiaoAdManager = AdSdkInitializer.getAdManager();
        // getAdManager can return null, and then its line is left out; the TanX line below follows
        // the same rule.
        if (toutiaoAdManager != null) {
            sb.append("头条广告SDK：" + toutiaoAdManager.getSDKVersion() + "\n");
        }
        sb.append("广点通广告SDK：" + SDKStatus.getIntegrationSDKVersion() + "\n");
        sb.append("百度广告SDK：" + AdSettings.getSDKVersion() + "\n");

        TanxCoreManager tanxSdkManager = TanxSdkManager.getInstance();
        if (tanxSdkManager != null) {
            sb.append("TanXSDK：" + tanxSdkManager.getSDKVersion() + "\n");
        }

        sb.append("荣耀广告SDK：1.0.32.300\n");

        String[] devices = new String[] {"huawei", "honor"};
        // This line is added only when the device brand matches one of the two names in the array.
        if (DensityUtils.isAnyBrand(devices)) {
            sb.append("华为广告 SDK：13.4.86.300\n");
        }

        try {
            // Reflection reads a public static field without a compile-time reference to the
            // class. get(null) works because the field is static. If the class or field is
            // missing, or the value is not a String, the catch appends a fixed fallback version.
            Class<?> aClass = Class.forName("com.umeng.common.AnalyticsSdkVersion");
            String sdkVersion = (String) aClass.getField("SDK_VERSION").get(null);
            sb.append("Umeng Common SDK版本：" + sdkVersion + "\n");
        } catch (Exception e) {
            sb.append("Umeng Common SDK版本：9.8.8\n");
        }
        sb.append("友盟推送SDK：6.7.1\n");
        sb.append("友盟分享SDK：7.3.7\n");

        try {
            // Same reflection pattern with another class and field name, and any failure again
            // falls back to a fixed string.
            Class<?> aClass = Class.forName("l.x.d.a");
            String sdkVersion = (String) aClass.getField("VERSION_NAME").get(null);
            sb.append("小米推送SDK：" + sdkVersion + "\n");
        } catch (Exception e) {
            sb.append("小米推送SDK版本：5.9.9\n");
        }

        sb.append("VIVO推送SDK：3.0.0.7\n");

        sb.append("巨量引擎归因 SDK：2.0.0\n");

        sb.append("汇量云热力引擎 SDK：" + HeatEngineHelper.getSdkVersion() + "\n");

        try {
            // Privacy display and agreement are set before the client is built, and the client is
            // destroyed right after its version is read. Any exception leaves the location line
            // out entirely.
            AMapLocationClient.updatePrivacyShow(getApplicationContext(), true, true);
            AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);
            AMapLocationClient aMapLocationClient = new AMapLocationClient(BaseApplication.getAppContext());
            sb.append("高德定位SDK：" + aMapLocationClient.getVersion() + "\n");
            aMapLocationClient.onDestroy();
        } catch (Exception e) {

        }

        // These three lines appear only on Android 10 (API 29) or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            sb.append("华为 OAID SDK：3.4.62.300 \n");
            sb.append("荣耀 OAID SDK：1.0.3.300 \n");
            sb.append("AndroidCN OAID SDK：4.2.12 \n");
        }

        sb.append("阿里支付SDK：15.8.37\n");
        sb.append("友盟 asms SDK：1.8.7\n");
        sb.append("友盟 apm SDK：2.0.6\n");
        sb.append("华为推送SDK：6.12.0.300\n");
        sb.append("oppo推送SDK：3.4.0\n");
        sb.append("华为定位SDK：6.11.0.301\n");
        // The channel id is read from DeviceInfoCache with the application context, and the whole
        // buffer is set on the view once, at the end.
        sb.append("app渠道号：" + DeviceInfoCache.getInstance().getBuildId(getApplicationContext()) + "\n");
        versionText.setText(sb.toString());
    }

    @Override
    public String getPageTitle() {
        return "使用SDK版本号";
    }
}
