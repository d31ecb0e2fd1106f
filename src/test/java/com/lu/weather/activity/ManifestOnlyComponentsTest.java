package com.lu.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.lu.news.city.CityInfo;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weather.service.AssistService;
import com.lu.weather.service.DeleteShortCutService;
import com.lu.weather.service.HostAssistantService;
import com.lu.weather.service.NotificationService;
import com.lu.weather.service.RemoveNotificService;
import com.lu.weather.view.weatherrain.view.WeatherRainView;
import com.lu.weatherlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.common.SpUtils;
import app.weather.AppConfig;
import app.weather.fetch.WeatherLoader;
import app.weather.util.WeatherStore;
import stub.server.StubServer;

/**
 * The screens and services that only the manifest names start with the saved city's weather:
 * minute rain, old AQI page, voice list, alert dialog, and the helper services.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ManifestOnlyComponentsTest {

    @Test
    public void eachStarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer server = StubServer.startForApp();
        WeatherInfo info;
        try {
            CityInfo city = new CityInfo();
            city.setId("CN101010100");
            city.setCountry("0");
            info = WeatherLoader.loadWeather(app, city, false);
        } finally {
            server.stop();
        }
        WeatherStore.getCityList().add("CN101010100");
        WeatherStore.getWeatherInfoMap().put("CN101010100", info);
        AppConfig.currentCityIndex = 0;

        MinuteRainActivity rain = Robolectric.buildActivity(MinuteRainActivity.class).setup().get();
        assertEquals("北京", ((TextView) rain.findViewById(R.id.title_name)).getText().toString());
        assertEquals(60, ((WeatherRainView) rain.findViewById(R.id.weatherRain)).values.size());

        AqiActivity aqi = Robolectric.buildActivity(AqiActivity.class).setup().get();
        assertEquals("北京" + app.getString(R.string.city_aqi_quality), aqi.titleView.getText().toString());

        VoiceHelperActivity voices = Robolectric.buildActivity(VoiceHelperActivity.class).setup().get();
        assertEquals(10, ((GridView) voices.findViewById(R.id.voice_helper_gridview)).getAdapter().getCount());

        AlertActivity alert = Robolectric.buildActivity(AlertActivity.class).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(alert).getResultCode());
        alert.findViewById(R.id.bt_dialog_button).performClick();
        assertTrue(alert.isFinishing());

        // the helper services: foreground notices, the weather notice, the removed shortcut
        HostAssistantService host = Robolectric.buildService(HostAssistantService.class).create().startCommand(0, 1).get();
        assertEquals(300, shadowOf(host).getLastForegroundNotificationId());
        assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        AssistService assist = Robolectric.buildService(AssistService.class).create().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(1000, shadowOf(assist).getLastForegroundNotificationId());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(shadowOf(assist).isStoppedBySelf());

        RemoveNotificService remove = Robolectric.buildService(RemoveNotificService.class).create().startCommand(0, 1).get();
        assertEquals(300, shadowOf(remove).getLastForegroundNotificationId());
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(shadowOf(remove).isStoppedBySelf());

        SpUtils.putBoolean(app, "IS_SHOW_CREATE_WEATHER_ICON", true);
        Robolectric.buildService(DeleteShortCutService.class).create().startCommand(0, 1);
        Intent removed = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("com.android.launcher.action.UNINSTALL_SHORTCUT", removed.getAction());
        assertFalse(SpUtils.getBoolean(app, "IS_SHOW_CREATE_WEATHER_ICON", true));
    }
}
