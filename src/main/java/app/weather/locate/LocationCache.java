/*
 * Turns an AMap location fix into the app's current city and persisted display names, and starts
 * location requests. resolveCity matches the fix against the city database, stores the first match
 * in AppConfig.currentCity and registers the "Location" key in the saved city list; saveLocation
 * writes the full and short names that getLocationName later reads. locate creates a fresh
 * LocationRequester per call, so results flow to whatever listener the caller passes.
 */
package app.weather.locate;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.lu.base.BaseApplication;
import com.lu.news.city.CityInfo;

import java.util.List;

import app.common.SpUtils;
import app.device.LocaleUtils;
import app.locator.LocationListener;
import app.locator.LocationRequester;
import app.weather.AppConfig;
import app.weather.city.CityDatabase;
import app.weather.util.PrefsHelper;
import app.weather.util.WeatherStore;

public class LocationCache {

    public static LocationCache instance;

    /**
     * Lazily creates one shared instance; later calls return the stored one.
     */
    public static LocationCache getInstance() {
        if (instance == null) {
            synchronized (LocationCache.class) {
                instance = new LocationCache();
            }
        }
        return instance;
    }

    public CityInfo resolveCity(AMapLocation location) {
        try {
            List<CityInfo> cityInfoList = CityDatabase.getInstance(BaseApplication.getAppContext()).queryCity(BaseApplication.getAppContext(), location);
            if (cityInfoList != null && cityInfoList.size() > 0) {
                CityInfo city = cityInfoList.get(0);
                city.setLocation(true);
                AppConfig.currentCity = city;
            }

            // 位置缓存
            if (AppConfig.currentCity != null) {
                if (!WeatherStore.getCityList().contains("Location")) {
                    WeatherStore.getCityList().add("Location");
                    WeatherStore.saveCityList(BaseApplication.getAppContext());
                }
            }

            return AppConfig.currentCity;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when the lookup or saving throws; the exception is printed.
        return null;
    }

    public String getLocationName() {
        // With the IS_EYE_CLOSE flag set, the short name is preferred, falling back to the full
        // name and then to "N/A".
        boolean hide = SpUtils.getBoolean(BaseApplication.getAppContext(), "IS_EYE_CLOSE", false);
        if (hide) {
            String name = PrefsHelper.getString(BaseApplication.getAppContext(), "LocationShort", "");
            return TextUtils.isEmpty(name) ?
                    PrefsHelper.getString(BaseApplication.getAppContext(), "Location", "N/A")
                    : name;
        }
        return PrefsHelper.getString(BaseApplication.getAppContext(), "Location", "N/A");
    }

    public synchronized void locate(LocationListener listener, boolean isAutoLocation) {
        if (listener == null) return;
        LocationRequester requester = new LocationRequester(BaseApplication.getAppContext(), isAutoLocation);
        requester.request(true, listener);
    }


    public void saveLocation(AMapLocation location) {
        if ("中国".equals(location.getCountry()) || "中國".equals(location.getCountry())) {
            if (LocaleUtils.isChineseLocale()) {
                setLocationName(WeatherStore.getLocationAddressText(location));
            } else {
                setLocationName(CityDatabase.getInstance(BaseApplication.getAppContext()).getEnglishNameByChineseName(location.getCity()));
            }
            setShortLocationName(WeatherStore.getLocationCityText(location));
            return;
        }
        // Outside China both names are the country and district joined with no separator, e.g.
        // "Japan" and "Shibuya" give "JapanShibuya".
        String joint = location.getCountry() + location.getDistrict();
        setLocationName(joint);
        setShortLocationName(joint);
    }

    public void setLocationName(String locationName) {
        PrefsHelper.putString2(BaseApplication.getAppContext(), "Location", locationName);
    }

    public void setShortLocationName(String locationName) {
        PrefsHelper.putString2(BaseApplication.getAppContext(), "LocationShort", locationName);
    }


}
