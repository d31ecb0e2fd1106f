package app.weather.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.robolectric.RuntimeEnvironment;

import com.amap.api.location.AMapLocation;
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

    /** A located district missing from the table is stored as a domestic city. */
    @Test
    public void newCityInChinaIsDomestic() {
        CityDatabase db = CityDatabase.getInstance(RuntimeEnvironment.getApplication());
        AMapLocation location = new AMapLocation("gps");
        location.setCountry("中国");
        location.setProvince("浙江");
        location.setDistrict("新建区");
        CityInfo city = db.createCityFromLocation(location).get(0);
        assertEquals("0", city.getCountry());
        assertEquals("0", db.findCityById(city.getId()).getCountry());
    }
}
