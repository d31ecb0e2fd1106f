/*
 * Shows a grid of voice helper entries supplied by VoiceHelperAdapter, with a back control that
 * acts like the system back key.
 */
package com.lu.weather.activity;

import android.view.View;
import android.widget.GridView;

import com.lu.weatherlib.R;

import app.weather.adapter.VoiceHelperAdapter;

public class VoiceHelperActivity extends BaseActivity {
    public VoiceHelperAdapter adapter;
    public GridView gridView;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_voice_helper);
        gridView = ((GridView) findViewById(R.id.voice_helper_gridview));

        // A new adapter is made only on the first initView; if initView runs again, the existing
        // adapter is kept, notified of a data change and attached to the newly inflated grid.
        if (adapter == null) {
            adapter = new VoiceHelperAdapter(this);
        } else {
            adapter.notifyDataSetChanged();
        }
        gridView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        findViewById(R.id.backLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public String getPageName() {
        return "语音助手页面";
    }

    @Override
    public void initAd() {

    }
}
