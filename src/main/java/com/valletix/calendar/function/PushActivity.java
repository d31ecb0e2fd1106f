/*
 * Passes a push click on to the launch screen. It copies the URL and tags weather notification
 * types as coming from weather, clears the activity stack if a background time has been recorded,
 * starts ActStart as a new task and finishes itself.
 */
package com.valletix.calendar.function;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.device.ActivityStack;
import app.lifecycle.ActivityTimer;

/**
 * 推送点击 跳转到启动页面处理数据
 */

public class PushActivity extends Activity {

    /**
     * Only a non-empty URL is copied. The four weather types map to WEATHER_FROM, and any other
     * type adds no "from".
     */
    private Bundle buildExtras() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String type = intent.getStringExtra("notifiType");

        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(url)) {
            bundle.putString("url", url);
        }

        if (ALERT_TYPE.equals(type) || TOMORROW_WEATHER_TYPE.equals(type) || TODAY_WEATHER_TYPE.equals(type) || RAIN_FUTURE_TYPE.equals(type)) {
            bundle.putString("from", WEATHER_FROM);
        }

        return bundle;
    }

    /**
     * Shared with ActStart.readIntentExtras, which applies the same weather mapping to extras that
     * arrive from other sources.
     */
    public static String ALERT_TYPE = "SERVER_ALERT";
    public static String TOMORROW_WEATHER_TYPE = "SERVER_TOMORROWWEATHER";
    public static String TODAY_WEATHER_TYPE = "SERVER_TODAYWEATHER";
    public static String RAIN_FUTURE_TYPE = "SERVER_RAIN_FUTURE";

    public static String WEATHER_FROM = "weather";

    private void openActStart() {
        Intent intent = new Intent(this, ActStart.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(buildExtras());

        long lastBackgroundTime = ActivityTimer.getInstance().getLastBackgroundTime();

        // A recorded background time greater than zero closes all tracked activities before the
        // launch screen starts.
        if (lastBackgroundTime > 0) {
            ActivityStack.finishAll();
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openActStart();
        finish();
    }
}
