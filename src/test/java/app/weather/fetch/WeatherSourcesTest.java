package app.weather.fetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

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
        // A located Chinese city that the city database (and so the weather server) does not hold.
        CityInfo city = new CityInfo();
        city.setId("CN101150101");
        city.setNameChinese("西宁");
        city.setCountry("0");
        city.setLat(36.62f);
        city.setLon(101.78f);
        city.setLocation(true);

        WeatherInfo gaofen = WeatherLoader.loadWeather(app, city, false);
        assertEquals("gaofen", gaofen.getDataFrom());
        assertEquals(city.getId(), gaofen.getBasicInfo().getId());
        assertNotEquals(-1, WeatherStore.findCurrentDayIndex(gaofen));
        assertFalse(gaofen.getSuggestionInfo().getBrf_comf().isEmpty());

        pref.edit().putString("REQUEST_WEATHER_TYPE", "caiyun").commit();
        SpUtils.putLong(app, "Location-RequestTime", 0L);
        WeatherInfo caiyun = WeatherLoader.loadWeather(app, city, false);
        assertEquals("caiyun", caiyun.getDataFrom());
        assertEquals(city.getId(), caiyun.getBasicInfo().getId());
        assertNotEquals(-1, WeatherStore.findCurrentDayIndex(caiyun));
    }
}
