package app.weather.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Context;

import com.lu.weather.bean.heweather.WeatherInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import app.common.SpUtils;
import app.weather.AppConfig;
import app.weather.refresh.WeatherRefreshThread;
import stub.server.StubServer;

/** "Refresh now" at start-up asks the server for a stale default city; the plain refresh keeps its stored copy. */
@RunWith(RobolectricTestRunner.class)
public class WeatherStartupTest {

    @Test
    public void refreshNowFetchesStaleDefaultCity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.weatherInfoMap = null;
        LocalDate today = LocalDate.now();
        String stored = "{\"HeWeather5\":[{\"status\":\"ok\","
                + "\"basic\":{\"city\":\"北京\",\"cnty\":\"中国\",\"id\":\"CN101010100\",\"lat\":\"39.9\",\"lon\":\"116.4\","
                + "\"update\":{\"loc\":\"" + today + " 08:00\"}},\"now\":{\"tmp\":\"99\",\"cond\":{\"code\":\"101\"}},"
                + "\"daily_forecast\":[{\"date\":\"" + today.minusDays(1) + "\"},{\"date\":\"" + today + "\"},"
                + "{\"date\":\"" + today.plusDays(1) + "\"},{\"date\":\"" + today.plusDays(2) + "\"},{\"date\":\"" + today.plusDays(3) + "\"}]}]}";
        app.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putString("cityListLocal", "CN101010100").commit();
        app.getSharedPreferences("weather_json", Context.MODE_PRIVATE).edit().putString("CN101010100", stored).commit();
        SpUtils.putLong(app, "CN101010100-RequestTime", 0L);
        WeatherStore.loadCityList(app);
        StubServer server = StubServer.startForApp();
        try {
            new WeatherRefreshThread(app, false).run();
            assertEquals("99", WeatherStore.getWeatherInfoMap().get("CN101010100").getNowInfo().getTmp());

            WeatherStartup.initWeather(app, false);
            for (int i = 0; i < 100 && "99".equals(WeatherStore.getWeatherInfoMap().get("CN101010100").getNowInfo().getTmp()); i++) {
                Thread.sleep(50);
            }
        } finally {
            server.stop();
        }
        WeatherInfo fresh = WeatherStore.getWeatherInfoMap().get("CN101010100");
        assertNotEquals("99", fresh.getNowInfo().getTmp());
        assertEquals("stub", fresh.getDataFrom());
        assertEquals(0, AppConfig.defaultCityIndex);
    }
}
