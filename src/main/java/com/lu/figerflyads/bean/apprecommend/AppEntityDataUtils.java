package com.lu.figerflyads.bean.apprecommend;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

/**
 * 推荐应用列表的过滤。
 */
public class AppEntityDataUtils {

    /** 去掉没有名称或没有任何打开/下载地址的条目 */
    public static void filterData(List<AppEntity> list) {
        if (list == null) {
            return;
        }
        Iterator<AppEntity> it = list.iterator();
        while (it.hasNext()) {
            AppEntity app = it.next();
            if (app == null || TextUtils.isEmpty(app.getName())
                    || (TextUtils.isEmpty(app.getUrl()) && TextUtils.isEmpty(app.getBackUrl()) && TextUtils.isEmpty(app.getUrlV2()))) {
                it.remove();
            }
        }
    }

    /** 去掉已安装的应用（按包名） */
    public static void filterDataWithAppName(List<AppEntity> list, List<String> installedPackages) {
        if (list == null || installedPackages == null || installedPackages.isEmpty()) {
            return;
        }
        Iterator<AppEntity> it = list.iterator();
        while (it.hasNext()) {
            AppEntity app = it.next();
            if (app != null && !TextUtils.isEmpty(app.getPackagename()) && installedPackages.contains(app.getPackagename())) {
                it.remove();
            }
        }
    }
}
