/*
 * Loads a feed of articles and single video details from a remote open API over OkHttp, signs each
 * request and keeps an access token cached. A refresh goes through ensureAccessToken, which reuses
 * the stored token or fetches a new one. Then loadArticles posts the feed request and
 * parseArticles decodes the reply, retrying once with a forced new token when the server reports
 * failure. Results reach the ArticleLoadListener or DetailCallback in one of two ways: directly on
 * the OkHttp callback thread, or, when useHandler is true, through messages to a Handler on the
 * thread that built the loader. The token and its save time are kept through SpUtils under fixed
 * keys, so every instance reads the same token.
 */
package app.feed.video;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lu.news.toutiao.bean.TouTiaoArticleBean;
import com.lu.news.toutiao.bean.TouTiaoVideoBean;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import ad.params.UrlUtils;
import app.device.DensityUtils;
import app.device.DeviceInfoCache;
import app.common.SpUtils;
import app.feed.video.callback.ArticleLoadListener;
import app.feed.video.callback.DetailCallback;
import app.feed.video.callback.TokenCallback;
import app.net.OkHttpHelper;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class ToutiaoFeedLoader {
    private Context context;
    /**
     * Sent as the feed's "category" parameter. The two-argument constructor replaces this default.
     */
    private String category = "hotsoon_video";
    private boolean refresh;

    /**
     * Stamped onto each delivered article by dispatchArticles.
     */
    private int itemType;

    private ArticleLoadListener listener;
    private DetailCallback detailListener;

    /**
     * When true, results are posted to handler, so listeners run on the thread that created this
     * object. When false, they run on the OkHttp callback thread.
     */
    private boolean useHandler = true;
    /**
     * Checked before parsing and before delivering list results or detail failures.
     * ensureAccessToken clears it at the start of each refresh.
     */
    private boolean cancelled;
    /**
     * Records that a forced token refresh has already been tried for a failed feed reply, which
     * limits retries to one. It is reset on success or on the second failure.
     */
    private boolean tokenRefreshed;
    /**
     * Built with the no-argument constructor, so it delivers on the Looper of the constructing
     * thread. Message codes: 0 is articles (arg1 1 means refresh), 1 is list finished or failed, 2
     * is video detail, 3 is detail empty or failed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    List<TouTiaoArticleBean> articles = (List<TouTiaoArticleBean>) msg.obj;
                    notifyArticles(articles, msg.arg1 == 1);
                    break;
                case 1:
                    notifyFinished(msg.arg1 == 1);
                    break;
                case 2:
                    TouTiaoVideoBean detailBean = (TouTiaoVideoBean) msg.obj;
                    notifyDetail(detailBean);
                    break;
                case 3:
                    notifyDetailEmpty();
                    break;
            }
        }
    };

    public ToutiaoFeedLoader(Context context) {
        this.context = context;
    }


    public ToutiaoFeedLoader(Context context, String feedCategory) {
        this.context = context;
        this.category = feedCategory;
    }

    /**
     * 请求视频下载地址
     */
    public void loadDetail(final String videoId) {

        // Does not go through ensureAccessToken, so it uses whatever token is stored, which is
        // empty if none has been fetched yet.
        String url = videoUrl;
        HashMap<String, String> params = buildDetailParams(videoId);
        // A network failure, a non-zero ret and a parse error all end in notifyDetailFailed, which
        // reports through onEmpty rather than onDetail.
        OkHttpHelper.enqueuePost(url, params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                notifyDetailFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                parseVideoDetail(response);
            }
        });
    }

    // 对参数值排序后拼接，取MD5作为签名
    private String sign(ArrayList<String> params) {
        // Sorts the caller's list in place before joining, so the order in which the build methods
        // add values does not change the signature.
        UrlUtils.sortParams(params);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i));
        }
        return UrlUtils.md5(sb.toString());
    }

    public void setUseHandler(boolean useHandler) {
        this.useHandler = useHandler;
    }

    /**
     * The flag travels unchanged through every callback and message, so listeners can tell which
     * kind of load a result belongs to.
     */
    public void refresh(boolean isRefresh) {
        refresh = isRefresh;
        ensureAccessToken(false, isRefresh);
    }

    public void setItemType(int type) {
        this.itemType = type;
    }

    /**
     * A null or empty list is delivered as is, not reported as a failure.
     */
    private void dispatchArticles(List<TouTiaoArticleBean> articles, boolean isRefresh) {
        if (cancelled) {
            return;
        }
        // An exception while stamping item types is swallowed, so the list is still delivered.
        try {
            if (articles != null && articles.size() > 0) {
                for (TouTiaoArticleBean a : articles) {
                    a.setItemType(itemType);
                }
            }
        } catch (Exception e) {
        }
        if (useHandler) {
            Message msg = Message.obtain();
            msg.what = 0;
            msg.obj = articles;
            msg.arg1 = isRefresh ? 1 : 0;
            handler.sendMessage(msg);
        } else {
            notifyArticles(articles, isRefresh);
        }
    }

    public void setPageListener(ArticleLoadListener listener) {
        this.listener = listener;
    }

    public void setDetailListener(DetailCallback listener) {
        this.detailListener = listener;
    }

    private void parseArticles(Response response, boolean isRefresh) {
        try {
            // A null response or a cancelled loader counts as failure; notifyListFailed itself
            // stays silent when cancelled.
            if (response == null || cancelled) {
                notifyListFailed(isRefresh);
                return;
            }
            // The OkHttp body can be read only once, so it is turned into a string a single time
            // here.
            String body = response.body().string();
                    JSONObject object = new JSONObject(body);
            // A "ret" of "0" means success. A missing "ret" or "data" throws and ends in the catch
            // below as a failure.
            boolean succ = "0".equals(object.getString("ret"));
            if (succ) {
                tokenRefreshed = false;
                String dataStr = object.getString("data");
                Gson gson = new Gson();
                Type type = new TypeToken<List<TouTiaoArticleBean>>() {
                }.getType();
                List<TouTiaoArticleBean> datas = gson.fromJson(dataStr, type);
                dispatchArticles(datas, isRefresh);
            } else if (!tokenRefreshed) {
                // 返回失败，强制重新获取token（只重试一次）
                tokenRefreshed = true;
                // Re-enters ensureAccessToken with force, which fetches a new token and calls
                // loadArticles again. Example: ret 1 sets the flag and retries; if the retry also
                // returns ret 1, the else branch resets the flag and reports onFinished once.
                ensureAccessToken(true, isRefresh);
            } else {
                tokenRefreshed = false;
                notifyListFailed(isRefresh);
            }

        } catch (Exception e) {
            notifyListFailed(isRefresh);
        }
    }

    private void parseVideoDetail(Response response) {
        try {
            if (response == null || cancelled) {
                notifyDetailFailed();
                return;
            }
            String body = response.body().string();
                    JSONObject object = new JSONObject(body);
            boolean succ = "0".equals(object.getString("ret"));
            if (succ) {
                String dataStr = object.getString("data");
                Gson gson = new Gson();
                // Here "data" is decoded as a single object, not a list as in the feed.
                Type type = TouTiaoVideoBean.class;
                TouTiaoVideoBean data = gson.fromJson(dataStr, type);
                if (useHandler) {
                    Message msg = Message.obtain();
                    msg.what = 2;
                    msg.obj = data;
                    handler.sendMessage(msg);
                } else {
                    notifyDetail(data);
                }
            } else {
                notifyDetailFailed();
            }

        } catch (Exception e) {
            notifyDetailFailed();
        }
    }

    private void ensureAccessToken(boolean force, final boolean isRefresh) {
        cancelled = false;
        String accessToken = SpUtils.getString(context, "TOUTIAO_ACCESS_TOKEN", "");
        // If no time was ever saved, the default of 0 makes the age huge, so a fetch follows
        // either way.
        long accTime = SpUtils
                .getLong(context, "TOUTIAO_ACCESS_TOKEN_TIMER", 0L);
        long now = System.currentTimeMillis();
        // Age of the stored token in seconds.
        long diff = (now - accTime) / 1000;
        // 90 days in seconds: 90*24*60*60 = 7,776,000. A token saved 91 days ago gives about
        // 7,862,400, which is over the limit, so a new one is fetched. A token saved 10 days ago
        // gives 864,000 and is reused.
        long old = 90 * 24 * 60 * 60;
        if (force || TextUtils.isEmpty(accessToken) || diff > old) {
            fetchAccessToken(new TokenCallback() {
                @Override
                public void onFailure() {
                    notifyListFailed(isRefresh);
                }

                @Override
                public void onSuccess(String token) {
                    // The token argument is not used here; buildFeedParams reads the newly stored
                    // token back through SpUtils.
                    loadArticles(isRefresh);
                }
            });
        } else {
            loadArticles(isRefresh);
        }
    }

    private void notifyListFailed(boolean isRefresh) {
        if (cancelled) {
            return;
        }
        if (useHandler) {
            // Failure reaches the listener as onFinished(isRefresh), either as message 1 or as a
            // direct call.
            handler.obtainMessage(1, isRefresh ? 1 : 0, 0).sendToTarget();
        } else {
            notifyFinished(isRefresh);
        }

    }

    private void loadArticles(final boolean isRefresh) {
        String url = streamUrl;
        // Parameters, including token and signature, are built at call time, so a retry after a
        // forced refresh picks up the new token.
        HashMap<String, String> params = buildFeedParams(category);
        OkHttpHelper.enqueuePost(url, params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                notifyListFailed(isRefresh);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                parseArticles(response, isRefresh);
            }
        });
    }

    /**
     * Endpoints for the two token-registration routes, the video URL lookup and the article
     * stream.
     */
    private static String registerDeviceUrl = "http://open.snssdk.com/access_token/register/device/v4/";
    private static String registerWapUrl = "http://open.snssdk.com/access_token/register/wap/v4/";
    private static String videoUrl = "http://open.snssdk.com/data/video/url/v1/";
    private static String streamUrl = "http://open.snssdk.com/data/stream/v3/";

    /**
     * 通过registerDevice或者registerWap获取对应的access_token
     */
    private void fetchAccessToken(final TokenCallback callback) {
        // Uses the device route when fetchMacAddress returns a non-empty value; otherwise it uses
        // the wap route, which sends only a uuid as device data.
        String uuid = DeviceInfoCache.getInstance().fetchMacAddress(context);
        boolean isEmpty = TextUtils.isEmpty(uuid);
        if (isEmpty) {
            HashMap<String, String> params = buildRegisterWapParams(context);
            requestAccessToken(callback, registerWapUrl, params);
        } else {
            HashMap<String, String> params = buildRegisterDeviceParams(context);
            requestAccessToken(callback, registerDeviceUrl, params);
        }
    }

    private void requestAccessToken(final TokenCallback callback, String url, HashMap<String, String> params) {

        OkHttpHelper.enqueuePost(url, params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String body = response.body().string();
                    JSONObject object = new JSONObject(body);
                    // Expects data.access_token in the JSON. A missing field or bad body throws
                    // and ends in onFailure, and the stored token is left unchanged.
                    JSONObject jo = object.getJSONObject("data");
                    String token = jo.getString("access_token");
                    SpUtils
                            .putString(context, "TOUTIAO_ACCESS_TOKEN", token);
                    // Saving the time with the token is what lets ensureAccessToken measure the
                    // token's age against the 90-day limit.
                    SpUtils.putLong(context, "TOUTIAO_ACCESS_TOKEN_TIMER",
                            System.currentTimeMillis());
                    if (callback != null) {
                        callback.onSuccess(token);
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            }
        });
    }

    private HashMap<String, String> buildRegisterWapParams(Context context) {
        HashMap<String, String> params = new HashMap<>(9);
        params.put("partner", "YOUR_PARTNER_ID");
        // Each request gets a fresh random nonce and a timestamp in seconds, and both are also
        // signed.
        params.put("nonce", "" + new Random().nextLong());
        params.put("timestamp", "" + System.currentTimeMillis() / 1000);
        params.put("uuid", DensityUtils.getUuid(context));

        // Signed values are the key, nonce, timestamp and uuid; partner is sent but not signed.
        ArrayList<String> list = new ArrayList<>(6);
        list.add("YOUR_SECURE_KEY");
        list.add(params.get("nonce"));
        list.add(params.get("timestamp"));
        list.add(params.get("uuid"));
        String sig = sign(list);
        params.put("signature", sig);
        return params;
    }

    private HashMap<String, String> buildRegisterDeviceParams(Context context) {
        // Same lookup as in fetchAccessToken, which only picks this route when it is non-empty.
        String uuid = DeviceInfoCache.getInstance().fetchMacAddress(context);
        HashMap<String, String> params = new HashMap<>(9);
        params.put("partner", "YOUR_PARTNER_ID");
        params.put("nonce", "" + new Random().nextLong());
        params.put("timestamp", "" + System.currentTimeMillis() / 1000);
        params.put("udid", uuid);
        params.put("openudid", DeviceInfoCache.getInstance().getImei(context));
        params.put("os", "Android");
        params.put("os_version", "" + android.os.Build.VERSION.SDK_INT);
        params.put("device_model", DensityUtils.getDeviceModel());

        // Signed values are the key, nonce, timestamp, udid, openudid and os; os_version and
        // device_model are sent unsigned.
        ArrayList<String> list = new ArrayList<>(6);
        list.add("YOUR_SECURE_KEY");
        list.add(params.get("nonce"));
        list.add(params.get("timestamp"));
        list.add(params.get("udid"));
        list.add(params.get("openudid"));
        list.add(params.get("os"));
        String sig = sign(list);
        params.put("signature", sig);
        return params;
    }


    /**
     * Serves both handler message 3 and direct detail failure.
     */
    private void notifyDetailEmpty() {
        if (detailListener != null) {
            detailListener.onEmpty();
        }
    }

    /**
     * These notify methods only null-check their listener, so they run on whichever thread calls
     * them: the handler's thread or the OkHttp thread.
     */
    private void notifyDetail(TouTiaoVideoBean videoBean) {
        if (detailListener != null) {
            detailListener.onDetail(videoBean);
        }
    }

    private void notifyDetailFailed() {
        if (cancelled) {
            return;
        }
        if (useHandler) {
            handler.sendEmptyMessage(3);
        } else {
            notifyDetailEmpty();
        }
    }

    private void notifyFinished(boolean isRefresh) {
        if (listener != null) {
            listener.onFinished(isRefresh);
        }
    }

    private void notifyArticles(List<TouTiaoArticleBean> articles, boolean isRefresh) {
        if (listener != null) {
            listener.onArticles(isRefresh, articles);
        }
    }

    private HashMap<String, String> buildFeedParams(String category) {
        HashMap<String, String> params = new HashMap<String, String>(16);
        params.put("partner", "YOUR_PARTNER_ID");
        params.put("nonce", "" + new Random().nextLong());
        params.put("timestamp", "" + System.currentTimeMillis() / 1000);
        params.put("category", category);

        params.put("dt", DensityUtils.getDeviceModel());
        params.put("language", "simplified");
        params.put("ac", "simplified");
        params.put("ip", DeviceInfoCache.getInstance().getDeviceId(context));
        String macAddress = DeviceInfoCache.getInstance().fetchMacAddress(context);
        // uuid and openudid are added only when non-empty, so a device without them sends fewer
        // fields.
        if (!TextUtils.isEmpty(macAddress)) {
            params.put("uuid", macAddress);
        }
        String imei = DeviceInfoCache.getInstance().getImei(context);
        if (!TextUtils.isEmpty(imei)) {
            params.put("openudid", imei);
        }
        params.put("type", "1");
        params.put("os", "Android");
        params.put("os_version", "" + android.os.Build.VERSION.SDK_INT);
        params.put("resolution", DensityUtils.getScreenWidth(context) + "*" + DensityUtils
                .getScreenHeight(context));
        params.put("allow_stick", "1");
        params.put("need_large_image", "1");
        String accessToken = SpUtils.getString(context, "TOUTIAO_ACCESS_TOKEN", "");
        // Empty when no token has been stored yet; the server's failure reply then triggers the
        // one forced refresh in parseArticles.
        params.put("access_token", accessToken);

        String appkey = "YOUR_SECURE_KEY"; // 请替换成真实的appkey
        // Only the key, nonce and timestamp are signed; the other feed fields travel unsigned.
        ArrayList<String> list = new ArrayList<>(3);
        list.add(appkey);
        list.add(params.get("nonce"));
        list.add(params.get("timestamp"));
        String sig = sign(list);
        params.put("signature", sig);
        return params;
    }


    private HashMap<String, String> buildDetailParams(String videoId) {
        HashMap<String, String> params = new HashMap<>(6);
        params.put("partner", "YOUR_PARTNER_ID");
        params.put("nonce", "" + new Random().nextLong());
        params.put("timestamp", "" + System.currentTimeMillis() / 1000);
        String accessToken = SpUtils.getString(context, "TOUTIAO_ACCESS_TOKEN", "");
        params.put("access_token", accessToken);
        params.put("video_id", videoId);

        String appkey = "YOUR_SECURE_KEY"; // 请替换成真实的appkey
        // Signed like the feed request, with the key, nonce and timestamp.
        ArrayList<String> list = new ArrayList<>(3);
        list.add(appkey);
        list.add(params.get("nonce"));
        list.add(params.get("timestamp"));
        String sig = sign(list);
        params.put("signature", sig);
        return params;
    }

}
