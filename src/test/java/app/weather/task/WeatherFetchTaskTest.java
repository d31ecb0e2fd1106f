package app.weather.task;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.lu.weather.bean.heweather.WeatherInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.weather.AppConfig;
import app.weather.city.CityDatabase;
import app.weather.util.WeatherStore;
import stub.server.StubServer;

/** Adding cities appends them to the saved list; adding a saved city again switches to it. */
@RunWith(RobolectricTestRunner.class)
public class WeatherFetchTaskTest {

    private static void add(Application app, String id) throws Exception {
        List<WeatherInfo> done = new ArrayList<>();
        new WeatherFetchTask(app, CityDatabase.getInstance(app).findCityById(id), new WeatherFetchTask.WeatherCallback() {
            @Override
            public void onSuccess(WeatherInfo weatherInfo) {
                done.add(weatherInfo);
            }

            @Override
            public void onFailure() {
            }
        }).execute();
        for (int i = 0; i < 100 && done.isEmpty(); i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(id, WeatherStore.getWeatherInfoMap().get(id).getBasicInfo().getId());
    }

    @Test
    public void addingSavedCitySwitchesToIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.cityList = null;
        AppConfig.weatherInfoMap = null;
        StubServer server = StubServer.startForApp();
        try {
            add(app, "CN101010100");
            add(app, "CN101020100");
            assertEquals(1, AppConfig.currentCityIndex);
            add(app, "CN101010100");
        } finally {
            server.stop();
        }
        assertEquals(0, AppConfig.currentCityIndex);
        assertEquals("CN101010100,CN101020100", app.getSharedPreferences("pref", Context.MODE_PRIVATE).getString("cityListLocal", ""));
    }
}
