/*
 * Shows a menu screen with two setting items that both open CollectionInfoDetailActivity, each
 * passing a different type extra. initView inflates its own layout and finds the title bar and the
 * two items, and initListener then wires the back button and both items, so it depends on those
 * views already being found. The back button finishes the activity.
 */
package com.valletix.calendar.function.more;

import android.content.Intent;
import android.view.View;

import com.valletix.calendar.R;
import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.frame.KActivity;
import com.lu.recommendapp.view.SettingItem;

import app.device.DisplayUtils;

/**
 * <p> 个人信息收集界面 </p>
 */
public class AppCollectionInfoActivity extends KActivity implements View.OnClickListener{

    public BaseTitleBar titleBar;
    public SettingItem personalInfoItem, thirdPartyItem;

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtil judges to be a fast double click are ignored, so one rapid
        // double tap does not open the detail screen twice.
        if (FastClickUtil.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        // Both items share this one intent: personal_info_setting adds TYPE_PROCESS and
        // third_collect_info adds TYPE_DEVICE under EXTRA_TYPE; any other view id would still
        // start the detail screen, but without the extra.
        Intent intent = new Intent(this,CollectionInfoDetailActivity.class);
        if(id == R.id.personal_info_setting){
            intent.putExtra(CollectionInfoDetailActivity.EXTRA_TYPE,CollectionInfoDetailActivity.TYPE_PROCESS);
        }else if(id == R.id.third_collect_info){
            intent.putExtra(CollectionInfoDetailActivity.EXTRA_TYPE,CollectionInfoDetailActivity.TYPE_DEVICE);
        }

        startActivity(intent);
    }

    @Override
    public void initAd() {

    }

    @Override
    public void initListener() {
        titleBar.setOnBackClickListener(backListener);
        personalInfoItem.setOnClickListener(this);
        thirdPartyItem.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // The layout is set here in initView instead of through a getLayoutId override, so the
        // findView and findViewById calls below depend on this line running first.
        setContentView(R.layout.activity_personal_info_setting);
        customStatusBar = true;
        DisplayUtils.setStatusBarColor(this, getResources().getColor(R.color.white2), 1);

        titleBar = (BaseTitleBar) findView(R.id.title_bar_layout);
        titleBar.setVisiableLine(true);
        titleBar.setTitleLeftText(R.string.personal_info_collection_setting);
        personalInfoItem = (SettingItem) findViewById(R.id.personal_info_setting);
        thirdPartyItem = (SettingItem) findViewById(R.id.third_collect_info);
    }

    @Override
    public void initData() {

    }

    @Override
    public String getPageName() {
        return "个人信息收集界面";
    }

    public BaseTitleBar.BackClickListener backListener = new BaseTitleBar.BackClickListener() {
        @Override
        public void onBack() {
            finish();
        }
    };
}
