/*
 * Shows a promotion screen with a title and description taken from the intent and a download
 * button that logs a ClickOutsideAppAd event, then launches or installs the package through
 * AppHelper and closes. The close button and the back key both just finish the screen.
 */
package com.lu.recommendapp.promotion;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lu.recommendapp.R;

import app.core.stats.event.EventTracker;
import app.utils.AppHelper;

/**
 * promotion activity
 */
public class PromotionWifiActivity extends Activity {

    public String packageName;
    public String packageUrl;
    public String packageUrlBak;
    public String packageTitle;
    public String packageDes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        packageName = getIntent().getStringExtra("com.lu.EXTRA_PACKAGE_NAME");
        packageUrl = getIntent().getStringExtra("com.lu.EXTRA_PACKAGE_URL");
        packageUrlBak = getIntent().getStringExtra("com.lu.EXTRA_PACKAGE_URLBAK");
        packageTitle = getIntent().getStringExtra("com.lu.EXTRA_PACKAGE_TITLE");
        packageDes = getIntent().getStringExtra("com.lu.EXTRA_PACKAGE_DES");

        // A missing or empty name, title or description finishes the screen before any layout is
        // set; the URLs are not checked and reach launchOrInstall as given.
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(packageTitle) || TextUtils.isEmpty(packageDes)) {
            finish();
            return;
        }

        setContentView(R.layout.promotion_connect_wifi);
        Button btDownload = (Button) findViewById(R.id.download);
        btDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged before the launch call, so it is counted whatever the launch
                // does.
                EventTracker.onEvent(PromotionWifiActivity.this,"ClickOutsideAppAd");
                onDownloadClick(PromotionWifiActivity.this);
            }
        });

        ImageView ivClose = (ImageView) findViewById(R.id.closeBtn);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the close button down the same path as the back key.
                onBackPressed();
            }
        });

        TextView title = (TextView) findViewById(R.id.titleText);
        title.setText(packageTitle);
        TextView des = (TextView) findViewById(R.id.appInfoText);
        des.setText(packageDes);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    public static void onDownloadClick(PromotionWifiActivity promotionWifiActivity) {
        promotionWifiActivity.startDownload();
    }

    public final void startDownload() {
        // finish() runs right after launchOrInstall, so the screen closes in every case.
        AppHelper.launchOrInstall(this, packageName, packageUrl, packageUrlBak);
        finish();
    }
}
