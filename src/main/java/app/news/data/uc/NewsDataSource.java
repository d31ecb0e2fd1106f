/*
 * Acts as an AdLoader that fetches one page of news per load call. load reads the parameters,
 * last-update value and coordinates from the key map, disposes the previous loader, builds a fresh
 * client and loader, and starts the request with the caller's callback.
 */
package app.news.data.uc;

import android.content.Context;

import com.uc.application.infoflow.model.network.api.InfoFlowParameters;

import java.util.Map;

import app.core.AdKeys;
import app.ad.loader.AdLoader;
import app.infoflow.webpage.AdCallback;

public class NewsDataSource implements AdLoader {
    private Context context;
    private NewsDataLoader newsLoader;
    private ChannelNetworkClient channelNetwork;
    /**
     * Read from LAST_UPDATE on every load and passed to loadArticles in its channel-id position.
     */
    private long lastUpdate;
    private int pageSize = 20;

    public NewsDataSource(Context context) {
        this.context = context;
        this.lastUpdate = 0;
    }

    @Override
    public void load(boolean refresh, Map<String, Object> keyValues, AdCallback callback) {
        // The casts assume every key is present with the given type; a missing value for a
        // primitive cast fails on unboxing.
        InfoFlowParameters params = (InfoFlowParameters) keyValues.get(AdKeys.PARAMS);
        lastUpdate = (long) keyValues.get(AdKeys.LAST_UPDATE);
        double latitude = (double) keyValues.get(AdKeys.LATITUDE);
        double longitude = (double) keyValues.get(AdKeys.LONGITUDE);
        // The old loader's subscriptions are cleared before it is replaced, so its pending result
        // is not delivered.
        disposeLoader();
        channelNetwork = new ChannelNetworkClient(context, latitude, longitude);
        newsLoader = new NewsDataLoader(context, channelNetwork);
        loadNews(refresh, params, callback);
    }

    @Override
    public void release() {
        disposeLoader();
    }

    /**
     * Null parameters are replaced by a new set with the recoid placeholder; count, no_op and
     * method are set in every case, with method "new" on refresh and "his" otherwise.
     */
    private InfoFlowParameters buildParams(boolean refresh, InfoFlowParameters parameters) {
        if (parameters == null) {
            parameters = new InfoFlowParameters();
            parameters.putUrlParams("recoid=", "recoid");
        }
        parameters.putUrlParams("count=", pageSize);
        parameters.putUrlParams("no_op=", 0);
        parameters.putUrlParams("method=", refresh ? "new" : "his");
        return parameters;
    }

    /**
     * Needs newsLoader, which only load creates.
     */
    public void loadNews(boolean refresh, InfoFlowParameters parameters, AdCallback callback) {
        newsLoader.setListener(callback);
        newsLoader.loadArticles(refresh, lastUpdate, buildParams(refresh, parameters));
    }

    public void disposeLoader() {
        if (newsLoader != null) {
            newsLoader.dispose();
        }
    }
}
