/*
 * Fetches per-city traffic codes for today and tomorrow and reports them through onTrafficItem,
 * with null on failure. loadTraffic chooses the city. It uses the saved bean if there is one.
 * Otherwise, when the GET_IP_FROM_NET_SWITCH preference is "on" (its default), it uses a city
 * found by fetchIpCity, and when the switch is off it uses the stored city name, falling back to
 * 北京. refreshTraffic reuses a city's cached response if it was saved today, and otherwise calls
 * requestTraffic. requestTraffic fetches by city id, parses the body through parseTrafficResponse
 * and caches the raw body in TrafficCityStore only when it is a JSON object.
 */
package com.valletix.calendar.function.traffic.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valletix.calendar.function.traffic.TrafficBean;
import com.lu.base.BaseApplication;
import com.lu.base.BasePresenter;
import com.valletix.calendar.utils.DateStyle;

import androidx.lifecycle.LifecycleOwner;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import app.network.callback.ApiCallbacks;
import app.device.DateUtils;
import app.common.SpUtils;
import app.device.Logger;
import app.device.CrashHandler;
import app.device.HttpParams;
import app.core.net.state.NetworkUtils;
import app.traffic.listener.TrafficItemCallback;
import calendar.traffic.TrafficCityStore;
import app.calendar.network.HolidayRepository;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrafficPresenter extends BasePresenter<TrafficItemCallback> {

    public TrafficPresenter(@Nullable TrafficItemCallback view, @NonNull LifecycleOwner lifecycle) {
        super(view, lifecycle);
    }

    /**
     * Stamps the bean with today's and tomorrow's dates, formatted with DateStyle.YYYY_MM_DD. It
     * then scans the "week" array and copies "trafficCodes" from the entries whose "day" equals
     * one of those two dates; entries for other days are ignored. An empty response still delivers
     * the bean with only the dates set, and any exception delivers null instead.
     */
    public final void parseTrafficResponse(String responseString,TrafficBean bean) {
        try {

            Calendar calendar = Calendar.getInstance();
            Date nowTime = calendar.getTime();
            bean.setDateToday(app.calendar.DateUtils.formatOrEmpty(nowTime, DateStyle.YYYY_MM_DD.getValue()));
            // Calendar.add rolls across month and year boundaries, so Jan 31 plus one day gives
            // Feb 1.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            Date tomorrowTime = calendar.getTime();
            bean.setDateTomorrow(app.calendar.DateUtils.formatOrEmpty(tomorrowTime, DateStyle.YYYY_MM_DD.getValue()));

            if (!TextUtils.isEmpty(responseString)) {
                JSONObject jsonObject = new JSONObject(responseString);
                if (jsonObject.has("week")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("week");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        if (obj.has("day")) {
                            String time = obj.getString("day");
                            // This is an exact string match, so "day" must use the same format
                            // that DateStyle.YYYY_MM_DD produces here.
                            if (bean.getDateToday().equals(time)) {
                                String num = obj.getString("trafficCodes");
                                bean.setNumToday(num);
                            } else if (bean.getDateTomorrow().equals(time)) {
                                String num = obj.getString("trafficCodes");
                                bean.setNumTomorrow(num);
                            }
                        }
                    }
                }
            }
            if (view != null) {
                view.onTrafficItem(bean);
            }
        } catch (Exception exception) {
            if (BaseApplication.isDebug()) {
                Logger.i("尾号限行数据解析异常："+ CrashHandler.getStackTraceText(exception));
            }
            if (view != null) {
                view.onTrafficItem(null);
            }
        }
    }

    /**
     * With no network, the view gets null and no lookup is made. Otherwise every path ends in
     * loadTrafficByCityName: with the city parsed from the HTML body on success, or with 北京 on
     * error.
     */
    public final void requestCityByIp() {
        if (NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
            HolidayRepository.getInstance().fetchIpCity(new ApiCallbacks.ResultListener<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody responseBody) {
                    try {
                        String responseString = responseBody.string();
                        String ipCity = TrafficCityStore.getInstance().parseCityFromHtml(responseString);
                        loadTrafficByCityName(ipCity);
                    } catch (IOException e) {
                        // A failure to read the body is routed into onError so that it takes the
                        // same 北京 fallback.
                        onError("");
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    loadTrafficByCityName("北京");
                }
            });
        }else {
            if(view != null){
                view.onTrafficItem(null);
            }
        }
    }

    /**
     * 加载尾号限行
     */
    public void loadTraffic() {
        TrafficBean bean = TrafficCityStore.getInstance().getSavedCityBean();
        if(bean == null){
            // The default is "on", so a missing key also triggers the network lookup. Any other
            // value uses the stored city name instead.
            String getIpSwitch = SpUtils.getString(BaseApplication.getAppContext(),"GET_IP_FROM_NET_SWITCH","on");
            if("on".equals(getIpSwitch)){
                //获取城市开关开启，从网络获取
                requestCityByIp();
                // Returns here because requestCityByIp reaches requestTraffic on its own through
                // loadTrafficByCityName.
                return;
            }else{
                String ip = TrafficCityStore.getInstance().getCityIp();
                if(TextUtils.isEmpty(ip)){
                    ip = "北京";
                }
                // If no bean is found, requestTraffic receives null and reports null to the view.
                bean = TrafficCityStore.getInstance().findCityBean(ip);
            }
        }
        requestTraffic(bean);
    }

    /**
     * A null bean does nothing and gives no callback.
     */
    public void refreshTraffic(TrafficBean bean){
        if(bean != null){
            String jsonStr = TrafficCityStore.getInstance().getTrafficInfo(bean.getCityId());
            if (BaseApplication.isDebug()) {
                Logger.i("尾号限行 获取缓存："+bean.toString() + "===="+jsonStr);
            }
            if(TextUtils.isEmpty(jsonStr)){
                requestTraffic(bean);
            }else {
                long time = TrafficCityStore.getInstance().getTrafficInfoTime(bean.getCityId());
                // A cached response is reused only on the calendar day it was saved, which matches
                // the today and tomorrow dates that parseTrafficResponse computes.
                if(DateUtils.isToday(time)){
                    parseTrafficResponse(jsonStr,bean);
                }else {
                    requestTraffic(bean);
                }
            }
        }
    }

    public final void requestTraffic(TrafficBean bean) {
        // A null bean, a null city id or no network each lead straight to a null item without a
        // request.
        if(bean != null && bean.getCityId() != null && NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())){
            HashMap<String, String> params = HttpParams.createParams(1);
            // The city id is sent under the key "configKey".
            params.put("configKey", bean.getCityId());
            HolidayRepository.getInstance().fetchTrafficInfoByCityId(params, new ApiCallbacks.ResultListener<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody responseBody) {
                    try {
                        String responseString = responseBody.string();
                        if(BaseApplication.isDebug()){
                            Logger.i("尾号限行 请求城市："+bean.getCityName() + " 请求数据："+responseString);
                        }
                        // The response is parsed and reported before caching. Only a body that
                        // parses as a JSON object is stored, so refreshTraffic never reuses a
                        // non-JSON body; a JSON object without "week" is still stored.
                        parseTrafficResponse(responseString,bean);
                        if (isJsonObject(responseString)) {
                            TrafficCityStore.getInstance().saveTrafficInfo(bean.getCityId(),responseString);
                        }
                    } catch (Exception exception) {
                        if(view != null){
                            view.onTrafficItem(null);
                        }
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    if(BaseApplication.isDebug()){
                        Logger.i("尾号限行 请求城市："+bean.getCityName() + " 失败："+errorMsg);
                    }
                    if(view != null){
                        view.onTrafficItem(null);
                    }
                }
            });
        }else {
            if(view != null){
                view.onTrafficItem(null);
            }
        }
    }


    /**
     * The name is recorded through setCityIp even when no bean is found, so loadTraffic's
     * switch-off path reuses it next time.
     */
    public final void loadTrafficByCityName(String cityName) {
        TrafficBean bean = TrafficCityStore.getInstance().findCityBean(cityName);
        requestTraffic(bean);
        TrafficCityStore.getInstance().setCityIp(cityName);
    }

    /**
     * Returns true only when the whole text parses as a JSON object; a JSON array or malformed
     * text returns false.
     */
    private static boolean isJsonObject(String text) {
        try {
            new JSONObject(text);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
