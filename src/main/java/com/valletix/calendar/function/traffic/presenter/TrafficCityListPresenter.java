/*
 * Gives the view the list of cities that have traffic data. It uses the list in TrafficCityStore
 * when that list was saved today, and otherwise fetches it from HolidayRepository. loadCities is
 * the entry point: it sets the shared cityRequesting flag before calling requestCities. Each
 * outcome of requestCities (success, error, no network) clears that flag again, so loadCities
 * starts at most one fetch at a time. Every result goes to the view through onTrafficList, and
 * null means the list could not be obtained.
 */
package com.valletix.calendar.function.traffic.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valletix.calendar.function.traffic.TrafficBean;
import com.lu.base.BaseApplication;
import com.lu.base.BasePresenter;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Iterator;

import app.network.callback.ApiCallbacks;
import app.device.DateUtils;
import app.device.Logger;
import app.core.net.state.NetworkUtils;
import app.traffic.listener.TrafficListCallback;
import calendar.traffic.TrafficCityStore;
import app.calendar.network.HolidayRepository;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class TrafficCityListPresenter extends BasePresenter<TrafficListCallback> {
    /**
     * Guards against starting a second fetch. Only loadCities sets it, and requestCities clears it
     * on every outcome.
     */
    public boolean cityRequesting = false;

    public TrafficCityListPresenter(@Nullable TrafficListCallback view, @NonNull LifecycleOwner lifecycle) {
        super(view, lifecycle);
    }

    public void loadCities() {
        ArrayList<TrafficBean> savedCities = (ArrayList<TrafficBean>) TrafficCityStore.getInstance().getCityList();
        // The cached list is used only if it is non-empty and its save time falls on today. An
        // empty list or one saved on an earlier day leads to a network request.
        if (savedCities != null && savedCities.size() > 0 && DateUtils.isToday(TrafficCityStore.getInstance().getCityListTime())) {
            if (view != null) {
                view.onTrafficList(savedCities);
            }
        } else if (!cityRequesting) {
            cityRequesting = true;
            requestCities();
        }
    }

    public final void requestCities() {
        if (NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
            HolidayRepository.getInstance().fetchTrafficCityList(new ApiCallbacks.ResultListener<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody responseBody) {
                    // Cleared before parsing, so a parse failure below cannot leave the flag stuck
                    // at true.
                    cityRequesting = false;
                    ArrayList<TrafficBean> list = new ArrayList<>();
                    try {
                        String responseString = responseBody.string();
                        if (BaseApplication.isDebug()) {
                            Logger.i("尾号限行 请求城市数据"+responseString);
                        }
                        // The body is read as one flat JSON object whose keys are city ids and
                        // whose values are names. For example, key "k1" with value "n1" becomes a
                        // TrafficBean with id k1 and name n1.
                        JSONObject jsonObject = new JSONObject(responseString);
                        Iterator<String> iterator = jsonObject.keys();
                        while (iterator.hasNext()) {
                            String cityId = iterator.next();
                            String cityName = jsonObject.getString(cityId);

                            TrafficBean bean = new TrafficBean();
                            bean.setCityId(cityId);
                            bean.setCityName(cityName);
                            list.add(bean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if(view != null){
                        view.onTrafficList(list);
                    }
                    // The list is saved even when empty. Because loadCities ignores an empty
                    // cached list, the next call fetches again.
                    TrafficCityStore.getInstance().saveCityList(list);
                }

                @Override
                public void onError(String errorMsg) {
                    if (BaseApplication.isDebug()) {
                        Logger.i("尾号限行 请求城市失败" + errorMsg);
                    }
                    cityRequesting = false;

                    if (view != null) {
                        view.onTrafficList(null);
                    }
                }
            });
        } else {
            // With no network, no request is made: the flag is reset and the view gets null.
            cityRequesting = false;
            if (view != null) {
                view.onTrafficList(null);
            }
        }
    }
}
