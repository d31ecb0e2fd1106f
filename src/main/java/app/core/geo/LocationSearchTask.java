package app.core.geo;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.lu.base.BaseApplication;

import app.weather.city.CityDatabase;

/**
 * Finds the place of a fix without address: the nearest city of the city database within
 * about one degree. The result is a copy of the fix with country, province, city (the leading
 * city) and district (the city itself) filled, or null with a reason; it arrives on the main
 * thread.
 */
public class LocationSearchTask extends Thread {

    public interface Callback {
        void onResult(AMapLocation result, String errorMsg);
    }

    /**
     * Search radius in degrees.
     */
    public static final double RANGE = 1.0;

    public final AMapLocation location;
    /**
     * True: only places in China count (the weather city table); false: any country.
     */
    public final boolean domesticOnly;
    public Callback callback;

    public LocationSearchTask(AMapLocation location, boolean domesticOnly) {
        this.location = location;
        this.domesticOnly = domesticOnly;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        AMapLocation result = null;
        String error = null;
        Cursor cursor = null;
        try {
            if (location == null) {
                error = "no location";
            } else {
                CityDatabase.getInstance(BaseApplication.getAppContext());
                double lat = location.getLatitude();
                double lon = location.getLongitude();
                cursor = CityDatabase.database.rawQuery(
                        "select * from city where lat between ? and ? and lon between ? and ?",
                        new String[]{String.valueOf(lat - RANGE), String.valueOf(lat + RANGE),
                                String.valueOf(lon - RANGE), String.valueOf(lon + RANGE)});
                double best = Double.MAX_VALUE;
                while (cursor.moveToNext()) {
                    String country = cursor.getString(cursor.getColumnIndex("country"));
                    if (domesticOnly && !"0".equals(country)) {
                        continue;
                    }
                    double dLat = cursor.getDouble(cursor.getColumnIndex("lat")) - lat;
                    double dLon = cursor.getDouble(cursor.getColumnIndex("lon")) - lon;
                    double distance = dLat * dLat + dLon * dLon;
                    if (distance < best) {
                        best = distance;
                        result = new AMapLocation(location);
                        result.setCountry("0".equals(country) ? "中国" : cursor.getString(cursor.getColumnIndex("province")));
                        result.setProvince(cursor.getString(cursor.getColumnIndex("province")));
                        result.setCity(cursor.getString(cursor.getColumnIndex("leaderZh")));
                        result.setDistrict(cursor.getString(cursor.getColumnIndex("name_chinese")));
                    }
                }
                if (result == null) {
                    error = "no city near " + lat + "," + lon;
                }
            }
        } catch (Exception e) {
            error = String.valueOf(e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        final AMapLocation found = result;
        final String reason = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onResult(found, reason);
            }
        });
    }
}
