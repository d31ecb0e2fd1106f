/*
 * Process-wide singleton that forwards news calls to InfoFlowNetWorkApi after replacing null
 * arguments with defaults. initNetwork, reached directly or through setLocation, fills the library
 * settings with app name, coordinates and device id, and should run before any request.
 * requestChannelArticles turns URL parameters into the arguments of the library's article call.
 */
package app.news.data.uc;

import android.content.Context;
import android.text.TextUtils;

import com.lu.news.uc.bean.UcConfigEntity;
import com.uc.application.infoflow.model.bean.InfoflowEvStatItem;
import com.uc.application.infoflow.model.network.api.InfoFlowNetWorkApi;
import com.uc.application.infoflow.model.network.api.InfoFlowParameters;
import com.uc.application.infoflow.model.network.api.ResponseListener;
import com.uc.application.infoflow.model.network.bean.ErrorReason;
import com.uc.application.infoflow.model.network.response.InfoFlowNetResponse;

import java.util.List;

import org.json.JSONObject;

import app.device.DeviceInfoCache;

public class NewsRequestManager {

    /**
     * Holder idiom: the instance is created lazily and thread-safely on the first getInstance
     * call.
     */
    private static class InstanceHolder {
        private static final NewsRequestManager INSTANCE = new NewsRequestManager();
    }

    private NewsRequestManager() {

    }

    public static NewsRequestManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * A null list sends nothing; null parameters become the empty set and a null listener becomes
     * one that ignores every result.
     */
    public static void sendClientEvents(List<InfoflowEvStatItem> list, InfoFlowParameters infoFlowParameters, ResponseListener listener) {
        if (list == null) {
            return;
        }
        infoFlowParameters = infoFlowParameters != null ? infoFlowParameters : InfoFlowParameters.getEmpty();
        listener = listener != null ? listener : new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(InfoFlowNetResponse<JSONObject> response) {
            }

            @Override
            public void onErrorResponse(ErrorReason reason) {
            }
        };
        InfoFlowNetWorkApi.sendClientEvent(list, infoFlowParameters, listener);
    }

    public void requestChannelArticles(long channelId, InfoFlowParameters parameters, ResponseListener listener) {
        // recoid and method are read before any defaults are built; with no parameters they are ""
        // and "new".
        String recoid = parameters != null ? parameters.getUrlParams("recoid=", "") : "";
        String type = parameters != null ? parameters.getUrlParams("method=", "new") : "new";
        if (parameters == null) {
            parameters = new InfoFlowParameters();
            parameters.putUrlParams("count=", 20);
            parameters.putUrlParams("method=", type);
            parameters.putUrlParams("recoid=", recoid);
        }
        boolean isNew = TextUtils.equals(type, "new");
        // The "recoid" placeholder is sent as an empty string. Example: recoid "recoid" with
        // method "his" makes a request with recoid "" and isNew false.
        InfoFlowNetWorkApi.requestChannelArticle(channelId, TextUtils.equals(recoid, "recoid") ? "" : recoid, isNew, true, false, "", parameters, listener);
    }

    public void requestChannelList(InfoFlowParameters parameters, ResponseListener listener) {
        parameters = parameters != null ? parameters : InfoFlowParameters.getEmpty();
        InfoFlowNetWorkApi.requestChannelList(parameters, listener);
    }

    /**
     * The new entity carries only coordinates, so the app name set by an earlier initNetwork is
     * replaced by the entity's default.
     */
    public void setLocation(Context context, double latitude, double longitude) {
        UcConfigEntity entity = new UcConfigEntity();
        entity.setLatitude(latitude);
        entity.setLongitude(longitude);
        initNetwork(context, entity);
    }

    /**
     * init runs before getSetting, and a null entity falls back to defaults.
     */
    public void initNetwork(Context context, UcConfigEntity entity) {
        InfoFlowNetWorkApi.init(context);
        entity = entity != null ? entity : new UcConfigEntity();
        // The device id is read from DeviceInfoCache on each call.
        InfoFlowNetWorkApi.getSetting()
                .setAppname(entity.getRegisterName())
                .setGeo(entity.getLatitude(), entity.getLongitude())
                .setImei(DeviceInfoCache.getInstance().getImei(context));
    }
}
