/*
 * Receives new push tokens from the Huawei HMS messaging service, logs each one only when the SDK
 * is initialized, and passes non-empty tokens to PushIdentity as the registration ID.
 */
package com.lu.push.huawei.service;

import android.text.TextUtils;

import com.huawei.hms.push.HmsMessageService;
import com.lu.base.BaseApplication;

import app.device.Logger;
import app.push.PushIdentity;

public class HuaweiPushService extends HmsMessageService {

    @Override
    public void onNewToken(String token) {

        if (BaseApplication.isSdkInitialized()) {
            Logger.i("华为推送 regId:" + token);
        }

        if (!TextUtils.isEmpty(token)) {
            PushIdentity.getInstance().updateRegId(token);
        }
    }
}
