package app.weather.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.robolectric.RuntimeEnvironment;

import com.lu.news.city.CityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CityDatabaseTest {

    @Test
    public void searchByPinyinFindsCity() {
        CityDatabase db = CityDatabase.getInstance(RuntimeEnvironment.getApplication());
        List<CityInfo> cities = db.searchCities("beij");
        assertNotNull(cities);
        assertEquals("CN101010100", cities.get(0).getId());
    }

    @Test
    public void findsCityById() {
        CityDatabase db = CityDatabase.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("上海", db.findCityById("CN101020100").getNameChinese());
    }
}
