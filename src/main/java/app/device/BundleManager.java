/*
 * Keeps the bundle list, a set of app package names each paired with an integer id, and caches it
 * in shared preferences. refreshBundle asks PushApiClient for a new list, sending the last stored
 * version. A successful reply goes through onBundleFetched into saveBundle, which stamps the
 * request time and stores the list and version. getBundleList reads from memory, then from the
 * stored JSON, then from the built-in default list. A separate list of integer ids, written by
 * saveInstalledList and read by getInstalledList, is stored under its own key.
 */
package app.device;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lu.base.BaseApplication;
import com.lu.bean.BeiyeBundle;
import com.lu.bean.BeiyeBundleItem;

import java.util.ArrayList;
import java.util.List;

import lib.util.common.GsonUtils;
import app.common.SpUtils;
import app.network.callback.ApiCallbacks;
import app.net.PushApiClient;

public class BundleManager {
    /**
     * Lazily created by getInstance; every caller shares its in-memory bundleList.
     */
    public static BundleManager instance;
    /**
     * Null until first filled. Once set, getBundleList no longer reads preferences, and only
     * saveBundle or the default fallback replace it.
     */
    public List<BeiyeBundleItem> bundleList;

    /**
     * Static bridge that the refreshBundle callback uses to hand the reply to saveBundle.
     */
    public static void onBundleFetched(BundleManager bundleManager, BeiyeBundle beiyeBundle) {
        bundleManager.saveBundle(beiyeBundle);
    }

