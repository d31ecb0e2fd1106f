/*
 * Hosts a single FragmentNoteBook and hands it the "SCHEDULE_TYPE" extra as a fragment argument.
 * initData creates the fragment and gets the fragment manager, and initView commits the fragment
 * into the container, so initData has to run before initView. Activity results are forwarded to
 * the fragment, and the back key is offered to the fragment first.
 */
package com.valletix.calendar.function.notebook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;

import com.valletix.calendar.base.fragmentactivity.BaseFragmentActivity;
import com.lu.calendar.R;

import app.device.DisplayUtils;
import androidx.fragment.app.FragmentTransaction;

/**
 * 笔记与生日页面 Activity
 * 通过extra参数"SCHEDULE_TYPE"区分:
 *   - 2: 显示生日列表
 *   - 其他: 显示笔记列表
 */
public class NotebookActivity extends BaseFragmentActivity {

    public FragmentManager fragmentManager;
    public FragmentNoteBook fragment;

    @Override
    public int getLayoutId() {
        return 2131492932;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void initView() {

        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.replace(R.id.container,fragment);
        beginTransaction.commit();
    }

    @Override
    public void initData() {
        customStatusBar = true;
        DisplayUtils.setStatusBarStyle(this, false);
        Intent intent = getIntent();
        // fragment and fragmentManager are assigned only when an intent is present.
        if (null != intent) {
            int scheduleType = intent.getIntExtra("SCHEDULE_TYPE", 0);
            Bundle bundle = new Bundle();
            bundle.putInt("SCHEDULE_TYPE", scheduleType);
            fragment = new FragmentNoteBook();
            fragment.setArguments(bundle);
            fragmentManager = getSupportFragmentManager();
        }
    }

    @Override
    public void initAd() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded by hand so that the fragment's request-code-1 check can reload its
        // list.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            // When handleBackPress returns false, the fragment has closed its search or selection,
            // so the key is consumed and the activity stays open.
            if (!fragment.handleBackPress()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initListener() {

    }

    /**
     * Opens this screen: pass 2 for birthdays or any other value for notes.
     */
    public static void start(Context context, int scheduleType) {
        Intent intent = new Intent(context, NotebookActivity.class);
        intent.putExtra("SCHEDULE_TYPE", scheduleType);
        context.startActivity(intent);
    }

}
