/*
 * Fetches content-feed items from the SDK's NativeCPUManager for one channel, converts them to the
 * app's article or video entities and passes them to an AdCallback. load() records the callback,
 * the page flag, the channel and the requested content type, then starts a request. The SDK
 * answers through onAdLoaded or onAdError on this same object. An empty result or an error first
 * tries one request on the Health channel, and only then is onFailed reported. fallbackTried
 * clears only on a non-empty result, so after a failed fallback later loads go straight to
 * onFailed until some request succeeds.
 */
package app.ad.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.lu.base.BaseApplication;
import com.lu.news.baidu.bean.BaiDuArticleItem;
import com.lu.news.braterio.bean.VideoInfoEntity;
import com.lu.news.uc.bean.ArticleItemTypeEntity;
import com.lu.news.uc.enums.BaiDuChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.core.AdKeys;
import app.core.AppConfig;
import app.common.SpUtils;
import app.device.Logger;
import app.ad.loader.AdLoader;
import app.infoflow.webpage.AdCallback;

public class BaiduCpuAdLoader implements AdLoader, NativeCPUManager.CPUAdListener {
    NativeCPUManager cpuManager;
    private AdCallback callback;
    private boolean isFirstPage;
    private int channelId;
    /**
     * Incremented before each load, so the first request uses 2; a fallback reuses the current id
     * instead of taking a new one.
     */
    private int requestId = 1;
    private String contentType = "";
    //避免频繁请求健康频道
    private boolean fallbackTried = false;

