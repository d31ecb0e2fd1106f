package app.weather.util;

import com.amap.api.location.AMapLocation;
import com.lu.weather.bean.gaofen.SearchCityLonlatEntity;

import java.util.HashMap;
import java.util.List;

import app.network.callback.ApiCallbacks.ResultListener;
import weather.api.WeatherRepository;

/**
 * Finds the place of a coordinate through the GaoFen place search
 * (WeatherRepository.searchCityByLonlat) and hands back a copy of the fix with the province, city
 * and district of the first place, or null with a reason.
 */
public class LocationLookup {

    public interface Listener {
        void onResult(AMapLocation result, String errorMsg);
    }

    public AMapLocation location;
    public Listener listener;

    public LocationLookup(AMapLocation location) {
        this.location = location;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void fetchLocation() {
        if (location == null) {
            deliver(null, "no location");
            return;
        }
        HashMap<String, Object> params = new HashMap<>(3);
        params.put("location", location.getLongitude() + "," + location.getLatitude());
        params.put("key", ApiConfig.getConfigValue(com.lu.base.BaseApplication.getAppContext(), "GAOFEN_API_KEY_2"));
        params.put("output_type", "json");
        WeatherRepository.getInstance().searchCityByLonlat(params, new ResultListener<SearchCityLonlatEntity>() {
            @Override
            public void onSuccess(SearchCityLonlatEntity entity) {
                List<SearchCityLonlatEntity.Poi> pois = entity == null ? null : entity.getResult();
                if (entity == null || entity.getStatus() != 0 || pois == null || pois.isEmpty()) {
                    deliver(null, entity == null ? "empty reply" : entity.getMsg());
                    return;
                }
                SearchCityLonlatEntity.Poi poi = pois.get(0);
                AMapLocation result = new AMapLocation(location);
                result.setCountry("中国");
                result.setProvince(poi.getProvince());
                result.setCity(poi.getCity());
                result.setDistrict(poi.getDistrict());
                deliver(result, null);
            }

            @Override
            public void onError(String error) {
                deliver(null, error);
            }
        });
    }

    private void deliver(AMapLocation result, String errorMsg) {
        if (listener != null) {
            listener.onResult(result, errorMsg);
        }
    }
}
