/*
 * Keeps the device subscribed to a single push topic on the vendor server through PushApiClient,
 * using the inherited appSecret and topic fields. setAppSecret has to run first, because every
 * remote call is skipped while appSecret is empty. setTag stores a new topic and starts syncTags,
 * which queries the server's tags, unsubscribes every tag other than topic, and subscribes topic
 * only if it was absent. All requests are asynchronous, their callbacks may reset topic, and each
 * outcome is sent to EventTracker through the report methods.
 */
package app.push.xiaomi;

import android.text.TextUtils;

import com.lu.base.BaseApplication;
import com.lu.push.xiaomi.bean.XiaomiPushTagResult;

import java.util.HashMap;
import java.util.List;

import app.device.Logger;
import app.net.PushApiClient;
import app.network.callback.ApiCallbacks;
import app.push.PushIdentity;
import app.push.PushTagBase;
import app.core.stats.event.EventTracker;

public class XiaomiTagManager extends PushTagBase<XiaomiPushTagResult> {

    /**
     * The volatile field lets the double-checked locking in getInstance create at most one
     * instance when threads call it concurrently.
     */
    public static volatile XiaomiTagManager instance = null;

    public static XiaomiTagManager getInstance() {
        if (instance == null) {
            synchronized (XiaomiTagManager.class) {
                if (instance == null) {
                    instance = new XiaomiTagManager();
                }
            }
        }
        return instance;
    }

    @Override
    public final void deliverTagList(XiaomiPushTagResult result, PushTagBase.TagListCallback callback) {
        List<String> list = null;
        if (result != null && result.getData() != null) {
            list = result.getData().getList();
        }
        if (callback != null) {
            callback.onTagList(list, false);
        }

    }

    @Override
    public void queryTags(final PushTagBase.TagListCallback callback) {
        // While appSecret is empty the callback is never invoked, so syncTags and removeAllTags
        // then do nothing at all.
        if (TextUtils.isEmpty(appSecret)) {
            Logger.info("小米推送 授权为空 查询标签失败");
        } else {
            HashMap<String, String> map = new HashMap<>();
            // The registration id and package name identify this device and app to the server; the
            // same pair is sent by the add and remove requests.
            map.put("registration_id", PushIdentity.getInstance().getRegistrationId());
            map.put("restricted_package_name", BaseApplication.getAppContext().getPackageName());

            PushApiClient.getInstance().fetchXiaomiAllTags(appSecret, map, new ApiCallbacks.ResultListener<XiaomiPushTagResult>() {
                @Override
                public void onError(String error) {
                    if (BaseApplication.isSdkInitialized()) {
                        Logger.info("小米推送 查询标签失败:" + error);
                    }
                    // The callback still runs with a null list, so in syncTags needAddTag stays
                    // true and a failed query still leads to addTag.
                    deliverTagList(null, callback);
                    reportQueryResult(null, error);
                }

                @Override
                public void onSuccess(XiaomiPushTagResult result) {
                    deliverTagList(result, callback);
                    reportQueryResult(result, null);
                }
            });
        }
    }

    public final void syncTags() {
        queryTags(new PushTagBase.TagListCallback() {
            @Override
            public void onTagList(List<String> list, boolean isFromCache) {
                // For example, with topic "a": server list ["a","b"] removes "b" and adds nothing,
                // and ["b"] removes "b" and then adds "a". The removals and the add are separate
                // requests that are not awaited in order.
                boolean needAddTag = true;
                if (list != null && list.size() > 0) {
                    for (String tag : list) {
                        if (tag.equals(topic)) {
                            needAddTag = false;    //不需要添加
                        } else {
                            removeTag(tag);
                        }
                    }
                }
                if (needAddTag) {
                    addTag();
                }
            }
        });
    }

    /**
     * 上报查询结果
     */
    public final void reportQueryResult(XiaomiPushTagResult result, String desc) {
        // Code 0 counts as success; any other code is reported as code and description joined by
        // "..", for example code 5 with description "x" gives "5..x".
        if (result != null) {
            int code = result.getCode();
            if (code == 0) {
                EventTracker.onEvent(BaseApplication.getAppContext(), "Push_XiaoMi_QueryLabels_Success");
            } else {
                EventTracker.onEvent(BaseApplication.getAppContext(), "Push_XiaoMi_QueryLabels_Failed", "Fail", result.getCode() + ".." + result.getDescription());
            }
        } else {
            // A null result with an empty desc is reported with a fixed fallback text, so the
            // event always carries a reason.
            if (TextUtils.isEmpty(desc)) {
                desc = "返回值为null";
            }
            EventTracker.onEvent(BaseApplication.getAppContext(), "Push_XiaoMi_QueryLabels_Failed", "Fail", desc);
        }

    }

    public void setAppSecret(String mXiaomiKey) {
        // The key is stored with a "key=" prefix and passed as the first argument of each
        // PushApiClient call; for example "abc" becomes "key=abc". Even an empty key gives "key=",
        // which passes the isEmpty checks.
        appSecret = "key=" + mXiaomiKey;
    }

    /**
     * The guards run in order: empty tag, empty appSecret, empty registration id, then a tag equal
     * to the current topic. Only a different tag reaches the network.
     */
    public void setTag(String tag) {

        if (TextUtils.isEmpty(tag)) {
            Logger.info("小米推送 标签为空 设置标签失败");
        } else if (TextUtils.isEmpty(appSecret)) {
            Logger.info("小米推送 AppSecret为空 设置标签失败");
        } else if (TextUtils.isEmpty(PushIdentity.getInstance().getRegistrationId())) {
            Logger.info("小米推送 厂商注册id为空 设置标签失败");
        } else if (tag.equals(topic)) {
            if (BaseApplication.isSdkInitialized()) {
                Logger.info("小米推送 当前设置标签和上次一致" + tag);
            }
        } else {
            // topic is set before syncTags because the query callback compares server tags against
            // it and addTag sends it as the subscribed topic.
            topic = tag;
            syncTags();
        }
    }