    /**
     * Each position is a letter or a digit with even odds. A letter starts from 65 ('A') or 97
     * ('a') and adds 0..25, so it is an upper- or lowercase ASCII letter. A length of 0 gives "".
     */
    public static String randomString(int length) {
        StringBuilder stringBuilder = new StringBuilder();
        String chr;
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            chr = random.nextInt(2) % 2 == 0 ? "char" : "num";
            if ("char".equalsIgnoreCase(chr)) {
                int choice = random.nextInt(2) % 2 == 0 ? 65 : 97;
                stringBuilder.append((char) (choice + random.nextInt(26)));
            } else if ("num".equalsIgnoreCase(chr)) {
                stringBuilder.append(String.valueOf(random.nextInt(10)));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Generated once and persisted under "baidu_customUserId", so every request from this install
     * sends the same 15-character id.
     */
    private static String customUserId() {
        String customUserId = SpUtils.getString(BaseApplication.getAppContext(), "baidu_customUserId", "");
        if (!TextUtils.isEmpty(customUserId)) return customUserId;
        customUserId =  randomString(15);
        SpUtils.putString(BaseApplication.getAppContext(), "baidu_customUserId", customUserId);
        return customUserId;
    }

    /**
     * Request parameters and the timeout are set once here and reused by every loadAd call of this
     * instance.
     */
    public BaiduCpuAdLoader(Context context) {
        cpuManager = new NativeCPUManager(context, AppConfig.BAIDU_APP_ID, this);
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setCustomUserId(customUserId());
        builder.setDownloadAppConfirmPolicy(1);
        cpuManager.setRequestParameter(builder.build());
        // The timeout is 10 * 1000 = 10,000 ms.
        cpuManager.setRequestTimeoutMillis(10 * 1000);
    }

    /**
     * A null adInfo keeps the channel and content type from the previous load. The callback is
     * overwritten, so an answer still pending from an earlier load is delivered to the newest
     * callback.
     */
    @Override
    public void load(boolean isFirstPage, Map<String, Object> adInfo, AdCallback callback) {
        this.callback = callback;
        this.isFirstPage = isFirstPage;
        if (adInfo != null) {
            // A missing content type is normalised to "" so the equals checks in canFallback and
            // onAdLoaded never see null.
            channelId = (int) adInfo.get(AdKeys.CHANNEL_ID);
            contentType = (String) adInfo.get(AdKeys.CONTENT_TYPE);
            if(contentType == null) contentType = "";
        }
        // The channel is logged only once the SDK reports it is initialised.
        if (BaseApplication.isSdkInitialized())
            Logger.i("百度频道id ：" + channelId + "频道名称" + BaiDuChannel.parse(channelId).getLabel());
        cpuManager.loadAd(++requestId, channelId, false);
    }

    /**
     * A fallback is refused for video requests, when already on Health, after one fallback in the
     * current failure streak, or after release() cleared the manager.
     */
    private boolean canFallback() {
        return !fallbackTried
                && cpuManager != null
                && !contentType.equals(VideoInfoEntity.class.getName())
                && channelId != (int)BaiDuChannel.Health.getValue();
    }

    /**
     * Switches channelId to Health before requesting, so the items from the retry are labelled
     * with the Health channel. It returns true when a retry was started, and the caller then
     * suppresses onFailed.
     */
    private boolean fallbackToHealth() {
        if (canFallback()) {//过滤视频请求
            fallbackTried = true;
            channelId = (int)BaiDuChannel.Health.getValue();
            cpuManager.loadAd(requestId, channelId, false);
            return true;
        }
        return false;
    }

    /**
     * Drops only the manager reference. A late SDK callback can still reach the stored callback,
     * but no fallback is attempted.
     */
    @Override
    public void release() {
        cpuManager = null;
    }

    /**
     * Each SDK item becomes one entity. Items are split into two lists, and onLoaded receives the
     * regular list first, then the video list, then the page flag.
     */
    @Override
    public void onAdLoaded(List<IBasicCPUData> ads) {
        if (ads != null && ads.size() > 0) {
            // A success ends the failure streak, so the next empty or failed request may fall back
            // again.
            fallbackTried = false;
            IBasicCPUData data;
            List videoItems = new ArrayList<>();
            List regularItems = new ArrayList<>();
            Object item = null;
            for (int i = 0; i < ads.size(); i++) {
                data = ads.get(i);
                // A video content type yields video entities, and any other type, including "",
                // yields article entities. An item for which the converter returns null is
                // dropped.
                if (contentType.equals(ArticleItemTypeEntity.class.getName())) {
                    item = new BaiDuArticleItem(data).getArticleItemTypeEntity(BaiDuChannel.parse(channelId));
                } else if (contentType.equals(VideoInfoEntity.class.getName())) {
                    item = new BaiDuArticleItem(data).getVideoInfoEntity(BaiDuChannel.parse(channelId));
                } else {
                    item = new BaiDuArticleItem(data).getArticleItemTypeEntity(BaiDuChannel.parse(channelId));
                }
                if (null != item) {
                    //视频及style_type为115的条目单独归为一组
                    if (item instanceof VideoInfoEntity) {
                        videoItems.add(item);
                    } else if (item instanceof ArticleItemTypeEntity && ((ArticleItemTypeEntity) item).getArticleItem().style_type == 115) {
                        videoItems.add(item);
                    } else {
                        regularItems.add(item);
                    }
                }
            }
            if (null != callback) {
                // Both lists are passed even when one or both are empty, for example when every
                // item converted to null.
                callback.onLoaded(regularItems, videoItems, isFirstPage);
            }
        } else {
            //目标频道数据为空时尝试使用Health频道
            if (fallbackToHealth()) {
                return;
            }
            if (null != callback) {
                callback.onFailed(isFirstPage);
            }
        }
    }

    /**
     * Errors follow the same path as an empty result: try Health once, otherwise report onFailed
     * with the page flag.
     */
    @Override
    public void onAdError(String message, int code) {
        if (fallbackToHealth()) {
            return;
        }
        if (null != callback) {
            callback.onFailed(isFirstPage);
        }
    }

    /**
     * The remaining listener callbacks are left empty, so download, landing-page, dislike and exit
     * events have no effect here.
     */
    @Override
    public void onVideoDownloadSuccess() {

    }

    @Override
    public void onVideoDownloadFailed() {

    }

    @Override
    public void onLpCustomEventCallBack(HashMap<String, Object> hashMap, NativeCPUManager.DataPostBackListener dataPostBackListener) {
    }

    @Override
    public void onDisLikeAdClick(int i, String s) {

    }

    @Override
    public void onExitLp() {

    }

}
