/*
 * Stores and looks up traffic data through SpUtils: the chosen city name, an IP string, the cached
 * city list with its save time, and per-city query results with save times. Result keys append "-"
 * plus the city id to a base key, so each city has its own cache entry. A static table of built-in
 * city names and ids is filled whenever getInstance is called; findCityBean checks it before the
 * cached list and falls back to 北京. parseCityFromHtml pulls a city name out of an HTML snippet,
 * with 北京 as its default.
 */
package calendar.traffic;

import android.text.TextUtils;

import com.valletix.calendar.function.traffic.TrafficBean;
import com.lu.base.BaseApplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import app.common.SpUtils;
import app.device.Logger;
import app.weather.city2.CityUtils;

public class TrafficCityStore {
    /**
     * Created lazily by the synchronized getInstance; the class holds no instance state, so every
     * instance reads the same stored values.
     */
    public static TrafficCityStore instance;
    public static String infoKey = "TRAFFIC_INFO"; // 详情保存键
    public static String infoTimeKey = "TRAFFIC_INFO_TIME"; // 详情保存时间
    public static String cityListKey = "TRAFFIC_CITY_LIST"; // 城市列表保存
    public static String cityListTimeKey = "TRAFFIC_CITY_LIST_TIME"; // 城市列表保存时间
    public static String cityIpKey = "TRAFFIC_CITY_IP"; // IP保存键
    public static String cityNameKey = "TRAFFIC_CITY_NAME"; // 用户选中的城市名保存键

    /**
     * Static and shared; filled once, on the first getInstance call that finds it empty.
     */
    public static HashMap<String, String> cityCodes = new HashMap<>(); // 内置城市ID

    public static synchronized TrafficCityStore getInstance() {
        if (instance == null) {
            instance = new TrafficCityStore();
        }
        // Runs on every call but only fills the table while it is empty, so repeated calls add
        // nothing.
        initCityCodes();
        return instance;
    }

    public static void initCityCodes() {
        if (cityCodes == null || cityCodes.size() == 0) {
            cityCodes.put("北京", "CN101010100");
            cityCodes.put("天津", "CN101030100");
            cityCodes.put("成都", "CN101270101");
            cityCodes.put("兰州", "CN101160101");
            cityCodes.put("焦作", "CN101181101");
            cityCodes.put("柳州", "CN101300301");
            cityCodes.put("武汉", "CN101200101");
            cityCodes.put("咸阳", "CN101110200");
            cityCodes.put("西安", "CN101110101");
            cityCodes.put("开封", "CN101180801");
            cityCodes.put("南阳", "CN101180701");
            cityCodes.put("新乡", "CN101180301");
            cityCodes.put("重庆", "CN101040100");
            cityCodes.put("濮阳", "CN101181301");
            cityCodes.put("郑州", "CN101180101");
            cityCodes.put("鹤壁", "CN101181201");
            cityCodes.put("长春", "CN101060101");
            cityCodes.put("阳泉", "CN101100301");
            cityCodes.put("太原", "CN101100101");
            cityCodes.put("洛阳", "CN101180901");
        }
    }

