/*
 * Shows news channel lists and per-channel articles by calling the shared NewsRequestManager,
 * parsing its JSON results into Data or ChannelList, and handing them to caller callbacks. Both
 * constructors configure that singleton's network settings before any request is made, and a null
 * context skips that setup. Every response and error is posted through one main-looper Handler, so
 * callbacks run on the UI thread and cancelCallbacks can drop any not yet delivered. Channel lists
 * go through a brand-dependent filter that may remove one channel before the callback sees them.
 */
package app.news.data.uc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lu.base.BaseApplication;
import com.lu.news.uc.bean.UcConfigEntity;
import com.uc.application.infoflow.model.bean.channellist.ChannelItem;
import com.uc.application.infoflow.model.bean.channellist.ChannelList;
import com.uc.application.infoflow.model.bean.dataitem.Data;
import com.uc.application.infoflow.model.network.api.InfoFlowParameters;
import com.uc.application.infoflow.model.network.api.ResponseListener;
import com.uc.application.infoflow.model.network.bean.ErrorReason;
import com.uc.application.infoflow.model.network.response.InfoFlowNetResponse;
import com.uc.application.infoflow.model.util.InfoFlowJsonConstDef;

import java.util.Iterator;

import org.json.JSONObject;

import app.infoflow.webpage.ChannelListCallback;
import app.main.news.callback.DataCallback;
import app.device.DensityUtils;

public class ChannelNetworkClient implements InfoFlowJsonConstDef {

    /**
     * Every listener result is re-posted to this handler, so callbacks run on the main thread and
     * cancelCallbacks can clear whatever is still queued.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Initialises the shared network from the config entity; with a null context nothing is
     * configured, and requests depend on whatever setup happened earlier.
     */
    public ChannelNetworkClient(Context context, UcConfigEntity entity) {
        if (context == null) {
            return;
        }
        NewsRequestManager.getInstance().initNetwork(context, entity);
    }

    /**
     * Builds the config from coordinates through setLocation, which re-runs the full network init
     * with an entity holding only latitude and longitude.
     */
    public ChannelNetworkClient(Context context, double latitude, double longitude) {
        if (context == null) {
            return;
        }
        NewsRequestManager.getInstance().setLocation(context, latitude, longitude);
    }

    /**
     * Acts only when isBrand matches the checked brand; it removes the first channel whose name
     * equals the literal, and the break leaves any later duplicates in place. A null result or
     * null channel list is left untouched.
     */
    private void removeMilitaryChannel(ChannelList result) {
        if (DensityUtils.isBrand(BaseApplication.getAppContext(), "samsung")) {
            if (result != null && result.getChannelList() != null) {
                Iterator<ChannelItem> iterator = result.getChannelList().iterator();
                while (iterator.hasNext()) {
                    if ("军事".equals(iterator.next().getName())) {
                        iterator.remove();
                        break;
                    }
                }
            }
        }
    }

    public void cancelCallbacks() {
        if (mainHandler != null) {
            // The null token matches every pending runnable, so a response that has arrived but
            // not yet run is discarded; the network requests themselves are not cancelled.
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The "data" object of the JSON result is parsed into Data; a response without a result still
     * reaches onData, with null, so callers must treat null as a failed load.
     */
    public void requestArticles(long channelId, InfoFlowParameters parameters, final DataCallback callback) {
        NewsRequestManager.getInstance().requestChannelArticles(channelId, parameters, new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(final InfoFlowNetResponse<JSONObject> response) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Data data = null;
                        if (response.getResult() != null) {
                            data = Data.parse(response.getResult().optJSONObject("data"));
                        }
                        if (callback != null) {
                            callback.onData(data);
                        }
                    }
                });
            }

            @Override
            public void onErrorResponse(final ErrorReason reason) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            // Errors reach the callback as the reason's string form.
                            callback.onError(reason.toString());
                        }
                    }
                });
            }
        });
    }

    /**
     * A parsed list is filtered before onChannelListLoaded; a response with no result passes null
     * to the callback.
     */
    public void requestChannels(InfoFlowParameters parameters, final ChannelListCallback callback) {
        NewsRequestManager.getInstance().requestChannelList(parameters, new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(final InfoFlowNetResponse<JSONObject> response) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ChannelList result = null;
                        if (response.getResult() != null) {
                            result = ChannelList.parseChannelList(response.getResult());
                            removeMilitaryChannel(result);
                        }
                        if (callback != null) {
                            callback.onChannelListLoaded(result);
                        }
                    }
                });
            }

            @Override
            public void onErrorResponse(final ErrorReason error) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The failure callback runs before logging; a null error is logged with a
                        // fixed placeholder message.
                        if (callback != null) {
                            callback.onChannelListFailed();
                        }
                        String msg = error == null ? "error, failReason empty" : error.toString();
                        Log.e(ChannelNetworkClient.class.getSimpleName(), "onErrorResponse msg=" + msg);
                    }
                });
            }
        });
    }
}