    public static BundleManager getInstance() {
        if (instance == null) {
            synchronized (BundleManager.class) {
                if (instance == null) {
                    instance = new BundleManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when nothing is stored or when the stored JSON can't be parsed into integers,
     * so callers must handle null as well as an empty list.
     */
    public static List<Integer> getInstalledList() {
        String json = SpUtils.getString(BaseApplication.getAppContext(), "BEIYE_BUNDLE_INSTALL_LIST_TAG", "");
        if (!TextUtils.isEmpty(json)) {
            try {
                List<Integer> list = (List) new Gson().fromJson(json, new TypeToken<List<Integer>>() {
                }.getType());
                Logger.i("倍业获取APP已安装缓存  列表");
                return list;
            } catch (Exception unused) {
                return null;
            }
        }
        return null;
    }

    public static void saveInstalledList(List<Integer> list) {
        SpUtils.putString(BaseApplication.getAppContext(), "BEIYE_BUNDLE_INSTALL_LIST_TAG", GsonUtils.toJson(list));
    }

    /**
     * Any non-null reply stamps the request time, even one with an empty list. An empty reply
     * therefore still holds off refreshBundle for a day while the previous list and version stay.
     * The version is replaced only when both the list and the version are non-empty.
     */
    public final void saveBundle(BeiyeBundle beiyeBundle) {
        if (beiyeBundle != null) {
            SpUtils.putLong(BaseApplication.getAppContext(), "BEIYE_BUNDLE_REQUEST_TIMER_KEY", System.currentTimeMillis());
            if (beiyeBundle.getBundle_list() != null && beiyeBundle.getBundle_list().size() > 0) {
                this.bundleList = beiyeBundle.getBundle_list();
                SpUtils.putString(BaseApplication.getAppContext(), "BEIYE_BUNDLE_LIST_KEY", GsonUtils.toJson(this.bundleList));
                if (!TextUtils.isEmpty(beiyeBundle.getVersion())) {
                    SpUtils.putString(BaseApplication.getAppContext(), "BEIYE_BUNDLE_VERSION_KEY", beiyeBundle.getVersion());
                }
            }
        }
    }

    public void refreshBundle() {
        // Requests the bundle list at most once a day
        if (System.currentTimeMillis() - SpUtils.getLong(BaseApplication.getAppContext(), "BEIYE_BUNDLE_REQUEST_TIMER_KEY", 0L) < 86400000) {
            return;
        }
        // The stored version, or an empty string before the first success, goes with the request.
        // The timestamp is written only in saveBundle, so after an error the next call sends the
        // request again instead of waiting a day.
        PushApiClient.getInstance().getBeiyeBundle(SpUtils.getString(BaseApplication.getAppContext(), "BEIYE_BUNDLE_VERSION_KEY", ""), new ApiCallbacks.ResultListener<BeiyeBundle>() {
            @Override
            public void onSuccess(BeiyeBundle beiyeBundle) {
                BundleManager.onBundleFetched(BundleManager.this, beiyeBundle);
            }

            @Override
            public void onError(String str) {
            }
        });
    }

    /**
     * Falls through three sources: the in-memory list, the JSON stored by saveBundle, and
     * getDefaultBundleList. A parse error is swallowed and leads to the default, as an empty
     * stored list does. The default is then kept in memory, so later calls skip preferences.
     */
    public List<BeiyeBundleItem> getBundleList() {
        if (this.bundleList == null) {
            String json = SpUtils.getString(BaseApplication.getAppContext(), "BEIYE_BUNDLE_LIST_KEY", "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    this.bundleList = (List) new Gson().fromJson(json, new TypeToken<List<BeiyeBundleItem>>() {
                    }.getType());
                    Logger.i("倍业判断APP是否已安装  使用上次缓存数据列表");
                } catch (Exception unused) {
                }
            }
        }
        if (this.bundleList != null && this.bundleList.size() != 0) {
            return this.bundleList;
        }
        Logger.i("倍业判断APP是否已安装  使用默认数据列表");
        List<BeiyeBundleItem> defaultBundleList = getDefaultBundleList();
        this.bundleList = defaultBundleList;
        return defaultBundleList;
    }

    /**
     * Built-in fallback of 30 package names with ids 0 to 29 in list order; a new list is built on
     * each call.
     */
    public final List<BeiyeBundleItem> getDefaultBundleList() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new BeiyeBundleItem("com.taobao.taobao", 0));
        arrayList.add(new BeiyeBundleItem("com.jingdong.app.mall", 1));
        arrayList.add(new BeiyeBundleItem("com.xunmeng.pinduoduo", 2));
        arrayList.add(new BeiyeBundleItem("com.taobao.litetao", 3));
        arrayList.add(new BeiyeBundleItem("com.eg.android.AlipayGphone", 4));
        arrayList.add(new BeiyeBundleItem("me.ele", 5));
        arrayList.add(new BeiyeBundleItem("com.taobao.idlefish", 6));
        arrayList.add(new BeiyeBundleItem("com.taobao.trip", 7));
        arrayList.add(new BeiyeBundleItem("com.youku.phone", 8));
        arrayList.add(new BeiyeBundleItem("com.taobao.live", 9));
        arrayList.add(new BeiyeBundleItem("com.wudaokou.hippo", 10));
        arrayList.add(new BeiyeBundleItem("com.taobao.mobile.dipei", 11));
        arrayList.add(new BeiyeBundleItem("com.alibaba.android.rimet", 12));
        arrayList.add(new BeiyeBundleItem("com.sankuai.meituan", 13));
        arrayList.add(new BeiyeBundleItem("com.sankuai.meituan.takeoutnew", 14));
        arrayList.add(new BeiyeBundleItem("com.dianping.v1", 15));
        arrayList.add(new BeiyeBundleItem("ctrip.android.view", 16));
        arrayList.add(new BeiyeBundleItem("com.sdu.didi.psnger", 17));
        arrayList.add(new BeiyeBundleItem("com.kmxs.reader", 18));
        arrayList.add(new BeiyeBundleItem("com.xingin.xhs", 19));
        arrayList.add(new BeiyeBundleItem("com.shizhuang.duapp", 20));
        arrayList.add(new BeiyeBundleItem("com.jd.pingou", 21));
        arrayList.add(new BeiyeBundleItem("com.netease.yanxuan", 22));
        arrayList.add(new BeiyeBundleItem("com.kaola", 23));
        arrayList.add(new BeiyeBundleItem("com.achievo.vipshop", 24));
        arrayList.add(new BeiyeBundleItem("com.suning.mobile.ebuy", 25));
        arrayList.add(new BeiyeBundleItem("com.qiyi.video", 26));
        arrayList.add(new BeiyeBundleItem("com.smile.gifmaker", 27));
        arrayList.add(new BeiyeBundleItem("com.ss.android.ugc.aweme", 28));
        arrayList.add(new BeiyeBundleItem("com.tmall.wireless", 29));
        return arrayList;
    }
}