    public String parseCityFromHtml(String html) {
        // Returned unchanged when the input is empty, lacks the marker text or fails to parse.
        String city = "北京"; // 默认城市北京
        String cityName;
        try {
            if (!TextUtils.isEmpty(html)) {
                if (html.contains("来自")) {
                    // example 来自重庆市中国联通
                    cityName = html.substring(html.indexOf("来自"));
                    // If there is no closing font tag, indexOf returns -1, substring throws, and
                    // the catch returns the default.
                    cityName = cityName.substring(0, cityName.indexOf("</font>"));
                    cityName = CityUtils.stripAdminSuffix(cityName.substring(cityName.indexOf(">") + 1));
                    if (!TextUtils.isEmpty(cityName)) {
                        // A trailing two-character carrier name is cut off: 重庆联通 becomes 重庆.
                        if (cityName.endsWith("电信") || cityName.endsWith("联通") || cityName.endsWith("移动") || cityName.endsWith("广电")) {
                            cityName = cityName.substring(0, cityName.length() - 2);
                        }
                        city = cityName;
                        // Names of two characters or fewer are kept as parsed; longer ones that
                        // start with a built-in name are shortened to it, so 洛阳新区 becomes 洛阳.
                        if (cityName.length() > 2) {
                            // 以内置城市名开头时取内置城市名
                            for (String key : cityCodes.keySet()) {
                                if (cityName.startsWith(key)) {
                                    city = key;
                                    break;
                                }
                            }
                        }

                        if (BaseApplication.isSdkInitialized()) {
                            Logger.i("尾号限行 根据IP地址解析当前城市：" + city);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return city;
    }

    /**
     * Never returns null: a name found in neither the built-in table nor the cached list becomes
     * 北京 with its built-in id.
     */
    public TrafficBean findCityBean(String cityName) {
        TrafficBean item = new TrafficBean();
        item.setCityName(cityName);
        if (!cityCodes.containsKey(cityName)) {
            List<TrafficBean> list = getCityList();
            for (int i = 0; i < list.size(); i++) {
                if (cityName.equals(list.get(i).getCityName())) {
                    item.setCityId(list.get(i).getCityId());
                    break;
                }
            }
        } else {
            item.setCityId(cityCodes.get(cityName));
        }

        if (TextUtils.isEmpty(item.getCityId())) {
            item.setCityName("北京");
            item.setCityId(cityCodes.get("北京"));
        }

        return item;
    }

    /**
     * Unlike findCityBean, this checks only the cached list and returns null when there is no
     * saved name, the list is empty, or no entry matches.
     */
    public TrafficBean getSavedCityBean() {
        List<TrafficBean> cities = getCityList();
        String currentCity = getCityName();
        if (!TextUtils.isEmpty(currentCity) && cities != null && cities.size() > 0) {
            for (int i = 0; i < cities.size(); i++) {
                if (currentCity.equals(cities.get(i).getCityName())) {
                    return cities.get(i);
                }
            }
        }
        return null;
    }

    public String getCityIp() {
        return SpUtils.getString(BaseApplication.getAppContext(), cityIpKey, "");
    }

    public long getCityListTime() {
        return SpUtils.getLong(BaseApplication.getAppContext(), cityListTimeKey, 0L);
    }

    // 获取查询结果的缓存
    public String getTrafficInfo(String cityId) {
        // Keys are per city: for the id X the key is TRAFFIC_INFO-X. An empty string means nothing
        // is cached.
        return SpUtils.getString(BaseApplication.getAppContext(), infoKey + "-" + cityId, "");
    }

    // 获取查询结果的缓存时间
    public long getTrafficInfoTime(String cityId) {
        // Returns 0 when no result was ever saved for this id, so a freshness check against the
        // current time treats it as stale.
        return SpUtils.getLong(BaseApplication.getAppContext(), infoTimeKey + "-" + cityId, 0L);
    }

    // 获取城市列表的缓存
    public List<TrafficBean> getCityList() {
        return SpUtils.getList(BaseApplication.getAppContext(), cityListKey, TrafficBean.class);
    }

    public String getCityName() {
        return SpUtils.getString(BaseApplication.getAppContext(), cityNameKey, "");
    }

    public void setCityIp(String cityIp) {
        SpUtils.putString(BaseApplication.getAppContext(), cityIpKey, cityIp);
    }

    // 缓存查询结果
    public void saveTrafficInfo(String cityId, String info) {
        SpUtils.putString(BaseApplication.getAppContext(), infoKey + "-" + cityId, info);
        // The save time is written together with the content, so getTrafficInfoTime matches the
        // cached result.
        SpUtils.putLong(BaseApplication.getAppContext(), infoTimeKey + "-" + cityId, Calendar.getInstance().getTimeInMillis());
    }

    // 保存城市列表
    public void saveCityList(ArrayList<TrafficBean> list) {
        if (BaseApplication.isSdkInitialized()) {
            Logger.i("尾号限行 选择城市保存：" + list.toString());
        }
        SpUtils.putList(BaseApplication.getAppContext(), cityListKey, list);
        // Stamps the list with the current time, which getCityListTime returns (0 if never saved).
        SpUtils.putLong(BaseApplication.getAppContext(), cityListTimeKey, Calendar.getInstance().getTimeInMillis());
    }

    public void setCityName(String name) {
        SpUtils.putString(BaseApplication.getAppContext(), cityNameKey, name);
    }
}
