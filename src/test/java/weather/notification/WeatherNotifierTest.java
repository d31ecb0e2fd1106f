package weather.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lu.weather.activity.AlarmsActivity;
import com.lu.weather.bean.heweather.WeatherInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.time.LocalDate;

import app.weather.util.WeatherStore;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class WeatherNotifierTest {

    @Test
    public void todaysAlertIsPostedOnceAndItsTapOpensTheAlertList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalDate today = LocalDate.now();
        String stored = "{\"HeWeather5\":[{\"status\":\"ok\","
                + "\"basic\":{\"city\":\"北京\",\"cnty\":\"中国\",\"id\":\"CN101010100\",\"lat\":\"39.9\",\"lon\":\"116.4\","
                + "\"update\":{\"loc\":\"" + today + " 08:00\"}},\"now\":{\"tmp\":\"12\",\"cond\":{\"code\":\"101\"}},"
                + "\"alarms\":[{\"level\":\"蓝色\",\"stat\":\"预警中\",\"title\":\"北京气象台发布大风蓝色预警\","
                + "\"txt\":\"预计今天白天有4到5级偏北风，阵风7级。\",\"type\":\"大风\"}],"
                + "\"daily_forecast\":[{\"date\":\"" + today + "\"},{\"date\":\"" + today.plusDays(1) + "\"},"
                + "{\"date\":\"" + today.plusDays(2) + "\"},{\"date\":\"" + today.plusDays(3) + "\"}]}]}";
        app.getSharedPreferences("weather_json", Context.MODE_PRIVATE).edit().putString("CN101010100", stored).commit();
        WeatherInfo beijing = WeatherStore.loadCityWeather("CN101010100", false);
        NotificationManager bar = app.getSystemService(NotificationManager.class);

        WeatherStore.getCityList().add("CN101010100");
        WeatherStore.getWeatherInfoMap().put("CN101010100", beijing);

        // Each load of the default city's weather updates the bar; the same alert comes again later.
        for (int i = 0; i < 2; i++) {
            WeatherStore.updateNotification(app, 0);
        }
        assertEquals(1, shadowOf(bar).getAllNotifications().size());
        Notification alert = shadowOf(bar).getAllNotifications().get(0);
        assertEquals("北京气象台发布大风蓝色预警", alert.extras.getString(Notification.EXTRA_TITLE));

        alert.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent opened = shadowOf(app).getNextStartedActivity();
        while (!AlarmsActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("CN101010100", ((WeatherInfo) opened.getSerializableExtra("weatherInfo")).getBasicInfo().getId());
    }

    @Test
    public void anEarlierAlertsTapOpensItsOwnCity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WeatherNotifier.showNotification(app, alertFor(app, "CN101010100", "北京"));
        Notification beijing = WeatherNotifier.notification;
        WeatherNotifier.showNotification(app, alertFor(app, "CN101020100", "上海"));

        beijing.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent opened = shadowOf(app).getNextStartedActivity();
        while (!AlarmsActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("CN101010100", ((WeatherInfo) opened.getSerializableExtra("weatherInfo")).getBasicInfo().getId());
    }

    private static WeatherInfo alertFor(Context context, String id, String city) {
        String stored = "{\"HeWeather5\":[{\"status\":\"ok\",\"basic\":{\"city\":\"" + city + "\",\"cnty\":\"中国\",\"id\":\"" + id + "\"},"
                + "\"now\":{\"tmp\":\"12\",\"cond\":{\"code\":\"101\"}},"
                + "\"alarms\":[{\"level\":\"蓝色\",\"stat\":\"预警中\",\"title\":\"" + city + "气象台发布大风蓝色预警\",\"type\":\"大风\"}]}]}";
        context.getSharedPreferences("weather_json", Context.MODE_PRIVATE).edit().putString(id, stored).commit();
        return WeatherStore.loadCityWeather(id, false);
    }
}
