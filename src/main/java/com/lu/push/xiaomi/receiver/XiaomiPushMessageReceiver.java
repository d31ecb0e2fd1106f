/*
 * Handles Xiaomi push command results. When a register command succeeds, it takes the registration
 * ID from the first command argument, logs it and passes it to PushIdentity. Other commands and
 * failed results only go to the superclass.
 */
package com.lu.push.xiaomi.receiver;

import android.content.Context;

import com.xiaomi.mipush.sdk.ErrorCode;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import app.device.Logger;
import app.push.PushIdentity;

public class XiaomiPushMessageReceiver extends PushMessageReceiver {

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        if (MiPushClient.COMMAND_REGISTER.equals(command)
                && message.getResultCode() == ErrorCode.SUCCESS) {
            String regId = arguments.get(0);

            Logger.i("xiaomi推送 regId:" + regId);
            PushIdentity.getInstance().updateRegId(regId);
        }
    }
}
