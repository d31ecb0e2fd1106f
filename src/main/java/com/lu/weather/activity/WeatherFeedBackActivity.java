/*
 * Adds a QQ group button to the feedback screen. onCreate sets the layout and then calls initView,
 * which builds the parent's views and a confirmation dialog. The button opens that dialog and is
 * hidden outside Chinese locales. Confirming tries the QQ app and falls back to QQ's web client in
 * the browser.
 */
package com.lu.weather.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lu.feedback.activity.FeedBackActivity;
import com.lu.weatherlib.R;

import app.weather.util.WeatherStore;

public class WeatherFeedBackActivity extends FeedBackActivity {
    public void initView() {
        super.initViews();
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("打开QQ立即加入？")
                .setPositiveButton("打开QQ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // A missing QQ package becomes an exception with a message, so the
                            // catch block shows it as a toast. A failing startActivity for the
                            // deep link lands in the same catch. There its message is shown only
                            // if non-empty and the web client is opened instead.
                            if (!WeatherStore.isPackageInstalled(WeatherFeedBackActivity.this, "com.tencent.mobileqq")) {
                                throw new Exception("手机QQ版本过低");
                            }
                            Intent intent = new Intent();
                            intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3DQQ_GROUP_KEY_PLACEHOLDER"));
                            startActivity(intent);

                        } catch (Exception e) {
                            String message = e.getMessage();
                            if (!TextUtils.isEmpty(message)) {
                                Toast.makeText(WeatherFeedBackActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("http://w.qq.com"));
                            startActivity(intent);
                        }

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();

        // Only the visibility changes; the click listener below is still attached.
        if (!WeatherStore.isChineseLocale()){
            findViewById(R.id.btn_QQ).setVisibility(View.GONE);
        }
        findViewById(R.id.btn_QQ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up btn_QQ in it.
        setContentView(R.layout.layout_activity_set_feeedback);
        initView();
    }
}
