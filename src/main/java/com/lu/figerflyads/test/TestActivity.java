package com.lu.figerflyads.test;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

/**
 * 广告与功能测试入口：列出各测试页，点击打开。
 */
public class TestActivity extends FragmentActivity {

    private static final String[] TITLES = {
            "定位结果码设置", "新闻源类型", "OAID", "推送标签设置", "定位信息弹框",
            "使用SDK版本号", "用户使用时间设置", "会员显示或隐藏", "连接vpn是否加载广告", "天气顶部广告样式"
    };

    private static final Class<?>[] PAGES = {
            TestLocationSetActivity.class, TestNewsSetActivity.class, TestOaidActivity.class,
            TestPushSetActivity.class, TestShowLocationCityDialogActivity.class, TestUseSdkVersionActivity.class,
            TestUserUseTimeSetActivity.class, TestVipSetActivity.class, TestVpnConnectedActivity.class,
            TestWeatherTopAdSetActivity.class
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("测试");
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, TITLES));
        listView.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(TestActivity.this, PAGES[position])));
        setContentView(listView);
    }
}
