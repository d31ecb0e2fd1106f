package com.valletix.calendar.function.more;

import android.view.View;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.frame.KActivity;
import com.lu.news.activity.MyCollectionActivity;
import com.lu.news.activity.MyHistoryActivity;

import app.ad.AppHelper;
import lib.calendar.core.module.stats.EventStats;
import app.device.DisplayUtils;

/**
 * Opens the news collection and history screens.
 */
public class NewsSetActivity extends KActivity implements View.OnClickListener {

    public TextView historyView;
    public TextView collectionView;
    public BaseTitleBar titleBar;

    public BaseTitleBar.BackClickListener backListener = new BaseTitleBar.BackClickListener() {
        @Override
        public void onBack() {
            finish();
        }
    };

    @Override
    public void initData() {

    }

    @Override
    public void initAd() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_news;
    }

    @Override
    public String getPageName() {
        return "NewsSetActivity";
    }

    @Override
    public void initListener() {
        titleBar.setOnBackClickListener(backListener);
        collectionView.setOnClickListener(this);
        historyView.setOnClickListener(this);
    }

    @Override
    public void initView() {

        customStatusBar = true;
        DisplayUtils.setStatusBarColor(this, getResources().getColor(R.color.color_FFFFFF), 1);

        titleBar = (BaseTitleBar) findView(R.id.title_bar);
        collectionView = findViewById(R.id.tv_collection);
        historyView = findViewById(R.id.tv_history);

        titleBar.setVisibleBack(View.VISIBLE);
        titleBar.setVisiableLine(true);
        titleBar.setTitleLeftText(R.string.main_news_manage);
    }

    @Override
    public void onClick(View view) {
        // Repeated taps within FastClickUtil's window are dropped, so only one screen is launched.
        if (FastClickUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.tv_collection:
                EventStats.trackEvent("More_Set_NewsSetting_Collection");
                // Both entries pass "calendar" as the third argument to createLaunchIntent.
                startActivity(AppHelper.createLaunchIntent(NewsSetActivity.this, MyCollectionActivity.class, "calendar"));

                break;
            case R.id.tv_history:
                EventStats.trackEvent("More_Set_NewsSetting_History");
                startActivity(AppHelper.createLaunchIntent(NewsSetActivity.this, MyHistoryActivity.class, "calendar"));

                break;
        }
    }

}
