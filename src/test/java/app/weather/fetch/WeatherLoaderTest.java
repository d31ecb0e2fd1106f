package app.weather.fetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.lu.news.city.CityInfo;
import com.lu.weather.bean.heweather.WeatherInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.SpUtils;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherLoaderTest {

    private static final String CACHED = "{\"HeWeather5\":[{\"status\":\"ok\","
            + "\"basic\":{\"city\":\"北京\",\"cnty\":\"中国\",\"id\":\"CN101010100\",\"lat\":\"39.9\",\"lon\":\"116.4\","
            + "\"update\":{\"loc\":\"2024-05-01 08:00\",\"utc\":\"2024-05-01 00:00\"}},"
            + "\"now\":{\"tmp\":\"99\",\"fl\":\"99\",\"hum\":\"40\",\"cond\":{\"code\":\"101\"},"
            + "\"wind\":{\"dir\":\"北风\",\"sc\":\"3\"}}}]}";

    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startForApp();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static CityInfo city(String id) {
        CityInfo city = new CityInfo();
        city.setId(id);
        city.setCountry("0");
        return city;
    }

    /** A stored reply younger than the update interval is used; an older one goes to the server. */
    @Test
    public void usesFreshCacheThenAsksServer() {
        context.getSharedPreferences("weather_json", Context.MODE_PRIVATE).edit().putString("CN101010100", CACHED).commit();
        SpUtils.putLong(context, "CN101010100-RequestTime", System.currentTimeMillis() - 60 * 1000L);
        assertEquals("99", WeatherLoader.loadWeather(context, city("CN101010100"), false).getNowInfo().getTmp());

        SpUtils.putLong(context, "CN101010100-RequestTime", 0L);
        WeatherInfo fetched = WeatherLoader.loadWeather(context, city("CN101010100"), false);
        assertNotNull(fetched);
        assertEquals("CN101010100", fetched.getBasicInfo().getId());
        assertNotEquals("99", fetched.getNowInfo().getTmp());
    }

    /** The server knows no such city and nothing was stored: no weather, nothing saved. */
    @Test
    public void unknownCityGivesNoWeather() {
        assertNull(WeatherLoader.loadWeather(context, city("CN000000000"), false));
        assertEquals("", context.getSharedPreferences("weather_json", Context.MODE_PRIVATE).getString("CN000000000", ""));
    }
}
