package app.weather.fetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.amap.api.location.AMapLocation;
import com.lu.news.city.CityInfo;
import com.lu.weather.bean.heweather.WeatherInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.ad.RemoteConfigManager;
import app.common.SpUtils;
import app.weather.locate.LocationCache;
import app.weather.util.WeatherStore;
import stub.server.StubServer;

/** A located city the weather server does not know: GaoFen, or CaiYun when so configured, by its coordinates. */
@RunWith(RobolectricTestRunner.class)
public class WeatherSourcesTest {
    private final StubServer server;

    public WeatherSourcesTest() throws Exception {
        server = StubServer.startForApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void unknownToServerComesFromGaoFenThenCaiYun() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The sources' URLs and switches come with the remote config.
        RemoteConfigManager.fetchRemoteConfig(app);
        SharedPreferences pref = app.getSharedPreferences("pref", Context.MODE_PRIVATE);
        for (int i = 0; i < 100 && !pref.contains("GAOFEN_ALLWEATHER_URL"); i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
        AMapLocation fix = new AMapLocation("lbs");
        fix.setLatitude(34.26);
        fix.setLongitude(108.95);
        fix.setCountry("中国");
        fix.setProvince("陕西省");
        fix.setCity("西安市");
        fix.setDistrict("雁塔区");
        CityInfo city = LocationCache.getInstance().resolveCity(fix);
        assertEquals("CN101110101", city.getId());

        WeatherInfo gaofen = WeatherLoader.loadWeather(app, city, false);
        assertEquals("gaofen", gaofen.getDataFrom());
        assertEquals("CN101110101", gaofen.getBasicInfo().getId());
        assertNotEquals(-1, WeatherStore.findCurrentDayIndex(gaofen));
        assertEquals("较舒适", gaofen.getSuggestionInfo().getBrf_comf());

        pref.edit().putString("REQUEST_WEATHER_TYPE", "caiyun").commit();
        SpUtils.putLong(app, "Location-RequestTime", 0L);
        WeatherInfo caiyun = WeatherLoader.loadWeather(app, city, false);
        assertEquals("caiyun", caiyun.getDataFrom());
        assertEquals("CN101110101", caiyun.getBasicInfo().getId());
        assertNotEquals(-1, WeatherStore.findCurrentDayIndex(caiyun));
    }
}
