/*
 * Offers the user a reward video that hides ads for an hour. showRewardAd checks a stored ad
 * setting and the network, preloads a reward ad with caching on, then shows a FifthDialog. The
 * dialog's onCloseAd path plays the cached ad or loads a new one, and its onWatch path runs the
 * cancel branch. Finishing the video sets UserSession.adFree, stores the start time under
 * NO_ADVERTISING_PRIVILEGES_BEGIN_TIME and posts AD_HIDE on the KEY_AD_STATUS bus, and
 * refreshAdFreeStatus later rereads that time to decide whether the hour has passed.
 */
package ad.promo;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lu.figerflyads.bean.AdParameter;
import com.lu.recommendapp.R;

import app.core.stats.event.EventTracker;
import app.common.SpUtils;
import app.dialog.FifthDialog;
import app.core.net.state.NetworkUtils;
import app.core.sdk.UserSession;
import app.core.sdk.listener.RewardVideoListener;
import ad.loader.NativeAdLoader;
import ad.params.AdParamFactory;

import app.device.LiveEventBus;
public class RewardVideoHelper {
    
    /**
     * This method and loadRewardAd both pass the request and the listener to NativeAdLoader.load.
     */
    public static void showRewardVideo(Activity activity, AdParameter adParameter, RewardVideoListener callback) {

        loadRewardAd(activity, adParameter,  callback);
    }
    
    
    // 看完激励视频后一小时内免广告
    public static void refreshAdFreeStatus(Context ctx) {
        long cur = System.currentTimeMillis();
        long preHide = SpUtils.getLong(ctx, "NO_ADVERTISING_PRIVILEGES_BEGIN_TIME", 0L);
        // Fewer than 3600 elapsed seconds keep ads hidden, so a start 1800 s ago gives 1800 < 3600
        // and adFree is true. With no stored time the default of 0 makes the gap huge and adFree
        // false.
        if ((cur - preHide) / 1000 < 3600L) {
            UserSession.adFree = true;
        } else {
            UserSession.adFree = false;
        }
    }

    public static void loadRewardAd(Activity activity, AdParameter adParameter, RewardVideoListener callback) {
        NativeAdLoader.load(activity, adParameter, callback);
    }

    public static void showRewardAdForView(final Activity activity, final View view) {
        showRewardAd(activity, view, null);
    }

    public interface RewardCallback {
        void onConfirm();

        void cancel();
    }

    public static void showRewardAd(final Activity activity, final View view, final RewardCallback callback) {
        try {
            // An empty setting hides the view and stops when a view is given. With a null view the
            // flow continues.
            if (TextUtils.isEmpty(AdParamFactory.getPrefString("AD_TOUTIAO_REWARDVIDEO_AD_CLOSE_POSITION"))) {
                if (view != null) {
                    view.setVisibility(View.GONE);
                    return ;
                }
            }
            // Without a network the user gets a toast, and the method returns before any ad is
            // loaded.
            if (!NetworkUtils.isNetworkAvailable(activity.getApplicationContext())) {
                Toast.makeText(activity,
                        activity.getResources().getString(R.string.notice_network_conn_error), Toast.LENGTH_SHORT).show();
                return;
            }
            RewardVideoListener videoListener  = new RewardVideoListener() {
                @Override
                public void onVideoError() {
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onVideoComplete() {
                    // Setting the flag, storing the start time and posting AD_HIDE together hide
                    // ads now and let refreshAdFreeStatus restore the same state later.
                    UserSession.adFree = true;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    if (callback != null) {
                        callback.onConfirm();
                    } else {
                        EventTracker.onEvent(activity, "IncentiveVideo_AD_LookVideo");
                    }
                    SpUtils.putLong(activity, "NO_ADVERTISING_PRIVILEGES_BEGIN_TIME", System.currentTimeMillis());
                    LiveEventBus.get("KEY_AD_STATUS").post("AD_HIDE");//隐藏所有广告
                }

        };

        AdParameter adParameter = AdParamFactory.hideAdParam("爱尚天气");
        
        // Caching is on and objectAd is cleared, so the objectAd check in showAdDialog sees only
        // an ad that was set after this point.
        adParameter.isAddCache = true;
        adParameter.reforceAdBean.objectAd = null;

        // The ad is loaded before the dialog opens, so it may already be available when the user
        // answers.
        loadRewardAd(activity, adParameter, videoListener);

       FifthDialog.WatchListener watchListener = new FifthDialog.WatchListener() {

            @Override
            public void onWatch() {
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                if (callback != null) {
                    callback.cancel();
                } else {
                    EventTracker.onEvent(activity, "IncentiveVideo_AD_Cancel");
                }
            }
        };

        // Any exception in this flow is logged and nothing is shown.
        showAdDialog(activity, adParameter, videoListener,
                activity.getString(R.string.free_advertising),
                activity.getString(R.string.an_hour),
                activity.getString(R.string.free_advertising_content),
                activity.getString(R.string.close_ads_after_video),
                activity.getString(R.string.close_this),
                watchListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void showAdDialog(final Activity activity,
                                    final AdParameter adParameter,
                                    final RewardVideoListener callback,
                                    String titleDesc,
                                    String hourDesc,
                                    String tipDesc,
                                    String confirmDesc,
                                    String cancelDesc,
                                    FifthDialog.WatchListener watchListener) {

        try {
            FifthDialog.CloseAdListener listener = new FifthDialog.CloseAdListener() {
                @Override
                public void onCloseAd() {
                    // Three cases: in cache mode with an ad in objectAd, that ad is played; in
                    // cache mode with objectAd still null, the flag is cleared and nothing is
                    // shown; with no cache bean or cache mode off, a fresh load is started.
                    // isAddCache is set to false in every case before any show call.
                    if (adParameter.reforceAdBean != null && adParameter.isAddCache) {
                        if (adParameter.reforceAdBean.objectAd != null) {
                            adParameter.isAddCache = false;
                            showRewardVideo(activity, adParameter, callback);
                        } else {
                            adParameter.isAddCache = false;
                        }
                    } else {
                        adParameter.isAddCache = false;
                        showRewardVideo(activity, adParameter, callback);
                    }
                }
            };
            FifthDialog fifthDialog = new FifthDialog(activity);

            fifthDialog.setContent(titleDesc, hourDesc, tipDesc, confirmDesc, cancelDesc, listener, watchListener);
            fifthDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
