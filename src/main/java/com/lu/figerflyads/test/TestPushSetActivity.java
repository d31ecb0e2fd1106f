/*
 * Saves push tags typed into two text fields. saveTag hands the tag to PushManager.setTag.
 * saveUmTag stores it with WeatherMode.saveUmengTag and then calls PushManager.syncTags. Both
 * methods reject empty input with a toast and store nothing.
 */
package com.lu.figerflyads.test;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lu.figerflyads.R;

import app.core.push.PushManager;
import app.core.push.config.WeatherMode;

public class TestPushSetActivity extends TestBaseActivity {

    public EditText pushTagInput;
    public EditText umPushTagInput;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_push;
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the two save buttons are then told apart by id.
        super.onClick(v);
        if (R.id.bt_push_tag == v.getId()) {
            saveTag();
        } else if (R.id.bt_um_push_tag == v.getId()) {
            saveUmTag();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.bt_push_tag).setOnClickListener(this);
        findViewById(R.id.bt_um_push_tag).setOnClickListener(this);
        pushTagInput = (EditText) findViewById(R.id.et_push_tag);
        umPushTagInput = (EditText) findViewById(R.id.et_um_push_tag);
    }

    public final void saveTag() {
        String tag = pushTagInput.getText().toString();
        // TextUtils.isEmpty treats only zero-length text as empty, so a tag made of spaces passes
        // and is saved as typed.
        if (!TextUtils.isEmpty(tag)) {
            PushManager.getInstance().setTag(tag);
            Toast.makeText(this, "保存标签", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "标签不可以为空", Toast.LENGTH_SHORT).show();
        }
    }

    public final void saveUmTag() {
        String tag = umPushTagInput.getText().toString();
        if (!TextUtils.isEmpty(tag)) {
            // The tag is stored before syncTags is called, so the sync runs after the new tag is
            // in place.
            WeatherMode.saveUmengTag(tag);
            PushManager.getInstance().syncTags();
            Toast.makeText(this, "保存标签", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "标签不可以为空", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public String getPageTitle() {
        return "推送标签设置界面";
    }
}
