package app.weather.fetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import com.lu.weather.bean.CaiYunWeatherBean;
import com.lu.weather.bean.heweather.WeatherInfo;
import com.lu.weather.bean.heweather.oldheweather.OldAqiInfo;
import com.lu.weather.bean.heweather.oldheweather.OldHeAqiCity;
import com.lu.weather.bean.heweather.oldheweather.OldHeWeatherInfo;
import com.lu.weatherlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WeatherParserTest {

    private static final String REPLY = "{\"HeWeather5\":[{\"status\":\"ok\","
            + "\"basic\":{\"city\":\"北京\",\"cnty\":\"中国\",\"id\":\"CN101010100\",\"lat\":\"39.9\",\"lon\":\"116.4\","
            + "\"update\":{\"loc\":\"2024-05-01 08:00:00\",\"utc\":\"2024-05-01 00:00\"}},"
            + "\"now\":{\"tmp\":\"21\",\"fl\":\"20\",\"hum\":\"40\",\"cond\":{\"code\":\"101\"},"
            + "\"wind\":{\"dir\":\"北风\",\"sc\":\"3\"}},"
            + "\"daily_forecast\":[{\"date\":\"2024-05-02\",\"tmp\":{\"max\":\"25\",\"min\":\"14\"}},"
            + "{\"date\":\"2024-05-01\",\"tmp\":{\"max\":\"24\",\"min\":\"12\"}}],"
            + "\"alarms\":[{\"level\":\"蓝色\",\"type\":\"大风\",\"title\":\"大风蓝色预警\",\"txt\":\"风大\"}]}]}";

    @Test
    public void parsesReplyAndSortsDays() {
        WeatherInfo info = WeatherParser.parseWeather(RuntimeEnvironment.getApplication(), REPLY, true, false);
        assertNotNull(info);
        assertEquals("CN101010100", info.getBasicInfo().getId());
        assertEquals("2024-05-01 08:00", info.getBasicInfo().getLoc());
        assertEquals("21", info.getNowInfo().getTmp());
        assertEquals("2024-05-01", info.getDailyForecastInfoList().get(0).getDate());
        assertEquals(24, info.getDailyForecastInfoList().get(0).getMax_int());
    }

    /** Copying old weather carries its daily AQI, with today's average set to the current AQI. */
    @Test
    public void copyOldAqiKeepsDailyAqi() {
        OldHeAqiCity city = new OldHeAqiCity();
        city.setAqi("57");
        OldAqiInfo aqi = new OldAqiInfo();
        aqi.setCity(city);
        aqi.setHourly_forecast(Collections.singletonList(new CaiYunWeatherBean.ResultBean.HourlyBean.AqiBean()));
        aqi.setDaily_forecast(Collections.singletonList(new CaiYunWeatherBean.ResultBean.DailyBean.AqiBeanX()));
        OldHeWeatherInfo old = new OldHeWeatherInfo();
        old.setAqi(aqi);
        WeatherInfo info = new WeatherInfo();
        WeatherParser.copyOldAqi(info, old);
        assertEquals(57.0, info.getAqiInfo().getAqiDailList().get(0).getAvg(), 0.0);
    }

    @Test
    public void unknownCityReplyGivesNull() {
        String reply = "{\"HeWeather5\":[{\"status\":\"unknown city\"}]}";
        assertNull(WeatherParser.parseWeather(RuntimeEnvironment.getApplication(), reply, true, false));
    }

    /** A reply for today: a 20° day/night spread, a wind alarm and the life index. */
    private static String todayReply() {
        LocalDate today = LocalDate.now();
        StringBuilder days = new StringBuilder();
        for (int i = -1; i < 4; i++) {
            days.append(i < 0 ? "" : ",").append("{\"date\":\"").append(today.plusDays(i))
                    .append("\",\"tmp\":{\"max\":\"30\",\"min\":\"10\"}}");
        }
        return "{\"HeWeather5\":[{\"status\":\"ok\","
                + "\"basic\":{\"city\":\"北京\",\"cnty\":\"中国\",\"id\":\"CN101010100\",\"update\":{\"loc\":\"" + today + " 00:00\"}},"
                + "\"now\":{\"tmp\":\"21\",\"cond\":{\"code\":\"101\"}},\"daily_forecast\":[" + days + "],"
                + "\"alarms\":[{\"level\":\"蓝色\",\"type\":\"大风\",\"title\":\"大风蓝色预警\",\"txt\":\"风大\"}],"
                + "\"suggestion\":{\"comf\":{\"brf\":\"较舒适\",\"txt\":\"早晚偏凉\"},\"uv\":{\"brf\":\"中等\",\"txt\":\"涂防晒霜\"}}}]}";
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void lifeIndexAndFeedAlarmsFromSameReply() {
        WeatherInfo info = WeatherParser.parseWeather(RuntimeEnvironment.getApplication(), todayReply(), true, false);
        assertEquals("较舒适", info.getSuggestionInfo().getBrf_comf());
        assertEquals("涂防晒霜", info.getSuggestionInfo().getTxt_uv());
        assertEquals(1, info.getAlarmsInfoList().size());
        assertEquals("大风蓝色预警", info.getAlarmsInfoList().get(0).getTitle());
    }

    /** Outside Chinese the feed's alarms give way to ones drawn from the forecast. */
    @Test
    public void otherLocalesGetGeneratedAlarms() {
        WeatherInfo info = WeatherParser.parseWeather(RuntimeEnvironment.getApplication(), todayReply(), true, false);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.type_ashion_weather),
                info.getAlarmsInfoList().get(0).getType());
        assertEquals("中等", info.getSuggestionInfo().getBrf_uv());
    }
}
