/*
 * Handles Umeng notification clicks. It reads the message body as JSON, copies extra.url and
 * extra.from into a Bundle and opens ActStart with it, then finishes on the UI thread.
 */
package com.valletix.calendar.function;

import android.content.Intent;
import android.os.Bundle;

import app.device.Logger;
import com.lu.base.BaseApplication;
import com.umeng.message.UmengNotifyClickActivity;

import org.json.JSONObject;

/**
 * 开启启动页 处理友盟的通知栏点击事件跳转
 */

//友盟
public class UmPushActivity extends UmengNotifyClickActivity {

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        handleNotificationBody(body);
    }

    /**
     * Starting the activity and finishing are posted to the UI thread, so they run there whichever
     * thread delivered the message.
     */
    private void handleNotificationBody(final String body) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startMainActivity(parseExtraBundle(body));
                finish();
            }
        });
    }

    /**
     * Returns null when the JSON has no "extra" object. Any exception while parsing is swallowed
     * and also yields null, so the launch screen then opens without extras.
     */
    private Bundle parseExtraBundle(String body) {
        try {
            JSONObject notificationJson = new JSONObject(body);
            //自定义的JSON格式
            if (notificationJson.has("extra")) {
                JSONObject extraJson = notificationJson.getJSONObject("extra");
                Bundle extraBundle = new Bundle();
                if (extraJson.has("url")) {
                    String notificationUrl = extraJson.getString("url");
                    if (BaseApplication.isSdkInitialized()) {
                        Logger.info("notificationUrl是" + notificationUrl);
                    }
                    extraBundle.putString("url", notificationUrl);
                }
                if (extraJson.has("from")) {
                    extraBundle.putString("from", extraJson.getString("from"));
                }
                return extraBundle;
            }
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Despite its name, this starts the ActStart launch screen. A null bundle launches it with no
     * extras.
     */
    private void startMainActivity(Bundle extraBundle) {
        Intent intent = new Intent(this, ActStart.class);
        if (extraBundle != null) {
            intent.putExtras(extraBundle);
        }
        startActivity(intent);
    }

}