    public void addTag() {
        if (TextUtils.isEmpty(appSecret)) {
            Logger.info("小米推送 授权为空 添加标签失败");
        } else if (TextUtils.isEmpty(topic)) {
            Logger.info("小米推送 标签为空 设置标签失败");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("registration_id", PushIdentity.getInstance().getRegistrationId());
            map.put("restricted_package_name", BaseApplication.getAppContext().getPackageName());
            map.put("topic", topic);
            PushApiClient.getInstance().subscribeXiaomiTags(appSecret, map, new ApiCallbacks.ResultListener<XiaomiPushTagResult>() {
                @Override
                public void onError(String error) {
                    if (BaseApplication.isSdkInitialized()) {
                        Logger.info("小米推送 添加标签失败:" + error + ".." + topic);
                    }
                    // Clearing topic lets a later setTag with the same tag get past the equality
                    // guard and retry the subscription.
                    topic = null;
                    reportAddResult(null, error, false);
                }

                @Override
                public void onSuccess(XiaomiPushTagResult result) {
                    // A result is a success only when it is non-null and has code 0; a non-zero
                    // code goes down the failure branch.
                    if (result != null && result.getCode() == 0) {
                        reportAddResult(null, null, true);
                        if (BaseApplication.isSdkInitialized()) {
                            Logger.info("小米推送 添加标签成功 " + topic);
                        }
                    } else {
                        if (BaseApplication.isSdkInitialized()) {
                            Logger.info("小米推送 添加标签失败 " + topic);
                        }
                        // Same reset as in onError, so a rejected subscription can be retried with
                        // the same tag.
                        topic = null;
                        reportAddResult(result, "返回值为null", false);
                    }
                }
            });
        }
    }

    /**
     * 上报添加标签统计
     */
    public final void reportAddResult(XiaomiPushTagResult result, String desc, boolean isSuccess) {
        // On failure, a non-null result is reported as code and description; otherwise desc is
        // used, with a fixed text when it is empty.
        if (isSuccess) {
            EventTracker.onEvent(BaseApplication.getAppContext(), "Push_XiaoMi_AddLabels_Success");
        } else {
            if (result != null) {

                EventTracker.onEvent(BaseApplication.getAppContext(), "Push_XiaoMi_AddLabels_Failed", "Fail", result.getCode() + ".." + result.getDescription());
            } else {
                if (TextUtils.isEmpty(desc)) {
                    desc = "返回错误原因是null";
                }
                EventTracker.onEvent(BaseApplication.getAppContext(), "Push_XiaoMi_AddLabels_Failed", "Fail", desc);
            }
        }
    }

    @Override
    public void removeAllTags() {
        // Unsubscribes every tag the server returns and then clears topic. topic is cleared once
        // the requests are issued, not after they finish, so the next setTag with any tag goes
        // through.
        queryTags(new TagListCallback() {
            @Override
            public void onTagList(List<String> list, boolean isFromCache) {
                if (list != null && list.size() > 0) {
                    for (String tag : list) {
                        removeTag(tag);
                    }
                }
                topic = null;
            }
        });
    }

    /**
     * Unlike a failed add, a failed removal leaves topic untouched; the outcome is only logged and
     * reported.
     */
    public void removeTag(final String tag) {
        if (TextUtils.isEmpty(appSecret)) {
            Logger.info("小米推送 授权为空 删除标签失败");
        } else {

            HashMap<String, String> map = new HashMap<>();
            map.put("registration_id", PushIdentity.getInstance().getRegistrationId());
            map.put("restricted_package_name", BaseApplication.getAppContext().getPackageName());
            map.put("topic", tag);

            PushApiClient.getInstance().unsubscribeXiaomiTags(appSecret, map, new ApiCallbacks.ResultListener<XiaomiPushTagResult>() {
                @Override
                public void onError(String error) {
                    reportDeleteResult(null, error, false);
                    if (BaseApplication.isSdkInitialized()) {
                        Logger.info("小米推送 删除标签失败:" + error + ".." + tag);
                    }
                }

                @Override
                public void onSuccess(XiaomiPushTagResult result) {
                    if (result != null && result.getCode() == 0) {
                        if (BaseApplication.isSdkInitialized()) {
                            Logger.info("小米推送 删除标签成功" + tag);
                        }
                        reportDeleteResult(null, null, true);
                    } else {
                        if (BaseApplication.isSdkInitialized()) {
                            Logger.info("小米推送 删除标签失败" + tag);
                        }
                        // The server result is passed on so that its code and description appear
                        // in the failure event.
                        reportDeleteResult(result, null, false);
                    }
                }
            });
        }

    }

    public final void reportDeleteResult(XiaomiPushTagResult result, String desc, boolean isSuccess) {
        // Reports a removal with the same rules as reportAddResult: a success event, or the
        // result's code and description, or desc with a fallback text.
        if (isSuccess) {
            EventTracker.onEvent(BaseApplication.getAppContext(), "Push_XiaoMi_DeleteLabel_Success");
        } else {
            if (result != null) {
                EventTracker.onEvent(BaseApplication.getAppContext(), "Push_XiaoMi_DeleteLabel_Failed", "Fail", result.getCode() + ".." + result.getDescription());
            } else {
                if (TextUtils.isEmpty(desc)) {
                    desc = "返回错误原因是null";
                }
                EventTracker.onEvent(BaseApplication.getAppContext(), "Push_XiaoMi_DeleteLabel_Failed", "Fail", desc);
            }
        }
    }

}
