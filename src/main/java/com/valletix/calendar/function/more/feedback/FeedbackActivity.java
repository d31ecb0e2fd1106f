/*
 * Hosts the feedback screen. launch starts it with a plain Intent; initView sets a white status
 * bar, configures the title bar and adds a new FeedBackFragment to the fragment container;
 * initListener makes the title bar's back button finish the activity.
 */
package com.valletix.calendar.function.more.feedback;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valletix.calendar.R;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.frame.KActivity;

import androidx.fragment.app.FragmentTransaction;
import app.device.DisplayUtils;

public class FeedbackActivity extends KActivity {

    public BaseTitleBar titleBar;

    /**
     * The back arrow simply closes this screen.
     */
    public BaseTitleBar.BackClickListener backListener = new BaseTitleBar.BackClickListener() {
        @Override
        public void onBack() {
            finish();
        }
    };


    public static void launch(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initListener() {
        titleBar.setOnBackClickListener(backListener);
    }

    @Override
    public void initAd() {

    }


    @Override
    public void initView() {
        // The custom status bar flag is set before the white status bar colour is applied.
        customStatusBar = true;
        DisplayUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 1);
        titleBar = (BaseTitleBar) findView(R.id.base_title_bar);
        titleBar.setVisibleBack(View.VISIBLE);
        titleBar.setVisiableLine(true);
        titleBar.setTitleLeftText(R.string.ao_feedback_answer);

        // The fragment builds its own views and loads the feedback history once this transaction
        // commits.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container,new FeedBackFragment());
        transaction.commit();
    }

    @Override
    public void initData() {

    }

    @Override
    public String getPageName() {
        return "意见反馈";
    }
}
