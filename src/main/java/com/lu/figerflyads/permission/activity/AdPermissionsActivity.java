/*
 * Shows either a list of permission entries or a block of plain text, on a screen opened through
 * three static launchers that all put a title under "APP_NAME" and optionally a "URL" or
 * "TEXT_CONTENT" extra. onCreate binds the views and the adapter first, then calls initData, which
 * picks the source. A URL goes to an AdPermssionPresenter built with this activity as its
 * PermissionView, and onPermissionsLoaded fills the list. Text replaces the list with a text view.
 * With neither, the list follows a map observed on LiveEventBus under "PERMISSION_MAPS".
 */
package com.lu.figerflyads.permission.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lu.figerflyads.R;
import com.lu.figerflyads.permission.ben.PermissionBean;
import com.lu.figerflyads.permission.presenter.AdPermssionPresenter;

import support.lifecycle.Observer2;
import lib.common.ad.permission.adapter.PermissionAdapter;
import lib.common.ad.permission.view.PermissionView;
import app.device.DisplayUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.device.LiveEventBus;
public class AdPermissionsActivity extends FragmentActivity implements PermissionView , View.OnClickListener{

    private TextView titleView;
    private TextView contentView;

    private PermissionAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers launch from a non-activity context such as the
     * application; the two launchers below do the same.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, AdPermissionsActivity.class);
        intent.putExtra("APP_NAME", title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startWithUrl(Context context, String title, String url) {
        Intent intent = new Intent(context, AdPermissionsActivity.class);
        intent.putExtra("APP_NAME", title);
        intent.putExtra("URL", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startWithText(Context context, String title, String text) {
        Intent intent = new Intent(context, AdPermissionsActivity.class);
        intent.putExtra("APP_NAME", title);
        intent.putExtra("TEXT_CONTENT", text);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Needs titleView, recyclerView and adapter already bound by onCreate. When both "URL" and
     * "TEXT_CONTENT" are present, the URL wins and the text is ignored.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("APP_NAME");
            String url = intent.getStringExtra("URL");
            String textContent = intent.getStringExtra("TEXT_CONTENT");
            titleView.setText(title);
            if (!TextUtils.isEmpty(url)) {
                AdPermssionPresenter presenter = new AdPermssionPresenter(this,this);
                presenter.loadPermissions(url);
            } else if (!TextUtils.isEmpty(textContent)) {
                // The list and the text view share the screen, so the list is hidden before the
                // text is shown.
                recyclerView.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(textContent);
            } else {
                // no url or text given: show the permission map posted on the event bus
                LiveEventBus.get("PERMISSION_MAPS", Map.class).observe(this, new Observer2<Map>() {
                    @Override
                    public void onChanged(Map map) {
                        if (map != null) {
                            List<PermissionBean> permissionBeans = toPermissionBeans(map);
                            adapter.setData(permissionBeans);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onPermissionsLoaded(Map<String, PermissionBean> beanMap) {
        // The map keys are discarded; only the values that survive filtering reach the adapter.
        List<PermissionBean> validBeans = filterValidPermissions(beanMap);
        adapter.setData(validBeans);
    }

    @Override
    public void onLoadError() {

    }

    /**
     * Keeps non-null beans with a non-empty title, in the map's iteration order. Example:
     * {a→"Camera", b→null, c→""} yields one bean, "Camera". A null map returns null, which is
     * passed straight to adapter.setData.
     */
    private List<PermissionBean> filterValidPermissions(Map<String, PermissionBean> beanMap) {
        if (beanMap != null) {
            List<PermissionBean> list = new ArrayList<PermissionBean>(beanMap.size());
            for (Map.Entry<String, PermissionBean> entry : beanMap.entrySet()) {
                PermissionBean bean = entry.getValue();
                if (bean != null && !TextUtils.isEmpty(bean.getTitle())) {
                    list.add(bean);
                }
            }
            return list;
        }
        return null;
    }

    // each key becomes a title, each value its description
    private List<PermissionBean> toPermissionBeans(Map<String, String> map) {
        // A null map gives null and an empty map gives an empty list. One bean is built per entry,
        // with no filtering.
        if (map != null) {
            List<PermissionBean> list = new ArrayList<PermissionBean>(map.size());
            for (Map.Entry<String, String> entry : map.entrySet()) {
                PermissionBean bean = new PermissionBean();
                bean.setTitle(entry.getKey());
                bean.setDesc(entry.getValue());
                list.add(bean);
            }
            return list;
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below.
        setContentView(R.layout.activity_ad_permission);
        DisplayUtils.setStatusBarColor(this, Color.parseColor("#333333"));

        titleView = (TextView) findViewById(R.id.tvNewsTitle);
        contentView = (TextView) findViewById(R.id.tv_content);

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        adapter = new PermissionAdapter();
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        findViewById(R.id.backBtn).setOnClickListener(this);
        // Runs last because it writes to titleView and may fill the adapter right away.
        initData();
    }
}
