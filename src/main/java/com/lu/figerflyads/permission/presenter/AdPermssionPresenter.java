package com.lu.figerflyads.permission.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lu.figerflyads.permission.ben.PermissionBean;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import lib.common.ad.permission.view.PermissionView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 读取广告应用的权限说明：url 返回一个 json 对象，键为权限名称，值为说明。
 * 结果在主线程交给 PermissionView。
 */
public class AdPermssionPresenter {
    private final Context context;
    private final PermissionView view;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AdPermssionPresenter(Context context, PermissionView view) {
        this.context = context;
        this.view = view;
    }

    public void loadPermissions(String url) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            view.onLoadError();
            return;
        }
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(view::onLoadError);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Map<String, PermissionBean> map = null;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        map = parse(response.body().string());
                    }
                } catch (Exception ignored) {
                } finally {
                    response.close();
                }
                Map<String, PermissionBean> result = map;
                handler.post(() -> {
                    if (result != null) {
                        view.onPermissionsLoaded(result);
                    } else {
                        view.onLoadError();
                    }
                });
            }
        });
    }

    static Map<String, PermissionBean> parse(String json) throws Exception {
        JSONObject object = new JSONObject(json);
        Map<String, PermissionBean> map = new LinkedHashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            PermissionBean bean = new PermissionBean();
            bean.setTitle(key);
            bean.setDesc(object.optString(key));
            map.put(key, bean);
        }
        return map;
    }
}
