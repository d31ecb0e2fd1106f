package com.lu.push.huawei.service;

import android.text.TextUtils;

import com.huawei.hms.push.HmsMessageService;
import com.lu.base.BaseApplication;

import app.device.Logger;
import app.push.PushIdentity;

public class HuaweiPushService extends HmsMessageService {

    @Override
    public void onNewToken(String s) {

        if (BaseApplication.isSdkInitialized()) {
            Logger.i("华为推送 regId:" + s);
        }

        // Null or empty tokens never reach updateRegId. The token is logged only after the SDK is
        // initialized.
        if (!TextUtils.isEmpty(s)) {
            PushIdentity.getInstance().updateRegId(s);
        }
    }
}
