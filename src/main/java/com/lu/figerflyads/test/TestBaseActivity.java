package com.lu.figerflyads.test;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the ad test screens: sets the layout and shows the page title.
 */
public abstract class TestBaseActivity extends FragmentActivity implements View.OnClickListener {

    public abstract int getLayoutId();

    public abstract String getPageTitle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setTitle(getPageTitle());
    }

    /** 子类处理各自按钮的点击 */
    @Override
    public void onClick(View v) {
    }
}
