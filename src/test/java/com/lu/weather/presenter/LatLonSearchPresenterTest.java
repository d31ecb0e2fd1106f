package com.lu.weather.presenter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.PackageManager;

import com.amap.api.location.AMapLocation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.locator.LocationListener;
import app.weather.locate.LocationCache;
import stub.server.StubServer;

/** A device fix without address (error code 0) is matched to a city as the weather page does. */
@RunWith(RobolectricTestRunner.class)
public class LatLonSearchPresenterTest {

    @After
    public void tearDown() {
        System.clearProperty("location.lat");
        System.clearProperty("location.lon");
    }

    /** The city the presenter finds for the device's fix at lat,lon, resolved in the city database. */
    private String locatedCityId(String lat, String lon) throws Exception {
        System.setProperty("location.lat", lat);
        System.setProperty("location.lon", lon);
        List<AMapLocation> failed = new ArrayList<>();
        LocationCache.getInstance().locate(new LocationListener() {
            @Override
            public void onSuccess(AMapLocation location) {
            }

            @Override
            public void onFailure(int errorCode, AMapLocation location) {
                assertEquals(0, errorCode);
                failed.add(location);
            }
        }, true);
        ShadowLooper.idleMainLooper();
        List<AMapLocation> found = new ArrayList<>();
        new LatLonSearchPresenter(found::add, null).startSearch(failed.get(0));
        for (int i = 0; i < 100 && found.isEmpty(); i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
        return LocationCache.getInstance().resolveCity(found.get(0)).getId();
    }

    @Test
    public void fixIsMatchedToNearestCity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Near Pudong: the nearest city of the database.
        assertEquals("CN101020600", locatedCityId("31.22", "121.55"));
        // More than a degree from every city of the database: the GaoFen place search names one.
        StubServer server = StubServer.startForApp();
        try {
            assertEquals("CN101180101", locatedCityId("35.0", "111.5"));
        } finally {
            server.stop();
        }
    }
}
